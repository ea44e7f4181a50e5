/*
 * Holds the listener that DistributorReportCallback reads on each result; it starts null until
 * set.
 */
package app.viewmodel;

import android.app.Application;

import listeners.DistributorReportListener;

public final class DistributorReportViewModel extends androidx.lifecycle.AndroidViewModel {
    public DistributorReportListener listener;

    public DistributorReportViewModel(Application application) {
        super(application);
    }
}
