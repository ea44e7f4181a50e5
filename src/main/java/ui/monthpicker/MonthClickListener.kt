/*
 * Pairs with YearClickListener: each hides the other wheel with GONE, so it takes no layout space,
 * and sets the titles to alpha 1 and 0.5, leaving one wheel shown and one title highlighted.
 */
package ui.monthpicker

import android.view.View
import android.widget.NumberPicker
import android.widget.TextView

/**
 * Tap on the month title: shows the month wheel in place of the year wheel and marks the month
 * title as the active one.
 */
class MonthClickListener(
    private val monthPicker: NumberPicker,
    private val yearPicker: NumberPicker,
    private val yearText: TextView,
    private val monthText: TextView
) : View.OnClickListener {
    override fun onClick(v: View) {
        monthPicker.visibility = View.VISIBLE
        yearPicker.visibility = View.GONE
        monthText.alpha = 1f
        yearText.alpha = 0.5f
    }
}
