/*
 * Takes a picked date and writes its year, month and day into the report fragment's calendar, then
 * shows it on the given TextView as "dd MMM yyyy". It also stores the two-digit day in
 * ReportFragment's static startDay or endDay, chosen by mode.
 */
package agent.profile;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DateSetListener
implements DatePickerDialog.OnDateSetListener {

    // 0 stores the picked day as the start day, anything else as the end day
    public final int mode;
    public final ReportFragment reportFragment;
    public final TextView dateView;

    public DateSetListener(ReportFragment fragment, TextView view, int mode) {
        this.mode = mode;
        this.reportFragment = fragment;
        this.dateView = view;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        int y = year;
        int m = month;
        int d = day;

        // The month from DatePickerDialog is zero-based, like Calendar.MONTH, so it is stored
        // without an offset.
        reportFragment.calendar.set(Calendar.YEAR, y);
        reportFragment.calendar.set(Calendar.MONTH, m);
        reportFragment.calendar.set(Calendar.DAY_OF_MONTH, d);

        SimpleDateFormat displayDateFormat = null, reqDayFormat = null;
        String dateToShowOnScreen = "";

        displayDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        reqDayFormat = new SimpleDateFormat("dd", Locale.US);
        switch (mode) {
            case 0:
                // The "dd" pattern pads the day to two digits, so day 5 is stored as "05". Both
                // targets are static, so they are shared by every ReportFragment instance.
                ReportFragment.startDay = reqDayFormat.format(reportFragment.calendar.getTime());
                break;
            default:
                ReportFragment.endDay = reqDayFormat.format(reportFragment.calendar.getTime());
                break;
        }
        // The text is formatted from the updated calendar, not from the raw arguments, so the
        // label matches what the calendar holds.
        dateToShowOnScreen = displayDateFormat.format(reportFragment.calendar.getTime());

        dateView.setText(dateToShowOnScreen);
    }
}
