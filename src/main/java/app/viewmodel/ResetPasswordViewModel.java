/*
 * Gives the password-reset screen a view-model-scoped place for its ResetPasswordView.
 * RecoveryOtpRequestCallback reads listener on every reply and throws while it is unset.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import kotlin.jvm.internal.Intrinsics;
import views.ResetPasswordView;

/**
 * Holds only a listener, which stays null until a caller assigns it.
 */
public final class ResetPasswordViewModel extends AndroidViewModel {

    public ResetPasswordView listener;

    public ResetPasswordViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
