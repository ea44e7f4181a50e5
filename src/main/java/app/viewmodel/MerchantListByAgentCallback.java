/*
 * Turns the reply of a merchant-list request into calls on the MerchantListListener of
 * MerchantListByAgentViewModel, read from the view model when the reply arrives. Checks run in a
 * fixed order: missing body, success flag, code 1001, fail flag, error list, then a catch-all, and
 * the first match returns. Success yields onMerchantsLoaded and code 1001 yields onSessionExpired.
 * Every other case, transport failures included, yields onError with a numeric code and a message.
 */
package app.viewmodel;

import com.draberia.agent.data.vos.ErrorVO;
import com.draberia.agent.data.vos.MerchantDataVO;
import com.draberia.agent.network.responses.MerchantListByAgentResponse;

import kotlin.jvm.internal.Intrinsics;
import validation.CallValidator;
import parsing.ResponseParser;
import views.MerchantListListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MerchantListByAgentCallback implements Callback<MerchantListByAgentResponse> {

    public MerchantListByAgentCallback(MerchantListByAgentViewModel merchantListByAgentViewModel) {
        this.viewModel = merchantListByAgentViewModel;
    }

    /**
     * The view model is kept rather than its listener, so the listener in place when the reply
     * arrives is the one called.
     */
    public final MerchantListByAgentViewModel viewModel;

    @Override
    public void onResponse(Call<MerchantListByAgentResponse> call, Response<MerchantListByAgentResponse> response) {
        // Retrofit gives no body for an HTTP error status; it is reported as a transport failure
        // is, with the status code and text.
        if (response.body() == null) {
            MerchantListListener listener = this.viewModel.listener;
            if (listener != null) {
                listener.onError(response.code(), response.message());
            }
            return;
        }
        // The returned value is cast and used only for the success test; later steps read
        // response.body() again.
        MerchantListByAgentResponse body = (MerchantListByAgentResponse) CallValidator.checkedBody(call, "call", response, "response");
        if (body.isResponseSuccess()) {
            MerchantListListener listener = this.viewModel.listener;
            // A success requires a listener; a null one makes checkNotNull throw and the data is
            // not delivered.
            Intrinsics.checkNotNull(listener);
            MerchantListByAgentResponse body2 = response.body();
            Intrinsics.checkNotNull(body2);
            String message = body2.getMessage();
            // The listener gets the body's own message, while the data comes from the reply that
            // ResponseParser.parse builds from that message and the response.
            MerchantListByAgentResponse parsedResponse = (MerchantListByAgentResponse) ResponseParser.parse(message, response);
            Object data = parsedResponse.getData();
            Intrinsics.checkNotNull(data);
            // Data must be present and a MerchantDataVO; otherwise checkNotNull or the cast
            // throws.
            listener.onMerchantsLoaded(message, (MerchantDataVO) data);
            return;
        }
        MerchantListByAgentResponse body3 = response.body();
        Intrinsics.checkNotNull(body3);
        Integer code = body3.getCode();
        // Code 1001 is tested before the fail flag, so a failed reply carrying 1001 is reported as
        // a session expiry, not as an error.
        if (code != null && code.intValue() == 1001) {
            MerchantListListener listener2 = this.viewModel.listener;
            Intrinsics.checkNotNull(listener2);
            MerchantListByAgentResponse body4 = response.body();
            Intrinsics.checkNotNull(body4);
            String message2 = body4.getMessage();
            MerchantListByAgentResponse parsedResponse2 = (MerchantListByAgentResponse) ResponseParser.parse(message2, response);
            Intrinsics.checkNotNull(parsedResponse2.getCode());
            // The parsed reply must carry a code, otherwise checkNotNull throws before
            // onSessionExpired is called.
            listener2.onSessionExpired(message2);
            return;
        }
        MerchantListByAgentResponse body5 = response.body();
        Intrinsics.checkNotNull(body5);
        if (body5.isResponseFail()) {
            MerchantListListener listener3 = this.viewModel.listener;
            Intrinsics.checkNotNull(listener3);
            MerchantListByAgentResponse body6 = response.body();
            Intrinsics.checkNotNull(body6);
            String message3 = body6.getMessage();
            MerchantListByAgentResponse parsedResponse3 = (MerchantListByAgentResponse) ResponseParser.parse(message3, response);
            // The code passed on comes from the parsed reply, not from the body; a null code
            // throws instead of reaching onError.
            Integer failCode = parsedResponse3.getCode();
            Intrinsics.checkNotNull(failCode);
            listener3.onError(failCode, message3);
            return;
        }
        // Anything thrown in this block is caught and dropped without calling the listener.
        try {
            MerchantListByAgentResponse body7 = response.body();
            Intrinsics.checkNotNull(body7);
            if (body7.getErrors() != null && body7.getErrors().size() > 0) {
                MerchantListByAgentResponse body8 = response.body();
                Intrinsics.checkNotNull(body8);
                ErrorVO errorVO = body8.getErrors().get(0);
                MerchantListListener listener4 = this.viewModel.listener;
                Intrinsics.checkNotNull(listener4);
                String errorMessage = errorVO.getErrorMessage();
                // Only the first error is reported, with its field error code used as the onError
                // code.
                listener4.onError(errorVO.getFieldErrorCode(), errorMessage);
                return;
            }
            MerchantListListener listener5 = this.viewModel.listener;
            Intrinsics.checkNotNull(listener5);
            MerchantListByAgentResponse body9 = response.body();
            Intrinsics.checkNotNull(body9);
            String message = String.valueOf(body9.getMessage());
            Intrinsics.checkNotNull(message);
            // A reply matching none of the checks is reported as code 500; a missing message
            // arrives as the text "null".
            listener5.onError(500, message);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFailure(Call<MerchantListByAgentResponse> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        MerchantListListener listener = this.viewModel.listener;
        // With no listener the failure is dropped, whereas the success path throws on a missing
        // listener.
        if (listener != null) {
            String message = String.valueOf(th.getMessage());
            Intrinsics.checkNotNull(message);
            // Transport failures share code 500 with the catch-all above, so the listener cannot
            // tell the two apart by code alone.
            listener.onError(500, message);
        }
    }
}
