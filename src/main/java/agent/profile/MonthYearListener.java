/*
 * Applies a month chosen in the month picker to a shared Calendar, shows it as a full month name
 * and year, stores it as year-month text in ReportFragment.selectedMonth and passes the calendar
 * to the owner to update its range.
 */
package agent.profile;

import android.view.View;
import android.widget.TextView;

import com.draberia.agent.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import ui.monthpicker.MonthPickerDialog;

public final class MonthYearListener implements MonthPickerDialog.OnDateSetListener {
    public final Calendar calendar;
    public final View view;
    public final ReportFragment owner;
    public MonthYearListener(Calendar calendar, View view, ReportFragment owner) {this.calendar = calendar; this.view = view; this.owner = owner;}
    @Override
    public final void onDateSet(int year, int monthOfYear) {
        calendar.set(Calendar.YEAR, year);
        // Day 1 keeps a short month from rolling over into the next one.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Calendar.MONTH counts from 0, so monthOfYear 0 becomes January and 11 December.
        calendar.set(Calendar.MONTH, monthOfYear);
        SimpleDateFormat monthYear = new SimpleDateFormat("MMMM yyyy", Locale.US);
        ((TextView) view.findViewById(R.id.tv_MonthYear)).setText(monthYear.format(calendar.getTime()));

        SimpleDateFormat valueRequest = new SimpleDateFormat("yyyy-MM", Locale.US);
        // The "yyyy-MM" form, for example year 1999 and monthOfYear 2 giving 1999-03, is written
        // to a static field shared by every ReportFragment.
        ReportFragment.selectedMonth = valueRequest.format(calendar.getTime());
        owner.updateDateRange(calendar);
    }
}
