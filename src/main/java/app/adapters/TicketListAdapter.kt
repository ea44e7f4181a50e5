/*
 * Shows merchants as ticket rows. onCreateViewHolder always inflates the same ticket layout and
 * stores the context in the MerchantAdapter subclass's context2. onBindViewHolder then uses that
 * context with Glide to load each merchant's logo and sets its name. The adapter casts itself to
 * MerchantAdapter in both paths, so any other subclass throws there, and each holder gets its
 * click listener when it is built.
 */
package app.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.tickets.MerchantAdapter
import app.tickets.OptionClickListener
import com.draberia.agent.R
import com.draberia.agent.data.vos.MerchantVO
import com.bumptech.glide.Glide

abstract class TicketListAdapter<MODEL>(
    val context: Context,
    @JvmField val listener: TicketListAdapter.ItemClickListener<MODEL>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField var items: ArrayList<MODEL> = arrayListOf()
    interface ItemClickListener<T> {
        fun onItemClick(view: View, item: T)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holders: RecyclerView.ViewHolder, position: Int) {

        var holder = holders as TicketListAdapter<Any>.TicketViewHolder

        var item: Any? = null
        if (position < items.size) {
            item = items[position]
        }

        val merchantAdapter: MerchantAdapter = this as MerchantAdapter
        // A null item, including one past the end of items, returns before any view is touched, so
        // a reused holder keeps its earlier logo and name.
        val merchant: MerchantVO = item as MerchantVO? ?: return
        // merchant 9000 gets the bus ticket logo as placeholder
        if (merchant.id == 9000L) {
            // context2 is set in onCreateViewHolder, which runs for a holder before it is bound.
            Glide.with(merchantAdapter.context2!!)
                .load(merchant.imagePath)
                .placeholder(R.drawable.shwenanoo_bus_ticket)
                .error(R.drawable.shwenanoo_bus_ticket)
                .into(holder.itemView.findViewById<AppCompatImageView>(R.id.ivTicketLogo))
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvTicketName)
                .setText(merchant.name)
        } else {
            // Other merchants differ only in the placeholder and error image; the name is set the
            // same way.
            Glide.with(merchantAdapter.context2!!)
                .load(merchant.imagePath)
                .placeholder(R.drawable.ic_logo_2x1_ratio)
                .error(R.drawable.ic_logo_2x1_ratio)
                .into(holder.itemView.findViewById<AppCompatImageView>(R.id.ivTicketLogo))
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvTicketName)
                .setText(merchant.name)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val context = this.context
        // inflate layout for picker item
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        var layout: View? = null
        // viewType is not consulted, so every row uses item_ticket.
        val merchantAdapter:MerchantAdapter = this as MerchantAdapter
        merchantAdapter.context2 = context
        layout = layoutInflater.inflate(R.layout.item_ticket, parent, false)


        return TicketViewHolder(layout)
    }

    inner class TicketViewHolder @SuppressLint("UseSparseArrays") constructor(view: View) :
        RecyclerView.ViewHolder(view) {
        init {
            // Set once per holder at creation, so rebinding a recycled holder does not add further
            // listeners.
            view.setOnClickListener(
                OptionClickListener(this@TicketListAdapter, view,
                    this, 3)
            )
        }
    }
    companion object {
        const val VIEW_TYPE: Int = 0
    }
}
