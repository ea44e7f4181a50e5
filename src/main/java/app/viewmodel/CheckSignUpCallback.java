/*
 * Routes the reply of a sign-up check to the ContactSelectionView held by CheckSignUpViewModel.
 * The callback reads viewModel.listener each time Retrofit calls it back, not when the callback is
 * built, so whichever view is set at that moment gets the result. A body flagged successful
 * delivers its message and an OTPStatusVO through onOtpStatusLoaded. The other outcomes that reach
 * a listener, from a missing body to a transport failure, all go through showError as plain text.
 */
package app.viewmodel;

import com.draberia.agent.data.vos.ErrorVO;
import com.draberia.agent.data.vos.OTPStatusVO;
import com.draberia.agent.network.responses.CheckSignUpValidationResponse;

import kotlin.jvm.internal.Intrinsics;
import validation.CallValidator;
import parsing.ResponseParser;
import views.ContactSelectionView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CheckSignUpCallback implements Callback<CheckSignUpValidationResponse> {

    public CheckSignUpCallback(CheckSignUpViewModel checkSignUpViewModel) {
        // Only the view model is kept, not its listener, so a listener set or replaced after the
        // call is enqueued still receives the answer.
        this.viewModel = checkSignUpViewModel;
    }

    public final CheckSignUpViewModel viewModel;

    @Override
    public void onResponse(Call<CheckSignUpValidationResponse> call, Response<CheckSignUpValidationResponse> response) {
        // Retrofit gives no body for an HTTP error status; its status text is shown as a transport
        // failure's message is.
        if (response.body() == null) {
            ContactSelectionView listener = this.viewModel.listener;
            if (listener != null) {
                listener.showError(response.message());
            }
            return;
        }
        // Past the null check the body is present; the returned value is cast and used only for
        // the success test, while later steps fetch response.body() again.
        CheckSignUpValidationResponse body = (CheckSignUpValidationResponse) CallValidator.checkedBody(call, "call", response, "response");
        if (body.isResponseSuccess()) {
            ContactSelectionView listener = this.viewModel.listener;
            // The success path needs a listener; if none is set, checkNotNull throws and no result
            // is delivered.
            Intrinsics.checkNotNull(listener);
            CheckSignUpValidationResponse body2 = response.body();
            Intrinsics.checkNotNull(body2);
            // String.valueOf turns a missing message into the text "null" rather than passing null
            // on.
            String message = String.valueOf(body2.getMessage());
            CheckSignUpValidationResponse body3 = response.body();
            Intrinsics.checkNotNull(body3);
            Object data = body3.getData();
            Intrinsics.checkNotNull(data);
            // data must be non-null and an OTPStatusVO; data of another type fails the cast with a
            // ClassCastException.
            listener.onOtpStatusLoaded(message, (OTPStatusVO) data);
            return;
        }
        CheckSignUpValidationResponse body4 = response.body();
        Intrinsics.checkNotNull(body4);
        // Fail is tested only after success, so a body with both flags set is treated as a
        // success.
        if (body4.isResponseFail()) {
            ContactSelectionView listener2 = this.viewModel.listener;
            Intrinsics.checkNotNull(listener2);
            CheckSignUpValidationResponse body5 = response.body();
            Intrinsics.checkNotNull(body5);
            String message2 = body5.getMessage();
            // showError is reached only when the parsed reply has a code; a null code makes
            // checkNotNull throw before the message is shown.
            Intrinsics.checkNotNull(((CheckSignUpValidationResponse) ResponseParser.parse(message2, response)).getCode());
            listener2.showError(message2);
            return;
        }
        // Anything thrown in this block is caught and dropped, so such a reply reaches no
        // listener.
        try {
            CheckSignUpValidationResponse body6 = response.body();
            Intrinsics.checkNotNull(body6);
            // Only the first entry of a non-empty error list is shown; any further entries are not
            // reported.
            if (body6.getErrors() != null && body6.getErrors().size() > 0) {
                CheckSignUpValidationResponse body7 = response.body();
                Intrinsics.checkNotNull(body7);
                ErrorVO errorVO = body7.getErrors().get(0);
                ContactSelectionView listener3 = this.viewModel.listener;
                Intrinsics.checkNotNull(listener3);
                String errorMessage = errorVO.getErrorMessage();
                errorVO.getFieldErrorCode();
                listener3.showError(errorMessage);
                return;
            }
            ContactSelectionView listener4 = this.viewModel.listener;
            Intrinsics.checkNotNull(listener4);
            CheckSignUpValidationResponse body8 = response.body();
            Intrinsics.checkNotNull(body8);
            String message = body8.getMessage();
            // A reply without a message or code is still shown as an error.
            if (message == null || body8.getCode() == null) {
                // For example, a reply with no message and code 400 is shown as the text "null".
                listener4.showError(String.valueOf(message));
                return;
            }
            Intrinsics.checkNotNull(message);
            CheckSignUpValidationResponse body9 = response.body();
            Intrinsics.checkNotNull(body9);
            Intrinsics.checkNotNull(body9.getCode());
            // Both branches end in showError; this one is taken only when message and code are
            // both present, so the message is passed unchanged.
            listener4.showError(message);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFailure(Call<CheckSignUpValidationResponse> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        ContactSelectionView listener = this.viewModel.listener;
        // A transport failure with no listener set is dropped silently, whereas the success path
        // throws on a missing listener.
        if (listener != null) {
            String message = th.getMessage();
            message = String.valueOf(message);
            Intrinsics.checkNotNull(message);
            listener.showError(message);
        }
    }
}
