/*
 * Shows an agent's sales history in a list with loading, empty and try-again states. onCreateView
 * builds the view model, registers this fragment as its listener, creates the adapter and
 * immediately requests history with defaultFilter. The view model answers through
 * onSalesHistoryLoaded, onSalesHistoryFailed or onCode1001, which fill the adapter and switch the
 * state views through updateViewVisibility. The static fields hold the agent, token, filter,
 * adapter and view model for every instance, so each new view replaces the adapter and view model
 * reached through them. The host activity must implement PrintDialogListener.
 */
package app.history;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import handlers.MapClickHandler;

import com.google.android.material.button.MaterialButton;
import com.draberia.agent.R;
import com.draberia.agent.data.vos.SalesDataVO;
import com.draberia.agent.data.vos.SalesVO;
import com.draberia.agent.network.requests.SalesrHistoryRequest;

import com.draberia.agent.network.ApiClient;
import app.tickets.SalesHistoryAdapter;
import app.ui.ClickHandler;
import app.ui.dialog.InformationDialog;
import app.viewmodel.SalesHistoryViewModel;
import kotlin.jvm.internal.Intrinsics;
import listeners.PrintDialogListener;
import listeners.SalesHistoryListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class SalesHistoryFragment extends Fragment implements SalesHistoryListener {
    /**
     * Must hold a decimal number before any request, since requestSalesHistory passes it to
     * Long.parseLong, which throws NumberFormatException otherwise.
     */
    public static String agentId = "";
    public static String authToken = "";
    public static String defaultFilter = "";
    public static SalesHistoryAdapter salesAdapter;
    public static SalesHistoryViewModel sharedViewModel;
    public PrintDialogListener delegate;
    public SalesHistoryViewModel viewModel;
    /**
     * Maps view ids to views for findCachedView. It is cleared in onDestroyView so views of a
     * destroyed layout are not handed out.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Holds the most recent error dialog; showErrorDialog checks isAdded on it so a second one is
     * not shown over it.
     */
    public InformationDialog loadingDialog = new InformationDialog("Information", "");
    /**
     * Assigned in onCreateView; the load callbacks throw if they run before that.
     */
    public SwipeRefreshLayout swipeRefreshLayout;

    public SalesHistoryFragment() {
        new ArrayList();
    }

    /**
     * viewModel must already exist, which onCreateView ensures. The answer comes back through the
     * listener callbacks.
     */
    public final void requestSalesHistory(String str) {
        SalesrHistoryRequest salesrHistoryRequest = new SalesrHistoryRequest(agentId, str);
        SalesHistoryViewModel salesHistoryViewModel = this.viewModel;
        Intrinsics.checkNotNull(salesHistoryViewModel);
        salesHistoryViewModel.loadSalesHistory(Long.parseLong(agentId), authToken, salesrHistoryRequest);
    }

    /**
     * The loading view is hidden; the first flag shows the empty view and the second the try-again
     * button. Lookups return null when no view exists, and each such step is skipped. Callers pass
     * false, false for data, true, false for an empty list and true, true for a failure.
     */
    public final void updateViewVisibility(boolean z, boolean z2) {
        View findCachedView = findCachedView(R.id.svpLoading);
        if (findCachedView != null) {
            // SwipeRefreshLayout.GONE is the GONE constant it inherits from View.
            findCachedView.setVisibility(SwipeRefreshLayout.GONE);
        }
        if (z) {
            View findCachedView2 = findCachedView(R.id.svpEmpty);
            if (findCachedView2 != null) {
                findCachedView2.setVisibility(View.VISIBLE);
            }
        } else {
            View findCachedView3 = findCachedView(R.id.svpEmpty);
            if (findCachedView3 != null) {
                findCachedView3.setVisibility(SwipeRefreshLayout.GONE);
            }
        }
        if (z2) {
            View findCachedView4 = findCachedView(R.id.btnTryAgain);
            if (findCachedView4 != null) {
                findCachedView4.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        View findCachedView5 = findCachedView(R.id.btnTryAgain);
        if (findCachedView5 != null) {
            findCachedView5.setVisibility(SwipeRefreshLayout.GONE);
        }
    }

    public final void showErrorDialog(String message) {

        // A new dialog is built only when the last one is not attached. Any exception is swallowed
        // and leaves no dialog, such as the IllegalStateException that getString or show throw
        // once the fragment is detached or its state is saved.
        try {
            if (!loadingDialog.isAdded()) {
                String string = getString(R.string.str_warning);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.str_warning)");
                loadingDialog = new InformationDialog(string, message);
                loadingDialog.show(getChildFragmentManager(), "Dialog");
                loadingDialog.setCancelable(false);
            }
        } catch (Exception exception) {

        }

    }

    @Override
    public final void onSalesHistoryLoaded(String str, SalesVO salesVO) {
        // A non-empty list replaces the adapter contents and hides the try-again button.
        // An empty list clears them and shows the empty placeholder.
        if (salesVO.getSaleHistory().size() > 0) {
            SalesHistoryAdapter salesHistoryAdapter = salesAdapter;
            if (salesHistoryAdapter == null) {
                // salesAdapter is set in onCreateView, so a callback before any view was created
                // throws here.
                Intrinsics.throwUninitializedPropertyAccessException("sAdapter");
                throw null;
            }
            List<SalesDataVO> saleHistory = salesVO.getSaleHistory();
            Intrinsics.checkNotNullParameter(saleHistory, "salesHistory");
            // The list is replaced in place and then redrawn as a whole.
            salesHistoryAdapter.items.clear();
            salesHistoryAdapter.items.addAll(saleHistory);
            salesHistoryAdapter.notifyDataSetChanged();
            SwipeRefreshLayout swipeRefreshLayout = this.swipeRefreshLayout;
            if (swipeRefreshLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("swipeRefreshLayout");
                throw null;
            }
            // Stops the spinner a swipe refresh started.
            swipeRefreshLayout.setRefreshing(false);
            updateViewVisibility(false, false);
        } else {
            SalesHistoryAdapter salesHistoryAdapter2 = salesAdapter;
            if (salesHistoryAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sAdapter");
                throw null;
            }
            ArrayList arrayList = new ArrayList();
            salesHistoryAdapter2.items.clear();
            salesHistoryAdapter2.items.addAll(arrayList);
            salesHistoryAdapter2.notifyDataSetChanged();
            SwipeRefreshLayout swipeRefreshLayout2 = this.swipeRefreshLayout;
            if (swipeRefreshLayout2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("swipeRefreshLayout");
                throw null;
            }
            swipeRefreshLayout2.setRefreshing(false);
            updateViewVisibility(true, false);
        }
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Throws ClassCastException when the host does not implement PrintDialogListener.
        this.delegate = (PrintDialogListener) context;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.sales_lists_fragment, viewGroup, false);
        // Scoped to this fragment. Assigning the listener lets the view model report back to this
        // instance.
        this.viewModel = (SalesHistoryViewModel) new ViewModelProvider(this).get(SalesHistoryViewModel.class);
        this.viewModel.listener = this;
        PrintDialogListener printDialogListener = this.delegate;
        if (printDialogListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDelegate");
            throw null;
        }
        // Needs delegate from onAttach. The adapter starts empty until the first load.
        salesAdapter = new SalesHistoryAdapter(this, printDialogListener, new ArrayList());
        getContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), 1, false);
        ((RecyclerView) inflate.findViewById(R.id.rvSalesHistory)).setLayoutManager(linearLayoutManager);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.rvSalesHistory);
        Intrinsics.checkNotNull(getActivity());
        // The arguments ask for a vertical, non-reversed list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
        RecyclerView recyclerView2 = (RecyclerView) inflate.findViewById(R.id.rvSalesHistory);
        SalesHistoryAdapter salesHistoryAdapter = salesAdapter;
        if (salesHistoryAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sAdapter");
            throw null;
        }
        recyclerView2.setAdapter(salesHistoryAdapter);
        sharedViewModel = this.viewModel;
        // This request goes out before swipeRefreshLayout is assigned below, so its callbacks rely
        // on arriving after onCreateView returns.
        requestSalesHistory(defaultFilter);
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) inflate.findViewById(R.id.swiperefresh_layout);
        Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "view.swiperefresh_layout");
        this.swipeRefreshLayout = swipeRefreshLayout;
        ((SwipeRefreshLayout) inflate.findViewById(R.id.swiperefresh_layout)).setOnRefreshListener(new MapClickHandler(this, 7));
        ((SwipeRefreshLayout) inflate.findViewById(R.id.swiperefresh_layout)).setColorSchemeResources(
            android.R.color.holo_blue_bright,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_red_light
        );
        ((MaterialButton) inflate.findViewById(R.id.btnTryAgain)).setOnClickListener(new ClickHandler(this, 19));
        return inflate;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public final void onSalesHistoryFailed(int i, String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        try {
            // Status 500 is shown as the no-connection text, and any other status shows the
            // message that came with it. The empty view and the try-again button are then shown.
            if (i == 500) {
                String string = getString(R.string.str_no_connection);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.str_no_connection)");
                str = string;
            }
            showErrorDialog(str);
            updateViewVisibility(true, true);
        } catch (NullPointerException e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public final void onCode1001(String message) {
        FragmentActivity activity = getActivity();
        // Throws if the fragment is no longer attached to an activity.
        Intrinsics.checkNotNull(activity);
        ApiClient.showMessage(activity, message);
    }

    /**
     * Returns the cached view for an id, or else looks it up in the current layout and caches it.
     * It returns null when there is no layout or no such view. A null result is not cached, so the
     * next call searches again.
     */
    public final View findCachedView(int i) {
        View findViewById;
        LinkedHashMap linkedHashMap = this.viewCache;
        Object obj = linkedHashMap.get(Integer.valueOf(i));
        if (obj == null) {
            View view = getView();
            if (view != null && (findViewById = view.findViewById(i)) != null) {
                linkedHashMap.put(Integer.valueOf(i), findViewById);
                return findViewById;
            }
            findViewById = null;
            return findViewById;
        }
        return (View) obj;
    }
}
