/*
 * Callbacks for the sent-balance history, which reuses BalanceReceivedHistoryVO as its data type;
 * failures carry text only.
 */
package listeners;

import com.draberia.agent.data.vos.BalanceReceivedHistoryVO;

public interface BalanceSendListener {

    void onBalanceSendHistoryLoaded(String message, BalanceReceivedHistoryVO data);

    void onBalanceSendHistoryFailed(String message);

    /**
     * The session expired.
     */
    void onCode1001(String message);
}
