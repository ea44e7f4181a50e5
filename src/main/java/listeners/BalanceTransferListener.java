/*
 * Callbacks of the two-step balance transfer. The onBalanceTransferSuccess overload is chosen at
 * compile time by the static type of the data, so a caller passing a null literal needs a cast.
 */
package listeners;

import com.draberia.agent.data.vos.ProcessBalanceTransferVO;
import com.draberia.agent.data.vos.TransactionSuccessVO;

/**
 * The balance-transfer screen's side of ProcessBalanceTransferCallback (the fee to confirm) and
 * BalanceTransferCallback (the confirmed transfer).
 */
public interface BalanceTransferListener {

    /**
     * The transfer was checked; its fee is to be confirmed.
     */
    void onBalanceTransferSuccess(String message, ProcessBalanceTransferVO data);

    /**
     * The transfer was made.
     */
    void onBalanceTransferSuccess(String message, TransactionSuccessVO data);

    void onBalanceTransferError(String message);

    /**
     * The confirm request did not reach the server.
     */
    void onBalanceTransferFailure(String message);

    void onSessionExpired(String message);

    /**
     * Expiry reported as code 1001 is handled by onSessionExpired unless this method is
     * overridden.
     */
    default void onCode1001(String message) {
        onSessionExpired(message);
    }
}
