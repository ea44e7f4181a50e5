/*
 * Lets the sale screen run the top-up and learn whether printing succeeded.
 */
package app.delegates;

public interface PrintListener {

    /**
     * Called when the user confirms the sale in TopUpConfirmationDialog.
     */
    void processTopUp();

    void onPrintResponse(String message);

    void onPrintFailed(String message);
}
