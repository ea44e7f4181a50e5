/*
 * Handles the township-list reply for ProfileViewModel and splits the outcome between its
 * profileView, an ApiResponseListener, and its locationView, an AddressView, both read when the
 * reply arrives. A 2xx reply is handed whole to onTownshipListLoaded. For other replies, a missing
 * body or a fail flag reaches profileView.onError, code 1001 reaches
 * locationView.onSessionExpired, and the rest reach locationView.showError. A transport failure
 * reaches profileView.onError with code 500.
 */
package app.viewmodel;

import com.draberia.agent.data.vos.ErrorVO;
import com.draberia.agent.network.responses.TownshipListResponse;

import kotlin.jvm.internal.Intrinsics;
import parsing.ResponseParser;
import listener.AddressView;
import listener.ApiResponseListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TownshipListCallback implements Callback<TownshipListResponse> {

    @Override
    public void onResponse(Call<TownshipListResponse> call, Response<TownshipListResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.isSuccessful()) {
            ApiResponseListener listener = this.presenter.profileView;
            // Both profileView and a body are required for a 2xx reply; a null in either throws
            // from checkNotNull.
            Intrinsics.checkNotNull(listener);
            TownshipListResponse body = response.body();
            Intrinsics.checkNotNull(body);
            // The body goes to onTownshipListLoaded whole; its fail flag and code are not read on
            // this path.
            listener.onTownshipListLoaded(body);
            return;
        }
        // Retrofit gives no body for an HTTP error status; it goes to the listener as a transport
        // failure does, with the status code and text.
        if (response.body() == null) {
            ApiResponseListener listener = this.presenter.profileView;
            if (listener != null) {
                listener.onError(response.code(), response.message());
            }
            return;
        }
        TownshipListResponse body2 = response.body();
        Intrinsics.checkNotNull(body2);
        Integer code = body2.getCode();
        // 1001 is checked ahead of the fail flag, so a failed reply with that code goes to
        // locationView as a session expiry.
        if (code != null && code.intValue() == 1001) {
            AddressView addressView = this.presenter.locationView;
            Intrinsics.checkNotNull(addressView);
            TownshipListResponse body3 = response.body();
            Intrinsics.checkNotNull(body3);
            String message = body3.getMessage();
            TownshipListResponse townshipListResponse = (TownshipListResponse) ResponseParser.parse(message, response);
            // The parsed reply must carry a code, or checkNotNull throws before onSessionExpired
            // is called.
            Intrinsics.checkNotNull(townshipListResponse.getCode());
            addressView.onSessionExpired(message);
            return;
        }
        TownshipListResponse body4 = response.body();
        Intrinsics.checkNotNull(body4);
        if (body4.isResponseFail()) {
            ApiResponseListener listener2 = this.presenter.profileView;
            Intrinsics.checkNotNull(listener2);
            TownshipListResponse body5 = response.body();
            Intrinsics.checkNotNull(body5);
            String message2 = body5.getMessage();
            Intrinsics.checkNotNull(message2);
            // Every failed reply is reported as code 100 whatever its own code; for example, a
            // fail with code 3 gives onError(100, message).
            listener2.onError(100, message2);
            return;
        }
        // Anything thrown in this block is caught and dropped, so such a reply reaches no view.
        try {
            TownshipListResponse body6 = response.body();
            Intrinsics.checkNotNull(body6);
            if (body6.getErrors().size() > 0) {
                TownshipListResponse body7 = response.body();
                Intrinsics.checkNotNull(body7);
                ErrorVO errorVO = body7.getErrors().get(0);
                AddressView addressView2 = this.presenter.locationView;
                Intrinsics.checkNotNull(addressView2);
                String errorMessage = errorVO.getErrorMessage();
                errorVO.getFieldErrorCode();
                // Only the first error's message is shown on locationView; its field error code is
                // not passed on.
                addressView2.showError(errorMessage);
                return;
            }
            AddressView addressView3 = this.presenter.locationView;
            Intrinsics.checkNotNull(addressView3);
            TownshipListResponse body8 = response.body();
            Intrinsics.checkNotNull(body8);
            String message3 = body8.getMessage();
            Intrinsics.checkNotNull(message3);
            TownshipListResponse body9 = response.body();
            Intrinsics.checkNotNull(body9);
            Intrinsics.checkNotNull(body9.getCode());
            // Reached only when message and code are both present; a missing one throws inside the
            // try and nothing is shown.
            addressView3.showError(message3);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFailure(Call<TownshipListResponse> call, Throwable th) {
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

    /**
     * Only the presenter is stored; its views are looked up on each reply, so views set later
     * still receive results.
     */
    public TownshipListCallback(ProfileViewModel agentPresenter) {
        this.presenter = agentPresenter;
    }

    public final ProfileViewModel presenter;
}
