/*
 * Handles a Retrofit check-meter-bill reply for a ProductViewModel. It reports through the same
 * MeterBillListener the agent product sales callback uses, but via its onCheckMeterBill methods. A
 * transport failure or a reply with no body becomes onCheckMeterBillError. A success flag yields
 * onCheckMeterBillSuccess with the message and the data cast to CheckMeterBillVO. A body flagged
 * as failed reports its message, code 1001 triggers onSessionExpired, and any other reply reports
 * the first error or the body message inside a block that swallows exceptions.
 */
package app.viewmodel;

import com.draberia.agent.data.vos.ErrorVO;
import com.draberia.agent.model.CheckMeterBillVO;
import com.draberia.agent.network.responses.CheckMeterBillResponse;

import kotlin.jvm.internal.Intrinsics;
import listeners.MeterBillListener;
import validation.CallValidator;
import parsing.ResponseParser;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The only state is the view model reference, and every callback reads the listener from it at
 * that moment.
 */
public final class CheckMeterBillCallback implements Callback<CheckMeterBillResponse> {
  public final ProductViewModel viewModel;

  public CheckMeterBillCallback(ProductViewModel productViewModel) {
    viewModel = productViewModel;
  }

  /**
   * With no listener the failure is dropped. A throwable with no message reports "null", not a
   * NullPointerException.
   */
  @Override
  public final void onFailure(Call<CheckMeterBillResponse> call, Throwable t) {
    Intrinsics.checkNotNullParameter(call, "call");
    Intrinsics.checkNotNullParameter(t, "t");
    MeterBillListener meterBillListener = this.viewModel.listener;
    if (meterBillListener != null) {
      String message = t.getMessage();
      message = String.valueOf(message);
      Intrinsics.checkNotNull(message);
      meterBillListener.onCheckMeterBillError(message);
    }
  }

  @Override
  public final void onResponse(Call<CheckMeterBillResponse> call, Response<CheckMeterBillResponse> response) {
    // Retrofit gives no body for an HTTP error status; its status text is reported as a
    // transport failure's message is.
    if (response.body() == null) {
      MeterBillListener meterBillListener = this.viewModel.listener;
      if (meterBillListener != null) {
        meterBillListener.onCheckMeterBillError(response.message());
      }
      return;
    }
    // The cast restores the response type on whatever CallValidator.checkedBody returns, so the
    // success flag can be read.
    boolean responseSuccess = ((CheckMeterBillResponse) CallValidator.checkedBody(call, "call", response, "response"))
        .isResponseSuccess();
    ProductViewModel viewModel = this.viewModel;
    if (responseSuccess) {
      MeterBillListener meterBillListener = viewModel.listener;
      // This branch is unguarded: a null listener, or null data below, makes checkNotNull throw
      // out of onResponse.
      Intrinsics.checkNotNull(meterBillListener);
      CheckMeterBillResponse body = response.body();
      Intrinsics.checkNotNull(body);
      String message = body.getMessage();
      // The data comes from the ResponseParser.checkedBody result, after the message has been read
      // from the raw body, and is cast to CheckMeterBillVO.
      Object data = ((CheckMeterBillResponse) ResponseParser.checkedBody(message, response)).getData();
      Intrinsics.checkNotNull(data);
      meterBillListener.onCheckMeterBillSuccess(message, (CheckMeterBillVO) data);
    } else {
      CheckMeterBillResponse body = response.body();
      Intrinsics.checkNotNull(body);
      if (body.isResponseFail()) {
        MeterBillListener meterBillListener = viewModel.listener;
        Intrinsics.checkNotNull(meterBillListener);
        CheckMeterBillResponse messageBody = response.body();
        Intrinsics.checkNotNull(messageBody);
        String message = messageBody.getMessage();
        // The code is fetched only for its null check; a failed body without a code throws here
        // instead of reaching the listener.
        Integer code = ((CheckMeterBillResponse) ResponseParser.checkedBody(message, response)).getCode();
        Intrinsics.checkNotNull(code);
        meterBillListener.onCheckMeterBillError(message);
      } else {
        CheckMeterBillResponse codeBody = response.body();
        Intrinsics.checkNotNull(codeBody);
        Integer code = codeBody.getCode();
        // Example: a body with neither flag and code 404 goes into the try block; code 1001 goes
        // to onSessionExpired; a null code counts as not 1001.
        if (code == null || code.intValue() != 1001) {
          try {
            CheckMeterBillResponse errorBody = response.body();
            Intrinsics.checkNotNull(errorBody);
            // Only the first error's message is used. An empty list falls back to the body
            // message, or "null" when there is none.
            if (errorBody.getErrors() != null && errorBody.getErrors().size() > 0) {
              // The first entry is cast to ErrorVO; an element of another type throws
              // ClassCastException, which the catch absorbs.
              ErrorVO errorVO = (ErrorVO) errorBody.getErrors().get(0);
              MeterBillListener meterBillListener = viewModel.listener;
              Intrinsics.checkNotNull(meterBillListener);
              String errorMessage = errorVO.getErrorMessage();
              errorVO.getFieldErrorCode();
              meterBillListener.onCheckMeterBillError(errorMessage);
            } else {
              MeterBillListener meterBillListener = viewModel.listener;
              Intrinsics.checkNotNull(meterBillListener);
              CheckMeterBillResponse messageBody = response.body();
              Intrinsics.checkNotNull(messageBody);
              String message = messageBody.getMessage();
              message = String.valueOf(message);
              Intrinsics.checkNotNull(message);
              meterBillListener.onCheckMeterBillError(message);
            }
          } catch (Exception e) {
            // an error body that cannot be read is ignored
          }
        } else {
          MeterBillListener meterBillListener = viewModel.listener;
          Intrinsics.checkNotNull(meterBillListener);
          CheckMeterBillResponse messageBody = response.body();
          Intrinsics.checkNotNull(messageBody);
          String message = messageBody.getMessage();
          // The code must be non-null here, but onSessionExpired is given only the message, which
          // may itself be null.
          Integer sessionCode = ((CheckMeterBillResponse) ResponseParser.checkedBody(message, response)).getCode();
          Intrinsics.checkNotNull(sessionCode);
          meterBillListener.onSessionExpired(message);
        }
      }
    }
  }
}
