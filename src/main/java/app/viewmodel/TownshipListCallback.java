package app.viewmodel;

import com.draberia.agent.data.vos.ErrorVO;
import com.draberia.agent.network.responses.TownshipListResponse;

import checks.ParamChecksKt;
import helpers.ResponseParser;
import views.AddressView;
import views.ApiResponseListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the township list with the same branch order as the state list: success, code 1001, a
 * failed body, then the error list or message. The first matching branch returns.
 */
public final class TownshipListCallback implements Callback<TownshipListResponse> {

    @Override
    public void onResponse(Call<TownshipListResponse> call, Response<TownshipListResponse> response) {
        ParamChecksKt.checkNotNullParameter(call, "call");
        ParamChecksKt.checkNotNullParameter(response, "response");
        if (response.isSuccessful()) {
            ApiResponseListener listener = this.presenter.listener;
            ParamChecksKt.checkNotNull(listener);
            TownshipListResponse body = response.body();
            ParamChecksKt.checkNotNull(body);
            listener.onTownshipListLoaded(body);
            return;
        }
        TownshipListResponse body2 = response.body();
        ParamChecksKt.checkNotNull(body2);
        Integer code = body2.getCode();
        // This is checked before isResponseFail. A failed body carrying 1001 is therefore treated
        // as an expired session.
        if (code != null && code.intValue() == 1001) {
            AddressView addressView = this.presenter.addressView;
            ParamChecksKt.checkNotNull(addressView);
            TownshipListResponse body3 = response.body();
            ParamChecksKt.checkNotNull(body3);
            String message = body3.getMessage();
            TownshipListResponse townshipListResponse = (TownshipListResponse) ResponseParser.parse(message, response);
            ParamChecksKt.checkNotNull(townshipListResponse.getCode());
            addressView.onSessionExpired(message);
            return;
        }
        TownshipListResponse body4 = response.body();
        ParamChecksKt.checkNotNull(body4);
        if (body4.isResponseFail()) {
            ApiResponseListener listener2 = this.presenter.listener;
            ParamChecksKt.checkNotNull(listener2);
            TownshipListResponse body5 = response.body();
            ParamChecksKt.checkNotNull(body5);
            String message2 = body5.getMessage();
            ParamChecksKt.checkNotNull(message2);
            // Code 100 marks a failed body, while 500 in onFailure marks a transport failure.
            listener2.onError(100, message2);
            return;
        }
        // Any exception from here on is caught, and the view then gets no message.
        try {
            TownshipListResponse body6 = response.body();
            ParamChecksKt.checkNotNull(body6);
            if (body6.getErrors().size() > 0) {
                TownshipListResponse body7 = response.body();
                ParamChecksKt.checkNotNull(body7);
                // Only the first error is shown; later entries are ignored.
                ErrorVO errorVO = body7.getErrors().get(0);
                AddressView addressView2 = this.presenter.addressView;
                ParamChecksKt.checkNotNull(addressView2);
                String errorMessage = errorVO.getErrorMessage();
                errorVO.getFieldErrorCode();
                addressView2.showError(errorMessage);
                return;
            }
            AddressView addressView3 = this.presenter.addressView;
            ParamChecksKt.checkNotNull(addressView3);
            TownshipListResponse body8 = response.body();
            ParamChecksKt.checkNotNull(body8);
            String message3 = body8.getMessage();
            ParamChecksKt.checkNotNull(message3);
            TownshipListResponse body9 = response.body();
            ParamChecksKt.checkNotNull(body9);
            ParamChecksKt.checkNotNull(body9.getCode());
            addressView3.showError(message3);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFailure(Call<TownshipListResponse> call, Throwable th) {
        ParamChecksKt.checkNotNullParameter(call, "call");
        ParamChecksKt.checkNotNullParameter(th, "t");
        ApiResponseListener listener = this.presenter.listener;
        // If no listener is attached, the failure is dropped.
        if (listener != null) {
            String message = th.getMessage();
            ParamChecksKt.checkNotNull(message);
            listener.onError(500, message);
        }
    }

    public TownshipListCallback(AgentPresenter agentPresenter) {
        this.presenter = agentPresenter;
    }

    /**
     * This is read at call time, so the presenter's fields must be assigned before the reply is
     * delivered.
     */
    public final AgentPresenter presenter;
}
