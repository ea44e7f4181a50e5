/*
 * Binds MerchantVO items into item_payment rows for BaseRecyclerAdapter, showing each merchant's
 * name and loading its image with Glide. The Context that Glide needs is captured in
 * createItemView, so rows can only be bound after at least one view has been created.
 */
package app.tickets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.adapters.BaseRecyclerAdapter
import com.draberia.agent.R
import com.draberia.agent.data.vos.MerchantVO
import com.bumptech.glide.Glide

class MerchantListAdapter(cxt : Context, listener : BaseRecyclerAdapter.ItemClickListener<*>) : BaseRecyclerAdapter(cxt, listener) {
    /**
     * Set only in createItemView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context : Context
    override fun createItemView(context: Context, viewGroup: ViewGroup): View {
        return (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                as LayoutInflater).inflate(R.layout.item_payment, viewGroup, false)
            .also { this.context = context }
    }

    override fun bindItem(holder: ItemViewHolder, item: Any) {
            // Any item that is not a MerchantVO throws ClassCastException here.
            val vo = item as MerchantVO
            // Loads vo.imagePath into ivPaymentLogo. ic_logo_2x1_ratio is supplied as both the
            // placeholder and the error image.
            Glide.with(context)
                .load(vo.imagePath)
                .placeholder(R.drawable.ic_logo_2x1_ratio)
                .error(R.drawable.ic_logo_2x1_ratio)
                .into(holder.itemView.findViewById<AppCompatImageView>(R.id.ivPaymentLogo))

        holder.itemView.findViewById<AppCompatTextView>(R.id.tvName).text = vo.name
    }
}
