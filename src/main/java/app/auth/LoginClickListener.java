/*
 * Click handler on the login screen. Code 0 reads the phone and PIN from the owner's cached views,
 * shows the loading view and passes a login request to the owner's view model. Any other code
 * replaces the screen with the password-reset fragment.
 */
package app.auth;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.draberia.agent.R;
import com.draberia.agent.network.requests.UserLoginRequest;

import app.auth2.LoginCallback;

public final class LoginClickListener implements View.OnClickListener
{
  public final int action;
  public final LoginFragment owner;

  public LoginClickListener(LoginFragment loginFragment, int action)
  {
    this.action = action;
    this.owner = loginFragment;
  }

  @Override
  public final void onClick(View view)
  {
    switch (action) {
      case 0: {
        // The phone is also stored on owner.phoneNumber; String.valueOf turns a null text into the
        // string "null".
        String phone = owner.phoneNumber = String.valueOf(((TextInputEditText) owner.findCachedView(R.id.phone_edttxt)).getText());
        String pin = String.valueOf(((TextInputEditText) owner.findCachedView(R.id.pin_edittxt)).getText());
        UserLoginRequest request = new UserLoginRequest(phone, pin, 1);
        // Showing the spinner is best effort: a missing view or an exception still lets the
        // request go out.
        try {
          View loadingView = owner.findCachedView(R.id.vpLoading);
          if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
          }
        } catch (Exception e) {
        }
        // viewModel must be set before this button can be clicked.
        LoginCallback presenter = owner.viewModel;
        presenter.login(request);
        break;
      }
      default:
        owner.getHostActivity().replaceFragment(new ForgetPasswordFragment());
        break;
    }
  }
}
