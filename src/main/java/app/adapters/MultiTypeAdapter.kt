/*
 * Binds a list of items into RecyclerView rows whose layout and content depend on the type value
 * of the concrete adapter, which is cast to TypedPickerAdapter. onCreateViewHolder picks a
 * dashboard, operator or phone contact layout by that type and stores the context in context3.
 * onBindViewHolder then switches on the same type to cast the item and fill the views, loading
 * remote images through Glide with context3. Create and bind must therefore agree on type, and
 * each row holder gets its click handler when it is built.
 */
package app.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.tickets.TypedPickerAdapter
import com.draberia.agent.R
import com.draberia.agent.data.vos.MerchantVO
import com.draberia.agent.data.vos.PhoneContactVO
import com.draberia.agent.model.DashboardItem
import com.bumptech.glide.Glide

abstract class MultiTypeAdapter<MODEL>(
    val context: Context,
    val listener: ItemClickListener<MODEL>
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField var items: ArrayList<MODEL> = arrayListOf()

    var position = 0

    interface ItemClickListener<T> {
        fun onItemClick2(view: View, item: T)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holders: RecyclerView.ViewHolder, position: Int) {

        val holder = holders as MultiTypeAdapter<MODEL>.ListItemHolder
        // Stored so that the last-row check below can read it through pickerAdapter, which is this
        // same object.
        this.position = position

        var item: Any? = null
        // An index past the end of the list leaves item null, and the non-null cast in whichever
        // branch runs then throws.
        if (position < items.size) {
            item = items[position]

        }

        // the subclass's type decides how the item is shown
        val pickerAdapter = this as TypedPickerAdapter
        // Type 0 expects a DashboardItem, type 1 a MerchantVO, and any other value a
        // PhoneContactVO; an item of another class throws ClassCastException.
        when (pickerAdapter.type) {
            0 -> {
                val dashboardItem: DashboardItem = item as DashboardItem
                holder.itemView.findViewById<TextView>(R.id.tv_dashboardItemName)
                    .setText(dashboardItem.dashboardItemName)
                holder.itemView.findViewById<ImageView>(R.id.iv_dashboardItem)
                    .setImageResource(dashboardItem.dashboardItemLogo)
            }
            1 -> {
                val merchantVO: MerchantVO = item as MerchantVO
                holder.itemView.findViewById<TextView>(R.id.tvOperatorName)
                    .setText(merchantVO.name)
                // context3 is set in onCreateViewHolder, which RecyclerView runs for a holder
                // before binding it, so the !! finds it set.
                Glide.with(pickerAdapter.context3!!)
                    .load(merchantVO.imagePath)
                    .placeholder(R.drawable.ic_loading)
                    .error(R.drawable.ic_loading)
                    .into(holder.itemView.findViewById(R.id.ivOperatorLogo))
            }

            else -> {
                val phoneContactVO: PhoneContactVO = item as PhoneContactVO
                holder.itemView.findViewById<AppCompatTextView>(R.id.tv_contact_name)
                    .setText(phoneContactVO.name)
                holder.itemView.findViewById<AppCompatTextView>(R.id.tv_contact_phone_no)
                    .setText(phoneContactVO.phoneNumber)
                Glide.with(pickerAdapter.context3!!)
                    .load(phoneContactVO.imagePath)
                    .placeholder(R.drawable.ic_contact_person)
                    .error(R.drawable.ic_contact_person)
                    .into(holder.itemView.findViewById<AppCompatImageView>(R.id.iv_contact_photo))

                // Hides the divider only on the last row. With 5 items, position 4 gives 5 == 4 +
                // 1 and hides it, while positions 0 to 3 show it. Both branches set visibility
                // because holders are reused.
                if( pickerAdapter.itemCount == pickerAdapter.position +1 )
                    holder.itemView.findViewById<View>(R.id.divider).visibility = View.INVISIBLE
                 else holder.itemView.findViewById<View>(R.id.divider).visibility = View.VISIBLE
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val context = this.context
        // inflate layout for picker item
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        lateinit var layout: View
        val pickerAdapter = this as TypedPickerAdapter
        when (pickerAdapter.type) {
            0 -> {
                pickerAdapter.context3 = context
                layout = layoutInflater.inflate(R.layout.item_dashboard, parent, false)
            }
            1 -> {
                pickerAdapter.context3 = context
                layout = layoutInflater.inflate(R.layout.item_operator, parent, false)
            }
            else -> {
                pickerAdapter.context3 = context
                layout = layoutInflater.inflate(R.layout.phone_contact_item, parent, false)
            }
        }


        return ListItemHolder(layout)
    }

    inner class ListItemHolder @SuppressLint("UseSparseArrays") constructor(view: View) :
        RecyclerView.ViewHolder(view) {
        init {
            // Attached once when the holder is made, so a recycled holder keeps its handler
            // instead of getting a new one on each bind.
            view.setOnClickListener(ItemClickHandler(
                    this@MultiTypeAdapter, view, this, 0
            ))
        }
    }
}
