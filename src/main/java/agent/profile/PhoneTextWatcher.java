/*
 * Shows the phone field's clear icon clearImg while the field holds text and hides it when empty.
 * The watcher is bound to the fragment root view and looks up clearImg on every change, so the
 * icon tracks each edit, including programmatic setText calls.
 */
package agent.profile;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.draberia.agent.R;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneTextWatcher implements TextWatcher {

    public final View view;

    public PhoneTextWatcher(View view) {
        this.view = view;
    }

    @Override
    public final void onTextChanged(CharSequence phoneno, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(phoneno, "phoneno");
        // A length of one or more, even whitespace, shows the icon; only an empty field hides it.
        boolean isNotEmpty = phoneno.length() > 0;
        if (isNotEmpty) {
            View clearImg = view.findViewById(R.id.clearImg);
            ((ImageView) clearImg).setVisibility(View.VISIBLE);
        }
        else {
            View clearImg = view.findViewById(R.id.clearImg);
            ((ImageView) clearImg).setVisibility(View.GONE);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence phoneno, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable phoneno) {
    }
}
