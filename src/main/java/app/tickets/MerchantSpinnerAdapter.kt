/*
 * Shows MerchantItem names in a spinner, using the same spinner_item TextView for the closed view
 * and for each drop-down row.
 */
package app.tickets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.draberia.agent.R
import com.draberia.agent.data.vos.MerchantItem

class MerchantSpinnerAdapter(c: FragmentActivity, list: ArrayList<MerchantItem>) : ArrayAdapter<MerchantItem>(c, R.layout.spinner_item, list) {
    private val context : Context = c
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A new row is inflated on every call and convertView is not reused. A null item keeps the
        // layout's default text.
        val itemView: View = LayoutInflater.from(context).inflate(R.layout.spinner_item, parent, false)
        val vo = getItem(position)
        if (vo != null)
            (itemView as TextView).text = vo.name
        return itemView
    }

    /**
     * Defers to ArrayAdapter, whose id for a row is its position.
     */
    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val itemView: View = LayoutInflater.from(context).inflate(R.layout.spinner_item, parent, false)

        val vo = getItem(position)
        if (vo != null) {
            (itemView as TextView).text = vo.name
        }
        return itemView
    }

}
