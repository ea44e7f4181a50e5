package agent.profile;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.textfield.TextInputEditText;
import com.draberia.agent.R;

public final class ClearAmountAction extends n7.j_2 implements m7.a_2 {

    public final View view;

    /**
     * Empties the amount field and hides iv_clear. The setText call also triggers
     * AmountTextWatcher, which hides it too.
     */
    @Override
    public final Object d() {
        ((TextInputEditText) this.view.findViewById(R.id.crd_amount)).setText((CharSequence) "");
        ((ImageView) this.view.findViewById(R.id.iv_clear)).setVisibility(View.GONE);
        return b7.h_2.a;
    }

    public ClearAmountAction(View view) {
        super(0);
        this.view = view;
    }
}
