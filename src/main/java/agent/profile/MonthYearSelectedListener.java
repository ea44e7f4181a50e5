/*
 * Applies a month picked in MonthPickerDialog to the report: it moves the calendar to that month,
 * shows it as "MMMM yyyy", stores "yyyy-MM" in DistributorReportFragment.monthValue and then has
 * the fragment reset the start and end dates to that month's first and last day.
 */
package agent.profile;

import android.view.View;
import android.widget.TextView;

import com.draberia.agent.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import ui.monthpicker.MonthPickerDialog;

public final class MonthYearSelectedListener implements MonthPickerDialog.OnDateSetListener {
    public final Calendar calendar;
    public final View view;
    public final DistributorReportFragment fragment;

    public MonthYearSelectedListener(Calendar calendar, View view, DistributorReportFragment fragment) {
        this.calendar = calendar;
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final void onDateSet(int year, int month) {
        this.calendar.set(1, year);
        // Day 1 keeps a short month from rolling over into the next one.
        this.calendar.set(5, 1);
        // Field 2 is Calendar.MONTH, which counts from 0; month is applied without any offset.
        this.calendar.set(2, month);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM yyyy", Locale.US);
        ((TextView) this.view.findViewById(R.id.tv_MonthYear)).setText(simpleDateFormat.format(this.calendar.getTime()));
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM", Locale.US);
        String format = simpleDateFormat2.format(this.calendar.getTime());
        Intrinsics.checkNotNullExpressionValue(format, "valueRequest.format(calendar.time)");
        DistributorReportFragment.monthValue = format;
        Calendar calendar2 = this.calendar;
        Intrinsics.checkNotNullExpressionValue(calendar2, "calendar");
        // updateDateRange also leaves this calendar on the month's last day, so the shared
        // calendar object is changed as a side effect.
        this.fragment.updateDateRange(calendar2);
    }
}
