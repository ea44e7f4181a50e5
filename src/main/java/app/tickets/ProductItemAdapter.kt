/*
 * Shows ProductItem names in a spinner. The closed view and each drop-down row are built the same
 * way from spinner_item, and a null item keeps the layout's default text.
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
import com.draberia.agent.data.vos.ProductItem

class ProductItemAdapter(c : FragmentActivity, list: ArrayList<ProductItem>) :
    ArrayAdapter<ProductItem>(c, R.layout.spinner_item, list) {
    private val context : Context = c

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // convertView is not reused, so every call inflates a new TextView. The layout's root must
        // be a TextView or the cast below throws.
        val text: View = LayoutInflater.from(context).inflate(R.layout.spinner_item, parent, false)
        val vo = getItem(position)
        if (vo != null) {
            (text as TextView).text = vo.name
        }
        return text
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val text: View = LayoutInflater.from(context).inflate(R.layout.spinner_item, parent, false)
        val vo = getItem(position)
        if (vo != null) {
            (text as TextView).text = vo.name
        }
        return text
    }

}
