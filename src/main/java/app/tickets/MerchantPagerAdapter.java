/*
 * Splits a merchant list into pages of up to four. Each page inflates a layout with a two-column
 * grid RecyclerView and gives it its own MerchantAdapter holding that page's slice. merchants
 * starts empty and is a public field that callers replace or fill. getItemPosition reports every
 * page as changed, so notifyDataSetChanged rebuilds all pages from the current list.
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
import com.draberia.agent.data.vos.MerchantVO;
import androidx.viewpager.widget.PagerAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.adapters.TicketListAdapter;

import java.util.ArrayList;
import java.util.List;

public final class MerchantPagerAdapter extends PagerAdapter {
    public final Context context;
    public List<MerchantVO> merchants;
    public final TicketListAdapter.ItemClickListener<MerchantVO> listener;

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        container.removeView((View) object);
    }

    // Each page holds up to four merchants
    @Override
    public final int getCount() {
        // This is a ceiling division by 4. For example, 9 merchants gives 9 / 4 = 2 with a
        // remainder, so 3 pages; 8 gives 2 pages, and an empty list gives 0.
        int i = 4;
        return (this.merchants.size() % i == 0 ? this.merchants.size() / i : (this.merchants.size() / i) + 1);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        Intrinsics.checkNotNullParameter(container, "container");
        Context context2 = this.context;
        View v = LayoutInflater.from(context2).inflate(R.layout.view_pager_item_voucher, container, false);
        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.rvVoucher);
        recyclerView.setLayoutManager(new GridLayoutManager(context2, 2));
        ArrayList<MerchantVO> list = new ArrayList<>();
        // Page 0 takes the first min(4, size) merchants.
        if (position == 0) {
            if (this.merchants.size() < 4) {
                list.addAll(this.merchants.subList(0, this.merchants.size()));
            } else {
                list.addAll(this.merchants.subList(0, 4));
            }
        } else if ((position + 1) * 4 >= this.merchants.size()) {
            list.addAll(this.merchants.subList(position * 4, this.merchants.size()));
        } else {
            // Middle pages get exactly four. With 9 merchants, position 1 gives 8 < 9, so
            // subList(4, 8).
            list.addAll(this.merchants.subList(position * 4, (position + 1) * 4));
        }
        MerchantAdapter adapter = new MerchantAdapter(context2, this.listener);
        RecyclerView recyclerView2 = (RecyclerView) v.findViewById(R.id.rvVoucher);
        recyclerView2.setAdapter(adapter);
        // addAll copied the slice into a new ArrayList, so the adapter's list does not change when
        // merchants does.
        adapter.items.clear();
        adapter.items = list;
        adapter.notifyDataSetChanged();
        // The inflated view is both added to the container and returned as the page key, which
        // isViewFromObject matches by identity.
        container.addView(v);
        return v;
    }

    @Override
    public final int getItemPosition(Object object) {
        Intrinsics.checkNotNullParameter(object, "object");
        // -2 is PagerAdapter.POSITION_NONE. It makes the pager destroy and re-instantiate every
        // page on notifyDataSetChanged.
        return -2;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(object, "object");
        return view == object;
    }

    public MerchantPagerAdapter(MainActivity context, TicketListAdapter.ItemClickListener<MerchantVO> listener) {
        // Only listener is null-checked. The activity is stored as the context for inflation and
        // for the child adapters.
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.merchants = new ArrayList<>();
        this.listener = listener;
    }
}
