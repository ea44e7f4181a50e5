package app.tickets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.adapters.ContextAdapter
import com.draberia.agent.R
import com.draberia.agent.data.vos.MerchantVO
import com.bumptech.glide.Glide

class TicketAdapter(context: Context, listener: ContextAdapter.ProductItemListener<*>) :
    ContextAdapter(context, listener) {

    var context: Context? = null
    override fun bindItem(holder: ItemViewHolder, data: Any) {
        val merchantVO: MerchantVO = data as MerchantVO
        // context is set only in createItemView, so bindItem relies on createItemView having run
        // first for this adapter; otherwise the !! throws.
        context!!.let { it ->
            Glide.with(it)
                .load(merchantVO.imagePath)
                .placeholder(R.drawable.ic_logo_2x1_ratio)
                .error(R.drawable.ic_logo_2x1_ratio)
                .into(holder.itemView.findViewById<AppCompatImageView>(R.id.ivTicketLogo))
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvTicketName)
                .setText(merchantVO.name)
        }
    }

    override fun createItemView(context: Context, parent: ViewGroup): View {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Keeps the inflating context for bindItem, which loads the logo and sets the name through
        // it.
        this.context = context
        return layoutInflater.inflate(R.layout.item_ticket, parent, false)
    }
}
