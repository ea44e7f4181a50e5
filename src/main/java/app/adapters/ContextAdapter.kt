/*
 * Stores the rows in items and leaves inflating and filling each row to createItemView and
 * bindItem. Each bind sets a fresh click lambda that captures that position's item, so a recycled
 * row reports the item it now shows.
 */
package app.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * List adapter whose subclasses only inflate and fill a row; a row click goes to [listener] with
 * the row's item unless the subclass sets its own click handler while binding.
 */
abstract class ContextAdapter(
    private val ctx: Context,
    @JvmField val listener: ProductItemListener<*>?
) : RecyclerView.Adapter<ContextAdapter.ItemViewHolder>() {

    @JvmField var items: ArrayList<Any?> = arrayListOf()

    interface ProductItemListener<T> {
        fun onProductItemClicked(view: View, item: T)
    }

    abstract fun createItemView(context: Context, viewGroup: ViewGroup): View

    abstract fun bindItem(holder: ItemViewHolder, item: Any)

    /**
     * Copies the given rows in place of the old ones and redraws the list.
     */
    fun updateItems(list: List<Any?>) {
        items = ArrayList(list)
        notifyDataSetChanged()
    }

    fun setItems(list: List<Any?>) {
        updateItems(list)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // viewType is not used; every row is built the same way.
        return ItemViewHolder(createItemView(ctx, parent))
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // A null row throws here.
        val item = items[position]!!
        @Suppress("UNCHECKED_CAST")
        val l = listener as ProductItemListener<Any>?
        holder.itemView.setOnClickListener { l?.onProductItemClicked(it, item) }
        // bindItem runs after the default handler is set, so a handler set inside bindItem
        // replaces it.
        bindItem(holder, item)
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
