/*
 * Click listener that empties one text input inside a view given at construction, with the field
 * chosen by an integer action code.
 */
package app.auth;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.draberia.agent.R;

public final class ClearInputFieldClickListener implements View.OnClickListener
{
  public final int action;
  public final View view;

  public ClearInputFieldClickListener(View view, int action)
  {
    this.action = action;
    this.view = view;
  }

  @Override
  public final void onClick(View view)
  {
    // Lookup uses the stored view, not the clicked one; codes 0 to 2 pick fixed fields, and any
    // other code, e.g. -1, clears the invoice id field.
    switch (action) {
      case 0:
        ((TextInputEditText) this.view.findViewById(R.id.phone_edttxt)).setText("");
        break;
      case 1:
        ((TextInputEditText) this.view.findViewById(R.id.pin_edittxt)).setText("");
        break;
      case 2:
        ((TextInputEditText) this.view.findViewById(R.id.top_up_phone_number)).setText("");
        break;
      default:
        ((TextInputEditText) this.view.findViewById(R.id.field_invoice_id)).setText("");
        break;
    }
  }
}
