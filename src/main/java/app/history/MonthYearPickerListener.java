/*
 * Reacts to a month chosen in the month picker by moving the Calendar it was given to that month,
 * updating the month label and reporting the month to the fragment's listener.
 */
package app.history;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.draberia.agent.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import ui.monthpicker.MonthPickerDialog;

public final class MonthYearPickerListener implements MonthPickerDialog.OnDateSetListener {
    public final Calendar calendar;
    public final View view;
    public final TransactionHistoryFragment fragment;

    public MonthYearPickerListener(View view, TransactionHistoryFragment transactionHistoryFragment, Calendar calendar) {
        this.calendar = calendar;
        this.view = view;
        this.fragment = transactionHistoryFragment;
    }

    @Override
    public final void onDateSet(int year, int month) {
        // month is the 0-based Calendar month. The first day keeps a short month from rolling
        // over into the next one.
        this.calendar.set(year, month, 1);
        ((TextView) this.view.findViewById(R.id.tv_MonthYear)).setText(new SimpleDateFormat("MMMM yyyy", Locale.US).format(this.calendar.getTime()));
        // The label uses the full month name and a four-digit year, and the report uses a
        // year-month key with a two-digit month. Locale.US keeps month names and digits in English
        // whatever the device locale.
        String format = new SimpleDateFormat("yyyy-MM", Locale.US).format(this.calendar.getTime());
        TransactionHistoryFragment.OnFragmentCommunicationListener listener = this.fragment.listener;
        // With no listener attached, only the label changes.
        if (listener != null) {
            Intrinsics.checkNotNullExpressionValue(format, "selectedDate");
            ((ViewPager) this.view.findViewById(R.id.vpHistory)).getCurrentItem();
            listener.onDateSelected(format);
        }
    }
}
