/*
 * Routes an area-code check reply, or a transport failure, to the AddressView or
 * ApiResponseListener held by a ProfileViewModel. Both listener fields are read from the view
 * model when each callback fires, not when the callback is built. An HTTP success hands the whole
 * body to locationView.onAreaCodeChecked, and a body-less reply goes to locationView.showError.
 * Any other body is split by its code and failure flag between profileView.onError,
 * locationView.showError and locationView.onSessionExpired.
 */
package app.viewmodel;

import com.draberia.agent.data.vos.ErrorVO;
import com.draberia.agent.network.responses.AreaCdoeCheckResponse;

import listener.AddressView;
import listener.ApiResponseListener;
import parsing.ResponseParser;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AreaCodeCheckCallback implements Callback<AreaCdoeCheckResponse> {
    /**
     * Only the view model is kept, not its listeners, so each method uses whatever listeners it
     * holds at that moment.
     */
    public final ProfileViewModel viewModel;

    public AreaCodeCheckCallback(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Call<AreaCdoeCheckResponse> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        AddressView locationView = this.viewModel.locationView;
        if (locationView != null) {
            // String.valueOf turns a null exception message into the text "null", so showError
            // always gets a string; if locationView is null, the failure is dropped.
            String message = String.valueOf(th.getMessage());
            Intrinsics.checkNotNull(message);
            locationView.showError(message);
        }
    }

    @Override
    public void onResponse(Call<AreaCdoeCheckResponse> call, Response<AreaCdoeCheckResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // Any 2xx status takes this branch whatever code the body holds; locationView and the body
        // must both be non-null here, or checkNotNull throws out of the callback.
        if (response.isSuccessful()) {
            AddressView locationView = this.viewModel.locationView;
            Intrinsics.checkNotNull(locationView);
            AreaCdoeCheckResponse body = response.body();
            Intrinsics.checkNotNull(body);
            locationView.onAreaCodeChecked(body);
            return;
        }
        // Retrofit gives no body for an HTTP error status; its status text goes to locationView as
        // a transport failure's message does.
        if (response.body() == null) {
            AddressView locationView = this.viewModel.locationView;
            if (locationView != null) {
                locationView.showError(response.message());
            }
            return;
        }
        AreaCdoeCheckResponse body2 = response.body();
        Intrinsics.checkNotNull(body2);
        Integer code = body2.getCode();
        // Code 1001 skips this block and ends in onSessionExpired below; a null code is treated
        // like any other code and stays here.
        if (code == null || code.intValue() != 1001) {
            AreaCdoeCheckResponse body3 = response.body();
            Intrinsics.checkNotNull(body3);
            // A body flagged as failed goes to profileView, not locationView, with the fixed code
            // 100 and the body's message, which must be non-null.
            if (body3.isResponseFail()) {
                ApiResponseListener profileView = this.viewModel.profileView;
                Intrinsics.checkNotNull(profileView);
                AreaCdoeCheckResponse body4 = response.body();
                Intrinsics.checkNotNull(body4);
                String message2 = body4.getMessage();
                Intrinsics.checkNotNull(message2);
                profileView.onError(100, message2);
                return;
            }
            // Any exception inside this block is caught, such as one from a null errors list, a
            // null locationView or a null message, and no view is told about the reply.
            try {
                AreaCdoeCheckResponse body5 = response.body();
                Intrinsics.checkNotNull(body5);
                // Only the first entry of a non-empty errors list is shown; with two errors, the
                // second never reaches the view.
                if (body5.getErrors().size() > 0) {
                    AreaCdoeCheckResponse body6 = response.body();
                    Intrinsics.checkNotNull(body6);
                    ErrorVO errorVO = body6.getErrors().get(0);
                    AddressView locationView2 = this.viewModel.locationView;
                    Intrinsics.checkNotNull(locationView2);
                    String errorMessage = errorVO.getErrorMessage();
                    errorVO.getFieldErrorCode();
                    locationView2.showError(errorMessage);
                } else {
                    AddressView locationView3 = this.viewModel.locationView;
                    Intrinsics.checkNotNull(locationView3);
                    AreaCdoeCheckResponse body7 = response.body();
                    Intrinsics.checkNotNull(body7);
                    String message3 = body7.getMessage();
                    Intrinsics.checkNotNull(message3);
                    AreaCdoeCheckResponse body8 = response.body();
                    Intrinsics.checkNotNull(body8);
                    Integer code2 = body8.getCode();
                    Intrinsics.checkNotNull(code2);
                    code2.intValue();
                    locationView3.showError(message3);
                }
                return;
            } catch (Exception ignored) {
                return;
            }
        }
        // Reached only for code 1001. The body's message is passed to ResponseParser.body with the
        // response, the parsed code must be non-null, and onSessionExpired receives the original
        // message.
        AddressView locationView4 = this.viewModel.locationView;
        Intrinsics.checkNotNull(locationView4);
        AreaCdoeCheckResponse body9 = response.body();
        Intrinsics.checkNotNull(body9);
        String message4 = body9.getMessage();
        AreaCdoeCheckResponse areaCdoeCheckResponse = (AreaCdoeCheckResponse) ResponseParser.body(message4, response);
        Integer code3 = areaCdoeCheckResponse.getCode();
        Intrinsics.checkNotNull(code3);
        code3.intValue();
        locationView4.onSessionExpired(message4);
    }
}
