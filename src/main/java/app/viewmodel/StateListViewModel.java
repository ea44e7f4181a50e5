package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import checks.ParamChecksKt;
import views.ResetPasswordView;

/**
 * Holds only a listener, which stays null until a caller assigns it.
 */
public final class StateListViewModel extends AndroidViewModel {

    public ResetPasswordView listener;

    public StateListViewModel(Application application) {
        super(application);
        ParamChecksKt.checkNotNullParameter(application, "application");
    }
}
