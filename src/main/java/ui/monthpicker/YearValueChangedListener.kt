/*
 * Runs on every wheel step. Int.toString gives plain digits with no grouping separator, so the
 * title shows the year exactly as the wheel holds it.
 */
package ui.monthpicker

import android.widget.NumberPicker
import android.widget.TextView

/**
 * Keeps the dialog's year and the year title in step with the year wheel.
 */
class YearValueChangedListener(
    private val dialog: MonthPickerDialog,
    private val yearText: TextView
) : NumberPicker.OnValueChangeListener {
    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        dialog.year = newVal
        yearText.text = newVal.toString()
    }
}
