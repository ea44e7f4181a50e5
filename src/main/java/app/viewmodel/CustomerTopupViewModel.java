package app.viewmodel;

import android.app.Application;

import listeners.CustomerTopupListener;

/**
 * View model whose listener receives customer top-up results.
 */
public final class CustomerTopupViewModel extends androidx.lifecycle.AndroidViewModel {
    /**
     * Callbacks read this field each time a result arrives; only onFailure and an HTTP error skip it when null.
     */
    public CustomerTopupListener listener;

    public CustomerTopupViewModel(Application application) {
        super(application);
    }
}
