/*
 * Shows a month label and a tabbed pager of history pages for one agent and session. onCreateView
 * formats the current month twice: as "MMMM yyyy" for the label, and as "yyyy-MM" written to the
 * static ApiClient.selectedMonth, which other code shares. It then builds a DetailPagerAdapter on
 * the child fragment manager and ties the TabLayout to the ViewPager. The host context must
 * implement OnFragmentCommunicationListener, which onAttach checks. MonthChangeHandler reads the
 * listener field to report a picked month.
 */
package agent.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.draberia.agent.R;

import app.adapters.BaseFragment;
import app.adapters.MultiTypeAdapter;
import com.draberia.agent.network.ApiClient;
import app.tickets.DetailPagerAdapter;
import app.tickets.OptionClickListener;
import app.ui.support.UserAgentStorage;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;

public final class BalanceHistoryFragment extends BaseFragment implements MultiTypeAdapter.ItemClickListener<String> {


    /**
     * Both ids are fixed at construction and handed to the pager adapter, so every page works for
     * the same agent and session.
     */
    public final String agentId,userSessionId;

    public Context context;
    public OnFragmentCommunicationListener listener;
    public DetailPagerAdapter balanceHistoryAdapter;
    public static final int defaultPosition = 0;

    public BalanceHistoryFragment(String agentId, String sessionId) {
        this.userSessionId = sessionId;
        this.agentId = agentId;
    }

    /**
     * Used when the fragment manager re-creates the fragment: the stored agent's id and session.
     */
    public BalanceHistoryFragment() {
        // The stored agent is loaded twice: once for the numeric id, which String.valueOf turns to
        // text, and once for the session.
        this(String.valueOf(UserAgentStorage.loadUserAgent().getAgentId()), UserAgentStorage.loadUserAgent().getSessionId());
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;

        try {
            // The cast is checked here, when the fragment attaches, so a host without the
            // interface fails at once with a RuntimeException naming the context.
            listener = (OnFragmentCommunicationListener) context;
        } catch (ClassCastException e) {
            throw new RuntimeException(context + " must implement OnFragmentCommunicationListener");
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blance_history, container, false);
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat initialDate = new SimpleDateFormat("MMMM yyyy", Locale.US);
        ((TextView) view.findViewById(R.id.tv_MonthYear)).setText(initialDate.format(calendar.getTime()));
        initialDate = new SimpleDateFormat("yyyy-MM", Locale.US);
        // This static value is reset to the current month each time the view is created, so a
        // month picked earlier does not survive a rebuilt view.
        ApiClient.selectedMonth = initialDate.format(calendar.getTime());

        FragmentActivity activity = requireActivity();

        


        // Page fragments go through the child fragment manager, so they belong to this fragment
        // rather than to the activity.
        balanceHistoryAdapter = new DetailPagerAdapter(activity, getChildFragmentManager(), agentId, userSessionId, 0);

        ((TextView) view.findViewById(R.id.tv_MonthYear)).setOnClickListener(new OptionClickListener(this, calendar, view, 4));

        ((ViewPager) view.findViewById(R.id.vpHistory)).setAdapter(balanceHistoryAdapter);

        ((TabLayout) view.findViewById(R.id.tabLayoutTransHistory)).setupWithViewPager(((ViewPager) view.findViewById(R.id.vpHistory)));

        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache drops the views of the destroyed layout.
        clearViewCache();
    }

    @Override
    public final void onItemClick2(View v, String item) {
    }


    /**
     * onMonthSelected receives the month as "yyyy-MM" text, in the form MonthChangeHandler builds.
     */
    public interface OnFragmentCommunicationListener {
        void onMonthSelected(String month);
    }


    /**
     * Maps a layout resource id to its view; clearViewCache empties it.
     */
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public final void clearViewCache() {
        viewCache.clear();
    }






}
