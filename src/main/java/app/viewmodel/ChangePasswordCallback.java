/*
 * Turns the result of a Retrofit change-password call into calls on the ChangePasswordListener of
 * a ChangePasswordViewModel. It branches first on response.isSuccessful() rather than on a null
 * body, then on the body's success and fail flags, and last on its code. A code of 1001 leads to
 * onSessionExpired and any other value to onChangePasswordError. A successful change reports only
 * the message; no data is passed. Outside the try block every path needs a listener, and a missing
 * one throws from the callback.
 */
package app.viewmodel;

import com.draberia.agent.data.vos.ErrorVO;
import com.draberia.agent.network.responses.BaseObjectResponse;
import com.draberia.agent.network.responses.ChangePasswordResponse;

import kotlin.jvm.internal.Intrinsics;
import listeners.ChangePasswordListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The only state is the view model reference; the listener is read from it on each callback.
 */
public final class ChangePasswordCallback implements Callback<ChangePasswordResponse> {
  public final ChangePasswordViewModel viewModel;

  public ChangePasswordCallback(ChangePasswordViewModel changePasswordViewModel) {
    viewModel = changePasswordViewModel;
  }

  /**
   * Unlike the other callbacks, a missing listener throws here instead of dropping the failure. A
   * throwable with no message reports "null".
   */
  @Override
  public final void onFailure(Call<ChangePasswordResponse> call, Throwable t) {
    Intrinsics.checkNotNullParameter(call, "call");
    Intrinsics.checkNotNullParameter(t, "t");
    ChangePasswordListener changePasswordListener = this.viewModel.listener;
    Intrinsics.checkNotNull(changePasswordListener);
    String message = String.valueOf(t.getMessage());
    Intrinsics.checkNotNull(message);
    changePasswordListener.onChangePasswordError(message);
  }

  @Override
  public final void onResponse(Call<ChangePasswordResponse> call, Response<ChangePasswordResponse> response) {
    Intrinsics.checkNotNullParameter(call, "call");
    Intrinsics.checkNotNullParameter(response, "response");
    // A 2xx status is still expected to carry a body, and checkNotNull throws if it has none.
    if (response.isSuccessful()) {
      ChangePasswordResponse body = response.body();
      Intrinsics.checkNotNull(body);
      // Seen through BaseObjectResponse, this one body object supplies every flag, message and
      // code read below, with no further response.body() calls.
      BaseObjectResponse result = body;
      ChangePasswordViewModel viewModel = this.viewModel;
      if (result.isResponseSuccess()) {
        ChangePasswordListener changePasswordListener = viewModel.listener;
        Intrinsics.checkNotNull(changePasswordListener);
        String message = result.getMessage();
        // Even on success, both message and code must be non-null, or checkNotNull throws before
        // the listener hears anything; the code itself is not passed on.
        Intrinsics.checkNotNull(message);
        Integer code = result.getCode();
        Intrinsics.checkNotNull(code);
        changePasswordListener.onChangePasswordSuccess(message);
      } else if (result.isResponseFail()) {
        ChangePasswordListener changePasswordListener = viewModel.listener;
        Intrinsics.checkNotNull(changePasswordListener);
        String message = result.getMessage();
        Intrinsics.checkNotNull(message);
        Integer code = result.getCode();
        Intrinsics.checkNotNull(code);
        changePasswordListener.onChangePasswordError(message);
      } else {
        Integer code = result.getCode();
        // Example: code 1001 goes to onSessionExpired, while a null code or any other value, say
        // 2, goes to the guarded error path.
        if (code == null || code.intValue() != 1001) {
          // Anything thrown in here, a null listener included, is swallowed, so the
          // listener hears nothing.
          try {
            ChangePasswordResponse errorBody = response.body();
            Intrinsics.checkNotNull(errorBody);
            if (errorBody.getErrors() != null && errorBody.getErrors().size() > 0) {
              // Only the first entry is reported, cast to ErrorVO; a bad element throws
              // ClassCastException, which the catch absorbs.
              ErrorVO errorVO = (ErrorVO) errorBody.getErrors().get(0);
              ChangePasswordListener changePasswordListener = viewModel.listener;
              Intrinsics.checkNotNull(changePasswordListener);
              String errorMessage = errorVO.getErrorMessage();
              errorVO.getFieldErrorCode();
              changePasswordListener.onChangePasswordError(errorMessage);
            } else {
              ChangePasswordListener changePasswordListener = viewModel.listener;
              Intrinsics.checkNotNull(changePasswordListener);
              String message = result.getMessage();
              // A reply without a message or code is still reported as an error.
              if (message == null || code == null) {
                changePasswordListener.onChangePasswordError(String.valueOf(message));
                return;
              }
              Intrinsics.checkNotNull(message);
              Integer errorCode = result.getCode();
              Intrinsics.checkNotNull(errorCode);
              changePasswordListener.onChangePasswordError(message);
            }
          } catch (Exception e) {
            // an error body that cannot be read is ignored
          }
        } else {
          // Unlike the error path, this branch is not guarded: a null message or code makes
          // checkNotNull throw out of onResponse.
          ChangePasswordListener changePasswordListener = viewModel.listener;
          Intrinsics.checkNotNull(changePasswordListener);
          String message = result.getMessage();
          Intrinsics.checkNotNull(message);
          Integer sessionCode = result.getCode();
          Intrinsics.checkNotNull(sessionCode);
          changePasswordListener.onSessionExpired(message);
        }
      }
    } else {
      // Retrofit gives no body for an HTTP error status; its status text is reported as the error.
      ChangePasswordListener changePasswordListener = this.viewModel.listener;
      // response.message() is the HTTP status text of the non-2xx reply.
      Intrinsics.checkNotNull(changePasswordListener);
      changePasswordListener.onChangePasswordError(response.message());
    }
  }
}
