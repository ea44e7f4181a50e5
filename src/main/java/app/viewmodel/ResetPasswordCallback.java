/*
 * Turns a password-reset reply into calls on a ResetPasswordView. A missing body or a transport
 * failure shows the status text or the exception text. A body marked successful goes whole to
 * onPasswordReset. Every other body is shown through showError, with either the first listed error
 * or the body's message. The body's code never selects a different path, so no reply leads to a
 * session-expired call, and each path checks the listener with checkNotNull rather than skipping
 * it.
 */
package app.viewmodel;

import com.draberia.agent.data.vos.ErrorVO;
import com.draberia.agent.network.responses.ResetPasswordResponse;

import views.ResetPasswordView;
import parsing.ResponseParser;
import kotlin.jvm.internal.Intrinsics;
import validation.CallValidator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the password reset. All outcomes go to ResetPasswordViewModel.listener, read
 * at the time each callback fires.
 */
public final class ResetPasswordCallback implements Callback<ResetPasswordResponse> {
    public final ResetPasswordViewModel viewModel;

    public ResetPasswordCallback(ResetPasswordViewModel resetPasswordViewModel) {
        this.viewModel = resetPasswordViewModel;
    }

    @Override
    public void onResponse(Call<ResetPasswordResponse> call, Response<ResetPasswordResponse> response) {
        // Retrofit gives no body for an HTTP error status; its status text is shown as a transport
        // failure's message is.
        if (response.body() == null) {
            ResetPasswordView frgStateListListener = this.viewModel.listener;
            Intrinsics.checkNotNull(frgStateListListener);
            frgStateListListener.showError(response.message());
            return;
        }
        // Only the body's success flag is tested, never the HTTP status, and the whole body goes
        // to onPasswordReset.
        if (((ResetPasswordResponse) CallValidator.checkedBody(call, "call", response, "response")).isResponseSuccess()) {
            ResetPasswordView frgStateListListener = this.viewModel.listener;
            Intrinsics.checkNotNull(frgStateListListener);
            ResetPasswordResponse body = response.body();
            Intrinsics.checkNotNull(body);
            frgStateListListener.onPasswordReset(body);
            return;
        }
        ResetPasswordResponse body2 = response.body();
        Intrinsics.checkNotNull(body2);
        if (body2.isResponseFail()) {
            ResetPasswordView frgStateListListener2 = this.viewModel.listener;
            Intrinsics.checkNotNull(frgStateListListener2);
            ResetPasswordResponse body3 = response.body();
            Intrinsics.checkNotNull(body3);
            String message = body3.getMessage();
            // For a failed body, ResponseParser.body is called with the message and the response,
            // and its code must be non-null before the raw message is shown.
            ResetPasswordResponse resetPasswordResponse = (ResetPasswordResponse) ResponseParser.body(message, response);
            Integer code = resetPasswordResponse.getCode();
            Intrinsics.checkNotNull(code);
            code.intValue();
            frgStateListListener2.showError(message);
            return;
        }
        // Bodies flagged as neither success nor failure land here. Any exception, such as one from
        // a null listener, is caught and nothing is shown, and the method ends either way.
        try {
            ResetPasswordResponse body4 = response.body();
            Intrinsics.checkNotNull(body4);
            if (body4.getErrors() != null && body4.getErrors().size() > 0) {
                ResetPasswordResponse body5 = response.body();
                Intrinsics.checkNotNull(body5);
                // Only the first error's message is shown, however many errors the list holds.
                ErrorVO errorVO = body5.getErrors().get(0);
                ResetPasswordView frgStateListListener3 = this.viewModel.listener;
                Intrinsics.checkNotNull(frgStateListListener3);
                String errorMessage = errorVO.getErrorMessage();
                errorVO.getFieldErrorCode();
                frgStateListListener3.showError(errorMessage);
            } else {
                ResetPasswordView frgStateListListener4 = this.viewModel.listener;
                Intrinsics.checkNotNull(frgStateListListener4);
                ResetPasswordResponse body6 = response.body();
                Intrinsics.checkNotNull(body6);
                String message2 = body6.getMessage();
                // A reply without a message or code is still shown as an error.
                if (message2 == null || body6.getCode() == null) {
                    // For example, a body with code 7 and no message shows the text "null".
                    frgStateListListener4.showError(String.valueOf(message2));
                    return;
                }
                Intrinsics.checkNotNull(message2);
                ResetPasswordResponse body7 = response.body();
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
    public void onFailure(Call<ResetPasswordResponse> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        ResetPasswordView frgStateListListener = this.viewModel.listener;
        Intrinsics.checkNotNull(frgStateListListener);
        String message = th.getMessage();
        // A throwable without a message is shown as the text "null".
        message = String.valueOf(message);
        Intrinsics.checkNotNull(message);
        frgStateListListener.showError(message);
    }
}
