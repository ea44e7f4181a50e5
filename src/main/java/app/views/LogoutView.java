/*
 * Logout outcome callbacks; ApiClient.handleMessage also ends sessions through onLogoutSuccess.
 */
package app.views;

import java.util.List;

public interface LogoutView extends BaseView {

    void onLogoutSuccess(String message);

    void onLogoutFailure(String message, List errorList);
}
