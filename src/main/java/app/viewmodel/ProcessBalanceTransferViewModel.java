/*
 * Holds the listener that ProcessBalanceTransferCallback reads on each result; it is null until
 * set.
 */
package app.viewmodel;

import android.app.Application;

import listeners.BalanceTransferListener;

public final class ProcessBalanceTransferViewModel extends androidx.lifecycle.AndroidViewModel {
    public BalanceTransferListener listener;

    public ProcessBalanceTransferViewModel(Application application) {
        super(application);
    }
}
