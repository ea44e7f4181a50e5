/*
 * Handles the reply to a Retrofit call for agent product item sales on behalf of a
 * ProductViewModel, and turns each outcome into one call on the view model's MeterBillListener. A
 * transport failure or a reply with no body becomes onAgentProductSalesError. Otherwise the body's
 * success flag is checked first, then its fail flag, then its code. Success passes the message and
 * the data, cast to AgentProductItemSalesVO, to onAgentProductSalesSuccess; code 1001 goes to
 * onSessionExpired; every other reply reports an error message.
 */
package app.viewmodel;

import com.draberia.agent.data.vos.AgentProductItemSalesVO;
import com.draberia.agent.data.vos.ErrorVO;
import com.draberia.agent.network.responses.GetAgentProductItemsSalesResponse;

import kotlin.jvm.internal.Intrinsics;
import listeners.MeterBillListener;
import validation.CallValidator;
import parsing.ResponseParser;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The only state is the view model reference, so one instance can serve several calls, and every
 * callback looks up the listener again.
 */
public final class AgentProductSalesCallback implements Callback<GetAgentProductItemsSalesResponse> {
  public final ProductViewModel viewModel;

  public AgentProductSalesCallback(ProductViewModel productViewModel) {
    viewModel = productViewModel;
  }

  /**
   * With no listener the failure is dropped. A throwable without a message reports "null", not a
   * NullPointerException.
   */
  @Override
  public final void onFailure(Call<GetAgentProductItemsSalesResponse> call, Throwable t) {
    Intrinsics.checkNotNullParameter(call, "call");
    Intrinsics.checkNotNullParameter(t, "t");
    MeterBillListener meterBillListener = this.viewModel.listener;
    if (meterBillListener != null) {
      String message = t.getMessage();
      message = String.valueOf(message);
      Intrinsics.checkNotNull(message);
      meterBillListener.onAgentProductSalesError(message);
    }
  }

  @Override
  public final void onResponse(Call<GetAgentProductItemsSalesResponse> call,
      Response<GetAgentProductItemsSalesResponse> response) {
    // Retrofit gives no body for an HTTP error status; its status text is reported as a
    // transport failure's message is.
    if (response.body() == null) {
      MeterBillListener meterBillListener = this.viewModel.listener;
      if (meterBillListener != null) {
        meterBillListener.onAgentProductSalesError(response.message());
      }
      return;
    }
    // The body is already known to be non-null here, and whatever CallValidator.checkedBody
    // returns is cast back to GetAgentProductItemsSalesResponse before its success flag is read.
    boolean responseSuccess = ((GetAgentProductItemsSalesResponse) CallValidator.checkedBody(call, "call", response, "response"))
        .isResponseSuccess();
    ProductViewModel viewModel = this.viewModel;
    if (responseSuccess) {
      // Outside the try block below, a null listener makes checkNotNull throw out of onResponse,
      // so the listener must be set before a reply with a body arrives.
      MeterBillListener meterBillListener = viewModel.listener;
      Intrinsics.checkNotNull(meterBillListener);
      GetAgentProductItemsSalesResponse body = response.body();
      Intrinsics.checkNotNull(body);
      String message = body.getMessage();
      // The body message is read first and handed, with the response, to
      // ResponseParser.checkedBody; the data taken from its result must be non-null and is cast to
      // AgentProductItemSalesVO.
      Object data = ((GetAgentProductItemsSalesResponse) ResponseParser.checkedBody(message, response)).getData();
      Intrinsics.checkNotNull(data);
      meterBillListener.onAgentProductSalesSuccess(message, (AgentProductItemSalesVO) data);
    } else {
      GetAgentProductItemsSalesResponse body = response.body();
      Intrinsics.checkNotNull(body);
      // A body flagged as failed is reported with its message as it is, which may be null. The
      // code read below is only null-checked, so a missing code throws before the listener is
      // called.
      if (body.isResponseFail()) {
        MeterBillListener meterBillListener = viewModel.listener;
        Intrinsics.checkNotNull(meterBillListener);
        GetAgentProductItemsSalesResponse messageBody = response.body();
        Intrinsics.checkNotNull(messageBody);
        String message = messageBody.getMessage();
        Integer code = ((GetAgentProductItemsSalesResponse) ResponseParser.checkedBody(message, response)).getCode();
        Intrinsics.checkNotNull(code);
        meterBillListener.onAgentProductSalesError(message);
      } else {
        GetAgentProductItemsSalesResponse codeBody = response.body();
        Intrinsics.checkNotNull(codeBody);
        Integer code = codeBody.getCode();
        // Example: code 500 or no code at all goes into the error path, and only exactly 1001
        // reaches onSessionExpired.
        if (code == null || code.intValue() != 1001) {
          try {
            GetAgentProductItemsSalesResponse errorBody = response.body();
            Intrinsics.checkNotNull(errorBody);
            // Only the first error's message is used. An empty list falls back to the body
            // message, or "null" when there is none.
            if (errorBody.getErrors() != null && errorBody.getErrors().size() > 0) {
              // Each element is cast to ErrorVO; an element of another type throws
              // ClassCastException, which the catch below absorbs.
              ErrorVO errorVO = (ErrorVO) errorBody.getErrors().get(0);
              MeterBillListener meterBillListener = viewModel.listener;
              Intrinsics.checkNotNull(meterBillListener);
              String errorMessage = errorVO.getErrorMessage();
              errorVO.getFieldErrorCode();
              meterBillListener.onAgentProductSalesError(errorMessage);
            } else {
              MeterBillListener meterBillListener = viewModel.listener;
              Intrinsics.checkNotNull(meterBillListener);
              GetAgentProductItemsSalesResponse messageBody = response.body();
              Intrinsics.checkNotNull(messageBody);
              String message = messageBody.getMessage();
              message = String.valueOf(message);
              Intrinsics.checkNotNull(message);
              meterBillListener.onAgentProductSalesError(message);
            }
          } catch (Exception e) {
            // an error body that cannot be read is ignored
          }
        } else {
          MeterBillListener meterBillListener = viewModel.listener;
          Intrinsics.checkNotNull(meterBillListener);
          GetAgentProductItemsSalesResponse messageBody = response.body();
          Intrinsics.checkNotNull(messageBody);
          String message = messageBody.getMessage();
          // The code is read only to be null-checked; onSessionExpired receives just the message.
          Integer sessionCode = ((GetAgentProductItemsSalesResponse) ResponseParser.checkedBody(message, response)).getCode();
          Intrinsics.checkNotNull(sessionCode);
          meterBillListener.onSessionExpired(message);
        }
      }
    }
  }
}
