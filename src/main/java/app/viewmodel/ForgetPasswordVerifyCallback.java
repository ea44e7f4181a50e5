/*
 * Dispatches the reply of a Retrofit forget-password verification call to the AuthListener of a
 * ForgetPasswordViewModel. Instead of success and fail flags it goes by the numeric code. Code 1
 * passes the whole body to onForgetPasswordVerified, code -1 reports the body message through
 * onRequestFailed, and any other value goes to onErrorReceived. A transport failure or a reply
 * with no body also uses onRequestFailed. Each error call carries a list: either the body's own
 * errors or a new empty list.
 */
package app.viewmodel;

import com.draberia.agent.data.vos.ErrorVO;
import com.draberia.agent.network.responses.ForgetPasswordVerifyDataResponse;

import kotlin.jvm.internal.Intrinsics;
import listeners.AuthListener;
import validation.CallValidator;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The only state is the view model, which it shares with VerifyOtpCallback, and each callback
 * reads the listener from it.
 */
public final class ForgetPasswordVerifyCallback implements Callback<ForgetPasswordVerifyDataResponse> {
  public final ForgetPasswordViewModel viewModel;

  public ForgetPasswordVerifyCallback(ForgetPasswordViewModel forgetPasswordViewModel) {
    viewModel = forgetPasswordViewModel;
  }

  /**
   * With no listener attached the failure is dropped. A message-less throwable reports "null", and an
   * empty error list goes with it.
   */
  @Override
  public final void onFailure(Call<ForgetPasswordVerifyDataResponse> call, Throwable t) {
    Intrinsics.checkNotNullParameter(call, "call");
    Intrinsics.checkNotNullParameter(t, "t");
    AuthListener authListener = this.viewModel.listener;
    if (authListener != null) {
      String message = t.getMessage();
      message = String.valueOf(message);
      Intrinsics.checkNotNull(message);
      authListener.onRequestFailed(message, new ArrayList<>());
    }
  }

  @Override
  public final void onResponse(Call<ForgetPasswordVerifyDataResponse> call,
      Response<ForgetPasswordVerifyDataResponse> response) {
    // Retrofit gives no body for an HTTP error status; its status text is reported as a
    // transport failure's message is.
    if (response.body() == null) {
      AuthListener authListener = this.viewModel.listener;
      if (authListener != null) {
        authListener.onRequestFailed(response.message(), new ArrayList<>());
      }
      return;
    }
    // The CallValidator.checkedBody result is cast back to the response type to read the code,
    // which may be null.
    Integer code = ((ForgetPasswordVerifyDataResponse) CallValidator.checkedBody(call, "call", response, "response")).getCode();
    ForgetPasswordViewModel viewModel = this.viewModel;
    // Example: code 1 skips to the final else, code -1 reaches onRequestFailed, and a null code or
    // 0 ends in onErrorReceived.
    if (code == null || code.intValue() != 1) {
      ForgetPasswordVerifyDataResponse body = response.body();
      Intrinsics.checkNotNull(body);
      Integer secondCode = body.getCode();
      if (secondCode == null || secondCode.intValue() != -1) {
        try {
          ForgetPasswordVerifyDataResponse errorBody = response.body();
          Intrinsics.checkNotNull(errorBody);
          if (errorBody.getErrors() != null && errorBody.getErrors().size() > 0) {
            // The first entry supplies the message, and the full error list from the body goes
            // along with it.
            ErrorVO errorVO = (ErrorVO) errorBody.getErrors().get(0);
            AuthListener authListener = viewModel.listener;
            Intrinsics.checkNotNull(authListener);
            String errorMessage = errorVO.getErrorMessage();
            ForgetPasswordVerifyDataResponse errorsBody = response.body();
            Intrinsics.checkNotNull(errorsBody);
            authListener.onErrorReceived(errorMessage, errorsBody.getErrors());
          } else {
            AuthListener authListener = viewModel.listener;
            Intrinsics.checkNotNull(authListener);
            ForgetPasswordVerifyDataResponse messageBody = response.body();
            Intrinsics.checkNotNull(messageBody);
            String message = messageBody.getMessage();
            message = String.valueOf(message);
            Intrinsics.checkNotNull(message);
            // A fresh empty list is passed, so the listener always receives a list rather than
            // null here.
            authListener.onErrorReceived(message, new ArrayList<>());
          }
        } catch (Exception e) {
          // an error body that cannot be read is ignored
        }
      } else {
        AuthListener authListener = viewModel.listener;
        Intrinsics.checkNotNull(authListener);
        ForgetPasswordVerifyDataResponse messageBody = response.body();
        Intrinsics.checkNotNull(messageBody);
        String message = messageBody.getMessage();
        // A -1 reply must carry a message, or checkNotNull throws out of onResponse, since this
        // branch is not guarded.
        Intrinsics.checkNotNull(message);
        authListener.onRequestFailed(message, new ArrayList<>());
      }
    } else {
      AuthListener authListener = viewModel.listener;
      Intrinsics.checkNotNull(authListener);
      ForgetPasswordVerifyDataResponse body = response.body();
      Intrinsics.checkNotNull(body);
      // The listener receives the body itself, not just its message; a null listener throws here.
      authListener.onForgetPasswordVerified(body);
    }
  }
}
