/*
 * Each success callback takes what its request returned: the whole reset response, or the OTP
 * status. showError serves failures of both requests.
 */
package views;

import com.draberia.agent.data.vos.OTPStatusVO;
import com.draberia.agent.network.responses.ResetPasswordResponse;

/**
 * The password-recovery screens' side of ResetPasswordCallback and RecoveryOtpRequestCallback.
 */
public interface ResetPasswordView {

    void onPasswordReset(ResetPasswordResponse response);

    /**
     * The recovery OTP was sent.
     */
    void onSignUpValidated(OTPStatusVO status);

    void showError(String message);
}
