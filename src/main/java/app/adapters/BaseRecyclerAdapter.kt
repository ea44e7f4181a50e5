/*
 * Keeps the rows in items and leaves creating and filling each row to createItemView and bindItem.
 * Each holder gets one OptionClickListener of kind 2, which receives this adapter, the row view
 * and the holder.
 */
package app.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.tickets.OptionClickListener

/**
 * List adapter whose subclasses only inflate and fill a row; a row click goes to [listener] with
 * the row's item.
 */
abstract class BaseRecyclerAdapter(
    private val ctx: Context,
    @JvmField val listener: ItemClickListener<*>?
) : RecyclerView.Adapter<BaseRecyclerAdapter.ItemViewHolder>() {

    /**
     * updateItems replaces this list rather than changing it. A null row makes onBindViewHolder
     * throw, because it asserts non-null.
     */
    @JvmField var items: ArrayList<Any?> = arrayListOf()

    interface ItemClickListener<T> {
        fun onItemClick(view: View, item: T)
    }

    abstract fun createItemView(context: Context, viewGroup: ViewGroup): View

    abstract fun bindItem(holder: ItemViewHolder, item: Any)

    /**
     * Copies the given rows in place of the old ones and redraws the list.
     */
    fun updateItems(list: List<Any?>) {
        // Because the list is copied, later changes to the caller's list do not reach the adapter.
        items = ArrayList(list)
        // Redraws every row, with no per-row change animation.
        notifyDataSetChanged()
    }

    /**
     * Same as updateItems.
     */
    fun setItems(list: List<Any?>) {
        updateItems(list)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // viewType is not used; every row is built the same way.
        return ItemViewHolder(this, createItemView(ctx, parent))
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        bindItem(holder, items[position]!!)
    }

    /**
     * One click handler is attached per holder when it is created; it reads the holder's position
     * at click time.
     */
    class ItemViewHolder(adapter: BaseRecyclerAdapter, view: View) : RecyclerView.ViewHolder(view) {
        init {
            view.setOnClickListener(OptionClickListener(adapter, view, this, 2))
        }

        companion object {
            const val VIEW_TYPE = 0
        }
    }
}
