/*
 * Turns the reply to a password-recovery OTP request into a single call on the view model's
 * listener: onSignUpValidated with the reply's data when the body's code is 1, otherwise
 * showError. onResponse picks the error text in a fixed order: the HTTP status text when there is
 * no body, the body message for code -1, the first entry of errors, and finally the body message.
 * onFailure covers replies that never arrive and shows the throwable's message. Nothing is kept
 * between calls, because the listener is fetched from ResetPasswordViewModel each time.
 */
package app.viewmodel;

import com.draberia.agent.data.vos.ErrorVO;
import com.draberia.agent.data.vos.OTPStatusVO;
import com.draberia.agent.network.responses.CheckSignUpValidationResponse;

import views.ResetPasswordView;
import parsing.ResponseParser;
import kotlin.jvm.internal.Intrinsics;
import validation.CallValidator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for the password-recovery OTP request. It reports to ResetPasswordViewModel.listener,
 * the same ResetPasswordView that receives password-reset results.
 */
public final class RecoveryOtpRequestCallback implements Callback<CheckSignUpValidationResponse> {
    /**
     * The listener is read through this reference on every reply rather than captured here. A
     * listener assigned after the request starts is therefore still the one that receives the
     * reply.
     */
    public final ResetPasswordViewModel viewModel;

    public RecoveryOtpRequestCallback(ResetPasswordViewModel resetPasswordViewModel) {
        this.viewModel = resetPasswordViewModel;
    }

    @Override
    public void onResponse(Call<CheckSignUpValidationResponse> call, Response<CheckSignUpValidationResponse> response) {
        // Retrofit gives no body for an HTTP error status; its status text is shown as a transport
        // failure's message is.
        if (response.body() == null) {
            ResetPasswordView frgStateListListener = this.viewModel.listener;
            // Intrinsics.checkNotNull throws NullPointerException when no listener is set. Outside
            // the try block below, an unset listener fails here instead of dropping the reply.
            Intrinsics.checkNotNull(frgStateListListener);
            frgStateListListener.showError(response.message());
            return;
        }
        // Success follows the body flag from CallValidator.checkedBody; only the body's data
        // object reaches onSignUpValidated.
        if (((CheckSignUpValidationResponse) CallValidator.checkedBody(call, "call", response, "response")).isResponseSuccess()) {
            ResetPasswordView frgStateListListener = this.viewModel.listener;
            Intrinsics.checkNotNull(frgStateListListener);
            CheckSignUpValidationResponse body = response.body();
            Intrinsics.checkNotNull(body);
            OTPStatusVO data = body.getData();
            // A success body without a data object throws here. As a result, onSignUpValidated
            // never receives null.
            Intrinsics.checkNotNull(data);
            frgStateListListener.onSignUpValidated(data);
            return;
        }
        CheckSignUpValidationResponse body2 = response.body();
        Intrinsics.checkNotNull(body2);
        // There is no 1001 branch here, so every non-success body ends in showError.
        if (body2.isResponseFail()) {
            ResetPasswordView frgStateListListener2 = this.viewModel.listener;
            Intrinsics.checkNotNull(frgStateListListener2);
            CheckSignUpValidationResponse body3 = response.body();
            Intrinsics.checkNotNull(body3);
            // The message shown is read from the raw body before ResponseParser.body is called.
            String message = body3.getMessage();
            CheckSignUpValidationResponse checkSignUpValidationResponse = (CheckSignUpValidationResponse) ResponseParser.body(message, response);
            Integer code = checkSignUpValidationResponse.getCode();
            Intrinsics.checkNotNull(code);
            code.intValue();
            frgStateListListener2.showError(message);
            return;
        }
        // An exception in this block ends handling with no listener callback.
        try {
            CheckSignUpValidationResponse body4 = response.body();
            Intrinsics.checkNotNull(body4);
            // Only the first listed error's message is shown.
            if (body4.getErrors() != null && body4.getErrors().size() > 0) {
                CheckSignUpValidationResponse body5 = response.body();
                Intrinsics.checkNotNull(body5);
                // The size check above guarantees at least one element, so get(0) cannot go out of
                // range.
                ErrorVO errorVO = body5.getErrors().get(0);
                ResetPasswordView frgStateListListener3 = this.viewModel.listener;
                Intrinsics.checkNotNull(frgStateListListener3);
                String errorMessage = errorVO.getErrorMessage();
                errorVO.getFieldErrorCode();
                frgStateListListener3.showError(errorMessage);
            } else {
                ResetPasswordView frgStateListListener4 = this.viewModel.listener;
                Intrinsics.checkNotNull(frgStateListListener4);
                CheckSignUpValidationResponse body6 = response.body();
                Intrinsics.checkNotNull(body6);
                String message2 = body6.getMessage();
                // A reply without a message or code is still shown as an error.
                if (message2 == null || body6.getCode() == null) {
                    // String.valueOf turns a null message into the text "null". For example, code
                    // 5 with message null shows "null", and message "Try again" with code null
                    // shows "Try again".
                    frgStateListListener4.showError(String.valueOf(message2));
                    return;
                }
                Intrinsics.checkNotNull(message2);
                CheckSignUpValidationResponse body7 = response.body();
                Intrinsics.checkNotNull(body7);
                Integer code2 = body7.getCode();
                Intrinsics.checkNotNull(code2);
                code2.intValue();
                frgStateListListener4.showError(message2);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFailure(Call<CheckSignUpValidationResponse> call, Throwable th) {
        // Both arguments are checked before the listener is touched, so a null call or throwable
        // throws first.
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        // Here the listener goes through checkNotNull instead of being skipped when null.
        ResetPasswordView frgStateListListener = this.viewModel.listener;
        Intrinsics.checkNotNull(frgStateListListener);
        // A throwable with no message, such as some timeouts, reaches showError as the text
        // "null", because String.valueOf converts the null.
        String message = String.valueOf(th.getMessage());
        Intrinsics.checkNotNull(message);
        frgStateListListener.showError(message);
    }
}
