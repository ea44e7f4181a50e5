/*
 * Sends a list click to one of five actions selected by type. These mark a product or top-up
 * amount as selected and notify the adapter's listener, forward a tapped row's item to a generic
 * or ticket adapter's item listener, or open a month picker for the balance history screen. The
 * selection branches write the tapped position into the adapter before notifying, so the following
 * notifyDataSetChanged rebinds every row against the new selection. The top-up branch also writes
 * static TopUpFragment fields that MultiClickListener's top-up branch later reads to check a bill
 * or build the confirmation.
 */
package app.tickets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import agent.profile.BalanceHistoryFragment;
import agent.profile.MonthChangeHandler;
import app.adapters.BaseRecyclerAdapter;
import app.adapters.ContextAdapter;
import app.adapters.TicketListAdapter;
import app.topup.TopUpFragment;
import ui.monthpicker.MonthPickerDialog;

import com.draberia.agent.data.vos.ProductVO;
import com.draberia.agent.data.vos.TopUpItemVO;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

/**
 * Click listener shared by several lists; {@code type} selects which action runs
 * and {@code first}/{@code second}/{@code third} carry the captured objects of that action.
 */
public final class OptionClickListener implements View.OnClickListener {
    /**
     * Values 0 to 3 pick the list actions, and any other value opens the month picker.
     */
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final void onClick(View view) {
        // Passed to the item listener when the tapped position is past the end of the list.
        Object noItem = null;
        int type = this.type;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (type) {
            case 0: {
                ProductListAdapter productListAdapter = (ProductListAdapter) first;
                RecyclerView.ViewHolder viewHolder = (ContextAdapter.ItemViewHolder) second;
                ProductVO productVO = (ProductVO) third;
                // The position is read when the click happens, not when the listener was made, so
                // it follows the row even after items shift.
                productListAdapter.selectedPosition = viewHolder.getAdapterPosition();
                ProductListAdapter.ProductClickListener listener = productListAdapter.clickListener;
                // The listener is optional, and the selection is still recorded without it.
                if (listener != null) {
                    listener.onProductSelected(productVO);
                }
                // Rebinds all rows, so the row that was selected before is redrawn along with the
                // new one.
                productListAdapter.notifyDataSetChanged();
                return;
            }
            case 1: {
                TopUpAmountAdapter topUpAmountAdapter = (TopUpAmountAdapter) first;
                RecyclerView.ViewHolder viewHolder = (BaseRecyclerAdapter.ItemViewHolder) second;
                TopUpItemVO topUpItemVO = (TopUpItemVO) third;
                topUpAmountAdapter.selectedPosition = viewHolder.getAdapterPosition();
                int unusedUserId = TopUpFragment.userId;
                Integer id = topUpItemVO.getId();
                // An item without an id throws NullPointerException here, before any static field
                // is changed.
                Intrinsics.checkNotNull(id);
                TopUpFragment.productItemId = id;
                // Stored as text. A null name becomes the string "null" through String.valueOf.
                TopUpFragment.pendingSelection = String.valueOf(topUpItemVO.getName());
                topUpAmountAdapter.delegate.onTopUpItemSelected(topUpItemVO);
                topUpAmountAdapter.notifyDataSetChanged();
                return;
            }
            case 2: {
                BaseRecyclerAdapter baseRecyclerAdapter = (BaseRecyclerAdapter) first;
                View itemView = (View) second;
                RecyclerView.ViewHolder itemViewHolder = (BaseRecyclerAdapter.ItemViewHolder) third;
                int viewType = BaseRecyclerAdapter.ItemViewHolder.VIEW_TYPE;
                BaseRecyclerAdapter.ItemClickListener itemClickListener = baseRecyclerAdapter.listener;
                if (itemClickListener != null) {
                    itemViewHolder.getAdapterPosition();
                    int position = itemViewHolder.getAdapterPosition();
                    // Only the upper bound is checked. For example, with 3 items and position 3,
                    // null is passed as the item.
                    itemClickListener.onItemClick(itemView, position < baseRecyclerAdapter.items.size() ? baseRecyclerAdapter.items.get(position) : noItem);
                }
                return;
            }
            case 3: {
                TicketListAdapter ticketListAdapter = (TicketListAdapter) first;
                View itemView = (View) second;
                RecyclerView.ViewHolder ticketViewHolder = (TicketListAdapter.TicketViewHolder) third;
                int viewType = TicketListAdapter.VIEW_TYPE;
                TicketListAdapter.ItemClickListener itemClickListener = ticketListAdapter.listener;
                if (itemClickListener != null) {
                    ticketViewHolder.getAdapterPosition();
                    int position = ticketViewHolder.getAdapterPosition();
                    // Same lookup as type 2, applied to the ticket adapter's items and listener.
                    itemClickListener.onItemClick(itemView, position < ticketListAdapter.items.size() ? ticketListAdapter.items.get(position) : noItem);
                }
                return;
            }
            default: {
                BalanceHistoryFragment fragment = (BalanceHistoryFragment) first;
                Calendar calendar = (Calendar) second;
                View rootView = (View) third;
                int unusedUserId = BalanceHistoryFragment.defaultPosition;
                // Unlike the month pickers in MultiClickListener, the Calendar is supplied by the
                // caller, so every click reuses and opens at the date it holds.
                MonthChangeHandler handler = new MonthChangeHandler(calendar, rootView, fragment);
                Object companion = MonthPickerDialog.MonthNames;
                Context context = fragment.context;
                // A null context throws with the name mContext, and the exception is not caught.
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                Dialog dialog = new MonthPickerDialog(context, handler, calendar).dialog;
                Intrinsics.checkNotNull(dialog);
                dialog.show();
                return;
            }
        }
    }

    /**
     * The type comes last here, unlike the other two click listeners.
     */
    public OptionClickListener(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
