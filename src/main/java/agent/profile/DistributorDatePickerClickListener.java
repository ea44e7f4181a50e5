/*
 * Opens a DatePickerDialog for the distributor report when its view is clicked. The fragment
 * supplies the starting date from its calendar and the allowed range from startMillis and
 * endMillis. The date-set listener given to the constructor receives the chosen year, month and
 * day.
 */
package agent.profile;

import android.app.DatePickerDialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens a date picker that starts on the fragment's calendar date. It is limited to
 * startMillis..endMillis, the month set by updateDateRange.
 */
public final class DistributorDatePickerClickListener implements View.OnClickListener {

    public final DistributorReportFragment fragment;
    public final DatePickerDialog.OnDateSetListener dateSetListener;
    public final int mode;

    /**
     * The listener is stored as a DatePickerDialog.OnDateSetListener, so DatePickerListener must
     * implement that interface.
     */
    public DistributorDatePickerClickListener(DistributorReportFragment fragment, DatePickerListener onDateSetListener, int i) {
        this.mode = i;
        this.fragment = fragment;
        this.dateSetListener = onDateSetListener;
    }

    @Override
    public final void onClick(View it) {
        int i = this.mode;
        DatePickerDialog.OnDateSetListener onDateSetListener = this.dateSetListener;
        DistributorReportFragment fragment = this.fragment;
        // The mode does not change the dialog. The date-set listener passed in decides which field
        // is filled.
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The dialog below starts on calendar fields 1, 2 and 5, which are YEAR, MONTH and
                // DAY_OF_MONTH. MONTH is zero-based, which is what DatePickerDialog takes, so a
                // March date passes 2.
                Intrinsics.checkNotNullParameter(onDateSetListener, "$dateSetListener");
                // requireContext throws if the fragment is not attached.
                DatePickerDialog dialog = new DatePickerDialog(fragment.requireContext(), onDateSetListener, fragment.calendar.get(1), fragment.calendar.get(2),
                        fragment.calendar.get(5));
                // Both bounds are epoch milliseconds; days before startMillis or after endMillis
                // cannot be picked.
                dialog.getDatePicker().setMinDate(fragment.startMillis);
                dialog.getDatePicker().setMaxDate(fragment.endMillis);
                dialog.show();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(onDateSetListener, "$dateSetListener");
                // Builds the same dialog as mode 0, from the same fragment fields.
                DatePickerDialog dialog = new DatePickerDialog(fragment.requireContext(), onDateSetListener, fragment.calendar.get(1), fragment.calendar.get(2),
                        fragment.calendar.get(5));
                dialog.getDatePicker().setMinDate(fragment.startMillis);
                dialog.getDatePicker().setMaxDate(fragment.endMillis);
                dialog.show();
                return;
            }
        }
    }
}
