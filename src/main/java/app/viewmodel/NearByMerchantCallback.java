/*
 * Turns the nearby-merchant reply into calls on the ErrorHandler of NearByMerchantViewModel, which
 * the view registers through registerViewListener and this callback reads when the reply arrives.
 * A 2xx body flagged success is handed whole to onNearByMerchantsLoaded, and code 1001 goes to
 * onSessionExpired. Fail, error-list and unmatched replies are shown as text through showError.
 * Transport failures also reach showError, with the throwable's message.
 */
package app.viewmodel;

import com.draberia.agent.data.vos.ErrorVO;
import com.draberia.agent.network.responses.NearByMerchantResponse;

import kotlin.jvm.internal.Intrinsics;
import views.ErrorHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the nearby-merchant reply. Only responses with an HTTP status in 200..299 are examined.
 * Any other status is shown through showError with its status text.
 */
public final class NearByMerchantCallback implements Callback<NearByMerchantResponse> {

    public NearByMerchantCallback(NearByMerchantViewModel nearByMerchantViewModel) {
        this.viewModel = nearByMerchantViewModel;
    }

    /**
     * Only the view model is kept, so a listener registered after the request was sent still
     * receives the result.
     */
    public final NearByMerchantViewModel viewModel;

    @Override
    public void onResponse(Call<NearByMerchantResponse> call, Response<NearByMerchantResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.isSuccessful()) {
            NearByMerchantResponse nearByMerchantResponse = response.body();
            // A 2xx reply with no body makes checkNotNull throw out of onResponse.
            Intrinsics.checkNotNull(nearByMerchantResponse);
            if (nearByMerchantResponse.isResponseSuccess()) {
                ErrorHandler listener = this.viewModel.listener;
                Intrinsics.checkNotNull(listener);
                // The success path requires a registered listener; a null one throws and the data
                // is not delivered.
                listener.onNearByMerchantsLoaded(nearByMerchantResponse);
            } else {
                Integer code = nearByMerchantResponse.getCode();
                // Code 1001 is tested before the fail flag, so a failed reply carrying 1001
                // becomes a session expiry rather than an error.
                if (code != null && code.intValue() == 1001) {
                    ErrorHandler listener2 = this.viewModel.listener;
                    Intrinsics.checkNotNull(listener2);
                    String message = nearByMerchantResponse.getMessage();
                    Intrinsics.checkNotNull(message);
                    Intrinsics.checkNotNull(nearByMerchantResponse.getCode());
                    listener2.onSessionExpired(message);
                } else if (nearByMerchantResponse.isResponseFail()) {
                    ErrorHandler listener3 = this.viewModel.listener;
                    Intrinsics.checkNotNull(listener3);
                    String message = nearByMerchantResponse.getMessage();
                    Intrinsics.checkNotNull(message);
                    // The code is only checked for presence and is not passed on; a missing code
                    // throws before showError runs.
                    Intrinsics.checkNotNull(nearByMerchantResponse.getCode());
                    listener3.showError(message);
                } else {
                    // Anything thrown in this block is caught and dropped, leaving the view
                    // without a message.
                    try {
                        NearByMerchantResponse body2 = response.body();
                        Intrinsics.checkNotNull(body2);
                        if (body2.getErrors() != null && body2.getErrors().size() > 0) {
                            NearByMerchantResponse body3 = response.body();
                            Intrinsics.checkNotNull(body3);
                            ErrorVO errorVO = body3.getErrors().get(0);
                            ErrorHandler listener4 = this.viewModel.listener;
                            Intrinsics.checkNotNull(listener4);
                            String errorMessage = errorVO.getErrorMessage();
                            errorVO.getFieldErrorCode();
                            // Only the first error's message is shown; its field error code is not
                            // passed on.
                            listener4.showError(errorMessage);
                            return;
                        }
                        ErrorHandler listener5 = this.viewModel.listener;
                        Intrinsics.checkNotNull(listener5);
                        NearByMerchantResponse body4 = response.body();
                        Intrinsics.checkNotNull(body4);
                        String message2 = body4.getMessage();
                        // A missing message is shown as the text "null" instead of being passed on
                        // as null.
                        message2 = String.valueOf(message2);
                        Intrinsics.checkNotNull(message2);
                        listener5.showError(message2);
                    } catch (Exception ignored) {
                    }
                }
            }
        } else {
            // Retrofit gives no body for an HTTP error status; its status text is shown as a
            // transport failure's message is.
            ErrorHandler listener = this.viewModel.listener;
            if (listener != null) {
                listener.showError(response.message());
            }
        }
    }

    @Override
    public void onFailure(Call<NearByMerchantResponse> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        ErrorHandler listener = this.viewModel.listener;
        // With no listener registered, the failure is dropped silently.
        if (listener != null) {
            String message = th.getMessage();
            // A throwable without a message is shown as "null".
            message = String.valueOf(message);
            Intrinsics.checkNotNull(message);
            listener.showError(message);
        }
    }
}
