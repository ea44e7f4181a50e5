/*
 * Three outcomes: the whole merchant response when loaded, an error text, or a session-ended
 * message.
 */
package views;

import com.draberia.agent.network.responses.NearByMerchantResponse;

/**
 * The merchant map's side of NearByMerchantCallback.
 */
public interface ErrorHandler {

    void onNearByMerchantsLoaded(NearByMerchantResponse response);

    void showError(String message);

    void onSessionExpired(String message);
}
