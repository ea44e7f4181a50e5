package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import kotlin.jvm.internal.Intrinsics;
import views.ResetPasswordView;

/**
 * Holds only a listener, which stays null until a caller assigns it.
 */
public final class StateListViewModel extends AndroidViewModel {

    public ResetPasswordView listener;

    public StateListViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
