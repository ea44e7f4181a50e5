/*
 * Reports the outcome of a registration request to the AuthListener held by
 * ForgetPasswordViewModel as onSuccess or onError text. The branch is chosen by the numeric
 * response code rather than by success flags. After a missing-body check, code 1 from the
 * validated result means success, code -1 in the body means a plain failure, and every other code
 * goes to the first listed error or the body's message. No code leads to a forced logout.
 */
package app.viewmodel;

import com.draberia.agent.data.vos.ErrorVO;
import com.draberia.agent.network.responses.RegisterSuccessResponse;

import validation.CallValidator;
import listeners.AuthListener;

import static kotlin.jvm.internal.Intrinsics.checkNotNull;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RegisterCallback implements Callback<RegisterSuccessResponse> {
    public final ForgetPasswordViewModel viewModel;

    public RegisterCallback(ForgetPasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<RegisterSuccessResponse> call, Response<RegisterSuccessResponse> response) {
        // Retrofit gives no body for an HTTP error status; its status text is reported as a
        // transport failure's message is.
        if (response.body() == null) {
            AuthListener authListener = this.viewModel.listener;
            if (authListener != null) {
                authListener.onError(response.message());
            }
            return;
        }
        RegisterSuccessResponse registerSuccessResponse = (RegisterSuccessResponse) CallValidator.validate(call, "call", response, "response");
        // Success passes the response message on as is, without a null check.
        if (registerSuccessResponse.getResponseCode() == 1) {
            AuthListener authListener = this.viewModel.listener;
            // Outside the try block a null listener makes the callback throw.
            checkNotNull(authListener);
            RegisterSuccessResponse body = response.body();
            checkNotNull(body);
            authListener.onSuccess(body.getResponseMessage());
            return;
        }
        RegisterSuccessResponse body2 = response.body();
        checkNotNull(body2);
        // Code -1 sends the response message, which is not null-checked, as the error text.
        if (body2.getResponseCode() == -1) {
            AuthListener authListener2 = this.viewModel.listener;
            checkNotNull(authListener2);
            RegisterSuccessResponse body3 = response.body();
            checkNotNull(body3);
            String responseMessage = body3.getResponseMessage();
            RegisterSuccessResponse body4 = response.body();
            checkNotNull(body4);
            body4.getResponseCode();
            authListener2.onError(responseMessage);
            return;
        }
        // Any other code, for example 0 or 1001, lands here; an exception in this block, such as a
        // null listener, ends the callback without a report.
        try {
            RegisterSuccessResponse body5 = response.body();
            checkNotNull(body5);
            // Field errors take priority and only the first is used: errors [e1, e2] gives
            // onError(e1's message).
            if (body5.getErrors() != null && body5.getErrors().size() > 0) {
                RegisterSuccessResponse body6 = response.body();
                checkNotNull(body6);
                ErrorVO errorVO = body6.getErrors().get(0);
                AuthListener authListener3 = this.viewModel.listener;
                checkNotNull(authListener3);
                String errorMessage = errorVO.getErrorMessage();
                errorVO.getFieldErrorCode();
                authListener3.onError(errorMessage);
                return;
            }
            // An empty or absent errors list falls back to the body's own response message.
            AuthListener authListener4 = this.viewModel.listener;
            checkNotNull(authListener4);
            RegisterSuccessResponse body7 = response.body();
            checkNotNull(body7);
            String responseMessage2 = body7.getResponseMessage();
            // The screen takes no null message; a reply without one is reported as "null".
            responseMessage2 = String.valueOf(responseMessage2);
            RegisterSuccessResponse body8 = response.body();
            checkNotNull(body8);
            body8.getResponseCode();
            authListener4.onError(responseMessage2);
        } catch (Exception unused) {
        }
    }

    @Override
    public void onFailure(Call<RegisterSuccessResponse> call, Throwable th) {
        checkNotNullParameter(call, "call");
        checkNotNullParameter(th, "t");
        // A missing listener drops the transport failure; a throwable with no message is reported
        // as "null".
        AuthListener authListener = this.viewModel.listener;
        if (authListener == null) {
            return;
        }
        String message = th.getMessage();
        message = String.valueOf(message);
        checkNotNull(message);
        authListener.onError(message);
    }
}
