package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import checks.ParamChecksKt;
import views.ErrorHandler;

/**
 * Holds the ErrorHandler that the nearby-merchant callback reports to. It is null until assigned.
 */
public final class NearByMerchantViewModel extends AndroidViewModel {

    public ErrorHandler listener;

    public NearByMerchantViewModel(Application application) {
        super(application);
        ParamChecksKt.checkNotNullParameter(application, "application");
    }
}
