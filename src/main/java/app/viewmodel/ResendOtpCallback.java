/*
 * Handles the reply to an OTP resend request on behalf of a ForgetPasswordViewModel, reading that
 * view model's listener each time a reply or failure arrives. onResponse checks, in order, a
 * missing body, the success flag, the fail flag and a non-empty errors list, and otherwise reports
 * the body message. Success goes to onOtpResent with the OTP data. Every other outcome goes to
 * onRequestFailed together with a list of errors, which is empty unless the server listed some.
 */
package app.viewmodel;

import com.draberia.agent.data.vos.ErrorVO;
import com.draberia.agent.data.vos.OTPDataVO;
import com.draberia.agent.network.responses.OTPResendResponse;

import java.util.ArrayList;

import validation.CallValidator;
import kotlin.jvm.internal.Intrinsics;
import listeners.AuthListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ResendOtpCallback implements Callback<OTPResendResponse> {
    /**
     * This is used only to reach its listener field. The listener is looked up on every callback,
     * so one assigned after the request was enqueued still receives the result.
     */
    public final ForgetPasswordViewModel viewModel;

    public ResendOtpCallback(ForgetPasswordViewModel forgetPasswordViewModel) {
        this.viewModel = forgetPasswordViewModel;
    }

    @Override
    public void onResponse(Call<OTPResendResponse> call, Response<OTPResendResponse> response) {
        // Retrofit gives no body for an HTTP error status; its status text is reported as a
        // transport failure's message is.
        if (response.body() == null) {
            AuthListener listener = this.viewModel.listener;
            if (listener != null) {
                listener.onRequestFailed(response.message(), new ArrayList());
            }
            return;
        }
        // On success, String.valueOf makes a missing server message arrive as "null" rather than
        // null. A missing data field throws at the check instead of notifying.
        if (((OTPResendResponse) CallValidator.checkedBody(call, "call", response, "response")).isResponseSuccess()) {
            AuthListener listener = this.viewModel.listener;
            Intrinsics.checkNotNull(listener);
            OTPResendResponse body = (OTPResendResponse) response.body();
            Intrinsics.checkNotNull(body);
            String valueOf = String.valueOf(body.getMessage());
            OTPResendResponse dataBody = (OTPResendResponse) response.body();
            Intrinsics.checkNotNull(dataBody);
            OTPDataVO data = dataBody.getData();
            Intrinsics.checkNotNull(data);
            listener.onOtpResent(valueOf, data);
            return;
        }
        OTPResendResponse responseBody = (OTPResendResponse) response.body();
        Intrinsics.checkNotNull(responseBody);
        // The fail path checks the message for null instead of converting it, so a fail reply
        // without a message throws rather than calling onRequestFailed.
        if (responseBody.isResponseFail()) {
            AuthListener listener = this.viewModel.listener;
            Intrinsics.checkNotNull(listener);
            OTPResendResponse body = (OTPResendResponse) response.body();
            Intrinsics.checkNotNull(body);
            String message = body.getMessage();
            Intrinsics.checkNotNull(message);
            listener.onRequestFailed(message, new ArrayList());
            return;
        }
        OTPResendResponse errorsBody = (OTPResendResponse) response.body();
        Intrinsics.checkNotNull(errorsBody);
        // When the server lists errors, the first error's message becomes the text and the whole
        // list is passed along, so the listener can show every entry.
        if (errorsBody.getErrors() != null && errorsBody.getErrors().size() > 0) {
            try {
                OTPResendResponse body = (OTPResendResponse) response.body();
                Intrinsics.checkNotNull(body);
                if (body.getErrors().size() > 0) {
                    OTPResendResponse errorBody = (OTPResendResponse) response.body();
                    Intrinsics.checkNotNull(errorBody);
                    ErrorVO errorVO = errorBody.getErrors().get(0);
                    AuthListener listener = this.viewModel.listener;
                    Intrinsics.checkNotNull(listener);
                    String errorMessage = errorVO.getErrorMessage();
                    OTPResendResponse listBody = (OTPResendResponse) response.body();
                    Intrinsics.checkNotNull(listBody);
                    listener.onRequestFailed(errorMessage, listBody.getErrors());
                    return;
                }
                AuthListener listener = this.viewModel.listener;
                Intrinsics.checkNotNull(listener);
                OTPResendResponse messageBody = (OTPResendResponse) response.body();
                Intrinsics.checkNotNull(messageBody);
                String message = messageBody.getMessage();
                Intrinsics.checkNotNull(message);
                listener.onRequestFailed(message, new ArrayList());
                return;
            } catch (Exception e) {
                // If reporting the listed errors throws, the callback ends here without telling
                // the listener.
                return;
            }
        }
        // With neither flag set and no errors listed, the body message is reported as a failure,
        // turned into "null" when it is absent.
        AuthListener listener = this.viewModel.listener;
        Intrinsics.checkNotNull(listener);
        OTPResendResponse messageBody = (OTPResendResponse) response.body();
        Intrinsics.checkNotNull(messageBody);
        String message = messageBody.getMessage();
        message = String.valueOf(message);
        Intrinsics.checkNotNull(message);
        listener.onRequestFailed(message, new ArrayList());
    }

    @Override
    public void onFailure(Call<OTPResendResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        AuthListener listener = this.viewModel.listener;
        if (listener != null) {
            // For transport failures, the throwable's message, or "null" when it has none, is sent
            // with a new empty list, matching the no-body path.
            String message = t.getMessage();
            message = String.valueOf(message);
            Intrinsics.checkNotNull(message);
            listener.onRequestFailed(message, new ArrayList());
        }
    }
}
