package app.viewmodel;

import android.app.Application;

import listeners.CategoryListener;

/**
 * View model whose listener receives category results.
 */
public final class CategoryViewModel extends androidx.lifecycle.AndroidViewModel {
    /**
     * Callbacks read this field each time a result arrives; only onFailure and an HTTP error skip it when null.
     */
    public CategoryListener listener;

    public CategoryViewModel(Application application) {
        super(application);
    }
}
