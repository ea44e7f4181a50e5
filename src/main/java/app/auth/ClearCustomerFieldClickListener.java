/*
 * Click listener that empties one text input inside a view given at construction, with the field
 * picked by an integer action code.
 */
package app.auth;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.draberia.agent.R;

public final class ClearCustomerFieldClickListener implements View.OnClickListener
{
  public final int action;
  public final View view;

  public ClearCustomerFieldClickListener(View view, int action)
  {
    this.action = action;
    this.view = view;
  }

  @Override
  public final void onClick(View view)
  {
    // Fields are looked up in the stored view, not the clicked one; codes 0, 1 and 2 pick fixed
    // fields, and any other code, e.g. 7, clears the customer id field.
    switch (action) {
      case 0:
        ((TextInputEditText) this.view.findViewById(R.id.pin_edittxt)).setText("");
        break;
      case 1:
        ((TextInputEditText) this.view.findViewById(R.id.edittxtPhoneNo)).setText("");
        break;
      case 2:
        ((TextInputEditText) this.view.findViewById(R.id.cphoneNo)).setText("");
        break;
      default:
        ((TextInputEditText) this.view.findViewById(R.id.field_customer_id)).setText("");
        break;
    }
  }
}
