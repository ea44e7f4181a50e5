/*
 * Handles taps on the change-password screen by action code. Code 0 checks that all three fields
 * are non-empty and then sends the change request asynchronously with the static user and session
 * values, or marks each empty field as required. Code 1 clears the new password and any other code
 * clears the confirmation, each also hiding its clear icon.
 */
package agent.profile;

import android.view.View;
import android.widget.ImageView;

import com.draberia.agent.network.ApiClient;
import app.viewmodel.ChangePasswordCallback;
import app.viewmodel.ChangePasswordViewModel;
import com.draberia.agent.network.requests.ChangePasswordRequest;

public final class PasswordClickListener implements View.OnClickListener {
    public final int action;
    public final ChangePasswordFragment owner;
    public PasswordClickListener(ChangePasswordFragment owner, int action) {this.action = action; this.owner = owner;}
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                ChangePasswordFragment fragment = owner;
                // Tests only length, so whitespace counts as input; whether the new and
                // confirmation values match is not checked here.
                if (fragment.getEtNewPassword().getText().length() != 0
                        && fragment.getEtCurrentPassword().getText().length() != 0
                        && fragment.getEtConfirmPassword().getText().length() != 0) {
                    // Long.parseLong throws NumberFormatException if the static userId is empty or
                    // not a number, so nothing is sent in that case.
                    ChangePasswordRequest changePasswordRequest = new ChangePasswordRequest(Long.parseLong(ChangePasswordFragment.userId), fragment.getEtCurrentPassword().getText().toString(), fragment.getEtNewPassword().getText().toString(), fragment.getEtConfirmPassword().getText().toString());
                    ChangePasswordViewModel viewModel = fragment.changePasswordViewModel;
                    long userId = Long.parseLong(ChangePasswordFragment.userId);
                    String sessionId = ChangePasswordFragment.sessionId;
                    // enqueue returns at once; the response is passed to ChangePasswordCallback
                    // together with the fragment's view model.
                    ApiClient.getApiService().changePassword(userId, sessionId, changePasswordRequest).enqueue(new ChangePasswordCallback(viewModel));
                    View progress = fragment.vpProgress;
                    // The overlay is shown after the call is queued; the fragment's result
                    // handlers hide it again.
                    progress.setVisibility(0);
                    return;
                }

                // Each check is separate, so every empty field gets its own error at once; with
                // only the current password filled, both the new and confirmation fields are
                // marked.
                if (fragment.getEtNewPassword().getText().length() == 0) {
                    fragment.getEtNewPassword().setError("Required");
                }

                if (fragment.getEtConfirmPassword().getText().length() == 0) {
                    fragment.getEtConfirmPassword().setError("Required");
                }

                if (fragment.getEtCurrentPassword().getText().length() == 0) {
                    fragment.getEtCurrentPassword().setError("Required");
                }
                return;
            }
            case 1: {
                owner.getEtNewPassword().setText("");
                owner.getIvClearNewPassword().setVisibility(8);
                break;
            }
            // Any code other than 0 or 1 clears the confirmation field.
            default: {
                owner.getEtConfirmPassword().setText("");
                ImageView ivClearConfirmPassword = owner.ivClearConfirmPassword;
                ivClearConfirmPassword.setVisibility(8);
            }
        }
    }
}
