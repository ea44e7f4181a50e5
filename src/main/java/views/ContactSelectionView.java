/*
 * Two outcomes: the OTP status together with its message when loaded, or a single error text.
 */
package views;

import com.draberia.agent.data.vos.OTPStatusVO;

/**
 * The sign-up screen's side of CheckSignUpCallback.
 */
public interface ContactSelectionView {

    void onOtpStatusLoaded(String message, OTPStatusVO status);

    void showError(String message);
}
