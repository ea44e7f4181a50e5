/*
 * Mirror of MonthClickListener, but the constructor takes the year wheel and year title before the
 * month ones. Hiding uses GONE, so the month wheel frees its space.
 */
package ui.monthpicker

import android.view.View
import android.widget.NumberPicker
import android.widget.TextView

/**
 * Tap on the year title: shows the year wheel in place of the month wheel and marks the year title
 * as the active one.
 */
class YearClickListener(
    private val yearPicker: NumberPicker,
    private val monthPicker: NumberPicker,
    private val monthText: TextView,
    private val yearText: TextView
) : View.OnClickListener {
    override fun onClick(v: View) {
        yearPicker.visibility = View.VISIBLE
        monthPicker.visibility = View.GONE
        yearText.alpha = 1f
        monthText.alpha = 0.5f
    }
}
