/*
 * Android view model holding the AuthListener used by both ForgetPasswordVerifyCallback and
 * VerifyOtpCallback. setAuthListener and the public field set the same reference, which stays null
 * until assigned.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import kotlin.jvm.internal.Intrinsics;
import listeners.AuthListener;

public final class ForgetPasswordViewModel extends AndroidViewModel {
  public AuthListener listener;

  public ForgetPasswordViewModel(Application application) {
    super(application);
    Intrinsics.checkNotNullParameter(application, "application");
  }

  public final void setAuthListener(AuthListener listener) {
    this.listener = listener;
  }
}
