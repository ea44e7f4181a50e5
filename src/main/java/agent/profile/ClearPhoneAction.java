package agent.profile;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.textfield.TextInputEditText;
import com.draberia.agent.R;

public final class ClearPhoneAction extends n7.j_2 implements m7.a_2 {

    public final View view;

    /**
     * Empties the phone field and hides clearImg. The setText call also triggers PhoneTextWatcher,
     * which hides it too.
     */
    @Override
    public final Object d() {
        ((TextInputEditText) this.view.findViewById(R.id.edittxtPhoneNo)).setText((CharSequence) "");
        ((ImageView) this.view.findViewById(R.id.clearImg)).setVisibility(View.GONE);
        return b7.h_2.a;
    }

    public ClearPhoneAction(View view) {
        super(0);
        this.view = view;
    }
}
