/*
 * Contract a login screen implements to get the outcome: success with the returned data and a
 * verified flag, or failure with a code, message and error list.
 */
package app.views;

import com.draberia.agent.data.vos.LoginWithOTPPhoneVO;

import java.util.List;

public interface LoginView extends BaseView {

    /**
     * isAlreadyVerified true: the agent goes straight in with data.getUserInfo(); false: the OTP
     * screen follows.
     */
    void onLoginSuccess(String message, LoginWithOTPPhoneVO data, boolean isAlreadyVerified);

    /**
     * code 500 is a transport failure.
     */
    void onLoginFailure(int code, String message, List errorList);
}
