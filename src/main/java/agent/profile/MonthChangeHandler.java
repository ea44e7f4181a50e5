/*
 * Applies a month chosen in the month picker. It moves the shared calendar to day 1 of that year
 * and month, rewrites the month label under the given root view, and passes the month as "yyyy-MM"
 * to the balance history fragment's listener. The calendar is the same object the fragment
 * created, so the label and the calendar stay in step.
 */
package agent.profile;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.draberia.agent.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import ui.monthpicker.MonthPickerDialog;

public final class MonthChangeHandler implements MonthPickerDialog.OnDateSetListener {

    public final Calendar calendar;
    public final View rootView;
    public final BalanceHistoryFragment fragment;

    public MonthChangeHandler(Calendar calendar, View rootView, BalanceHistoryFragment fragment) {
        this.calendar = calendar;
        this.rootView = rootView;
        this.fragment = fragment;
    }


    @Override
    public final void onDateSet(int year, int month) {
        // Day 1 first, as Calendar is lenient: a kept day 31 with April would roll to 1 May, so the
        // label and result would show May.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // The get here returns 1, set on the line above. The month is passed straight to
        // Calendar.MONTH and is read as a zero-based index: with month 3, the label becomes
        // "April" followed by the year, and the result is the year followed by "-04".
        calendar.set(year, month, calendar.get(Calendar.DAY_OF_MONTH));
        SimpleDateFormat initialDate = new SimpleDateFormat("MMMM yyyy", Locale.US);
        TextView monthYearTV = rootView.findViewById(R.id.tv_MonthYear);
        monthYearTV.setText(initialDate.format(calendar.getTime()));
        SimpleDateFormat reqDateFormat = new SimpleDateFormat("yyyy-MM", Locale.US);
        String currentDate = reqDateFormat.format(calendar.getTime());
        BalanceHistoryFragment.OnFragmentCommunicationListener listener = fragment.listener;
        // The listener stays null until the fragment's onAttach has run. In that case only the
        // label changes and no month is reported.
        if (listener != null) {
            ((ViewPager) rootView.findViewById(R.id.vpHistory)).getCurrentItem();
            listener.onMonthSelected(currentDate);
        }
    }

}
