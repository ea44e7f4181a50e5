/*
 * Notification-list callbacks; a forced logout arrives separately from ordinary errors, each as
 * message text.
 */
package listeners;

import com.draberia.agent.data.vos.NotificationListVO;

public interface NotificationListener {

    void onSuccess(String message, NotificationListVO data);

    void onError(String message);

    /**
     * The session expired.
     */
    void onForceLogout(String message);
}
