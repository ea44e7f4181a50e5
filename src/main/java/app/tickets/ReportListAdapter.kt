/*
 * Binds report rows into item_report for BaseRecyclerAdapter, with kind choosing the item class
 * and how its fields map onto the same six text views. Kind 0 reads DistributorCommisionItem
 * entries, and any other kind reads ReportVO entries. Both kinds inflate the same layout, so only
 * bindItem differs between them.
 */
package app.tickets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import app.adapters.BaseRecyclerAdapter
import com.draberia.agent.R
import com.draberia.agent.data.vos.DistributorCommisionItem
import com.draberia.agent.data.vos.ReportVO

class ReportListAdapter(
    context: FragmentActivity,
    listener: BaseRecyclerAdapter.ItemClickListener<*>,
    private val kind : Int
) : BaseRecyclerAdapter(context, listener) {
    override fun createItemView(context: Context, viewGroup: ViewGroup): View {
        // Both branches inflate item_report, so kind changes nothing about the row's layout.
        when (kind) {
            0 -> {
                return (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                        as LayoutInflater).inflate(R.layout.item_report, viewGroup, false)
            }
            else -> {
                return (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                        as LayoutInflater).inflate(R.layout.item_report, viewGroup, false)
            }
        }
    }

    override fun bindItem(holder: ItemViewHolder, item: Any) {
        val itemView = holder.itemView

        // Every item must match the class for kind, or the cast throws ClassCastException. Each
        // field is written on every bind, so a recycled row shows none of its previous item's
        // text.
        when (kind) {
            0 -> {
                val vo = item as DistributorCommisionItem
                itemView.findViewById<AppCompatTextView>(R.id.tv_item_name).text = vo.transactionAgentName
                itemView.findViewById<AppCompatTextView>(R.id.tv_operator_name).text = vo.transactionTypeDesc
                // For kind 0 the real-amount view holds the description, and the net-amount view
                // is set to a single space so it shows nothing.
                itemView.findViewById<AppCompatTextView>(R.id.tv_item_real_amt).text = vo.description
                itemView.findViewById<AppCompatTextView>(R.id.tv_item_net_amt).text = " "
                itemView.findViewById<AppCompatTextView>(R.id.tv_date).text = vo.transactionDate
                itemView.findViewById<AppCompatTextView>(R.id.tv_commision_amt).text = vo.commissionAmountDesc.toString()
            }

            else -> {
                // Other kinds fill the two amount views from totalAmountDesc and
                // settlementAmountDesc.
                val vo = item as ReportVO
                itemView.findViewById<AppCompatTextView>(R.id.tv_item_name).text = vo.itemName
                itemView.findViewById<AppCompatTextView>(R.id.tv_operator_name).text = vo.operatorName
                itemView.findViewById<AppCompatTextView>(R.id.tv_item_real_amt).text = vo.totalAmountDesc.toString()
                itemView.findViewById<AppCompatTextView>(R.id.tv_item_net_amt).text = vo.settlementAmountDesc.toString()
                itemView.findViewById<AppCompatTextView>(R.id.tv_date).text = vo.transactionTime
                itemView.findViewById<AppCompatTextView>(R.id.tv_commision_amt).text = vo.commissionAmountDesc.toString()
            }
        }

    }
}
