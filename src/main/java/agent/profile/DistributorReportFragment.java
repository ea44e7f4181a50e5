/*
 * Shows a distributor's commission report for a chosen month and day range. onCreateView binds the
 * month label, the search icon, the start and end date pickers and the list; onActivityCreated
 * then sets the start and end dates to the first and last day of the calendar's month. The chosen
 * days and month are kept in static strings (startDay, endDay, monthValue) that the picker
 * listeners write. The view model is scoped to the activity, takes this fragment as listener and
 * delivers results to onReportLoaded or onReportError. Views inside the report are found through
 * findCachedView, which remembers each lookup until the view is destroyed.
 */
package agent.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draberia.agent.R;
import com.draberia.agent.data.vos.DistributorCommisionItem;
import com.draberia.agent.data.vos.DistributorReportListDataVO;
import com.draberia.agent.network.ApiClient;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import app.adapters.BaseRecyclerAdapter;
import app.tickets.MultiClickListener;
import app.tickets.ReportListAdapter;
import app.ui.ClickHandler;
import app.ui.dialog.InformationDialog;
import app.viewmodel.DistributorReportViewModel;
import app.views.LogoutView;
import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;
import listeners.DistributorReportListener;

public final class DistributorReportFragment extends Fragment implements DistributorReportListener, BaseRecyclerAdapter.ItemClickListener<DistributorCommisionItem> {
    public DistributorReportViewModel distributorViewModel;
    /**
     * Shared with DatePickerListener, which writes picked dates into it; onActivityCreated passes
     * it to updateDateRange, which leaves it on the month's last day.
     */
    public final Calendar calendar = Calendar.getInstance();
    /**
     * Epoch milliseconds of the first and last day shown, set by updateDateRange.
     */
    public long startMillis;
    public long endMillis;
    /**
     * Host context from onAttach; onCode1001 casts it to LogoutView.
     */
    public Context hostContext;

    public RecyclerView reportRecyclerView;
    /**
     * Replaced on each warning shown; while it is still added, further warnings are dropped.
     */
    public InformationDialog warningDialog = new InformationDialog("Information", "");

    // Cache of views looked up by id
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * These are static, so values persist across fragment instances and are written by the picker
     * listeners; the month and its first and last day are set when the view is made.
     */
    public static String agentId = "";
    public static String sessionId = "";

    public static String startDay = "";
    public static String endDay = "";
    public static String monthValue = "";

