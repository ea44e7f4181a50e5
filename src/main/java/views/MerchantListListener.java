/*
 * Callback of a merchant list load: the loaded data with its message, an error with its code, or
 * the end of the session.
 */
package views;

import com.draberia.agent.data.vos.MerchantDataVO;

public interface MerchantListListener {

    void onMerchantsLoaded(String message, MerchantDataVO data);

    /**
     * code 500 is a transport failure.
     */
    void onError(int code, String message);

    void onSessionExpired(String message);
}
