package app.viewmodel;

import com.draberia.agent.data.vos.ErrorVO;
import com.draberia.agent.network.responses.ResetPasswordResponse;

import listener.ResetPasswordView;
import parsing.ResponseParser;
import util.ParamChecksKt;
import validation.CallValidator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the password reset. All outcomes go to StateListViewModel.listener, read
 * at the time each callback fires.
 */
public final class ResetPasswordCallback implements Callback<ResetPasswordResponse> {
    public final StateListViewModel viewModel;

    public ResetPasswordCallback(StateListViewModel stateListViewModel) {
        this.viewModel = stateListViewModel;
    }

    @Override
    public void onResponse(Call<ResetPasswordResponse> call, Response<ResetPasswordResponse> response) {
        // Success follows the body flag from CallValidator.checkedBody; the whole body goes to
        // onPasswordReset.
        if (((ResetPasswordResponse) CallValidator.checkedBody(call, "call", response, "response")).isResponseSuccess()) {
            ResetPasswordView frgStateListListener = this.viewModel.listener;
            ParamChecksKt.checkNotNull(frgStateListListener);
            ResetPasswordResponse body = response.body();
            ParamChecksKt.checkNotNull(body);
            frgStateListListener.onPasswordReset(body);
            return;
        }
        ResetPasswordResponse body2 = response.body();
        ParamChecksKt.checkNotNull(body2);
        // There is no 1001 branch here, so every non-success body ends in showError.
        if (body2.isResponseFail()) {
            ResetPasswordView frgStateListListener2 = this.viewModel.listener;
            ParamChecksKt.checkNotNull(frgStateListListener2);
            ResetPasswordResponse body3 = response.body();
            ParamChecksKt.checkNotNull(body3);
            // The message shown is read from the raw body before ResponseParser.body is called.
            String message = body3.getMessage();
            ResetPasswordResponse resetPasswordResponse = (ResetPasswordResponse) ResponseParser.body(message, response);
            Integer code = resetPasswordResponse.getCode();
            ParamChecksKt.checkNotNull(code);
            code.intValue();
            frgStateListListener2.showError(message);
            return;
        }
        // An exception in this block ends handling with no listener callback.
        try {
            ResetPasswordResponse body4 = response.body();
            ParamChecksKt.checkNotNull(body4);
            // Only the first listed error's message is shown.
            if (body4.getErrors().size() > 0) {
                ResetPasswordResponse body5 = response.body();
                ParamChecksKt.checkNotNull(body5);
                ErrorVO errorVO = body5.getErrors().get(0);
                ResetPasswordView frgStateListListener3 = this.viewModel.listener;
                ParamChecksKt.checkNotNull(frgStateListListener3);
                String errorMessage = errorVO.getErrorMessage();
                errorVO.getFieldErrorCode();
                frgStateListListener3.showError(errorMessage);
            } else {
                ResetPasswordView frgStateListListener4 = this.viewModel.listener;
                ParamChecksKt.checkNotNull(frgStateListListener4);
                ResetPasswordResponse body6 = response.body();
                ParamChecksKt.checkNotNull(body6);
                String message2 = body6.getMessage();
                ParamChecksKt.checkNotNull(message2);
                ResetPasswordResponse body7 = response.body();
                ParamChecksKt.checkNotNull(body7);
                Integer code2 = body7.getCode();
                ParamChecksKt.checkNotNull(code2);
                code2.intValue();
                frgStateListListener4.showError(message2);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFailure(Call<ResetPasswordResponse> call, Throwable th) {
        ParamChecksKt.checkNotNullParameter(call, "call");
        ParamChecksKt.checkNotNullParameter(th, "t");
        // Here the listener goes through checkNotNull instead of being skipped when null.
        ResetPasswordView frgStateListListener = this.viewModel.listener;
        ParamChecksKt.checkNotNull(frgStateListListener);
        String message = th.getMessage();
        ParamChecksKt.checkNotNull(message);
        frgStateListListener.showError(message);
    }
}
