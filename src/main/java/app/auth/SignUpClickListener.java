/*
 * Handles two clicks on the sign-up screen by mode: 0 submits the form for server validation, and
 * any other value clears the phone field. Submitting reads the name, phone, password and confirm
 * fields. It sends a CheckSignUpValidationRequest through ApiClient with a CheckSignUpCallback on
 * the fragment's view model, and keeps a RegisterRequest with the same values on the fragment in
 * registerData.
 */
package app.auth;

import android.view.View;
import android.widget.ImageView;

import com.draberia.agent.R;
import com.draberia.agent.network.requests.CheckSignUpValidationRequest;
import com.draberia.agent.network.requests.RegisterRequest;

import com.draberia.agent.network.ApiClient;
import app.viewmodel.CheckSignUpCallback;
import app.viewmodel.CheckSignUpViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class SignUpClickListener implements View.OnClickListener {
    public final int mode;
    public final SignUpFragment fragment;

    @Override
    public void onClick(View it) {
        int mode = this.mode;
        SignUpFragment signUpFragment = this.fragment;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(signUpFragment, "this$0");
                // The loader is shown before the request is sent; a null lookup is skipped.
                View loading = signUpFragment.findViewByIdCached(R.id.vpLoading);
                if (loading != null) {
                    loading.setVisibility(View.VISIBLE);
                }

                // The typed phone is stored in the static SignUpFragment.phoneNumber before the
                // request goes out.
                SignUpFragment.phoneNumber = signUpFragment.getPhoneEdit().getText().toString();
                // The last five arguments are always empty strings here.
                CheckSignUpValidationRequest request = new CheckSignUpValidationRequest(signUpFragment.getNameEdit().getText().toString(),
                        signUpFragment.getPhoneEdit().getText().toString(), signUpFragment.getPasswordEdit().getText().toString(),
                        signUpFragment.getConfirmPasswordEdit().getText().toString(), "", "", "", "", "");
                // Stored on the fragment with the same field values as the validation request.
                signUpFragment.registerData = new RegisterRequest(signUpFragment.getNameEdit().getText().toString(), signUpFragment.getPhoneEdit().getText().toString(),
                        signUpFragment.getPasswordEdit().getText().toString(), signUpFragment.getConfirmPasswordEdit().getText().toString(), "", "",
                        "", "", "");
                CheckSignUpViewModel viewModel = signUpFragment.viewModel;
                // Throws NullPointerException if the fragment's view model is not set.
                Intrinsics.checkNotNull(viewModel);
                // Asynchronous; the result arrives through CheckSignUpCallback on the view model.
                ApiClient.getService().checkSignUpValidation(request).enqueue(new CheckSignUpCallback(viewModel));
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(signUpFragment, "this$0");
                ((ImageView) signUpFragment.findViewByIdCached(R.id.phone_cleariv)).setVisibility(View.GONE);
                signUpFragment.getPhoneEdit().setText("");
                return;
            }
        }
    }

    public SignUpClickListener(SignUpFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
