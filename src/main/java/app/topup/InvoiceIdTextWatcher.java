/*
 * Shows the invoice-id clear icon while the invoice-id field holds non-blank text. It hides the
 * icon with GONE when the text is null, empty or only whitespace. It rereads the field from the
 * root view given at construction, not from the callback's arguments, and the other two callbacks
 * do nothing.
 */
package app.topup;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.textfield.TextInputEditText;
import com.draberia.agent.R;

import kotlin.text.StringsKt;

public final class InvoiceIdTextWatcher  implements TextWatcher {
    public final View view;
    public InvoiceIdTextWatcher(View view){
        this.view=view;
    }
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        Editable text = ((TextInputEditText) this.view.findViewById(R.id.field_invoice_id)).getText();
        if (text == null || StringsKt.isBlank(text)) {
            ((ImageView) this.view.findViewById(R.id.img_invoice_id_clear)).setVisibility(View.GONE);
        } else {
            ((ImageView) this.view.findViewById(R.id.img_invoice_id_clear)).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    @Override
    public final void afterTextChanged(Editable s) {
    }
}
