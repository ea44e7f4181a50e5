/*
 * Reports the products loaded for a category to the MeterBillListener held by ProductViewModel,
 * through its product-list methods. Transport failures and replies without a body go to
 * onProductListError with text, and a reply flagged as success sends its message and
 * ProductListDataVO data to onProductListLoaded. Other replies are sorted by the fail flag first,
 * then body code 1001, which goes to onCode1001, then the first error entry, then the body
 * message. Every error call carries text only, and a null listener is skipped only on the first
 * two paths.
 */
package app.viewmodel;

import com.draberia.agent.data.vos.ErrorVO;
import com.draberia.agent.data.vos.ProductListDataVO;
import com.draberia.agent.network.responses.GetProductListByProductCategoryIdResponse;

import validation.CallValidator;
import parsing.ResponseParser;
import kotlin.jvm.internal.Intrinsics;
import listeners.MeterBillListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ProductListCallback implements Callback<GetProductListByProductCategoryIdResponse> {
    public final ProductViewModel viewModel;

    public ProductListCallback(ProductViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailure(Call<GetProductListByProductCategoryIdResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        MeterBillListener listener = viewModel.listener;
        if(listener != null) {
            String message = t.getMessage();
            // A throwable without a message is passed on as the text "null", so the check below
            // always passes.
            message = String.valueOf(message);
            Intrinsics.checkNotNull(message);
            listener.onProductListError(message);
        }

    }

    @Override
    public final void onResponse(Call<GetProductListByProductCategoryIdResponse> call, Response<GetProductListByProductCategoryIdResponse> response) {
        // Retrofit gives no body for an HTTP error status; its status text is reported as a
        // transport failure's message is.
        if(response.body() == null) {
            MeterBillListener listener = viewModel.listener;
            if(listener != null) {
                // Only the status text is sent; the status code is not.
                listener.onProductListError(response.message());
            }
            return;
        }
        // Only the success flag of the validator's cast result is used; later steps read
        // response.body() again.
        boolean responseSuccess = ((GetProductListByProductCategoryIdResponse) CallValidator.validateAndGetBody(call, "call", response, "response")).isResponseSuccess();
        if(responseSuccess) {
            MeterBillListener listener = viewModel.listener;
            // From here a null listener throws, except inside the try below, where it ends without
            // a report.
            Intrinsics.checkNotNull(listener);
            GetProductListByProductCategoryIdResponse body = response.body();
            Intrinsics.checkNotNull(body);
            String message = body.getMessage();
            // The same body message is given to ResponseParser.getBody and forwarded with the data
            // to the listener.
            Object data = ((GetProductListByProductCategoryIdResponse) ResponseParser.getBody(message, response)).getData();
            Intrinsics.checkNotNull(data);
            listener.onProductListLoaded(message, (ProductListDataVO) data);
        }
        else {
            GetProductListByProductCategoryIdResponse body = response.body();
            Intrinsics.checkNotNull(body);
            // The fail flag is tested before the code, so a failed reply carrying code 1001 still
            // goes to onProductListError, not onCode1001.
            if(body.isResponseFail()) {
                MeterBillListener listener = viewModel.listener;
                Intrinsics.checkNotNull(listener);
                GetProductListByProductCategoryIdResponse failBody = response.body();
                Intrinsics.checkNotNull(failBody);
                String message = failBody.getMessage();
                Integer code = ((GetProductListByProductCategoryIdResponse) ResponseParser.getBody(message, response)).getCode();
                // The parsed body must carry a code or this throws before the listener is called;
                // only the message is passed on.
                Intrinsics.checkNotNull(code);
                code.intValue();
                listener.onProductListError(message);
            }
            else {
                GetProductListByProductCategoryIdResponse codeBody = response.body();
                Intrinsics.checkNotNull(codeBody);
                // A null code is treated as not 1001, so a reply without a code is reported as an
                // error below.
                Integer code = codeBody.getCode();
                // code 1001 goes to its own listener callback
                if(code == null || code.intValue() != 1001) {
                    // The try also covers the listener lookup, so a null listener here ends
                    // without a report instead of throwing.
                    try {
                        GetProductListByProductCategoryIdResponse errorsBody = response.body();
                        Intrinsics.checkNotNull(errorsBody);
                        // Only the first error's message is used; an empty list falls through to
                        // the body message.
                        if(errorsBody.getErrors() != null && errorsBody.getErrors().size() > 0) {
                            GetProductListByProductCategoryIdResponse errorBody = response.body();
                            Intrinsics.checkNotNull(errorBody);
                            ErrorVO error = (ErrorVO) errorBody.getErrors().get(0);
                            MeterBillListener listener = viewModel.listener;
                            Intrinsics.checkNotNull(listener);
                            String errorMessage = error.getErrorMessage();
                            error.getFieldErrorCode();
                            listener.onProductListError(errorMessage);
                        }
                        else {
                            MeterBillListener listener = viewModel.listener;
                            Intrinsics.checkNotNull(listener);
                            GetProductListByProductCategoryIdResponse messageBody = response.body();
                            Intrinsics.checkNotNull(messageBody);
                            String message = messageBody.getMessage();
                            // A missing message is sent as the text "null"; a missing code gets no
                            // separate branch here.
                            message = String.valueOf(message);
                            Intrinsics.checkNotNull(message);
                            listener.onProductListError(message);
                        }
                    }
                    catch(Exception e) {
                        // failures while reporting the error are ignored
                    }
                }
                else {
                    MeterBillListener listener = viewModel.listener;
                    Intrinsics.checkNotNull(listener);
                    GetProductListByProductCategoryIdResponse messageBody = response.body();
                    Intrinsics.checkNotNull(messageBody);
                    String message = messageBody.getMessage();
                    // The parsed body must carry a code before onCode1001 receives the body
                    // message.
                    Integer code1 = ((GetProductListByProductCategoryIdResponse) ResponseParser.getBody(message, response)).getCode();
                    Intrinsics.checkNotNull(code1);
                    code1.intValue();
                    listener.onCode1001(message);
                }
            }
        }
    }
}
