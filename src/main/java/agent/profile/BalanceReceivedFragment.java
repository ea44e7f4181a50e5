/*
 * Shows the agent's balance-received history as a list, with loading, empty and retry states.
 * onCreateView gets the view model, makes this fragment its listener, attaches the shared adapter,
 * the retry button and pull-to-refresh, and then calls loadHistory. loadHistory builds a request
 * from the static userId and languageCode and asks the view model to load. The view model answers
 * through onBalanceReceivedHistoryLoaded or onBalanceReceivedHistoryFailed, and both switch the
 * screen state through setViewStates. Views are looked up through findViewCached, whose map is
 * emptied when the view is destroyed.
 */
package agent.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.BaseFragment;
import listeners.BalanceReceivedListener;
import com.draberia.agent.network.ApiClient;
import app.refresh.RefreshHandler;
import app.tickets.TransferHistoryAdapter;
import app.viewmodel.BalanceReceivedViewModel;
import app.ui.ActionClickListener;
import app.ui.dialog.InformationDialog;

import com.google.android.material.button.MaterialButton;
import com.draberia.agent.R;
import com.draberia.agent.data.vos.BalanceReceivedHistoryVO;
import com.draberia.agent.data.vos.BalanceSendReceivedVO;
import com.draberia.agent.network.requests.BalanceReceivedRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public final class BalanceReceivedFragment
        extends BaseFragment implements BalanceReceivedListener {

    /**
     * Static, so one value is shared by every instance. It must hold digits before onCreateView
     * runs, because loadHistory passes it to Long.parseLong, and the empty default throws
     * NumberFormatException.
     */
    public static String userId = "";
    public static String sessionId = "";


    /**
     * Sent with every history request built in loadHistory.
     */
    public static String languageCode = ApiClient.DEFAULT_MONTH;

    /**
     * A single static adapter that outlives each view. A successful load clears its item list and
     * refills it, so the last loaded list stays in it until the next success.
     */
    public static final TransferHistoryAdapter historyAdapter = new TransferHistoryAdapter(new ArrayList<>());

    /**
     * Static reference set in onCreateView. onDestroyView clears it only when its listener is
     * still this fragment.
     */
    public static BalanceReceivedViewModel historyViewModel;

    /**
     * Maps view ids to views found under getView(). It holds only non-null lookups and is emptied
     * in onDestroyView.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();

    /**
     * Starts as a dialog that is never shown, so the first isAdded check in showMessageDialog
     * passes. Each message that gets shown replaces it.
     */
    public InformationDialog messageDialog = new InformationDialog("Information", "");

    /**
     * Needs historyViewModel to be set, which onCreateView does before it calls this method.
     */
    public void loadHistory() {
        final BalanceReceivedRequest request = new BalanceReceivedRequest(userId, languageCode);
        historyViewModel.loadBalanceReceivedHistory(Long.parseLong(userId), sessionId, request);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The shared adapter lets go of this view's list, and the shared view model field of this
        // fragment; onCreateView sets both again.
        ((RecyclerView) findViewCached(R.id.rvReceivedHistory)).setAdapter(null);
        // Comparing the listener keeps the static field when another instance has since taken it
        // over.
        if (historyViewModel != null && historyViewModel.listener == this) {
            historyViewModel = null;
        }
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public void onCode1001(@NonNull String message) {

        // requireNonNull throws NullPointerException when the fragment has no activity.
        ApiClient.showToast(Objects.requireNonNull(getActivity()), message);

    }

    /**
     * Shows a non-cancelable warning only when the current dialog isn't already added, so repeated
     * failures don't stack dialogs. Any exception from getString or show is swallowed, for example
     * when the fragment is detached, and the message is then lost.
     */
    public void showMessageDialog(String message) {

        try {
            if (!messageDialog.isAdded()) {
                final String title = getString(R.string.str_warning);
                messageDialog = new InformationDialog(title, message);
                messageDialog.show(getChildFragmentManager(), "Dialog");
                messageDialog.setCancelable(false);
            }
        } catch (Exception exception) {
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                                       @Nullable final ViewGroup viewPanel,
                                       @Nullable final Bundle bundle) {

        final View view = inflater.inflate(R.layout.fragment_balance_received,
                                viewPanel, false);

        // The provider is scoped to this fragment, so recreating the view reuses the same view
        // model while the fragment lives.
        final ViewModelProvider historyModel = new ViewModelProvider(this);
        historyViewModel = (BalanceReceivedViewModel) historyModel.get(BalanceReceivedViewModel.class);
        // Callbacks reach this fragment only through this field, so it is set before loadHistory
        // starts a request.
        historyViewModel.listener = this;

        ((RecyclerView) view.findViewById(R.id.rvReceivedHistory)).setLayoutManager(new LinearLayoutManager(getContext()));
        ((RecyclerView) view.findViewById(R.id.rvReceivedHistory)).setAdapter(historyAdapter);


        ((MaterialButton) view.findViewById(R.id.btnTryAgain)).setOnClickListener(new ActionClickListener(this, 11));

        ((SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout)).setOnRefreshListener(new RefreshHandler(this, 3));
        ((SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout)).setColorSchemeResources(
                android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        loadHistory();

        return view;
    }

    @Override
    public void onBalanceReceivedHistoryLoaded(@NonNull String newTime, @NonNull BalanceReceivedHistoryVO data) {
        // An answer that arrives after the view is gone is dropped.
        if (getView() == null) {
            return;
        }

        // The refresh indicator stops. A non-empty list replaces the adapter items. An empty
        // list leaves the adapter items unchanged and only shows the empty view.
        ((SwipeRefreshLayout) findViewCached(R.id.swipe_refresh_layout)).setRefreshing(false);
        if (data.getAgentDepositInfoList().size() > 0) {
            List<BalanceSendReceivedVO> balanceSendReceivedVO =  data.getAgentDepositInfoList();
            List<BalanceSendReceivedVO> items = historyAdapter.items;
            items.clear();
            items.addAll(balanceSendReceivedVO);
            // Rebinds every row, because the whole list was replaced.
            historyAdapter.notifyDataSetChanged();
            setViewStates(false, false);
        } else {
            setViewStates(true, false);
        }
    }

    @Override
    public void onBalanceReceivedHistoryFailed(@NonNull String message) {
        try {
            // A failure shows the empty view and the retry button, then the dialog. If the swipe
            // layout can't be found, findViewCached returns null and the resulting
            // NullPointerException is caught and printed.
            setViewStates(true, true);
            showMessageDialog(message);
            ((SwipeRefreshLayout) findViewCached(R.id.swipe_refresh_layout)).setRefreshing(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    /**
     * Always hides the loading view (8 is View.GONE). isEmpty picks the empty view's visibility (0
     * is View.VISIBLE), and tryAgainEnabled picks the retry button's. A view that can't be found
     * is skipped. For example, (true, true) after a failure leaves the empty view and the retry
     * button showing, and (false, false) after data arrives hides both.
     */
    public void setViewStates(boolean isEmpty, boolean tryAgainEnabled) {
        View view = this.findViewCached(R.id.svpLoading);
        if (view != null) {
            view.setVisibility(8);
        }

        if (isEmpty) {
            view = this.findViewCached(R.id.svpEmpty);
            if (view != null) {
                view.setVisibility(0);
            }
        } else {
            view = this.findViewCached(R.id.svpEmpty);
            if (view != null) {
                view.setVisibility(8);
            }
        }

        if (tryAgainEnabled) {
            view = (MaterialButton)this.findViewCached(R.id.btnTryAgain);
            if (view != null) {
                view.setVisibility(0);
            }
        } else {
            view = (MaterialButton)this.findViewCached(R.id.btnTryAgain);
            if (view != null) {
                view.setVisibility(8);
            }
        }

    }

    /**
     * Looks in the cache first, then under getView(), and stores only hits. It returns null when
     * the view is gone or the id isn't in the layout, so callers must cope with null.
     */
    public View findViewCached(int id) {
        LinkedHashMap cache = viewCache;
        Object cached = cache.get(id);
        if (cached != null) {
            return (View)cached;
        }

        View view = getView();
        if (view != null) {
            cached = view.findViewById(id);
            if (cached != null) {
                cache.put(id, (View)cached);
                return (View)cached;
            }
        }

        return null;
    }


}
