/*
 * Routes the outcome of a Retrofit balance transfer call to the BalanceTransferListener held by a
 * ProcessBalanceTransferViewModel. A transport failure goes to onBalanceTransferFailure, while a
 * reply with no body goes to onBalanceTransferError, so the two cases stay apart. With a body, the
 * success flag leads to onBalanceTransferSuccess with the message and the data cast to
 * TransactionSuccessVO. Otherwise the code decides: 1001 leads to onSessionExpired and anything
 * else to an error message. There is no separate branch for a body flagged as failed, so such a
 * body is judged only by its code.
 */
package app.viewmodel;

import com.draberia.agent.data.vos.TransactionSuccessVO;
import com.draberia.agent.data.vos.ErrorVO;
import com.draberia.agent.network.responses.BalanceTransferResponse;

import kotlin.jvm.internal.Intrinsics;
import listeners.BalanceTransferListener;
import validation.CallValidator;
import parsing.ResponseParser;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The only state is the view model, and its listener is looked up anew on every callback, so the
 * listener may be set or replaced between calls.
 */
public final class BalanceTransferCallback implements Callback<BalanceTransferResponse> {
  public final ProcessBalanceTransferViewModel viewModel;

  public BalanceTransferCallback(ProcessBalanceTransferViewModel processBalanceTransferViewModel) {
    viewModel = processBalanceTransferViewModel;
  }

  /**
   * With no listener the failure is dropped. A throwable with no message reports "null".
   */
  @Override
  public final void onFailure(Call<BalanceTransferResponse> call, Throwable t) {
    Intrinsics.checkNotNullParameter(call, "call");
    Intrinsics.checkNotNullParameter(t, "t");
    BalanceTransferListener balanceTransferListener = this.viewModel.listener;
    if (balanceTransferListener != null) {
      // onBalanceTransferFailure is used only here, for a call that produced no HTTP response at
      // all.
      String message = String.valueOf(t.getMessage());
      Intrinsics.checkNotNull(message);
      balanceTransferListener.onBalanceTransferFailure(message);
    }
  }

  @Override
  public final void onResponse(Call<BalanceTransferResponse> call, Response<BalanceTransferResponse> response) {
    // Retrofit gives no body for an HTTP error status; its status text is reported as the error.
    if (response.body() == null) {
      BalanceTransferListener balanceTransferListener = this.viewModel.listener;
      if (balanceTransferListener != null) {
        balanceTransferListener.onBalanceTransferError(response.message());
      }
      return;
    }
    // The call and the response both pass through CallValidator.checkedBody, and its result is
    // cast back to BalanceTransferResponse before the success flag is read.
    boolean responseSuccess = ((BalanceTransferResponse) CallValidator.checkedBody(call, "call", response, "response"))
        .isResponseSuccess();
    ProcessBalanceTransferViewModel viewModel = this.viewModel;
    if (responseSuccess) {
      // A null listener in this branch makes checkNotNull throw out of onResponse, and nothing
      // catches it.
      BalanceTransferListener balanceTransferListener = viewModel.listener;
      Intrinsics.checkNotNull(balanceTransferListener);
      BalanceTransferResponse body = response.body();
      Intrinsics.checkNotNull(body);
      String message = body.getMessage();
      // Example: a success body with message "OK" and some data yields
      // onBalanceTransferSuccess("OK", data). Null data throws before the listener is called.
      Object data = ((BalanceTransferResponse) ResponseParser.checkedBody(message, response)).getData();
      Intrinsics.checkNotNull(data);
      balanceTransferListener.onBalanceTransferSuccess(message, (TransactionSuccessVO) data);
    } else {
      BalanceTransferResponse body = response.body();
      Intrinsics.checkNotNull(body);
      Integer code = body.getCode();
      // A missing code counts as not 1001, so a body with no code and no success flag takes the
      // error path and never reaches onSessionExpired.
      if (code == null || code.intValue() != 1001) {
        BalanceTransferResponse codeBody = response.body();
        Intrinsics.checkNotNull(codeBody);
        Integer secondCode = codeBody.getCode();
        if (secondCode == null || secondCode.intValue() != 1001) {
          // Exceptions here, a null listener included, are swallowed, and nothing
          // is reported.
          try {
            BalanceTransferResponse errorBody = response.body();
            Intrinsics.checkNotNull(errorBody);
            // The first error's message is reported. An empty list falls back to the body message,
            // or to "null" when there is none.
            if (errorBody.getErrors() != null && errorBody.getErrors().size() > 0) {
              // Only the first entry is used, cast to ErrorVO; an element of another type throws
              // ClassCastException, which the catch below absorbs.
              ErrorVO errorVO = (ErrorVO) errorBody.getErrors().get(0);
              BalanceTransferListener balanceTransferListener = viewModel.listener;
              Intrinsics.checkNotNull(balanceTransferListener);
              String errorMessage = errorVO.getErrorMessage();
              errorVO.getFieldErrorCode();
              balanceTransferListener.onBalanceTransferError(errorMessage);
            } else {
              BalanceTransferListener balanceTransferListener = viewModel.listener;
              Intrinsics.checkNotNull(balanceTransferListener);
              BalanceTransferResponse messageBody = response.body();
              Intrinsics.checkNotNull(messageBody);
              String message = messageBody.getMessage();
              // A reply without a message or code is still reported as an error.
              if (message == null || secondCode == null) {
                balanceTransferListener.onBalanceTransferError(String.valueOf(message));
                return;
              }
              Intrinsics.checkNotNull(message);
              BalanceTransferResponse errorCodeBody = response.body();
              Intrinsics.checkNotNull(errorCodeBody);
              // By this point both message and code are known to be non-null, so these checks
              // pass. The code is read again only for its check and is not passed on.
              Integer errorCode = errorCodeBody.getCode();
              Intrinsics.checkNotNull(errorCode);
              balanceTransferListener.onBalanceTransferError(message);
            }
          } catch (Exception e) {
            // an error body that cannot be read is ignored
          }
        } else {
          BalanceTransferListener balanceTransferListener = viewModel.listener;
          Intrinsics.checkNotNull(balanceTransferListener);
          BalanceTransferResponse messageBody = response.body();
          Intrinsics.checkNotNull(messageBody);
          String message = messageBody.getMessage();
          Integer sessionCode = ((BalanceTransferResponse) ResponseParser.checkedBody(message, response)).getCode();
          Intrinsics.checkNotNull(sessionCode);
          balanceTransferListener.onSessionExpired(message);
        }
      } else {
        // A code of 1001 on the first read lands here. The body message, which may be null, goes
        // to onSessionExpired once the code read from the ResponseParser.checkedBody result passes
        // its null check.
        BalanceTransferListener balanceTransferListener = viewModel.listener;
        Intrinsics.checkNotNull(balanceTransferListener);
        BalanceTransferResponse messageBody = response.body();
        Intrinsics.checkNotNull(messageBody);
        String message = messageBody.getMessage();
        Integer sessionCode = ((BalanceTransferResponse) ResponseParser.checkedBody(message, response)).getCode();
        Intrinsics.checkNotNull(sessionCode);
        balanceTransferListener.onSessionExpired(message);
      }
    }
  }
}
