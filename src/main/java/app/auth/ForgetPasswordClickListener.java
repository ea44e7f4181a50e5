/*
 * Routes two clicks on the password-reset screen to static helpers of ForgetPasswordFragment: code
 * 0 clears the phone field, and any other code opens the contact picker.
 */
package app.auth;

import android.view.View;

public final class ForgetPasswordClickListener implements View.OnClickListener
{
  public final int action;
  public final ForgetPasswordFragment owner;

  public ForgetPasswordClickListener(ForgetPasswordFragment forgetPasswordFragment, int action)
  {
    this.action = action;
    this.owner = forgetPasswordFragment;
  }

  @Override
  public final void onClick(View view)
  {
    switch (action) {
      case 0:
        ForgetPasswordFragment.clearPhoneInput(owner, view);
        break;
      default:
        ForgetPasswordFragment.showContactPicker(owner, view);
        break;
    }
  }
}
