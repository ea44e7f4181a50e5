/*
 * Callbacks for the agent's received-balance history: the data with its message on success, the
 * message alone on failure or expiry.
 */
package listeners;

import com.draberia.agent.data.vos.BalanceReceivedHistoryVO;

public interface BalanceReceivedListener {

    void onBalanceReceivedHistoryLoaded(String message, BalanceReceivedHistoryVO data);

    void onBalanceReceivedHistoryFailed(String message);

    /**
     * The session expired.
     */
    void onCode1001(String message);
}
