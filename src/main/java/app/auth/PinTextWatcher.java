/*
 * Toggles the PIN clear icon as the PIN field is edited: onTextChanged hides img_pin_clear when
 * the field is empty or whitespace only and shows it otherwise. The other two callbacks only
 * null-check their argument.
 */
package app.auth;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.textfield.TextInputEditText;
import com.draberia.agent.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PinTextWatcher implements TextWatcher {
    /**
     * Root view holding the PIN field and its clear icon; both are looked up on every change.
     */
    public final View view;

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");

        // Reads the field again instead of using s, so the check sees its current text.
        Editable text = ((TextInputEditText) view.findViewById(R.id.pin_edittxt)).getText();
        if (text == null || StringsKt.isBlank(text)) {
            ((ImageView) view.findViewById(R.id.img_pin_clear)).setVisibility(View.GONE);
        } else {
            ((ImageView) view.findViewById(R.id.img_pin_clear)).setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    public PinTextWatcher(View view) {
        this.view = view;
    }
}
