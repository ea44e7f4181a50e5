/*
 * Android view model that holds only the ChangePasswordListener, which ChangePasswordCallback
 * reads on every reply; the listener stays null until it is assigned directly.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import kotlin.jvm.internal.Intrinsics;
import listeners.ChangePasswordListener;

public final class ChangePasswordViewModel extends AndroidViewModel {
  public ChangePasswordListener listener;

  public ChangePasswordViewModel(Application application) {
    super(application);
    Intrinsics.checkNotNullParameter(application, "application");
  }
}
