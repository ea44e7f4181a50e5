/*
 * Declares one operation, logout, which takes a user logout request object.
 */
package app.auth2;

import com.draberia.agent.network.requests.UserLogoutRequest;

public interface LogoutCallback {

    void logout(UserLogoutRequest request);
}
