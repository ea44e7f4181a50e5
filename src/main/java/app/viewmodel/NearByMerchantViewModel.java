/*
 * Sends the nearby-merchant request and holds the ErrorHandler that receives its result. The view
 * registers itself with registerViewListener and then calls getNearByMerchantData.
 * NearByMerchantCallback reads the listener only when the reply arrives, so a listener set by then
 * gets the result.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.draberia.agent.network.ApiClient;

import kotlin.jvm.internal.Intrinsics;
import views.ErrorHandler;

public final class NearByMerchantViewModel extends AndroidViewModel {

    public ErrorHandler listener;

    public NearByMerchantViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public final void registerViewListener(ErrorHandler listener) {
        this.listener = listener;
    }

    /**
     * The answer goes to listener through NearByMerchantCallback.
     */
    public final void getNearByMerchantData(Long agentId, String sessionId) {
        // Retrofit's enqueue runs the call asynchronously, so this method returns before any
        // listener call.
        ApiClient.getService().getNearByMerchantList(agentId, sessionId).enqueue(new NearByMerchantCallback(this));
    }
}
