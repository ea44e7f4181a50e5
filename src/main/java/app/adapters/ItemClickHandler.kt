/*
 * Dispatches a click by kind over three untyped constructor arguments whose meaning depends on the
 * kind. Kind 0 reads the holder's current adapter position and passes the row at that position to
 * the adapter listener's onItemClick2. Other kinds build a MonthPickerDialog seeded with the
 * shared calendar, whose MonthYearPickerListener receives the root view, the fragment and the
 * calendar.
 */
package app.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.history.MonthYearPickerListener
import app.history.TransactionHistoryFragment
import ui.monthpicker.MonthPickerDialog
import java.util.Calendar

/**
 * Click listener shared by picker lists and the history month label; [kind] 0 reports a
 * [MultiTypeAdapter] row to the adapter's listener, any other kind opens the month picker.
 */
class ItemClickHandler(
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val kind: Int
) : View.OnClickListener {

    /**
     * Constructor for the history month label; it fixes kind at 1.
     */
    constructor(root: View, fragment: TransactionHistoryFragment, calendar: Calendar) :
            this(root, fragment, calendar, 1)

    override fun onClick(v: View) {
        when (kind) {
            // first is the adapter, second the row view, third the row's holder. A holder that
            // is no longer bound passes null instead of an item.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val adapter = first as MultiTypeAdapter<Any?>
                // The position is read at click time, so a row moved after binding still maps
                // correctly; getOrNull gives null for -1 or for any index past the end.
                val position = (third as RecyclerView.ViewHolder).adapterPosition
                adapter.listener.onItemClick2(second as View, adapter.items.getOrNull(position))
            }
            // first is the fragment's root, second the fragment, third the calendar shared with
            // the label.
            else -> {
                val fragment = second as TransactionHistoryFragment
                val calendar = third as Calendar
                MonthPickerDialog(
                    fragment.requireContext(),
                    MonthYearPickerListener(first as View, fragment, calendar),
                    calendar
                ).dialog.show()
            }
        }
    }
}