    public DistributorReportFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup inptGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_distributor_report, inptGroup, false);

        FragmentActivity activity = getActivity();
        Intrinsics.checkNotNull(activity);
        // Scoped to the activity, the view model outlives this fragment's view; the listener is
        // reassigned on each view creation so results go to the current fragment.
        this.distributorViewModel = new ViewModelProvider(activity).get(DistributorReportViewModel.class);
        this.distributorViewModel.listener = this;
        // The label uses a fresh Calendar and a default-locale "MMMM yyyy" format, while
        // monthValue uses Locale.US "yyyy-MM": four-digit year, dash, two-digit month, independent
        // of device language.
        Calendar instance = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM yyyy");
        ((TextView) view.findViewById(R.id.tv_MonthYear)).setText(simpleDateFormat.format(instance.getTime()));
        monthValue = new SimpleDateFormat("yyyy-MM", Locale.US).format(instance.getTime());
        ((TextView) view.findViewById(R.id.tv_MonthYear)).setOnClickListener(new MultiClickListener(3, this, view));
        ((AppCompatImageView) view.findViewById(R.id.ib_search)).setOnClickListener(new ClickHandler(this, 13));
        TextView textView = (TextView) view.findViewById(R.id.tv_start_date);
        Intrinsics.checkNotNullExpressionValue(textView, "view.tv_start_date");
        // Mode 0 makes the start-date listener and mode 1 the end-date one; each writes only into
        // its own text view.
        DatePickerListener startListener = new DatePickerListener(this, textView, 0);
        textView.setOnClickListener(new DistributorDatePickerClickListener(this, startListener, 0));
        TextView textView2 = (TextView) view.findViewById(R.id.tv_end_date);
        Intrinsics.checkNotNullExpressionValue(textView2, "view.tv_end_date");
        DatePickerListener endListener = new DatePickerListener(this, textView2, 1);
        textView2.setOnClickListener(new DistributorDatePickerClickListener(this, endListener, 1));
        View findViewById = view.findViewById(R.id.rv_report_list);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.rv_report_list)");
        // Kept in a field because onReportLoaded swaps its adapter and its visibility.
        RecyclerView recyclerView = this.reportRecyclerView = (RecyclerView) findViewById;
        FragmentActivity layoutActivity = getActivity();
        Intrinsics.checkNotNull(layoutActivity);
        recyclerView.setLayoutManager(new LinearLayoutManager(layoutActivity));
        return view;
    }

    /**
     * Sets the shown range to the whole month of the given calendar and leaves that calendar on
     * the month's last day. Example: for a 30-day month getActualMaximum returns 30, day 1 is
     * shown as the start, then adding 29 days gives day 30 as the end, so startDay is "01" and
     * endDay "30". Needs the view to exist, since the text views come from findCachedView.
     */
    public final void updateDateRange(Calendar calendar) {
        // Moving to day 1 first makes getActualMaximum and the add below count from the start of
        // the month.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
        int actualMaximum = calendar.getActualMaximum(5);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy");
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd", Locale.US);

        ((TextView) findCachedView(R.id.tv_start_date)).setText(simpleDateFormat.format(calendar.getTime()));
        this.startMillis = calendar.getTimeInMillis();
        startDay = dayFormat.format(calendar.getTime());

        // An offset of month length minus one from day 1 stays inside the month and ends on its
        // last day.
        calendar.add(5, actualMaximum - 1);

        ((TextView) findCachedView(R.id.tv_end_date)).setText(simpleDateFormat.format(calendar.getTime()));

        this.endMillis = calendar.getTimeInMillis();
        endDay = dayFormat.format(calendar.getTime());
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Calendar calendar2 = this.calendar;
        Intrinsics.checkNotNullExpressionValue(calendar2, "calendar");
        // Runs after onCreateView, so findCachedView can reach the date text views; if nothing has
        // moved the calendar yet, the range is the current month.
        updateDateRange(calendar2);

    }

    @Override
    public final void onItemClick(View view, DistributorCommisionItem data) {
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        this.hostContext = context;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing keeps findCachedView from returning views of the destroyed hierarchy once a new
        // view is created.
        this.viewCache.clear();
    }

    @Override
    public final void onReportLoaded(DistributorReportListDataVO resultVO) {
        // An answer that arrives after the view is gone is dropped.
        if (getView() == null) {
            return;
        }
        // Hides the loading view, shows the total as a toast and fills the four total fields from
        // the result's description strings.
        findCachedView(R.id.vpLoading).setVisibility(View.GONE);
        Toast.makeText(getActivity(), resultVO.getTotalCommissionAmountDesc(), Toast.LENGTH_SHORT).show();
        ((AppCompatTextView) findCachedView(R.id.tv_total_commission_amt)).setText(resultVO.getTotalCommissionAmountDesc());
        ((AppCompatTextView) findCachedView(R.id.tv_sale_commission_amt)).setText(resultVO.getSaleCommissionAmountDesc());
        ((AppCompatTextView) findCachedView(R.id.tv_transfer_commission_amt)).setText(resultVO.getMoneyTransferCommissionAmountDesc());
        ((AppCompatTextView) findCachedView(R.id.tv_wallet_commission_amt)).setText(resultVO.getWalletCommissionAmountDesc());
        RecyclerView recyclerView;
        // A non-empty list gets a fresh adapter on each load, so rows from an earlier report are
        // not kept; an empty list hides the list and shows the no-result text instead.
        if (resultVO.getDistributorCommissionList().size() > 0) {
            FragmentActivity activity = getActivity();
            Intrinsics.checkNotNull(activity);
            ReportListAdapter reportListAdapter = new ReportListAdapter(activity, this, 0);
            List<DistributorCommisionItem> list = resultVO.getDistributorCommissionList();
            Intrinsics.checkNotNullParameter(list, "list");
            reportListAdapter.items.addAll(list);
            reportListAdapter.notifyDataSetChanged();
            recyclerView = this.reportRecyclerView;
            if (recyclerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rvReport");
                throw null;
            }
            recyclerView.setAdapter(reportListAdapter);
            ((AppCompatTextView) findCachedView(R.id.tv_no_result)).setVisibility(View.GONE);
            recyclerView = this.reportRecyclerView;
            if (recyclerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rvReport");
                throw null;
            }
            recyclerView.setVisibility(View.VISIBLE);
            return;
        }
        recyclerView = this.reportRecyclerView;
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
            ((AppCompatTextView) findCachedView(R.id.tv_no_result)).setVisibility(View.VISIBLE);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rvReport");
        throw null;
    }

    @Override
    public final void onReportError(int errorCode, String message) {
        // Shows the message in one warning dialog at a time, like the topup screen; any exception
        // while showing, such as from a detached fragment, is swallowed.
        Intrinsics.checkNotNullParameter(message, "message");
        try {
            if (!this.warningDialog.isAdded()) {
                String string = getString(R.string.str_warning);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.str_warning)");
                InformationDialog dialog = new InformationDialog(string, message);
                this.warningDialog = dialog;
                dialog.show(getChildFragmentManager(), "Dialog");
                this.warningDialog.setCancelable(false);
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onCode1001(String message) {
        // The host must implement LogoutView, or this cast throws ClassCastException.
        ApiClient.handleMessage((LogoutView) hostContext, message);
    }

    /**
     * Returns the view with this id from the fragment's current view and caches each hit. A miss,
     * whether there is no view yet or the id is absent, returns null and is not cached, so a later
     * call tries again. Entries stay valid only until onDestroyView clears them.
     */
    public final View findCachedView(int id) {
        LinkedHashMap<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    viewCache.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }
}
