/*
 * Android view model holding only the ContactUsListener that ContactUsCallback looks up on each
 * reply; it stays null until assigned.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import kotlin.jvm.internal.Intrinsics;
import listeners.ContactUsListener;

public final class ContactUsViewModel extends AndroidViewModel {
  public ContactUsListener listener;

  public ContactUsViewModel(Application application) {
    super(application);
    Intrinsics.checkNotNullParameter(application, "application");
  }
}
