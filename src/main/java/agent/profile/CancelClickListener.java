/*
 * Handles taps on the change-password screen by action code: 0 sends the host activity back, and
 * any other code empties the current-password field and hides its clear icon.
 */
package agent.profile;

import android.view.View;

import com.draberia.agent.activities.MainActivity;

public final class CancelClickListener implements View.OnClickListener {
    public final int action;
    public final ChangePasswordFragment owner;
    public CancelClickListener(ChangePasswordFragment owner, int action) {this.action = action; this.owner = owner;}
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                MainActivity activity = owner.activity;
                activity.onBackPressed();
                break;
            }
            default: {
                owner.getEtCurrentPassword().setText("");
                // Visibility 8 is View.GONE, so the icon leaves no gap once the field is empty.
                owner.ivClearCurrentPwd.setVisibility(8);
            }
        }
    }
}
