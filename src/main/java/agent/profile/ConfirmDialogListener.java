package agent.profile;

import android.content.DialogInterface;
import kotlin.jvm.internal.Intrinsics;

/**
 * Action 0 discards input: it clears phone, amount and password, then leaves the screen. Any other
 * value submits the topup; CustomerTopupClickListener passes 1.
 */
public final class ConfirmDialogListener implements DialogInterface.OnClickListener {


    public final int dialogAction;
    public final CustomerTopupFragment fragment;

    // Constructor to accept both the fragment and the actionType
    public ConfirmDialogListener(CustomerTopupFragment fragment,int dialogAction) {
        this.dialogAction = dialogAction;
        this.fragment = fragment;

    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(dialogAction) {

            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getDestPhoneEditText().setText((CharSequence) "");
                fragment.getAmountEditText().setText((CharSequence) "");
                fragment.getPasswordEditText().setText((CharSequence) "");
                fragment.getMainActivity().onBackPressed();
                return;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.submitTopup();
                return;
        }
    }
}
