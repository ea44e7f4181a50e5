/*
 * One click handler for the reset-password screen whose behavior depends on mode: 0 empties the
 * confirm-password field and hides its clear icon, and any other value submits the form.
 * Submitting reads the agent id and session from ResetPasswordFragment's static fields and both
 * passwords from the fragment. It sends a ResetPasswordRequest through ApiClient with a
 * ResetPasswordCallback on the fragment's view model, then shows the loader.
 */
package app.auth;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.draberia.agent.R;
import com.draberia.agent.network.requests.ResetPasswordRequest;

import com.draberia.agent.network.ApiClient;
import app.viewmodel.ResetPasswordCallback;
import app.viewmodel.ResetPasswordViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ResetPasswordClickListener implements View.OnClickListener {
    /**
     * 0 selects clearing; every other value, such as the 1 used for the save button, selects
     * submitting.
     */
    public final int mode;
    public final ResetPasswordFragment fragment;

    @Override
    public void onClick(View view) {
        int mode = this.mode;
        ResetPasswordFragment fragment = this.fragment;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                TextView confirmPassword = fragment.confirmPasswordEdit;
                if (confirmPassword == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etConfirmPassword");
                    throw null;
                }
                confirmPassword.setText("");
                ImageView clearIcon = fragment.confirmPwdClearIcon;
                if (clearIcon == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivConfirmPwdClear");
                    throw null;
                }
                // 8 is View.GONE.
                clearIcon.setVisibility(8);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Throws NumberFormatException unless ResetPasswordFragment.agentId holds a
                // decimal long; its initial value is empty, so it must be set before a save click.
                long id = Long.parseLong(ResetPasswordFragment.agentId);
                String session = ResetPasswordFragment.sessionId;
                EditText newPassword = fragment.newPasswordEdit;
                if (newPassword == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etNewPassword");
                    throw null;
                }
                // Both passwords are sent as typed; no match or length check happens here.
                String password = newPassword.getText().toString();
                EditText confirmPassword = fragment.confirmPasswordEdit;
                if (confirmPassword == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etConfirmPassword");
                    throw null;
                }
                String confirm = confirmPassword.getText().toString();
                ResetPasswordRequest request = new ResetPasswordRequest(id, session, password, confirm);
                ResetPasswordViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("forgetPasswordViewModel");
                    throw null;
                }
                // The call runs asynchronously; the loader shown next is hidden again in the
                // fragment's onPasswordReset and showError.
                ApiClient.getService().resetPassword(request).enqueue(new ResetPasswordCallback(viewModel));
                // 0 is View.VISIBLE; findCachedView returns null when the fragment has no view, so
                // this line needs the view attached.
                fragment.findCachedView(R.id.vpLoading).setVisibility(0);
                return;
            }
        }
    }

    public ResetPasswordClickListener(ResetPasswordFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
