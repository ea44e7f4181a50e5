/*
 * Toggles the phone clear icon as the phone field is edited: onTextChanged hides
 * img_phone_no_clear when the field is empty or whitespace only and shows it otherwise. The other
 * two callbacks only null-check their argument.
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

public final class PhoneTextWatcher implements TextWatcher {
    /**
     * Root view that holds both the phone field and its clear icon; both ids are looked up on
     * every change.
     */
    public final View view;

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");

        // Reads the field again instead of using s, so the check sees the field's current text.
        Editable text = ((TextInputEditText) view.findViewById(R.id.phone_edttxt)).getText();
        if (text == null || StringsKt.isBlank(text)) {
            ((ImageView) view.findViewById(R.id.img_phone_no_clear)).setVisibility(View.GONE);
        } else {
            ((ImageView) view.findViewById(R.id.img_phone_no_clear)).setVisibility(View.VISIBLE);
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

    public PhoneTextWatcher(View view) {
        this.view = view;
    }
}
