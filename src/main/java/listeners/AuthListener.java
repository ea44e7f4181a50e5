/*
 * Gathers the callbacks of several requests: OTP checks, password-recovery checks, registration,
 * OTP send and resend, and sign-up validation. The two onOtpVerified overloads differ only in
 * whether a UserAgentDataVO comes with the message. Failures that carry server field errors pass
 * an ErrorVO list; registration and sign-up validation failures pass only text.
 */
package listeners;

import com.draberia.agent.data.vos.ErrorVO;
import com.draberia.agent.data.vos.OTPDataVO;
import com.draberia.agent.data.vos.OTPStatusVO;
import com.draberia.agent.data.vos.UserAgentDataVO;
import com.draberia.agent.network.responses.ForgetPasswordVerifyDataResponse;

import java.util.List;

/**
 * The OTP screen's side of the sign-up, login-OTP and password-recovery callbacks.
 */
public interface AuthListener {

    /**
     * The login OTP was accepted.
     */
    void onOtpVerified(String message, UserAgentDataVO agent);

    void onVerifyFailed(String message, List<ErrorVO> errorList);

    /**
     * The sign-up OTP was accepted; the registration follows.
     */
    void onOtpVerified(String message);

    void onErrorReceived(String message, List<ErrorVO> errorList);

    /**
     * Gets the whole response, so the implementer reads its code and data itself.
     */
    void onForgetPasswordVerified(ForgetPasswordVerifyDataResponse response);

    void onRequestFailed(String message, List<ErrorVO> errorList);

    /**
     * The registration failed.
     */
    void onError(String message);

    /**
     * The registration succeeded.
     */
    void onSuccess(String message);

    void onOtpSent(String message, OTPDataVO otpData);

    void onOtpResent(String message, OTPDataVO otpData);

    /**
     * A failed OTP resend is shown like any other failed request.
     */
    default void onOtpError(String message, List<ErrorVO> errorList) {
        onRequestFailed(message, errorList);
    }

    void onSignUpValidated(String message, OTPStatusVO status);

    void onSignUpValidationFailed(String message);
}
