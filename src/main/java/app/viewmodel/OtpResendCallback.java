/*
 * Reports the outcome of an OTP resend request to the AuthListener held by
 * ForgetPasswordViewModel. Success gives onOtpSent with the message and OTP data; every other
 * outcome gives onOtpError with text and a list of field errors. After a missing-body check, the
 * validated result's success flag, the body's fail flag and then a non-empty errors list are
 * tested in that order. No code triggers a forced logout here; a reply matching none of these
 * tests yields onOtpError with its message.
 */
package app.viewmodel;

import com.draberia.agent.data.vos.ErrorVO;
import com.draberia.agent.data.vos.OTPDataVO;
import com.draberia.agent.network.responses.OTPResendResponse;

import java.util.ArrayList;

import validation.CallValidator;
import listeners.AuthListener;

import static kotlin.jvm.internal.Intrinsics.checkNotNull;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OtpResendCallback implements Callback<OTPResendResponse> {
    public final ForgetPasswordViewModel viewModel;

    public OtpResendCallback(ForgetPasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<OTPResendResponse> call, Response<OTPResendResponse> response) {
        // Retrofit gives no body for an HTTP error status; its status text is reported as a
        // transport failure's message is.
        if (response.body() == null) {
            AuthListener authListener = this.viewModel.listener;
            if (authListener != null) {
                authListener.onOtpError(response.message(), new ArrayList<>());
            }
            return;
        }
        OTPResendResponse otpResendResponse = (OTPResendResponse) CallValidator.validate(call, "call", response, "response");
        if (otpResendResponse.isResponseSuccess()) {
            AuthListener authListener = this.viewModel.listener;
            checkNotNull(authListener);
            OTPResendResponse body = response.body();
            checkNotNull(body);
            // The message is turned into text, "null" when absent; the OTP data must be present or
            // the callback throws.
            String message = String.valueOf(body.getMessage());
            OTPResendResponse body2 = response.body();
            checkNotNull(body2);
            OTPDataVO data = body2.getData();
            checkNotNull(data);
            authListener.onOtpSent(message, data);
            return;
        }
        OTPResendResponse body3 = response.body();
        checkNotNull(body3);
        // A fail reply needs a message, and its field errors are not forwarded; an empty list is
        // sent instead.
        if (body3.isResponseFail()) {
            AuthListener authListener2 = this.viewModel.listener;
            checkNotNull(authListener2);
            OTPResendResponse body4 = response.body();
            checkNotNull(body4);
            String message2 = body4.getMessage();
            checkNotNull(message2);
            authListener2.onOtpError(message2, new ArrayList<>());
            return;
        }
        OTPResendResponse body5 = response.body();
        checkNotNull(body5);
        // Only a non-empty errors list enters this block; any exception inside it, such as a null
        // listener, ends the callback silently.
        if (body5.getErrors() != null && body5.getErrors().size() > 0) {
            try {
                OTPResendResponse body6 = response.body();
                checkNotNull(body6);
                // The errors are read again from the body; when there are entries, the first one's
                // message is sent with the whole list, so [e1, e2] gives onOtpError(e1's message,
                // [e1, e2]).
                if (body6.getErrors().size() > 0) {
                    OTPResendResponse body7 = response.body();
                    checkNotNull(body7);
                    ErrorVO errorVO = body7.getErrors().get(0);
                    AuthListener authListener3 = this.viewModel.listener;
                    checkNotNull(authListener3);
                    String errorMessage = errorVO.getErrorMessage();
                    OTPResendResponse body8 = response.body();
                    checkNotNull(body8);
                    authListener3.onOtpError(errorMessage, body8.getErrors());
                    return;
                }
                // This is reached only if the re-read list is empty; a null message here is
                // swallowed by the catch.
                AuthListener authListener4 = this.viewModel.listener;
                checkNotNull(authListener4);
                OTPResendResponse body9 = response.body();
                checkNotNull(body9);
                String message3 = body9.getMessage();
                checkNotNull(message3);
                authListener4.onOtpError(message3, new ArrayList<>());
                return;
            } catch (Exception unused) {
                return;
            }
        }
        // With neither flag set and no errors, the body's message, "null" when absent, is sent
        // with an empty list.
        AuthListener authListener5 = this.viewModel.listener;
        checkNotNull(authListener5);
        OTPResendResponse body10 = response.body();
        checkNotNull(body10);
        String message4 = body10.getMessage();
        message4 = String.valueOf(message4);
        checkNotNull(message4);
        authListener5.onOtpError(message4, new ArrayList<>());
    }

    @Override
    public void onFailure(Call<OTPResendResponse> call, Throwable th) {
        checkNotNullParameter(call, "call");
        checkNotNullParameter(th, "t");
        AuthListener authListener = this.viewModel.listener;
        // Without a listener the transport failure is dropped, unlike the body paths, which throw
        // on a null listener outside the try block.
        if (authListener == null) {
            return;
        }
        String message = th.getMessage();
        message = String.valueOf(message);
        checkNotNull(message);
        authListener.onOtpError(message, new ArrayList<>());
    }
}
