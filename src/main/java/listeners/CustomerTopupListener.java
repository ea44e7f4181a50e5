/*
 * Customer top-up outcomes: a TransactionSuccessVO on success, message text alone on error or
 * expiry.
 */
package listeners;

import com.draberia.agent.data.vos.TransactionSuccessVO;

public interface CustomerTopupListener {

    void onTopupSuccess(String message, TransactionSuccessVO result);

    void onTopupError(String message);

    /**
     * The session expired.
     */
    void onCode1001(String message);
}
