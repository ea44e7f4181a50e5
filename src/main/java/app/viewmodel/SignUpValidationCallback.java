/*
 * Handles the reply to a sign-up validation check on behalf of a ForgetPasswordViewModel, reading
 * that view model's listener whenever a result arrives. A reply without a body and a transport
 * failure both go to onRequestFailed with an empty error list. Failures that the server reports
 * inside the body go to onSignUpValidationFailed with a single message. After the body check,
 * onResponse tests the success flag, then the fail flag, then the errors list, then the plain
 * message, stopping at the first case that applies.
 */
package app.viewmodel;

import com.draberia.agent.data.vos.ErrorVO;
import com.draberia.agent.data.vos.OTPStatusVO;
import com.draberia.agent.network.responses.CheckSignUpValidationResponse;

import java.util.ArrayList;

import validation.CallValidator;
import parsing.ResponseParser;
import kotlin.jvm.internal.Intrinsics;
import listeners.AuthListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SignUpValidationCallback implements Callback<CheckSignUpValidationResponse> {
    /**
     * This is used only for its listener, which is read at callback time rather than captured when
     * the callback is built.
     */
    public final ForgetPasswordViewModel viewModel;

    public SignUpValidationCallback(ForgetPasswordViewModel forgetPasswordViewModel) {
        this.viewModel = forgetPasswordViewModel;
    }

    @Override
    public void onResponse(Call<CheckSignUpValidationResponse> call, Response<CheckSignUpValidationResponse> response) {
        // Retrofit gives no body for an HTTP error status; its status text is reported as a
        // transport failure's message is.
        if (response.body() == null) {
            AuthListener listener = this.viewModel.listener;
            if (listener != null) {
                listener.onRequestFailed(response.message(), new ArrayList());
            }
            return;
        }
        if (((CheckSignUpValidationResponse) CallValidator.checkedBody(call, "call", response, "response")).isResponseSuccess()) {
            AuthListener listener = this.viewModel.listener;
            Intrinsics.checkNotNull(listener);
            // The success text is the HTTP status text from response.message(), not the message
            // inside the body. The data passed with it must be non-null.
            String message = response.message();
            Intrinsics.checkNotNullExpressionValue(message, "response.message()");
            CheckSignUpValidationResponse body = (CheckSignUpValidationResponse) response.body();
            Intrinsics.checkNotNull(body);
            OTPStatusVO data = body.getData();
            Intrinsics.checkNotNull(data);
            listener.onSignUpValidated(message, data);
            return;
        }
        CheckSignUpValidationResponse responseBody = (CheckSignUpValidationResponse) response.body();
        Intrinsics.checkNotNull(responseBody);
        // On the fail flag, the code is read from the body that ResponseParser.requireBody returns
        // and must exist. Only the message, possibly null, reaches the listener.
        if (responseBody.isResponseFail()) {
            AuthListener listener = this.viewModel.listener;
            Intrinsics.checkNotNull(listener);
            CheckSignUpValidationResponse body = (CheckSignUpValidationResponse) response.body();
            Intrinsics.checkNotNull(body);
            String message = body.getMessage();
            Integer code = ((CheckSignUpValidationResponse) ResponseParser.requireBody(message, response)).getCode();
            Intrinsics.checkNotNull(code);
            code.intValue();
            listener.onSignUpValidationFailed(message);
            return;
        }
        // Everything from here to the end is guarded: an exception means onSignUpValidationFailed
        // is not called for this reply.
        try {
            CheckSignUpValidationResponse body = (CheckSignUpValidationResponse) response.body();
            Intrinsics.checkNotNull(body);
            if (body.getErrors() != null && body.getErrors().size() > 0) {
                CheckSignUpValidationResponse errorBody = (CheckSignUpValidationResponse) response.body();
                Intrinsics.checkNotNull(errorBody);
                // Only the first listed error's message is reported, and its field code is read
                // without being passed on.
                ErrorVO errorVO = errorBody.getErrors().get(0);
                AuthListener listener = this.viewModel.listener;
                Intrinsics.checkNotNull(listener);
                String errorMessage = errorVO.getErrorMessage();
                errorVO.getFieldErrorCode();
                listener.onSignUpValidationFailed(errorMessage);
                return;
            }
            AuthListener listener = this.viewModel.listener;
            Intrinsics.checkNotNull(listener);
            CheckSignUpValidationResponse messageBody = (CheckSignUpValidationResponse) response.body();
            Intrinsics.checkNotNull(messageBody);
            String message = messageBody.getMessage();
            // A reply without a message or code is still reported as a failure.
            if (message == null || messageBody.getCode() == null) {
                // A missing message arrives as the string "null". A missing code alone still sends
                // the real message.
                listener.onSignUpValidationFailed(String.valueOf(message));
                return;
            }
            Intrinsics.checkNotNull(message);
            CheckSignUpValidationResponse codeBody = (CheckSignUpValidationResponse) response.body();
            Intrinsics.checkNotNull(codeBody);
            Integer code = codeBody.getCode();
            Intrinsics.checkNotNull(code);
            code.intValue();
            listener.onSignUpValidationFailed(message);
        } catch (Exception e) {
            // ignored
        }
    }

    @Override
    public void onFailure(Call<CheckSignUpValidationResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        AuthListener listener = this.viewModel.listener;
        if (listener != null) {
            // For a transport failure, the message goes to onRequestFailed, not
            // onSignUpValidationFailed, with "null" standing for an absent one and an empty list.
            String message = String.valueOf(t.getMessage());
            Intrinsics.checkNotNull(message);
            listener.onRequestFailed(message, new ArrayList());
        }
    }
}
