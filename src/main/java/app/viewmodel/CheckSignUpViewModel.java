/*
 * Holds the ContactSelectionView that CheckSignUpCallback reads when a reply arrives; the public
 * field is set from outside and stays null until then.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import kotlin.jvm.internal.Intrinsics;
import views.ContactSelectionView;

public final class CheckSignUpViewModel extends AndroidViewModel {

    public ContactSelectionView listener;

    public CheckSignUpViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
