package app.viewmodel;

import android.app.Application;

import listeners.MeterBillListener;

/**
 * View model whose listener receives product and product-item results.
 */
public final class ProductViewModel extends androidx.lifecycle.AndroidViewModel {
    /**
     * Two callbacks share this field; only their onFailure skips a null listener.
     */
    public MeterBillListener listener;

    public ProductViewModel(Application application) {
        super(application);
    }
}
