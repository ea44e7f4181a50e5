package app.tickets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.adapters.BaseRecyclerAdapter
import app.delegates.OperatorListener
import app.topup.TopUpFragment
import com.google.android.material.radiobutton.MaterialRadioButton
import com.draberia.agent.R
import com.draberia.agent.activities.MainActivity
import com.draberia.agent.data.vos.TopUpItemVO

class TopUpAmountAdapter (activity : MainActivity, listener : BaseRecyclerAdapter.ItemClickListener<*>, @JvmField val delegate: OperatorListener)
    : BaseRecyclerAdapter(activity, listener) {
    /**
     * -1 means no amount is chosen, and the check below then matches no stored click.
     */
    @JvmField var selectedPosition  = -1
    override fun createItemView(context: Context, viewGroup: ViewGroup): View {
        val itemView =
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                    as LayoutInflater).inflate(R.layout.topupamt_item, viewGroup, false)
        return itemView
    }

    override fun bindItem(holder: ItemViewHolder, item: Any) {
        // Every item must be a TopUpItemVO, or the cast throws.
        val vo = item as TopUpItemVO
        val itemView = holder.itemView
        itemView.findViewById<TextView>(R.id.amt_name).text = vo.name
        // drop the local selection once the fragment has cleared it
        if(TopUpFragment.productItemId == -1)selectedPosition = -1

        // An amount choice sets productItemId, so the stored check mark survives the rebind.
        itemView.findViewById<MaterialRadioButton>(R.id.rbamt_select)
            .isChecked = holder.adapterPosition == selectedPosition

        // Kind 1 stores the position and the item for the sale, tells the fragment and rebinds every row.
        itemView.findViewById<MaterialRadioButton>(R.id.rbamt_select)
            .setOnClickListener {
                OptionClickListener(this, holder, vo, 1).onClick(it)
            }
    }
}
