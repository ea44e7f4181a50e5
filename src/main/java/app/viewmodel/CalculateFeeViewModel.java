/*
 * Android view model that holds the FeeView that CalculateFeeCallback reads when a reply arrives.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import listener.FeeView;

public final class CalculateFeeViewModel extends AndroidViewModel {

    public FeeView feeView;

    public CalculateFeeViewModel(Application application) {
        super(application);
    }

}
