/*
 * Routes a fee-calculation reply, or a transport failure, to the FeeView held by
 * CalculateFeeViewModel, reading it from the view model as each callback fires. onResponse first
 * checks for a missing body, then tests the body's success flag, then its failure flag, and
 * finally its code. On success, the message and the parsed fee data go to onFeeCalculated. Code
 * 1001 ends in onSessionExpired. The remaining outcomes, including a transport failure, are shown
 * through showError.
 */
package app.viewmodel;

import com.draberia.agent.data.vos.CalculatedFeeVO;
import com.draberia.agent.data.vos.ErrorVO;
import com.draberia.agent.network.responses.CalculateFeeResponse;

import listener.FeeView;
import parsing.ResponseParser;
import kotlin.jvm.internal.Intrinsics;
import validation.CallValidator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CalculateFeeCallback implements Callback<CalculateFeeResponse> {
    /**
     * Only the view model is kept, so each callback uses the feeView it holds at the moment the
     * callback fires.
     */
    public final CalculateFeeViewModel viewModel;

    public CalculateFeeCallback(CalculateFeeViewModel calculateFeeViewModel) {
        this.viewModel = calculateFeeViewModel;
    }

    @Override
    public void onResponse(Call<CalculateFeeResponse> call, Response<CalculateFeeResponse> response) {
        // Retrofit gives no body for an HTTP error status; its status text goes to feeView as a
        // transport failure's message does.
        if (response.body() == null) {
            FeeView feeView = this.viewModel.feeView;
            if (feeView != null) {
                feeView.showError(response.message());
            }
            return;
        }
        // The HTTP status itself is never tested. checkedBody is given the call and the response
        // with their parameter names, and the body it returns is cast and asked whether the reply
        // succeeded.
        if (((CalculateFeeResponse) CallValidator.checkedBody(call, "call", response, "response")).isResponseSuccess()) {
            FeeView feeView = this.viewModel.feeView;
            Intrinsics.checkNotNull(feeView);
            CalculateFeeResponse body = response.body();
            Intrinsics.checkNotNull(body);
            String message = body.getMessage();
            // The message comes from the raw body, while the fee data comes from the object
            // ResponseParser.body returns for that message and response; the data must be non-null
            // or checkNotNull throws.
            CalculateFeeResponse calculateFeeResponse = (CalculateFeeResponse) ResponseParser.body(message, response);
            CalculatedFeeVO data = calculateFeeResponse.getData();
            Intrinsics.checkNotNull(data);
            feeView.onFeeCalculated(message, data);
            return;
        }
        CalculateFeeResponse body2 = response.body();
        Intrinsics.checkNotNull(body2);
        // A failed body shows its own message, which must be non-null; no code is passed to the
        // view.
        if (body2.isResponseFail()) {
            FeeView feeView2 = this.viewModel.feeView;
            Intrinsics.checkNotNull(feeView2);
            CalculateFeeResponse body3 = response.body();
            Intrinsics.checkNotNull(body3);
            String message2 = body3.getMessage();
            Intrinsics.checkNotNull(message2);
            feeView2.showError(message2);
            return;
        }
        CalculateFeeResponse body4 = response.body();
        Intrinsics.checkNotNull(body4);
        Integer code = body4.getCode();
        // Any code other than 1001, or no code at all, is reported as an error inside the try;
        // only code 1001 falls through to onSessionExpired.
        if (code == null || code.intValue() != 1001) {
            // An exception in this block, for example from a null feeView, is caught, and the
            // reply is dropped with nothing shown.
            try {
                CalculateFeeResponse body5 = response.body();
                Intrinsics.checkNotNull(body5);
                if (body5.getErrors() != null && body5.getErrors().size() > 0) {
                    CalculateFeeResponse body6 = response.body();
                    Intrinsics.checkNotNull(body6);
                    ErrorVO errorVO = body6.getErrors().get(0);
                    FeeView feeView3 = this.viewModel.feeView;
                    Intrinsics.checkNotNull(feeView3);
                    String errorMessage = errorVO.getErrorMessage();
                    errorVO.getFieldErrorCode();
                    feeView3.showError(errorMessage);
                } else {
                    FeeView feeView4 = this.viewModel.feeView;
                    Intrinsics.checkNotNull(feeView4);
                    CalculateFeeResponse body7 = response.body();
                    Intrinsics.checkNotNull(body7);
                    String message3 = body7.getMessage();
                    // A reply without a message or code is still shown as an error.
                    if (message3 == null || code == null) {
                        feeView4.showError(String.valueOf(message3));
                        return;
                    }
                    Intrinsics.checkNotNull(message3);
                    CalculateFeeResponse body8 = response.body();
                    Intrinsics.checkNotNull(body8);
                    Integer code2 = body8.getCode();
                    Intrinsics.checkNotNull(code2);
                    code2.intValue();
                    feeView4.showError(message3);
                }
                return;
            } catch (Exception ignored) {
                return;
            }
        }
        // Code 1001: the message goes through ResponseParser.body with the response, the parsed
        // code must be non-null, and then onSessionExpired gets the original message.
        FeeView feeView5 = this.viewModel.feeView;
        Intrinsics.checkNotNull(feeView5);
        CalculateFeeResponse body9 = response.body();
        Intrinsics.checkNotNull(body9);
        String message4 = body9.getMessage();
        CalculateFeeResponse calculateFeeResponse2 = (CalculateFeeResponse) ResponseParser.body(message4, response);
        Integer code3 = calculateFeeResponse2.getCode();
        Intrinsics.checkNotNull(code3);
        code3.intValue();
        feeView5.onSessionExpired(message4);
    }

    @Override
    public void onFailure(Call<CalculateFeeResponse> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        FeeView feeView = this.viewModel.feeView;
        if (feeView != null) {
            // A throwable without a message still yields the text "null" to show; if there is no
            // feeView, the failure is dropped.
            String message = th.getMessage();
            message = String.valueOf(message);
            Intrinsics.checkNotNull(message);
            feeView.showError(message);
        }
    }
}
