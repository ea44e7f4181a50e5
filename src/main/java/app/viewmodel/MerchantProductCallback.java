/*
 * Turns the reply to a merchant product list request into at most one call on the listener held by
 * MerchantViewModel, reading that listener field afresh on each path. HTTP error statuses and
 * transport failures become onError with a numeric code. A 2xx body is classified in a fixed
 * order: success flag, fail flag, then its code, where 1001 alone leads to onForceLogout and any
 * other or absent code becomes onError. Outside the try block the listener must be set, and the
 * fail and 1001 paths also need a message, or the callback throws.
 */
package app.viewmodel;

import com.draberia.agent.data.vos.ErrorVO;
import com.draberia.agent.network.responses.ProductListByMerchantResponse;

import listeners.MerchantListener;

import static kotlin.jvm.internal.Intrinsics.checkNotNull;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MerchantProductCallback implements Callback<ProductListByMerchantResponse> {
    public final MerchantViewModel viewModel;

    public MerchantProductCallback(MerchantViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<ProductListByMerchantResponse> call, Response<ProductListByMerchantResponse> response) {
        checkNotNullParameter(call, "call");
        checkNotNullParameter(response, "response");
        // A non-2xx response has no body; its status code and text are reported as the error.
        if (!response.isSuccessful()) {
            MerchantListener merchantListener = this.viewModel.listener;
            if (merchantListener != null) {
                merchantListener.onError(response.code(), response.message());
            }
            return;
        }
        ProductListByMerchantResponse body = response.body();
        checkNotNull(body);
        ProductListByMerchantResponse productsResponse = body;
        // The success flag is checked before the fail flag, so a body with both set is delivered
        // as loaded products.
        if (productsResponse.isResponseSuccess()) {
            MerchantListener merchantListener = this.viewModel.listener;
            checkNotNull(merchantListener);
            merchantListener.onProductsLoaded(productsResponse);
            return;
        }
        if (productsResponse.isResponseFail()) {
            MerchantListener merchantListener2 = this.viewModel.listener;
            checkNotNull(merchantListener2);
            String message = productsResponse.getMessage();
            checkNotNull(message);
            Integer code = productsResponse.getCode();
            checkNotNull(code);
            merchantListener2.onError(code, message);
            return;
        }
        // Neither flag is set here: a null code or any code but 1001 is an error, and only exactly
        // 1001 reaches the forced logout below.
        Integer code2 = productsResponse.getCode();
        if (code2 == null || code2.intValue() != 1001) {
            // Any exception in this block, such as a failed null check on the listener, ends the
            // callback without notifying anyone.
            try {
                ProductListByMerchantResponse body2 = response.body();
                checkNotNull(body2);
                // Field errors win over the top-level code and message, and only the first is
                // used: errors [e1, e2] gives onError(e1's field code, e1's message).
                if (body2.getErrors() != null && body2.getErrors().size() > 0) {
                    ProductListByMerchantResponse body3 = response.body();
                    checkNotNull(body3);
                    ErrorVO errorVO = body3.getErrors().get(0);
                    MerchantListener merchantListener3 = this.viewModel.listener;
                    checkNotNull(merchantListener3);
                    String errorMessage = errorVO.getErrorMessage();
                    merchantListener3.onError(errorVO.getFieldErrorCode(), errorMessage);
                    return;
                }
                MerchantListener merchantListener4 = this.viewModel.listener;
                checkNotNull(merchantListener4);
                String message2 = productsResponse.getMessage();
                // A reply without a message or code is still reported, with code 0 when it has
                // none.
                if (message2 == null || code2 == null) {
                    // For example, no code with message "m" sends onError(0, "m"), and code 7 with
                    // no message sends onError(7, "null").
                    merchantListener4.onError(code2 == null ? 0 : code2, String.valueOf(message2));
                    return;
                }
                checkNotNull(message2);
                Integer code3 = productsResponse.getCode();
                checkNotNull(code3);
                merchantListener4.onError(code3, message2);
                return;
            } catch (Exception unused) {
                return;
            }
        }
        MerchantListener merchantListener5 = this.viewModel.listener;
        checkNotNull(merchantListener5);
        String message3 = productsResponse.getMessage();
        checkNotNull(message3);
        Integer code4 = productsResponse.getCode();
        checkNotNull(code4);
        code4.intValue();
        // Only the message reaches the listener on this path.
        merchantListener5.onForceLogout(message3);
    }

    @Override
    public void onFailure(Call<ProductListByMerchantResponse> call, Throwable th) {
        checkNotNullParameter(call, "call");
        checkNotNullParameter(th, "t");
        // Transport failures are reported with code 500, as ReportCallback reports them.
        MerchantListener merchantListener = this.viewModel.listener;
        if (merchantListener != null) {
            // A throwable without a message is passed as the text "null".
            merchantListener.onError(500, String.valueOf(th.getMessage()));
        }
    }
}
