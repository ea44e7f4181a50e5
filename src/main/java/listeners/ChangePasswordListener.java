/*
 * Password-change outcomes, each reported as message text only: success, error and expiry.
 */
package listeners;

public interface ChangePasswordListener {

    void onChangePasswordSuccess(String message);

    void onChangePasswordError(String message);

    void onSessionExpired(String message);
}
