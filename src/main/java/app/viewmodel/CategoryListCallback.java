/*
 * Turns the outcome of a category-list request into a call on the listener held by
 * CategoryViewModel: onCategoriesLoaded with the message and category data, or onCategoryError
 * with a code and text. The error code is a fixed 500 for transport failures and for failed
 * replies without an error list. It is the HTTP status for replies without a body, and the first
 * error entry's field error code otherwise. The listener is read from the view model anew on each
 * callback.
 */
package app.viewmodel;

import com.draberia.agent.data.vos.ErrorVO;
import com.draberia.agent.data.vos.ProductCategoryListDataVO;
import com.draberia.agent.network.responses.GetCategoryByMerchantIdResponse;

import validation.CallValidator;
import parsing.ResponseParser;
import kotlin.jvm.internal.Intrinsics;
import listeners.CategoryListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CategoryListCallback implements Callback<GetCategoryByMerchantIdResponse> {
    /**
     * Only its listener field is read, once per callback.
     */
    public final CategoryViewModel viewModel;

    public CategoryListCallback(CategoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailure(Call<GetCategoryByMerchantIdResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        CategoryListener listener = this.viewModel.listener;
        if(listener != null) {
            String message = t.getMessage();
            // A throwable without a message is reported as the text "null", so the check below
            // always passes.
            message = String.valueOf(message);
            Intrinsics.checkNotNull(message);
            listener.onCategoryError(500, message);
        }

    }

    @Override
    public final void onResponse(Call<GetCategoryByMerchantIdResponse> call, Response<GetCategoryByMerchantIdResponse> response) {
        // Retrofit gives no body for an HTTP error status; it is reported as a transport failure
        // is, with the status code and text.
        if(response.body() == null) {
            CategoryListener listener = this.viewModel.listener;
            if(listener != null) {
                listener.onCategoryError(response.code(), response.message());
            }
            return;
        }
        // Only the success flag of the validator's cast result is used; later steps read
        // response.body() again.
        boolean responseSuccess = ((GetCategoryByMerchantIdResponse) CallValidator.validateAndGetBody(call, "call", response, "response")).isResponseSuccess();
        if(responseSuccess) {
            CategoryListener listener = this.viewModel.listener;
            // Here a null listener throws instead of being skipped, so it must be set before a
            // reply with a body arrives.
            Intrinsics.checkNotNull(listener);
            GetCategoryByMerchantIdResponse body = response.body();
            Intrinsics.checkNotNull(body);
            String message = body.getMessage();
            // The same body message is given to ResponseParser.getBody and forwarded to the
            // listener.
            Object data = ((GetCategoryByMerchantIdResponse) ResponseParser.getBody(message, response)).getData();
            Intrinsics.checkNotNull(data);
            listener.onCategoriesLoaded(message, (ProductCategoryListDataVO) data);
        }
        else {
            GetCategoryByMerchantIdResponse body = response.body();
            Intrinsics.checkNotNull(body);
            if(body.getErrors() != null && body.getErrors().size() > 0) {
                GetCategoryByMerchantIdResponse errorBody = response.body();
                Intrinsics.checkNotNull(errorBody);
                // Only the first entry of a non-empty error list is reported.
                ErrorVO error = (ErrorVO) errorBody.getErrors().get(0);
                CategoryListener listener = this.viewModel.listener;
                Intrinsics.checkNotNull(listener);
                String errorMessage = error.getErrorMessage();
                listener.onCategoryError(error.getFieldErrorCode(), errorMessage);
            }
            else {
                CategoryListener listener = this.viewModel.listener;
                Intrinsics.checkNotNull(listener);
                GetCategoryByMerchantIdResponse messageBody = response.body();
                Intrinsics.checkNotNull(messageBody);
                String message = messageBody.getMessage();
                message = String.valueOf(message);
                Intrinsics.checkNotNull(message);
                listener.onCategoryError(500, message);
            }
        }
    }
}
