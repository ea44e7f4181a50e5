/*
 * Shows a month label over tabbed pages of history for one agent and session. Creating the view
 * puts the current month on the label, stores it as a year-month key in ApiClient.selectedMonth,
 * builds the page adapter on the child fragment manager and ties the tabs to the pager. A tap on
 * the label goes to ItemClickHandler with the same Calendar. MonthYearPickerListener later reports
 * a chosen month through listener, which onAttach takes from the host activity.
 */
package app.history;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.draberia.agent.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;

import com.draberia.agent.network.ApiClient;
import app.adapters.BaseFragment;
import app.adapters.ItemClickHandler;
import app.adapters.MultiTypeAdapter;
import app.tickets.DetailPagerAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class TransactionHistoryFragment extends BaseFragment implements MultiTypeAdapter.ItemClickListener<String> {
    public static final int defaultPage = 0;
    public DetailPagerAdapter historyAdapter;
    public OnFragmentCommunicationListener listener;
    public Context context;
    public final LinkedHashMap viewCache;
    public final String sessionId;
    public final String agentId;

    public TransactionHistoryFragment(String sessionId, String agentId) {
        this.viewCache = new LinkedHashMap();
        this.sessionId = sessionId;
        this.agentId = agentId;
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        this.context = context;
        try {
            // A host that does not implement the interface fails here with a RuntimeException
            // naming it.
            this.listener = (OnFragmentCommunicationListener) context;
        } catch (ClassCastException e) {
            throw new RuntimeException(context + " must implement OnFragmentCommunicationListener");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_transaction_history, viewGroup, false);
        // One Calendar at the current time serves both the label and the key, and it is handed to
        // the click handler.
        Calendar calendar = Calendar.getInstance();
        ((TextView) inflate.findViewById(R.id.tv_MonthYear)).setText(new SimpleDateFormat("MMMM yyyy", Locale.US).format(calendar.getTime()));
        String initialDate = new SimpleDateFormat("yyyy-MM", Locale.US).format(calendar.getTime());
        Intrinsics.checkNotNullExpressionValue(initialDate, "initialDate.format(calendar.time)");
        // Overwritten with the current month each time this view is created.
        ApiClient.selectedMonth = initialDate;
        FragmentActivity activity = getActivity();
        Intrinsics.checkNotNull(activity);
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        // The adapter gets the child fragment manager, so its pages are added inside this
        // fragment.
        this.historyAdapter = new DetailPagerAdapter(activity, childFragmentManager, this.agentId, this.sessionId, 1);
        Log.e("autoselected date:", "...".concat(ApiClient.selectedMonth));
        ((TextView) inflate.findViewById(R.id.tv_MonthYear)).setOnClickListener(new ItemClickHandler(inflate, this, calendar));
        ((ViewPager) inflate.findViewById(R.id.vpHistory)).setAdapter(this.historyAdapter);
        ((TabLayout) inflate.findViewById(R.id.tabLayoutTransHistory)).setupWithViewPager((ViewPager) inflate.findViewById(R.id.vpHistory));
        return inflate;
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops cached views so none from the destroyed layout is reused.
        clearViewCache();
    }

    @Override
    public final void onItemClick2(View view, String obj) {
        String str = (String) obj;
    }

    @Override
    public final void clearViewCache() {
        this.viewCache.clear();
    }

    /**
     * Implemented by the host activity and obtained in onAttach. MonthYearPickerListener calls
     * onDateSelected after a pick while a listener is set.
     */
    public interface OnFragmentCommunicationListener {
        void onMonthSelected(String str);

        /**
         * Receives the sales history month as "yyyy-MM".
         */
        void onDateSelected(String str);
    }
}
