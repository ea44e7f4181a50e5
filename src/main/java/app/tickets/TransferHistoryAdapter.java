/*
 * Lists balance transfer records, one credit_topup_history_item row each. HistoryViewHolder stores
 * only the row view. onBindViewHolder therefore finds each TextView by id on every bind. It sets
 * the destination name, date, balance, phone, payment type and status, and colors the status text
 * with the record's color string.
 */
package app.tickets;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.draberia.agent.R;
import com.draberia.agent.data.vos.BalanceSendReceivedVO;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class TransferHistoryAdapter extends RecyclerView.Adapter {
    /**
     * The given list is kept as is, so getItemCount reflects its current size.
     */
    public final List<BalanceSendReceivedVO> items;

    public TransferHistoryAdapter(ArrayList<BalanceSendReceivedVO> items) {
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.credit_topup_history_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return new HistoryViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
        // Rows are recycled, so every field is set on every bind to overwrite the previous
        // record's values.
        BalanceSendReceivedVO balanceVO = this.items.get(position);
        ((AppCompatTextView) historyViewHolder.itemView.findViewById(R.id.tv_destName)).setText(balanceVO.getBalanceTransferDestNameDesc());
        ((TextView) historyViewHolder.itemView.findViewById(R.id.date)).setText(balanceVO.getCreatedTime());
        ((TextView) historyViewHolder.itemView.findViewById(R.id.tv_balance)).setText(balanceVO.getBalanceDesc());
        ((TextView) historyViewHolder.itemView.findViewById(R.id.tv_phone_no)).setText(balanceVO.getDestPhone());
        ((TextView) historyViewHolder.itemView.findViewById(R.id.tv_payment_type)).setText(balanceVO.getPaymentTypeName());
        ((TextView) historyViewHolder.itemView.findViewById(R.id.tv_status)).setText(balanceVO.getStatusDesc());
        ((TextView) historyViewHolder.itemView.findViewById(R.id.tv_status)).setTextColor(Color.parseColor(balanceVO.getColor()));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public final class HistoryViewHolder extends RecyclerView.ViewHolder {
        public HistoryViewHolder(View view) {
            super(view);
        }
    }
}
