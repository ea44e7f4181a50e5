/*
 * Reports the outcome of a Retrofit contact-us call to the ContactUsListener of a
 * ContactUsViewModel. A transport failure or a reply with no body becomes onContactUsError. With a
 * body, the success flag passes the message and the data cast to ContactUsVO to
 * onContactUsSuccess. A body flagged as failed reports its message, which must be non-null, and
 * code 1001 goes to onSessionExpired. Any other reply reports the first error's message, or the
 * body message inside a block that swallows exceptions.
 */
package app.viewmodel;

import com.draberia.agent.data.vos.ContactUsVO;
import com.draberia.agent.data.vos.ErrorVO;
import com.draberia.agent.network.responses.ContactUsResponse;

import kotlin.jvm.internal.Intrinsics;
import listeners.ContactUsListener;
import validation.CallValidator;
import parsing.ResponseParser;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The only state is the view model reference, and each callback reads the listener from it anew.
 */
public final class ContactUsCallback implements Callback<ContactUsResponse> {
  public final ContactUsViewModel viewModel;

  public ContactUsCallback(ContactUsViewModel contactUsViewModel) {
    viewModel = contactUsViewModel;
  }

  /**
   * With no listener the failure is silently dropped. A message-less throwable reports "null", not a
   * NullPointerException.
   */
  @Override
  public final void onFailure(Call<ContactUsResponse> call, Throwable t) {
    Intrinsics.checkNotNullParameter(call, "call");
    Intrinsics.checkNotNullParameter(t, "t");
    ContactUsListener contactUsListener = this.viewModel.listener;
    if (contactUsListener != null) {
      String message = t.getMessage();
      message = String.valueOf(message);
      Intrinsics.checkNotNull(message);
      contactUsListener.onContactUsError(message);
    }
  }

  @Override
  public final void onResponse(Call<ContactUsResponse> call, Response<ContactUsResponse> response) {
    // Retrofit gives no body for an HTTP error status; its status text is reported as a
    // transport failure's message is.
    if (response.body() == null) {
      ContactUsListener contactUsListener = this.viewModel.listener;
      if (contactUsListener != null) {
        contactUsListener.onContactUsError(response.message());
      }
      return;
    }
    // The body is known to be non-null here; the CallValidator.checkedBody result is cast back to
    // ContactUsResponse to read the success flag.
    boolean responseSuccess = ((ContactUsResponse) CallValidator.checkedBody(call, "call", response, "response")).isResponseSuccess();
    ContactUsViewModel viewModel = this.viewModel;
    if (responseSuccess) {
      ContactUsListener contactUsListener = viewModel.listener;
      // Outside the try block, a null listener or null data makes checkNotNull throw out of
      // onResponse.
      Intrinsics.checkNotNull(contactUsListener);
      ContactUsResponse body = response.body();
      Intrinsics.checkNotNull(body);
      String message = body.getMessage();
      // The message is read from the raw body first, and the data from the
      // ResponseParser.checkedBody result, before the cast to ContactUsVO.
      Object data = ((ContactUsResponse) ResponseParser.checkedBody(message, response)).getData();
      Intrinsics.checkNotNull(data);
      contactUsListener.onContactUsSuccess(message, (ContactUsVO) data);
    } else {
      ContactUsResponse body = response.body();
      Intrinsics.checkNotNull(body);
      if (body.isResponseFail()) {
        ContactUsListener contactUsListener = viewModel.listener;
        Intrinsics.checkNotNull(contactUsListener);
        ContactUsResponse messageBody = response.body();
        Intrinsics.checkNotNull(messageBody);
        String message = messageBody.getMessage();
        // Unlike the other fail branches, this one requires the message rather than the code to be
        // non-null, and it throws otherwise.
        Intrinsics.checkNotNull(message);
        contactUsListener.onContactUsError(message);
      } else {
        ContactUsResponse codeBody = response.body();
        Intrinsics.checkNotNull(codeBody);
        Integer code = codeBody.getCode();
        // A null code also enters this path, so the code check further down sees the first read.
        // Example: code null or 7 stays here, and 1001 goes to the else.
        if (code == null || code.intValue() != 1001) {
          // Exceptions here, a null listener included, are swallowed, and nothing
          // reaches the listener.
          try {
            ContactUsResponse errorBody = response.body();
            Intrinsics.checkNotNull(errorBody);
            if (errorBody.getErrors() != null && errorBody.getErrors().size() > 0) {
              // Only the first entry is used, cast to ErrorVO; a bad element throws
              // ClassCastException inside the try.
              ErrorVO errorVO = (ErrorVO) errorBody.getErrors().get(0);
              ContactUsListener contactUsListener = viewModel.listener;
              Intrinsics.checkNotNull(contactUsListener);
              String errorMessage = errorVO.getErrorMessage();
              errorVO.getFieldErrorCode();
              contactUsListener.onContactUsError(errorMessage);
            } else {
              ContactUsListener contactUsListener = viewModel.listener;
              Intrinsics.checkNotNull(contactUsListener);
              ContactUsResponse messageBody = response.body();
              Intrinsics.checkNotNull(messageBody);
              String message = messageBody.getMessage();
              // A reply without a message or code is still reported as an error.
              if (message == null || code == null) {
                contactUsListener.onContactUsError(String.valueOf(message));
                return;
              }
              Intrinsics.checkNotNull(message);
              ContactUsResponse errorCodeBody = response.body();
              Intrinsics.checkNotNull(errorCodeBody);
              Integer errorCode = errorCodeBody.getCode();
              // The code is only null-checked.
              Intrinsics.checkNotNull(errorCode);
              contactUsListener.onContactUsError(message);
            }
          } catch (Exception e) {
            // an error body that cannot be read is ignored
          }
        } else {
          ContactUsListener contactUsListener = viewModel.listener;
          Intrinsics.checkNotNull(contactUsListener);
          ContactUsResponse messageBody = response.body();
          Intrinsics.checkNotNull(messageBody);
          String message = messageBody.getMessage();
          // The code read from the parser result has to be non-null, though only the message
          // reaches onSessionExpired.
          Integer sessionCode = ((ContactUsResponse) ResponseParser.checkedBody(message, response)).getCode();
          Intrinsics.checkNotNull(sessionCode);
          contactUsListener.onSessionExpired(message);
        }
      }
    }
  }
}
