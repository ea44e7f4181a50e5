/*
 * Handles the reply to a Retrofit OTP verification call for a ForgetPasswordViewModel, sharing
 * that view model's AuthListener with the forget-password callback. It reads a primitive int
 * response code rather than flags or a nullable code. Code 1 calls onOtpVerified with the response
 * message, and code -1 reports that message through onErrorReceived. Other values report the first
 * error with the full list, or the message with an empty list. Every failure path, including
 * transport errors and bodiless replies, ends in onErrorReceived rather than onRequestFailed.
 */
package app.viewmodel;

import com.draberia.agent.data.vos.ErrorVO;
import com.draberia.agent.network.responses.VerifyOTPSuccessResponse;

import kotlin.jvm.internal.Intrinsics;
import listeners.AuthListener;
import validation.CallValidator;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The only state is the view model reference, and the listener is read from it on every callback.
 */
public final class VerifyOtpCallback implements Callback<VerifyOTPSuccessResponse> {
  public final ForgetPasswordViewModel viewModel;

  public VerifyOtpCallback(ForgetPasswordViewModel forgetPasswordViewModel) {
    viewModel = forgetPasswordViewModel;
  }

  /**
   * Failures go to onErrorReceived with an empty list. They are dropped if no listener is
   * attached; a message-less throwable reports "null".
   */
  @Override
  public final void onFailure(Call<VerifyOTPSuccessResponse> call, Throwable t) {
    Intrinsics.checkNotNullParameter(call, "call");
    Intrinsics.checkNotNullParameter(t, "t");
    AuthListener authListener = this.viewModel.listener;
    if (authListener != null) {
      String message = t.getMessage();
      message = String.valueOf(message);
      Intrinsics.checkNotNull(message);
      authListener.onErrorReceived(message, new ArrayList<>());
    }
  }

  @Override
  public final void onResponse(Call<VerifyOTPSuccessResponse> call, Response<VerifyOTPSuccessResponse> response) {
    // Retrofit gives no body for an HTTP error status; its status text is reported as a
    // transport failure's message is.
    if (response.body() == null) {
      AuthListener authListener = this.viewModel.listener;
      if (authListener != null) {
        authListener.onErrorReceived(response.message(), new ArrayList<>());
      }
      return;
    }
    // The CallValidator.checkedBody result is cast back to VerifyOTPSuccessResponse; its code is
    // an int, so there is no null case to handle.
    int responseCode = ((VerifyOTPSuccessResponse) CallValidator.checkedBody(call, "call", response, "response")).getResponseCode();
    ForgetPasswordViewModel viewModel = this.viewModel;
    if (responseCode == 1) {
      AuthListener authListener = viewModel.listener;
      Intrinsics.checkNotNull(authListener);
      VerifyOTPSuccessResponse body = response.body();
      Intrinsics.checkNotNull(body);
      // Only the response message reaches onOtpVerified, and a null listener here throws out of
      // onResponse.
      authListener.onOtpVerified(body.getResponseMessage());
    } else {
      VerifyOTPSuccessResponse body = response.body();
      Intrinsics.checkNotNull(body);
      if (body.getResponseCode() == -1) {
        AuthListener authListener = viewModel.listener;
        Intrinsics.checkNotNull(authListener);
        VerifyOTPSuccessResponse messageBody = response.body();
        Intrinsics.checkNotNull(messageBody);
        // The message is passed as it is and may be null, unlike the fallback below, which turns
        // null into the text "null".
        authListener.onErrorReceived(messageBody.getResponseMessage(), new ArrayList<>());
      } else {
        try {
          VerifyOTPSuccessResponse errorBody = response.body();
          Intrinsics.checkNotNull(errorBody);
          if (errorBody.getErrors() != null && errorBody.getErrors().size() > 0) {
            // The first entry's message is reported together with the body's whole error list; a
            // non-ErrorVO element throws inside the try.
            ErrorVO errorVO = (ErrorVO) errorBody.getErrors().get(0);
            AuthListener authListener = viewModel.listener;
            Intrinsics.checkNotNull(authListener);
            String errorMessage = errorVO.getErrorMessage();
            VerifyOTPSuccessResponse errorsBody = response.body();
            Intrinsics.checkNotNull(errorsBody);
            authListener.onErrorReceived(errorMessage, errorsBody.getErrors());
          } else {
            AuthListener authListener = viewModel.listener;
            Intrinsics.checkNotNull(authListener);
            VerifyOTPSuccessResponse messageBody = response.body();
            Intrinsics.checkNotNull(messageBody);
            authListener.onErrorReceived(String.valueOf(messageBody.getResponseMessage()), new ArrayList<>());
          }
        } catch (Exception e) {
          // an error body that cannot be read is ignored
        }
      }
    }
  }
}
