/*
 * Observers get the constructor value at once. The field is typed as LiveData, so callers cannot
 * set it without a cast.
 */
package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Template view model of the dashboard page: one fixed label text.
 */
public final class DashboardViewModel extends ViewModel {
    public final LiveData<String> text = new MutableLiveData<>("This is dashboard Fragment");
}
