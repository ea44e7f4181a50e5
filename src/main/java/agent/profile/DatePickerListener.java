/*
 * Handles a date picked in a DatePickerDialog for the distributor report: it writes the date into
 * the fragment's shared calendar, stores the two-digit day in a static field and shows the full
 * date in the text view it was made for. Mode 0 is the start-date picker; any other mode is
 * treated as the end date.
 */
package agent.profile;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {

    public final DistributorReportFragment fragment;
    public final TextView dateTextView;
    /**
     * 0 selects the start-date branch; any other value runs the end-date branch.
     */
    public final int mode;

    public DatePickerListener(DistributorReportFragment fragment, TextView textView, int i) {
        this.mode = i;
        this.fragment = fragment;
        this.dateTextView = textView;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        String str;
        int i4 = this.mode;
        TextView textView = this.dateTextView;
        DistributorReportFragment fragment = this.fragment;
        switch (i4) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(textView, "$textViewDate");
                // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH; DatePickerDialog's
                // month is zero-based like Calendar's. The fragment's own calendar is changed, so
                // the picked date stays there.
                fragment.calendar.set(1, i);
                fragment.calendar.set(2, i2);
                fragment.calendar.set(5, i3);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("dd", Locale.US);
                // "dd" pads to two digits, so day 7 gives "07"; that string becomes the start day,
                // while the text view shows the "dd MMM yyyy" form.
                str = simpleDateFormat1.format(fragment.calendar.getTime());
                Intrinsics.checkNotNullExpressionValue(str, "reqDayFormat.format(calendar.time)");
                DistributorReportFragment.startDay = str;
                textView.setText(simpleDateFormat.format(fragment.calendar.getTime()));
                return;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(textView, "$textViewDate");
                fragment.calendar.set(1, i);
                fragment.calendar.set(2, i2);
                fragment.calendar.set(5, i3);
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("dd", Locale.US);
                str = simpleDateFormat3.format(fragment.calendar.getTime());
                Intrinsics.checkNotNullExpressionValue(str, "reqDayFormat.format(calendar.time)");
                // The end branch stores the same two-digit day in two places,
                // DateSelection.selectedDay and the fragment's endDay.
                DateSelection.selectedDay = str;
                String format = simpleDateFormat3.format(fragment.calendar.getTime());
                Intrinsics.checkNotNullExpressionValue(format, "reqDayFormat.format(calendar.time)");
                DistributorReportFragment.endDay = format;
                textView.setText(simpleDateFormat2.format(fragment.calendar.getTime()));
                return;
        }
    }
}
