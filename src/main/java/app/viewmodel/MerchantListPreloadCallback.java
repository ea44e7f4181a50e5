/*
 * Turns the preload reply into calls on the MerchantListener of MerchantViewModel, which is read
 * when the reply arrives. A 2xx body is examined by its flags: success hands the whole response
 * object to onPreloadLoaded, and code 1001 goes to onSessionExpired. A fail flag, an error list
 * and a reply that matches nothing all go to onError. Transport failures also end in onError, with
 * code 500.
 */
package app.viewmodel;

import com.draberia.agent.data.vos.ErrorVO;
import com.draberia.agent.network.responses.MerchantListPreloadResponse;

import kotlin.jvm.internal.Intrinsics;
import listeners.MerchantListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the preload reply. Non-2xx statuses report their code and text. The body flags are
 * tested in a different order from the other callbacks.
 */
public final class MerchantListPreloadCallback implements Callback<MerchantListPreloadResponse> {

    public MerchantListPreloadCallback(MerchantViewModel merchantViewModel) {
        this.viewModel = merchantViewModel;
    }

    /**
     * Only the view model is stored, so the listener is looked up afresh on each reply.
     */
    public final MerchantViewModel viewModel;

    @Override
    public void onResponse(Call<MerchantListPreloadResponse> call, Response<MerchantListPreloadResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.isSuccessful()) {
            MerchantListPreloadResponse merchantListPreloadResponse = response.body();
            // A 2xx reply must have a body here; an empty one makes checkNotNull throw out of
            // onResponse.
            Intrinsics.checkNotNull(merchantListPreloadResponse);
            if (merchantListPreloadResponse.isResponseSuccess()) {
                MerchantListener listener = this.viewModel.listener;
                Intrinsics.checkNotNull(listener);
                // The whole response object is handed over, so the listener unpacks the data
                // itself; a null listener throws first.
                listener.onPreloadLoaded(merchantListPreloadResponse);
            } else if (merchantListPreloadResponse.isResponseFail()) {
                MerchantListener listener2 = this.viewModel.listener;
                Intrinsics.checkNotNull(listener2);
                String message = merchantListPreloadResponse.getMessage();
                Intrinsics.checkNotNull(message);
                Integer failCode = merchantListPreloadResponse.getCode();
                Intrinsics.checkNotNull(failCode);
                // Message and code come straight from the body without parsing, and both must be
                // present or checkNotNull throws.
                listener2.onError(failCode, message);
            } else {
                Integer code = merchantListPreloadResponse.getCode();
                if (code != null && code.intValue() == 1001) {
                    MerchantListener listener3 = this.viewModel.listener;
                    Intrinsics.checkNotNull(listener3);
                    String message = merchantListPreloadResponse.getMessage();
                    Intrinsics.checkNotNull(message);
                    Intrinsics.checkNotNull(merchantListPreloadResponse.getCode());
                    // The message must be present, or checkNotNull throws before the session
                    // expiry is reported.
                    listener3.onSessionExpired(message);
                } else {
                    // Anything thrown in this block is caught and dropped, so the listener gets no
                    // call.
                    try {
                        MerchantListPreloadResponse body2 = response.body();
                        Intrinsics.checkNotNull(body2);
                        if (body2.getErrors() != null && body2.getErrors().size() > 0) {
                            MerchantListPreloadResponse body3 = response.body();
                            Intrinsics.checkNotNull(body3);
                            ErrorVO errorVO = body3.getErrors().get(0);
                            MerchantListener listener4 = this.viewModel.listener;
                            Intrinsics.checkNotNull(listener4);
                            String errorMessage = errorVO.getErrorMessage();
                            // Only the first error is reported, with its field error code used as
                            // the onError code.
                            listener4.onError(errorVO.getFieldErrorCode(), errorMessage);
                            return;
                        }
                        MerchantListener listener5 = this.viewModel.listener;
                        Intrinsics.checkNotNull(listener5);
                        String message2 = merchantListPreloadResponse.getMessage();
                        // A reply without a message or code is still reported, with code 0 when it
                        // has none.
                        if (message2 == null || code == null) {
                            // For example, a null code with message "x" gives onError(0, "x"), and
                            // a null message with code 7 gives onError(7, "null").
                            listener5.onError(code == null ? 0 : code, String.valueOf(message2));
                            return;
                        }
                        Intrinsics.checkNotNull(message2);
                        Integer code2 = merchantListPreloadResponse.getCode();
                        Intrinsics.checkNotNull(code2);
                        // code2 is read from the same body as code, so it matches code, which is
                        // already known to be non-null here.
                        listener5.onError(code2, message2);
                    } catch (Exception ignored) {
                    }
                }
            }
        } else {
            // Retrofit gives no body for an HTTP error status.
            MerchantListener listener = this.viewModel.listener;
            if (listener != null) {
                listener.onError(response.code(), response.message());
            }
        }
    }

    @Override
    public void onFailure(Call<MerchantListPreloadResponse> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        MerchantListener listener = this.viewModel.listener;
        // With no listener the failure is dropped, while the 2xx paths throw on a missing
        // listener.
        if (listener != null) {
            String message = String.valueOf(th.getMessage());
            Intrinsics.checkNotNull(message);
            // A throwable without a message gives onError(500, "null").
            listener.onError(500, message);
        }
    }
}
