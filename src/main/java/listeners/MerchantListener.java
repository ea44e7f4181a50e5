/*
 * Three independent loads each report their whole response, and one onError serves all of them, so
 * that callback cannot tell which load failed.
 */
package listeners;

import com.draberia.agent.network.responses.MerchantListPreloadResponse;
import com.draberia.agent.network.responses.ProductListByMerchantResponse;
import com.draberia.agent.network.responses.ReportResponse;

/**
 * The sales report screen's side of the merchant-list, product-list and report callbacks.
 */
public interface MerchantListener {

    void onPreloadLoaded(MerchantListPreloadResponse response);

    void onProductsLoaded(ProductListByMerchantResponse response);

    void onReportLoaded(ReportResponse response);

    /**
     * code 500 is a transport failure.
     */
    void onError(int code, String message);

    void onSessionExpired(String message);

    /**
     * A forced logout is handled like an expired session unless this method is overridden.
     */
    default void onForceLogout(String message) {
        onSessionExpired(message);
    }
}
