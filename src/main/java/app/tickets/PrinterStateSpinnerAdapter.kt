/*
 * Fills a spinner with either printers or states from one list of Any. When type is 0, each item
 * is a PrinterVO shown by its desc, and any other type treats items as StateVO and shows the name.
 * Both the closed view and the drop-down rows inflate a fresh spinner_item TextView on each call.
 */
package app.tickets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.draberia.agent.R
import com.draberia.agent.activities.MainActivity
import com.draberia.agent.data.vos.PrinterVO
import com.draberia.agent.data.vos.StateVO

class PrinterStateSpinnerAdapter(activity: MainActivity, private val items:List<Any>, private val type : Int) : ArrayAdapter<Any?>(activity, R.layout.spinner_item, items) {
    private val context: Context = activity


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The list must hold only the class that type selects, because each branch casts the item
        // and a mismatch throws ClassCastException.
        when(type) {
            0 -> {
                val text: View = LayoutInflater.from(context).inflate(R.layout.spinner_item, parent, false)
                val vo = getItem(position)
                // A null item leaves the inflated row with the layout's default text.
                if(vo != null) {
                    vo as PrinterVO
                    (text as TextView).text = vo.desc
                }
                return text
            }
            else -> {
                val text : View = LayoutInflater.from(context).inflate(R.layout.spinner_item, parent, false)
                val vo = getItem(position)
                if(vo != null) {
                    vo as StateVO
                    (text as TextView).text = vo.name
                }
                return text
            }
        }



    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        when (type) {
            0 -> {
                val desc: View = LayoutInflater.from(context).inflate(R.layout.spinner_item, parent, false)
                val vo = getItem(position)
                if (vo != null) {
                    vo as PrinterVO
                    (desc as TextView).text = vo.desc
                }
                return desc
            }
            else -> {
                val text : TextView =
                    LayoutInflater.from(context).inflate(R.layout.spinner_item, parent, false) as TextView

                // Only this branch asserts non-null, so a null state item throws
                // NullPointerException here, while a null printer item shows a blank row.
                text.text = (getItem(position)!! as StateVO).name
                return text
            }
        }
    }

}
