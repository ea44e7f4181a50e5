/*
 * Zero-argument Kotlin function that empties the phone field edittxtPhoneNo and hides its clear
 * icon clearImg. CreditTopUpFragment hands it to a DrawableTouchListener on the phone field.
 */
package agent.profile;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.textfield.TextInputEditText;
import com.draberia.agent.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearPhoneAction extends Lambda implements Function0 {

    public final View view;

    @Override
    public final Object invoke() {
        ((TextInputEditText) this.view.findViewById(R.id.edittxtPhoneNo)).setText((CharSequence) "");
        ((ImageView) this.view.findViewById(R.id.clearImg)).setVisibility(View.GONE);
        return Unit.INSTANCE;
    }

    public ClearPhoneAction(View view) {
        // The arity passed to Lambda is 0, matching Function0's invoke with no arguments.
        super(0);
        this.view = view;
    }
}
