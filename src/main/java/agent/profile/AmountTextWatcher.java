/*
 * Shows the amount field's clear icon while the field holds text and hides it when the field is
 * emptied. The watcher is bound to the fragment's root view and looks up iv_clear on each change,
 * so the icon always follows the latest text.
 */
package agent.profile;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.draberia.agent.R;
import kotlin.jvm.internal.Intrinsics;

public final class AmountTextWatcher implements TextWatcher {

    public final View view;

    public AmountTextWatcher(View view) {
        this.view = view;
    }

    @Override
    public final void onTextChanged(CharSequence amounts, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(amounts, "amounts");
        // Any length above zero counts: a single space shows the icon, and only "" hides it.
        boolean isNotEmpty = amounts.length() > 0;
        if (isNotEmpty) {
            ImageView clearIcon = (ImageView) view.findViewById(R.id.iv_clear);
            clearIcon.setVisibility(View.VISIBLE);
        }
        else {
            ImageView clearIcon = (ImageView) view.findViewById(R.id.iv_clear);
            clearIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence amounts, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable amounts) {
    }
}
