/*
 * Dialog button handler that reads CustomerTopupFragment.DEFAULT_VALUE into a local and takes no
 * other action.
 */
package agent.profile;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {



    @Override
    public final void onClick(DialogInterface dialog, int which) {

            int defaultValue = CustomerTopupFragment.DEFAULT_VALUE;


    }
}
