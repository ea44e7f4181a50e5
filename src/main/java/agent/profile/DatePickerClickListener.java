/*
 * Opens a date picker dialog when its view is tapped. The dialog starts at the day held in the
 * report fragment's calendar and is bounded by the fragment's startDateMillis and endDateMillis.
 * The picked date goes to the given DateSetListener, which writes it back to that same calendar,
 * so the next opening starts at the last pick.
 */
package agent.profile;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

public final class DatePickerClickListener implements View.OnClickListener {

    public final DatePickerDialog.OnDateSetListener dateSetListener;

    public final ReportFragment reportFragment;

    // The start and end date pickers behave the same way
    public final int mode;

    public DatePickerClickListener(ReportFragment fragment, DateSetListener dateSetListener, int mode) {
        this.mode = mode;
        this.reportFragment = fragment;
        this.dateSetListener = dateSetListener;
    }


    @Override
    public final void onClick(View view) {
        Calendar calendar = reportFragment.calendar;

        DatePickerDialog dialog = new DatePickerDialog(
                reportFragment.requireContext(),
                dateSetListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );

        // The bounds are read from the fragment on each click, so new limits apply to the next
        // dialog. They are set before show().
        dialog.getDatePicker().setMinDate(reportFragment.startDateMillis);
        dialog.getDatePicker().setMaxDate(reportFragment.endDateMillis);
        dialog.show();
    }


}
