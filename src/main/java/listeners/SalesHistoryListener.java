/*
 * Sales-history callbacks: failures carry a numeric code with the message, while expiry carries
 * only the message.
 */
package listeners;

import com.draberia.agent.data.vos.SalesVO;

public interface SalesHistoryListener {

    void onSalesHistoryLoaded(String message, SalesVO data);

    /**
     * code 500 is a transport failure.
     */
    void onSalesHistoryFailed(int code, String message);

    /**
     * The session expired.
     */
    void onCode1001(String message);
}
