/*
 * Reports the items loaded for a product to the MeterBillListener held by ProductViewModel,
 * through its product-item methods. Transport failures and replies without a body go to
 * onProductItemsError with text, and a reply flagged as success sends its message and
 * ProductItemListDataVO data to onProductItemsLoaded. Other replies are sorted by the fail flag
 * first, then body code 1001, which goes to onCode1001, then the first error entry, then the body
 * message. onCode1001 receives only the message, the same form ProductListCallback uses on the
 * same listener type.
 */
package app.viewmodel;

import com.draberia.agent.data.vos.ErrorVO;
import com.draberia.agent.data.vos.ProductItemListDataVO;
import com.draberia.agent.network.responses.GetProductItemByProductIdResponse;

import validation.CallValidator;
import parsing.ResponseParser;
import kotlin.jvm.internal.Intrinsics;
import listeners.MeterBillListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ProductItemCallback implements Callback<GetProductItemByProductIdResponse> {
    public final ProductViewModel viewModel;

    public ProductItemCallback(ProductViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailure(Call<GetProductItemByProductIdResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        MeterBillListener listener = viewModel.listener;
        if(listener != null) {
            // A throwable without a message is passed on as the text "null".
            String message = String.valueOf(t.getMessage());
            Intrinsics.checkNotNull(message);
            listener.onProductItemsError(message);
        }

    }

    @Override
    public final void onResponse(Call<GetProductItemByProductIdResponse> call, Response<GetProductItemByProductIdResponse> response) {
        // Retrofit gives no body for an HTTP error status; its status text is reported as a
        // transport failure's message is.
        if(response.body() == null) {
            MeterBillListener listener = viewModel.listener;
            if(listener != null) {
                // Only the status text is sent; the status code is not.
                listener.onProductItemsError(response.message());
            }
            return;
        }
        // Only the success flag of the validator's cast result is used here.
        boolean responseSuccess = ((GetProductItemByProductIdResponse) CallValidator.validateAndGetBody(call, "call", response, "response")).isResponseSuccess();
        if(responseSuccess) {
            MeterBillListener listener = viewModel.listener;
            // From here a null listener throws, except inside the try below, where it ends without
            // a report.
            Intrinsics.checkNotNull(listener);
            GetProductItemByProductIdResponse body = response.body();
            Intrinsics.checkNotNull(body);
            String message = body.getMessage();
            Object data = ((GetProductItemByProductIdResponse) ResponseParser.getBody(message, response)).getData();
            Intrinsics.checkNotNull(data);
            listener.onProductItemsLoaded(message, (ProductItemListDataVO) data);
        }
        else {
            GetProductItemByProductIdResponse body = response.body();
            Intrinsics.checkNotNull(body);
            // The fail flag is tested before the code, so a failed reply carrying code 1001 still
            // goes to onProductItemsError.
            if(body.isResponseFail()) {
                MeterBillListener listener = viewModel.listener;
                Intrinsics.checkNotNull(listener);
                GetProductItemByProductIdResponse failBody = response.body();
                Intrinsics.checkNotNull(failBody);
                String message = failBody.getMessage();
                Integer code = ((GetProductItemByProductIdResponse) ResponseParser.getBody(message, response)).getCode();
                // The parsed body must carry a code or this throws before the listener is called;
                // only the message is passed on.
                Intrinsics.checkNotNull(code);
                code.intValue();
                listener.onProductItemsError(message);
            }
            else {
                GetProductItemByProductIdResponse codeBody = response.body();
                Intrinsics.checkNotNull(codeBody);
                Integer code = codeBody.getCode();
                // code 1001 goes to its own listener callback
                if(code == null || code.intValue() != 1001) {
                    // The try also covers the listener lookup, so a null listener here ends
                    // without a report instead of throwing.
                    try {
                        GetProductItemByProductIdResponse errorsBody = response.body();
                        Intrinsics.checkNotNull(errorsBody);
                        // Only the first error's message is used; an empty list falls through to
                        // the body message.
                        if(errorsBody.getErrors() != null && errorsBody.getErrors().size() > 0) {
                            GetProductItemByProductIdResponse errorBody = response.body();
                            Intrinsics.checkNotNull(errorBody);
                            ErrorVO error = (ErrorVO) errorBody.getErrors().get(0);
                            MeterBillListener listener = viewModel.listener;
                            Intrinsics.checkNotNull(listener);
                            String errorMessage = error.getErrorMessage();
                            error.getFieldErrorCode();
                            listener.onProductItemsError(errorMessage);
                        }
                        else {
                            MeterBillListener listener = viewModel.listener;
                            Intrinsics.checkNotNull(listener);
                            GetProductItemByProductIdResponse messageBody = response.body();
                            Intrinsics.checkNotNull(messageBody);
                            // A missing message is sent as the text "null"; unlike the top-up and
                            // transfer callbacks, a missing code gets no separate branch.
                            String message = String.valueOf(messageBody.getMessage());
                            Intrinsics.checkNotNull(message);
                            listener.onProductItemsError(message);
                        }
                    }
                    catch(Exception e) {
                        // failures while reporting the error are ignored
                    }
                }
                else {
                    MeterBillListener listener = viewModel.listener;
                    Intrinsics.checkNotNull(listener);
                    GetProductItemByProductIdResponse messageBody = response.body();
                    Intrinsics.checkNotNull(messageBody);
                    String message = messageBody.getMessage();
                    // The parsed body must carry a code before onCode1001 receives the body
                    // message.
                    Integer code1 = ((GetProductItemByProductIdResponse) ResponseParser.getBody(message, response)).getCode();
                    Intrinsics.checkNotNull(code1);
                    code1.intValue();
                    listener.onCode1001(message);
                }
            }
        }
    }
}
