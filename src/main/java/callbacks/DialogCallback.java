/*
 * The single action a confirmation dialog calls back into its host.
 */
package callbacks;

public interface DialogCallback {

    /**
     * Runs when the user confirms a ConfirmationDialog; MainActivity logs the agent out.
     */
    void requestLogout();
}
