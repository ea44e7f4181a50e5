/*
 * Holds the one listener that MerchantProductCallback and ReportCallback report to; the public
 * field stays null until something assigns it.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import listeners.MerchantListener;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

public final class MerchantViewModel extends AndroidViewModel {
    public MerchantListener listener;

    public MerchantViewModel(Application application) {
        super(application);
        checkNotNullParameter(application, "application");
    }
}
