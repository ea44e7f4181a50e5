/*
 * Success and error callbacks for four requests: product list, product items, meter-bill check and
 * agent product sale. Each success passes the server message with its data object, and
 * onSessionExpired alone covers both expiry paths.
 */
package listeners;

import com.draberia.agent.data.vos.AgentProductItemSalesVO;
import com.draberia.agent.data.vos.ProductItemListDataVO;
import com.draberia.agent.data.vos.ProductListDataVO;
import com.draberia.agent.model.CheckMeterBillVO;

/**
 * The top-up screen's side of the product, product-item, meter-bill and sale callbacks.
 */
public interface MeterBillListener {

    void onProductListLoaded(String message, ProductListDataVO data);

    void onProductListError(String message);

    void onProductItemsLoaded(String message, ProductItemListDataVO data);

    /**
     * Shown like a failed meter-bill check.
     */
    default void onProductItemsError(String message) {
        onCheckMeterBillError(message);
    }

    void onCheckMeterBillSuccess(String message, CheckMeterBillVO data);

    void onCheckMeterBillError(String message);

    void onAgentProductSalesSuccess(String message, AgentProductItemSalesVO data);

    void onAgentProductSalesError(String message);

    void onSessionExpired(String message);

    /**
     * Expiry reported as code 1001 reaches onSessionExpired unless this method is overridden.
     */
    default void onCode1001(String message) {
        onSessionExpired(message);
    }
}
