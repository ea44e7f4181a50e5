/*
 * Holds the listener NotificationCallback reports to; the field starts null, and several reply
 * paths throw if it is still unset.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import listeners.NotificationListener;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

public final class NotificationViewModel extends AndroidViewModel {
    public NotificationListener listener;

    public NotificationViewModel(Application application) {
        super(application);
        checkNotNullParameter(application, "application");
    }
}
