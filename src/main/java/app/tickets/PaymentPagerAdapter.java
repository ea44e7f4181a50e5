/*
 * Splits items into pages of up to four and shows each page in a two-column grid. mode is fixed by
 * the constructor used. Mode 0 shows payment types through MerchantListAdapter in rvPaymentType;
 * mode 1 shows vouchers through TicketAdapter in rvVoucher. listener is stored as Object and cast
 * back in instantiateItem to the type that mode's constructor took. setItems swaps the list and
 * notifies, and getItemPosition returns POSITION_NONE so every page is rebuilt from the new list.
 */
package app.tickets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draberia.agent.R;
import com.draberia.agent.activities.MainActivity;
import androidx.viewpager.widget.PagerAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.adapters.BaseRecyclerAdapter;
import app.adapters.ContextAdapter;

import java.util.ArrayList;
import java.util.List;

public final class PaymentPagerAdapter extends PagerAdapter {
    public final Context context;
    /**
     * 0 comes from the ItemClickListener constructor and 1 from the ProductItemListener one. The
     * default branches handle mode 1.
     */
    public final int mode;
    /**
     * The list is raw, so its elements go to the child adapters unchecked.
     */
    public List items;
    public final Object listener;

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // Both modes remove the page view in the same way.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(container, "container");
                Intrinsics.checkNotNullParameter(object, "object");
                container.removeView((View) object);
                break;
            default:
                Intrinsics.checkNotNullParameter(container, "container");
                Intrinsics.checkNotNullParameter(object, "object");
                container.removeView((View) object);
                break;
        }
    }

    // Each page holds up to four items
    @Override
    public final int getCount() {
        switch (this.mode) {
            case 0:
                // This is a ceiling division by 4. For example, 5 items gives 1 full page plus 1
                // partial page, so 2 pages; 0 items gives 0.
                int i = 4;
                return (this.items.size() % i == 0 ? this.items.size() / i : (this.items.size() / i) + 1);
            default:
                int i2 = 4;
                return (this.items.size() % i2 == 0 ? this.items.size() / i2 : (this.items.size() / i2) + 1);
        }
    }

    @Override
    public final int getItemPosition(Object object) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(object, "object");
                break;
            default:
                Intrinsics.checkNotNullParameter(object, "object");
                break;
        }
        // -2 is PagerAdapter.POSITION_NONE, so notifyDataSetChanged re-creates every page.
        return -2;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(container, "container");
                Context context = this.context;
                View v = LayoutInflater.from(context).inflate(R.layout.view_pager_item_payment_type, container, false);
                RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.rvPaymentType);
                recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
                ArrayList list = new ArrayList();
                // Page 0 takes min(4, size) items. Later pages take four, or whatever remains.
                // With 6 items, position 1 gives 8 >= 6, so subList(4, 6).
                if (position == 0) {
                    if (this.items.size() < 4) {
                        list.addAll(this.items.subList(0, this.items.size()));
                    } else {
                        list.addAll(this.items.subList(0, 4));
                    }
                } else if ((position + 1) * 4 >= this.items.size()) {
                    list.addAll(this.items.subList(position * 4, this.items.size()));
                } else {
                    list.addAll(this.items.subList(position * 4, (position + 1) * 4));
                }
                // This cast matches because mode 0 is only set by the constructor that takes an
                // ItemClickListener.
                BaseRecyclerAdapter adapter = new MerchantListAdapter(context, (BaseRecyclerAdapter.ItemClickListener) this.listener);
                RecyclerView recyclerView2 = (RecyclerView) v.findViewById(R.id.rvPaymentType);
                recyclerView2.setAdapter(adapter);
                // The slice is a fresh ArrayList, so later changes to items do not reach this page
                // until it is rebuilt.
                adapter.updateItems(list);
                container.addView(v);
                return v;
            default:
                Intrinsics.checkNotNullParameter(container, "container");
                Context context2 = this.context;
                View v2 = LayoutInflater.from(context2).inflate(R.layout.view_pager_item_voucher, container, false);
                RecyclerView recyclerView3 = (RecyclerView) v2.findViewById(R.id.rvVoucher);
                recyclerView3.setLayoutManager(new GridLayoutManager(context2, 2));
                ArrayList list2 = new ArrayList();
                // Slicing works as in mode 0. With 10 items, position 1 gives 8 < 10, so
                // subList(4, 8).
                if (position == 0) {
                    if (this.items.size() < 4) {
                        list2.addAll(this.items.subList(0, this.items.size()));
                    } else {
                        list2.addAll(this.items.subList(0, 4));
                    }
                } else if ((position + 1) * 4 >= this.items.size()) {
                    list2.addAll(this.items.subList(position * 4, this.items.size()));
                } else {
                    list2.addAll(this.items.subList(position * 4, (position + 1) * 4));
                }
                // This cast matches because mode 1 is only set by the constructor that takes a
                // ProductItemListener.
                ContextAdapter adapter2 = new TicketAdapter(context2, (ContextAdapter.ProductItemListener) this.listener);
                RecyclerView recyclerView4 = (RecyclerView) v2.findViewById(R.id.rvVoucher);
                recyclerView4.setAdapter(adapter2);
                adapter2.updateItems(list2);
                container.addView(v2);
                return v2;
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // matches stays false, so the result is the identity check alone.
        boolean matches = false;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(object, "object");
                return view == object ? true : matches;
            default:
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(object, "object");
                return view == object ? true : matches;
        }
    }

    public final void setItems(List items) {
        switch (this.mode) {
            case 0:
                // The reference is stored without a copy, so later changes to the caller's list
                // change getCount. Pages already built keep their own slices.
                this.items = items;
                notifyDataSetChanged();
                return;
            default:
                this.items = items;
                notifyDataSetChanged();
                return;
        }
    }

    public PaymentPagerAdapter(MainActivity context, ContextAdapter.ProductItemListener listener) {
        // mode is set before the listener check. A null listener still throws before any other
        // field is assigned.
        this.mode = 1;
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.items = new ArrayList();
        this.listener = listener;
    }

    public PaymentPagerAdapter(MainActivity context, BaseRecyclerAdapter.ItemClickListener listener) {
        this.mode = 0;
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.items = new ArrayList();
        this.listener = listener;
    }
}
