/*
 * Zero-argument Kotlin function that empties the amount field crd_amount and hides its clear icon
 * iv_clear. CreditTopUpFragment wraps it in a DrawableTouchListener on the amount field.
 */
package agent.profile;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.textfield.TextInputEditText;
import com.draberia.agent.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearAmountAction extends Lambda implements Function0 {

    public final View view;

    @Override
    public final Object invoke() {
        ((TextInputEditText) this.view.findViewById(R.id.crd_amount)).setText((CharSequence) "");
        ((ImageView) this.view.findViewById(R.id.iv_clear)).setVisibility(View.GONE);
        return Unit.INSTANCE;
    }

    public ClearAmountAction(View view) {
        // Lambda's constructor takes the function's arity, which is 0 here to match Function0.
        super(0);
        this.view = view;
    }
}
