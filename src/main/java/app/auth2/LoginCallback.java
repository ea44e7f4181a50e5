/*
 * Declares one operation, login, which takes a user login request object.
 */
package app.auth2;

import com.draberia.agent.network.requests.UserLoginRequest;

public interface LoginCallback {

    void login(UserLoginRequest request);
}
