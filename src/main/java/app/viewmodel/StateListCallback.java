/*
 * Handles the state-list reply for ProfileViewModel and sends results to two of its views:
 * profileView, an ApiResponseListener, and locationView, an AddressView. Any 2xx reply goes
 * straight to onStateListLoaded without its flags being read. Otherwise a missing body or a fail
 * flag goes to profileView.onError, code 1001 goes to locationView.onSessionExpired, and the
 * remaining cases go to locationView.showError. Transport failures go to profileView.onError with
 * code 500.
 */
package app.viewmodel;

import com.draberia.agent.data.vos.ErrorVO;
import com.draberia.agent.network.responses.StateListResponse;

import kotlin.jvm.internal.Intrinsics;
import parsing.ResponseParser;
import listener.AddressView;
import listener.ApiResponseListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class StateListCallback implements Callback<StateListResponse> {

    public StateListCallback(ProfileViewModel agentPresenter) {
        this.presenter = agentPresenter;
    }

    /**
     * Both views are read from this presenter when a reply arrives, not captured at construction.
     */
    public final ProfileViewModel presenter;

    @Override
    public void onResponse(Call<StateListResponse> call, Response<StateListResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.isSuccessful()) {
            ApiResponseListener listener = this.presenter.profileView;
            // A 2xx reply needs profileView set and a body present; if either is missing,
            // checkNotNull throws.
            Intrinsics.checkNotNull(listener);
            StateListResponse body = response.body();
            Intrinsics.checkNotNull(body);
            // The body is passed on whole, even when its own fail flag or code is set.
            listener.onStateListLoaded(body);
            return;
        }
        // This point is reached for any HTTP status outside 200..299.
        // Retrofit gives no body for an HTTP error status; it goes to the listener as a transport
        // failure does, with the status code and text.
        if (response.body() == null) {
            ApiResponseListener listener = this.presenter.profileView;
            if (listener != null) {
                listener.onError(response.code(), response.message());
            }
            return;
        }
        StateListResponse body2 = response.body();
        Intrinsics.checkNotNull(body2);
        Integer code = body2.getCode();
        // Code 1001 is tested before the fail flag, so such a reply goes to locationView rather
        // than profileView.
        if (code != null && code.intValue() == 1001) {
            AddressView addressView = this.presenter.locationView;
            Intrinsics.checkNotNull(addressView);
            StateListResponse body3 = response.body();
            Intrinsics.checkNotNull(body3);
            String message = body3.getMessage();
            StateListResponse stateListResponse = (StateListResponse) ResponseParser.parse(message, response);
            // The parsed reply must carry a code, or checkNotNull throws before onSessionExpired
            // is called.
            Intrinsics.checkNotNull(stateListResponse.getCode());
            addressView.onSessionExpired(message);
            return;
        }
        StateListResponse body4 = response.body();
        Intrinsics.checkNotNull(body4);
        if (body4.isResponseFail()) {
            ApiResponseListener listener2 = this.presenter.profileView;
            Intrinsics.checkNotNull(listener2);
            StateListResponse body5 = response.body();
            Intrinsics.checkNotNull(body5);
            String message2 = body5.getMessage();
            Intrinsics.checkNotNull(message2);
            // The reply's own code is not passed on, so every failed reply is reported as code
            // 100; for example, a fail with code 42 still gives onError(100, message).
            listener2.onError(100, message2);
            return;
        }
        // Anything thrown in this block is caught and dropped without any view being called.
        try {
            StateListResponse body6 = response.body();
            Intrinsics.checkNotNull(body6);
            if (body6.getErrors().size() > 0) {
                StateListResponse body7 = response.body();
                Intrinsics.checkNotNull(body7);
                ErrorVO errorVO = body7.getErrors().get(0);
                AddressView addressView2 = this.presenter.locationView;
                Intrinsics.checkNotNull(addressView2);
                String errorMessage = errorVO.getErrorMessage();
                errorVO.getFieldErrorCode();
                // Only the first error's message is shown, on locationView; its field error code
                // is not passed on.
                addressView2.showError(errorMessage);
                return;
            }
            AddressView addressView3 = this.presenter.locationView;
            Intrinsics.checkNotNull(addressView3);
            StateListResponse body8 = response.body();
            Intrinsics.checkNotNull(body8);
            String message3 = body8.getMessage();
            Intrinsics.checkNotNull(message3);
            StateListResponse body9 = response.body();
            Intrinsics.checkNotNull(body9);
            Intrinsics.checkNotNull(body9.getCode());
            // Message and code must both be present; otherwise checkNotNull throws inside the try
            // and nothing is shown.
            addressView3.showError(message3);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFailure(Call<StateListResponse> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        ApiResponseListener listener = this.presenter.profileView;
        // With no profileView set, the failure is dropped silently.
        if (listener != null) {
            String message = String.valueOf(th.getMessage());
            Intrinsics.checkNotNull(message);
            // A throwable without a message gives onError(500, "null").
            listener.onError(500, message);
        }
    }
}
