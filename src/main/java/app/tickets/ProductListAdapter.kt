/*
 * Shows ProductVO rows with a name and a Glide-loaded image, and keeps one row marked with a
 * border. selectedPosition holds the marked row and starts at -1. The first row to be bound
 * becomes selected and is reported through clickListener, and a tap moves the mark and rebinds
 * every row.
 */
package app.tickets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.adapters.ContextAdapter
import com.draberia.agent.R
import com.draberia.agent.activities.MainActivity
import com.draberia.agent.data.vos.ProductVO
import com.bumptech.glide.Glide

class ProductListAdapter(
    activity : MainActivity,
    productItemListener : ContextAdapter.ProductItemListener<*>,
    @JvmField val clickListener : ProductClickListener
) : ContextAdapter(activity, productItemListener) {
    @JvmField var selectedPosition = -1
    /**
     * Captured in createItemView and used by Glide in bindItem, so no row can be bound before a
     * view has been created.
     */
    private lateinit var context : Context

    override fun createItemView(context: Context, viewGroup: ViewGroup): View {
        this.context = context
        return (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                as LayoutInflater).inflate(R.layout.product_item, viewGroup, false)
    }

    override fun bindItem(holder: ItemViewHolder, item: Any) {
        val vo = item as ProductVO
        val itemView = holder.itemView

        itemView.findViewById<TextView>(R.id.tv_pName).text = vo.name
        Glide.with(context)
            .load(vo.imagePath)
            .placeholder(R.drawable.ic_logo_2x1_ratio)
            .error(R.drawable.ic_logo_2x1_ratio)
            .into(itemView.findViewById<ImageView>(R.id.productlogo))

        // Stores the holder's position, reports the product, then rebinds every row so only the
        // matching row keeps the border.
        itemView.setOnClickListener {
            selectedPosition = holder.adapterPosition
            clickListener.onProductSelected(vo)
            notifyDataSetChanged()
        }

        // the first bound item is selected by default
        if(selectedPosition == -1) {
            // Once this is set, selectedPosition is no longer -1, so rebinds do not report again.
            // For example, binding row 0 first sets it to 0 and reports that product once.
            selectedPosition = holder.adapterPosition
            clickListener.onProductSelected(vo)
        }

        if(holder.adapterPosition == selectedPosition) {
            itemView.setBackgroundResource(R.drawable.bg_color_border)
        }
        else {
            // Clearing the background matters because a recycled view can still carry the border
            // from an earlier row.
            itemView.setBackgroundResource(0)
        }
    }

    interface ProductClickListener {
        fun onProductSelected (product : ProductVO)
    }
}
