/*
 * Builds a month-and-year picker inside an AlertDialog and reports the chosen year and zero-based
 * month to an optional listener when OK is pressed. The first init block stores the context's
 * primary locale in the shared companion. The second init block then inflates the title and picker
 * layouts, fills the month picker from the locale-dependent name list, seeds both pickers and the
 * title from the given calendar, and wires the click and value-change listeners. The dialog object
 * itself handles both buttons, and the built dialog is kept in a field.
 */
package ui.monthpicker

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.view.LayoutInflater
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.draberia.agent.R
import com.draberia.agent.monthpicker.NumberPickerWithColor

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MonthPickerDialog(
  context: Context,
  val listener: OnDateSetListener?,
  calendar: Calendar

  ) : DialogInterface.OnClickListener {

  interface OnDateSetListener {
    fun onDateSet(year: Int, month: Int)
  }

  lateinit var yearText: TextView
  /**
   * Zero-based like Calendar.MONTH, so 0 is January and 11 is December; together with year it is
   * what OK reports.
   */
  var month: Int = 0
  var year: Int = 0

  /**
   * Must stay above the second init block, because Kotlin runs init blocks in declaration order
   * and the month names and title formatter below read the locale set here. API 24 and later take
   * the first entry of the locale list; older versions use the single locale field.
   */
  init {
    locale = if (Build.VERSION.SDK_INT >= 24) context.resources.configuration.locales.get(0) else context.resources.configuration.locale
  }

  lateinit var dialog: AlertDialog
  lateinit var builder: androidx.appcompat.app.AlertDialog.Builder
  lateinit var yearPicker: NumberPickerWithColor

  companion object MonthNames {
    /**
     * Held in the companion, so every dialog shares it and each new dialog overwrites it for all
     * of them.
     */
    var locale: Locale = Locale.getDefault()

    /**
     * Rebuilt on every read from the current locale. Languages zh, my and zu get their own arrays,
     * and any other language falls back to the English names; every list has 12 entries.
     */
    val monthNames: Array<String>
      get() {
        var monthNames = arrayOf(
          "January",
          "February",
          "March",
          "April",
          "May",
          "June",
          "July",
          "August",
          "September",
          "October",
          "November",
          "December"
        )
        val messageChinese =
          arrayOf("一月",
            "二月",
            "三月",
            "四月",
            "五月",
            "六月",
            "七月",
            "八月",
            "九月",
            "十月",
            "十一月",
            "十二月")

        val messageMyanamar =
          arrayOf("\u1007\u1014\u103a\u1014\u101d\u102b\u101b\u102e",
            "\u1016\u1031\u1016\u1031\u102c\u103a\u101d\u102b\u101b\u102e",
            "\u1019\u1010\u103a",
            "\u1027\u1015\u103c\u102e",
            "\u1019\u1031",
            "\u1007\u103d\u1014\u103a",
            "\u1007\u1030\u101c\u102d\u102f\u1004\u103a",
            "\u101e\u103c\u1002\u102f\u1010\u103a\u101c",
            "\u1005\u1000\u103a\u1010\u1004\u103a\u1018\u102c",
            "\u1021\u1031\u102c\u1000\u103a\u1010\u102d\u102f\u1018\u102c",
            "\u1014\u102d\u102f\u101d\u1004\u103a\u1018\u102c",
            "\u1012\u102e\u1007\u1004\u103a\u1018\u102c")

        val messagezulu = arrayOf(
          "\u1007\u1014\u1039\u1014\u101d\u102b\u101b\u102e",
          "\u1031\u1016\u1031\u1016\u102c\u1039\u101d\u102b\u101b\u102e",
          "\u1019\u1010\u1039",
          "\u1027\u107f\u1015\u102e",
          "\u1031\u1019",
          "\u1007\u103c\u1014\u1039",
          "\u1007\u1030\u101c\u102d\u102f\u1004\u1039",
          "\u107e\u101e\u1002\u102f\u1010\u1039\u101c",
          "\u1005\u1000\u1039\u1010\u1004\u1039\u1018\u102c",
          "\u1031\u1021\u102c\u1000\u1039\u1010\u102d\u102f\u1018\u102c",
          "\u108f\u102d\u102f\u101d\u1004\u1039\u1018\u102c",
          "\u1012\u102e\u1007\u1004\u1039\u1018\u102c")


        if (locale.language.toString() == "zh") {
          monthNames = messageChinese
        } else if (locale.language.toString() == "my") {
          monthNames = messageMyanamar
        } else if (locale.language.toString() == "zu") {
          monthNames = messagezulu

        }

        return monthNames
      }
  }

  /**
   * Positive passes the current year and month fields to the listener, negative cancels the
   * dialog, and any other button does nothing.
   */
  override fun onClick(dialog: DialogInterface, which: Int) {

    when (which) {
      DialogInterface.BUTTON_POSITIVE -> listener?.onDateSet(year, month)
      DialogInterface.BUTTON_NEGATIVE -> dialog.cancel()
    }

  }

  init
  {
    builder = androidx.appcompat.app.AlertDialog.Builder(context, R.style.PickerDialogTheme)

    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    val titleView = inflater.inflate(R.layout.view_month_dialog_title, null, false)

    val pickerView = inflater.inflate(R.layout.view_month_year_picker, null, false)

    yearPicker = pickerView.findViewById(R.id.year_picker)
    val monthPicker = pickerView.findViewById<NumberPickerWithColor>(R.id.month_picker)

    val titleMonth = titleView.findViewById<TextView>(R.id.month_name)
    yearText = titleView.findViewById(R.id.year_name)
    titleMonth.setTextLocale(Locale.US)
    yearText.setTextLocale(Locale.US)
    builder.setCustomTitle(titleView).setView(pickerView)
    yearPicker.minValue = 1970
    yearPicker.maxValue = 2099
    monthPicker.minValue = 0
    // The range 0 to 11 matches the 12 display names, and NumberPicker needs at least as many
    // displayed values as the range holds.
    monthPicker.maxValue = MonthNames.monthNames.size - 1
    monthPicker.displayedValues = MonthNames.monthNames

    // The "MMMM" pattern gives the full month name in the stored locale, for example March for an
    // English locale.
    val mf = SimpleDateFormat("MMMM", locale)
    val months =
      arrayOf("\u1007\u1014\u1039\u1014\u101d\u102b\u101b\u102e",
        "\u1031\u1016\u1031\u1016\u102c\u1039\u101d\u102b\u101b\u102e",
        "\u1019\u1010\u1039",
        "\u1027\u107f\u1015\u102e",
        "\u1031\u1019",
        "\u1007\u103c\u1014\u1039",
        "\u1007\u1030\u101c\u102d\u102f\u1004\u1039",
        "\u107e\u101e\u1002\u102f\u1010\u1039\u101c",
        "\u1005\u1000\u1039\u1010\u1004\u1039\u1018\u102c",
        "\u1031\u1021\u102c\u1000\u1039\u1010\u102d\u102f\u1018\u102c",
        "\u108f\u102d\u102f\u101d\u1004\u1039\u1018\u102c",
        "\u1012\u102e\u1007\u1004\u1039\u1018\u102c")
    month = calendar.get(Calendar.MONTH)
    year = calendar.get(Calendar.YEAR)
    // For zu, the title comes from the local months array indexed by the zero-based month instead
    // of from the formatter.
    if (locale.language.toString() == "zu") {
      try {
        titleMonth.text = months[calendar[Calendar.MONTH]]


      } catch (e: Exception) {
      }

    } else {
      titleMonth.text = mf.format(calendar.time)

    }

    yearText.text = year.toString() + ""

    monthPicker.value = month
    yearPicker.value = year
    titleMonth.setOnClickListener(
      MonthClickListener(monthPicker, yearPicker, yearText, titleMonth)
    )
    yearText.setOnClickListener(
      YearClickListener(yearPicker, monthPicker, titleMonth, yearText)
    )
    // The value-change listeners receive this dialog itself, while the click listeners receive
    // only the views.
    monthPicker.setOnValueChangedListener(
      MonthValueChangedListener(this, titleMonth)
    )
    yearPicker.setOnValueChangedListener(
      YearValueChangedListener(this, yearText)
    )
    // Both buttons route to onClick above, and create builds the dialog without showing it.
    builder.setPositiveButton("OK", this).setNegativeButton("CANCEL", this)
    dialog = builder.create()
  }

}
