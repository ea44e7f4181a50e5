/*
 * Handles a validation reply for ProfileViewModel by its integer response code rather than by
 * flags. Code 1 shows the reply message as a success on locationView, while -1 and unmatched codes
 * show an error there. Code 1001 goes to profileView.onSessionExpired. A missing body or a
 * transport failure is shown through locationView.showError, so every outcome except a session
 * expiry lands on the address view.
 */
package app.viewmodel;

import com.draberia.agent.data.vos.ErrorVO;
import com.draberia.agent.network.responses.ValidationSuccessResponse;

import kotlin.jvm.internal.Intrinsics;
import validation.CallValidator;
import parsing.ResponseParser;
import listener.AddressView;
import listener.ApiResponseListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ValidationSuccessCallback implements Callback<ValidationSuccessResponse> {

    @Override
    public void onResponse(Call<ValidationSuccessResponse> call, Response<ValidationSuccessResponse> response) {
        // Retrofit gives no body for an HTTP error status; its status text goes to the address
        // view as a transport failure's message does.
        if (response.body() == null) {
            AddressView addressView = this.presenter.locationView;
            if (addressView != null) {
                addressView.showError(response.message());
            }
            return;
        }
        // The returned value is cast and used for the first code test; later tests read
        // response.body() again.
        ValidationSuccessResponse body = (ValidationSuccessResponse) CallValidator.checkedBody(call, "call", response, "response");
        // Codes are compared in the order 1, -1, 1001; each match returns, and any other code
        // falls into the try block below.
        if (body.getResponseCode() == 1) {
            AddressView addressView = this.presenter.locationView;
            // A success requires locationView to be set; otherwise checkNotNull throws and nothing
            // is shown.
            Intrinsics.checkNotNull(addressView);
            ValidationSuccessResponse body2 = response.body();
            Intrinsics.checkNotNull(body2);
            // The message is passed as it is, without the null-to-text conversion used in the
            // catch-all below.
            addressView.showSuccess(body2.getResponseMessage());
            return;
        }
        ValidationSuccessResponse body3 = response.body();
        Intrinsics.checkNotNull(body3);
        if (body3.getResponseCode() == -1) {
            AddressView addressView2 = this.presenter.locationView;
            Intrinsics.checkNotNull(addressView2);
            ValidationSuccessResponse body4 = response.body();
            Intrinsics.checkNotNull(body4);
            String responseMessage = body4.getResponseMessage();
            ValidationSuccessResponse body5 = response.body();
            Intrinsics.checkNotNull(body5);
            body5.getResponseCode();
            addressView2.showError(responseMessage);
            return;
        }
        ValidationSuccessResponse body6 = response.body();
        Intrinsics.checkNotNull(body6);
        if (body6.getResponseCode() == 1001) {
            // Session expiry is the only case here sent to profileView, and it must be set or
            // checkNotNull throws.
            ApiResponseListener listener = this.presenter.profileView;
            Intrinsics.checkNotNull(listener);
            ValidationSuccessResponse body7 = response.body();
            Intrinsics.checkNotNull(body7);
            String responseMessage2 = body7.getResponseMessage();
            ValidationSuccessResponse parsedResponse = (ValidationSuccessResponse) ResponseParser.parse(responseMessage2, response);
            parsedResponse.getResponseCode();
            listener.onSessionExpired(responseMessage2);
            return;
        }
        // Anything thrown in this block is caught and dropped, so such a reply reaches no view.
        try {
            ValidationSuccessResponse body8 = response.body();
            Intrinsics.checkNotNull(body8);
            if (body8.getErrors() != null && body8.getErrors().size() > 0) {
                ValidationSuccessResponse body9 = response.body();
                Intrinsics.checkNotNull(body9);
                // With a non-empty error list only the first entry's message is shown; for
                // example, code 5 with two errors shows the first error's text.
                ErrorVO errorVO = body9.getErrors().get(0);
                AddressView addressView3 = this.presenter.locationView;
                Intrinsics.checkNotNull(addressView3);
                String errorMessage = errorVO.getErrorMessage();
                errorVO.getFieldErrorCode();
                addressView3.showError(errorMessage);
                return;
            }
            AddressView addressView4 = this.presenter.locationView;
            Intrinsics.checkNotNull(addressView4);
            ValidationSuccessResponse body10 = response.body();
            Intrinsics.checkNotNull(body10);
            String responseMessage3 = body10.getResponseMessage();
            // The view takes no null message; a reply without one is shown as "null".
            responseMessage3 = String.valueOf(responseMessage3);
            ValidationSuccessResponse body11 = response.body();
            Intrinsics.checkNotNull(body11);
            body11.getResponseCode();
            addressView4.showError(responseMessage3);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFailure(Call<ValidationSuccessResponse> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        AddressView addressView = this.presenter.locationView;
        // With no locationView set, the failure is dropped silently.
        if (addressView != null) {
            String message = th.getMessage();
            // A throwable without a message is shown as the text "null".
            message = String.valueOf(message);
            Intrinsics.checkNotNull(message);
            addressView.showError(message);
        }
    }

    /**
     * Only the presenter is kept and its views are read on each reply, so views set after
     * construction still receive results.
     */
    public ValidationSuccessCallback(ProfileViewModel agentPresenter) {
        this.presenter = agentPresenter;
    }

    public final ProfileViewModel presenter;
}
