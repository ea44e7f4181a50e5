/*
 * Holds the MerchantListListener that MerchantListByAgentCallback reads when a reply arrives; the
 * public field is assigned from outside and may be null.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import kotlin.jvm.internal.Intrinsics;
import views.MerchantListListener;

public final class MerchantListByAgentViewModel extends AndroidViewModel {

    public MerchantListListener listener;

    public MerchantListByAgentViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
