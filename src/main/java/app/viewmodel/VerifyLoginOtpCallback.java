/*
 * Handles the reply to a login OTP verification on behalf of a ForgetPasswordViewModel, reading
 * that view model's listener each time a result arrives. onResponse checks a missing body, then
 * the success flag, the fail flag and a non-empty errors list, and otherwise reports the body
 * message. Success calls onOtpVerified with the user agent data. Every failure, including
 * transport errors in onFailure, calls onVerifyFailed with a message and an error list that is
 * empty unless the server supplied errors.
 */
package app.viewmodel;

import com.draberia.agent.data.vos.ErrorVO;
import com.draberia.agent.data.vos.UserAgentDataVO;
import com.draberia.agent.network.responses.VerifyLoginOTPSuccessResponse;

import java.util.ArrayList;

import validation.CallValidator;
import kotlin.jvm.internal.Intrinsics;
import listeners.AuthListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VerifyLoginOtpCallback implements Callback<VerifyLoginOTPSuccessResponse> {
    /**
     * This is held to reach its listener field. Whatever listener is set when the reply arrives is
     * the one notified.
     */
    public final ForgetPasswordViewModel viewModel;

    public VerifyLoginOtpCallback(ForgetPasswordViewModel forgetPasswordViewModel) {
        this.viewModel = forgetPasswordViewModel;
    }

    @Override
    public void onResponse(Call<VerifyLoginOTPSuccessResponse> call, Response<VerifyLoginOTPSuccessResponse> response) {
        // Retrofit gives no body for an HTTP error status; its status text is reported as a
        // transport failure's message is.
        if (response.body() == null) {
            AuthListener listener = this.viewModel.listener;
            if (listener != null) {
                listener.onVerifyFailed(response.message(), new ArrayList());
            }
            return;
        }
        // On success, a missing server message is sent as "null" through String.valueOf. The
        // UserAgentDataVO must be present or the check throws.
        if (((VerifyLoginOTPSuccessResponse) CallValidator.checkedBody(call, "call", response, "response")).isResponseSuccess()) {
            AuthListener listener = this.viewModel.listener;
            Intrinsics.checkNotNull(listener);
            VerifyLoginOTPSuccessResponse body = (VerifyLoginOTPSuccessResponse) response.body();
            Intrinsics.checkNotNull(body);
            String valueOf = String.valueOf(body.getMessage());
            VerifyLoginOTPSuccessResponse dataBody = (VerifyLoginOTPSuccessResponse) response.body();
            Intrinsics.checkNotNull(dataBody);
            UserAgentDataVO data = dataBody.getData();
            Intrinsics.checkNotNull(data);
            listener.onOtpVerified(valueOf, data);
            return;
        }
        VerifyLoginOTPSuccessResponse responseBody = (VerifyLoginOTPSuccessResponse) response.body();
        Intrinsics.checkNotNull(responseBody);
        // A fail reply must carry a message, because it is checked rather than converted; without
        // one this path throws before onVerifyFailed.
        if (responseBody.isResponseFail()) {
            AuthListener listener = this.viewModel.listener;
            Intrinsics.checkNotNull(listener);
            VerifyLoginOTPSuccessResponse body = (VerifyLoginOTPSuccessResponse) response.body();
            Intrinsics.checkNotNull(body);
            String message = body.getMessage();
            Intrinsics.checkNotNull(message);
            listener.onVerifyFailed(message, new ArrayList());
            return;
        }
        VerifyLoginOTPSuccessResponse errorsBody = (VerifyLoginOTPSuccessResponse) response.body();
        Intrinsics.checkNotNull(errorsBody);
        // If the server lists errors, the first error's message is the text and the full list is
        // passed on. For example, errors [A, B] report A's message with both entries.
        if (errorsBody.getErrors() != null && errorsBody.getErrors().size() > 0) {
            try {
                VerifyLoginOTPSuccessResponse body = (VerifyLoginOTPSuccessResponse) response.body();
                Intrinsics.checkNotNull(body);
                if (body.getErrors().size() > 0) {
                    VerifyLoginOTPSuccessResponse errorBody = (VerifyLoginOTPSuccessResponse) response.body();
                    Intrinsics.checkNotNull(errorBody);
                    ErrorVO errorVO = errorBody.getErrors().get(0);
                    AuthListener listener = this.viewModel.listener;
                    Intrinsics.checkNotNull(listener);
                    String errorMessage = errorVO.getErrorMessage();
                    VerifyLoginOTPSuccessResponse listBody = (VerifyLoginOTPSuccessResponse) response.body();
                    Intrinsics.checkNotNull(listBody);
                    listener.onVerifyFailed(errorMessage, listBody.getErrors());
                    return;
                }
                AuthListener listener = this.viewModel.listener;
                Intrinsics.checkNotNull(listener);
                VerifyLoginOTPSuccessResponse messageBody = (VerifyLoginOTPSuccessResponse) response.body();
                Intrinsics.checkNotNull(messageBody);
                String message = messageBody.getMessage();
                Intrinsics.checkNotNull(message);
                listener.onVerifyFailed(message, new ArrayList());
                return;
            } catch (Exception e) {
                // If reporting the errors throws, the exception ends the callback and
                // onVerifyFailed is not called.
                return;
            }
        }
        // With no flag set and no listed errors, the body message, or "null" when absent, is
        // reported with an empty list.
        AuthListener listener = this.viewModel.listener;
        Intrinsics.checkNotNull(listener);
        VerifyLoginOTPSuccessResponse messageBody = (VerifyLoginOTPSuccessResponse) response.body();
        Intrinsics.checkNotNull(messageBody);
        String message = messageBody.getMessage();
        message = String.valueOf(message);
        Intrinsics.checkNotNull(message);
        listener.onVerifyFailed(message, new ArrayList());
    }

    @Override
    public void onFailure(Call<VerifyLoginOTPSuccessResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        AuthListener listener = this.viewModel.listener;
        if (listener != null) {
            // For a transport failure, the throwable's message becomes the failure text, with
            // "null" when it has none.
            String message = t.getMessage();
            message = String.valueOf(message);
            Intrinsics.checkNotNull(message);
            listener.onVerifyFailed(message, new ArrayList());
        }
    }
}
