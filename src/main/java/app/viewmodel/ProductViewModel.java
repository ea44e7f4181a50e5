package app.viewmodel;

import android.app.Application;

import listeners.MeterBillListener;

/**
 * View model whose listener receives product and product-item results.
 */
public final class ProductViewModel extends androidx.lifecycle.AndroidViewModel {
    /**
     * Shared by the product callbacks, which skip a null listener only in onFailure and on HTTP errors.
     */
    public MeterBillListener listener;

    public ProductViewModel(Application application) {
        super(application);
    }
}
