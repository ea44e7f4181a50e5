/*
 * Runs on every wheel step, writing the new value straight into the dialog's month and using it as
 * an index into MonthPickerDialog.monthNames.
 */
package ui.monthpicker

import android.widget.NumberPicker
import android.widget.TextView

/**
 * Keeps the dialog's month and the month title in step with the month wheel. The title takes the
 * wheel's own name for the month.
 */
class MonthValueChangedListener(
    private val dialog: MonthPickerDialog,
    private val monthText: TextView
) : NumberPicker.OnValueChangeListener {
    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        dialog.month = newVal
        // newVal must be a valid index of monthNames, so the wheel's minimum and maximum have to
        // match that array.
        monthText.text = MonthPickerDialog.monthNames[newVal]
    }
}
