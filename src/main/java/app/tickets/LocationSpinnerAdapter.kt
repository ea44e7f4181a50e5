/*
 * Shows cities or townships in a spinner, one TextView per row inflated from spinner_item. The
 * constructor's type decides how items are read: 0 treats every item as a CityVO, and any other
 * value treats it as a TownshipVO. Both the closed view and the drop-down rows show the item's
 * name. The list passed in is the one ArrayAdapter holds, so it must contain only the class that
 * type selects.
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
import com.draberia.agent.data.vos.CityVO
import com.draberia.agent.data.vos.TownshipVO

class LocationSpinnerAdapter(
    activity: MainActivity,
    private val itemList: ArrayList<out Any>, private val type: Int
) :
    ArrayAdapter<Any> (activity, R.layout.spinner_item, itemList) {
    private val context: Context = activity

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // convertView is ignored, so each call inflates a new row.
        when(type) {
            0 -> {
                val text: View =
                    LayoutInflater.from(context).inflate(R.layout.spinner_item, parent, false)
                val vo = getItem(position)
                // A null item leaves the row with the layout's own text, and a non-null item of
                // the wrong class throws ClassCastException at the cast.
                if (vo != null) {
                    vo as CityVO
                    (text as TextView).text = vo.name
                }
                return text
            }
            else -> {
                val text: View = LayoutInflater.from(context).inflate(R.layout.spinner_item, parent, false)
                val vo = getItem(position)
                if (vo != null) {
                    vo as TownshipVO
                    (text as TextView).text = vo.name
                }
                return text
            }
        }
    }


    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        when (type) {
            0 -> {
                val cityName: TextView =
                    LayoutInflater.from(context).inflate(R.layout.spinner_item, parent, false) as TextView
                // Unlike getView, a null item throws here at the !! instead of showing a blank
                // row.
                val vo = getItem(position)!! as CityVO
                cityName.text = vo.name
                return cityName
            }
            else -> {
                val townshipName: TextView =
                    LayoutInflater.from(context).inflate(R.layout.spinner_item, parent, false) as TextView
                val vo = getItem(position)!! as TownshipVO
                townshipName.text = vo.name
                return townshipName
            }
        }
    }

}
