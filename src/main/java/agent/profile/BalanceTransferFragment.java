/*
 * Shows the agent's balance-transfer (sent) history as a list, with loading, empty and retry
 * states. onCreateView gets the view model, makes this fragment its listener, attaches the shared
 * adapter, the retry button and pull-to-refresh, and then calls loadHistory. loadHistory builds a
 * send-history request from the static userId and languageCode. The view model answers through
 * onBalanceSendHistoryLoaded or onBalanceSendHistoryFailed, which stop the refresh indicator and
 * switch visibility through setViewStates. onItemClick2 shows the clicked entry's payment type
 * name as a toast. Views are looked up through findViewCached, whose map is emptied when the view
 * is destroyed.
 */
package agent.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.BaseFragment;
import app.adapters.MultiTypeAdapter;
import listeners.BalanceSendListener;
import com.draberia.agent.network.ApiClient;
import app.refresh.RefreshHandler;
import app.tickets.TransferHistoryAdapter;
import app.viewmodel.BalanceSendViewModel;
import app.ui.ActionClickListener;
import app.ui.dialog.InformationDialog;

import com.google.android.material.button.MaterialButton;
import com.draberia.agent.R;
import com.draberia.agent.data.vos.BalanceReceivedHistoryVO;
import com.draberia.agent.data.vos.BalanceSendReceivedVO;
import com.draberia.agent.network.requests.BalanceSendRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public final class BalanceTransferFragment
        extends BaseFragment
        implements BalanceSendListener,
        MultiTypeAdapter.ItemClickListener<BalanceSendReceivedVO>{

    /**
     * Static and shared by every instance. It must be numeric before onCreateView, because
     * loadHistory parses it with Long.parseLong, which throws on the empty default.
     */
    public static String userId = "";
    public static String sessionId = "";
    /**
     * Sent with every request built in loadHistory.
     */
    public static String languageCode = ApiClient.DEFAULT_MONTH;

    /**
     * One static adapter that survives view recreation. Each non-empty load clears its items and
     * refills them.
     */
    public static final TransferHistoryAdapter historyAdapter = new TransferHistoryAdapter(new ArrayList<>());

    /**
     * Static reference set in onCreateView. onDestroyView clears it only while its listener is
     * this fragment.
     */
    public static BalanceSendViewModel historyViewModel;

    /**
     * Maps view ids to views found under getView(). It holds only non-null results and is emptied
     * in onDestroyView.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();

    /**
     * A never-shown initial dialog, so the first isAdded check passes. showMessageDialog swaps in
     * a new dialog for each message it shows.
     */
    public InformationDialog messageDialog = new InformationDialog("Information", "");

    /**
     * Depends on historyViewModel, which onCreateView assigns before it calls this method.
     */
    public void loadHistory() {
        final BalanceSendRequest request = new BalanceSendRequest(userId, languageCode);
        historyViewModel.loadBalanceSendHistory(Long.parseLong(userId), sessionId, request);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The shared adapter lets go of this view's list, and the shared view model field of this
        // fragment; onCreateView sets both again.
        ((RecyclerView) findViewCached(R.id.rvTransferHistory)).setAdapter(null);
        // The listener check leaves the static field alone when another instance has since taken
        // it over.
        if (historyViewModel != null && historyViewModel.listener == this) {
            historyViewModel = null;
        }
        clearViewCache();
    }

    /**
     * Shows a non-cancelable warning unless the current dialog is already added, so failures don't
     * pile up dialogs. Exceptions from getString or show are swallowed, for example when the
     * fragment is detached or its state is saved.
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

        final View view = inflater.inflate(R.layout.fragment_balance_transfer,
                viewPanel, false);

        // The view model is scoped to this fragment, so the same instance comes back each time the
        // view is recreated.
        final ViewModelProvider historyModel = new ViewModelProvider(this);
        historyViewModel = (BalanceSendViewModel) historyModel.get(BalanceSendViewModel.class);
        // Set before loadHistory so that the load's callbacks reach this fragment.
        historyViewModel.listener = this;

        ((RecyclerView) view.findViewById(R.id.rvTransferHistory)).setLayoutManager(new LinearLayoutManager(getContext()));
        ((RecyclerView) view.findViewById(R.id.rvTransferHistory)).setAdapter(historyAdapter);

        ((MaterialButton) view.findViewById(R.id.btnTryAgain)).setOnClickListener(new ActionClickListener(this, 12));

        ((SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout)).setOnRefreshListener(new RefreshHandler(this, 4));
        ((SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout)).setColorSchemeResources(
                android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        loadHistory();

        return view;
    }

    @Override
    public void onBalanceSendHistoryFailed(@NonNull String message) {
        try {
            // Here the dialog comes before the empty view and the retry button. A swipe layout
            // that can't be found gives a null from findViewCached, and the NullPointerException
            // is caught and printed.
            showMessageDialog(message);
            setViewStates(true, true);
            ((SwipeRefreshLayout) findViewCached(R.id.swipe_refresh_layout)).setRefreshing(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBalanceSendHistoryLoaded(@NonNull String newTime, @NonNull BalanceReceivedHistoryVO data) {
        // An answer that arrives after the view is gone is dropped.
        if (getView() == null) {
            return;
        }
        // The refresh indicator stops. A non-empty list replaces the shared adapter's items. An
        // empty list leaves those items unchanged and shows the empty view.
        ((SwipeRefreshLayout) findViewCached(R.id.swipe_refresh_layout)).setRefreshing(false);
        if (data.getAgentDepositInfoList().size() > 0) {
            List<BalanceSendReceivedVO> balanceSendReceivedVO =  data.getAgentDepositInfoList();
            List<BalanceSendReceivedVO> items = historyAdapter.items;
            items.clear();
            items.addAll(balanceSendReceivedVO);
            // The whole list changed, so every row is rebound.
            historyAdapter.notifyDataSetChanged();
            setViewStates(false, false);
        } else {
            setViewStates(true, false);
        }

    }
    /**
     * Always hides the loading view (8 is View.GONE). isEmpty shows (0 is View.VISIBLE) or hides
     * the empty view, and isEnable does the same for the retry button. Missing views are skipped.
     * A failure passes (true, true) and shows both; a non-empty load passes (false, false) and
     * leaves only the list.
     */
    public void setViewStates(boolean isEmpty, boolean isEnable) {
        View svpLoading = this.findViewCached(R.id.svpLoading);
        if (svpLoading != null) {
            svpLoading.setVisibility(8);
        }

        if (isEmpty) {
            svpLoading = this.findViewCached(R.id.svpEmpty);
            if (svpLoading != null) {
                svpLoading.setVisibility(0);
            }
        } else {
            svpLoading = this.findViewCached(R.id.svpEmpty);
            if (svpLoading != null) {
                svpLoading.setVisibility(8);
            }
        }

        if (isEnable) {
            final MaterialButton btnTryAgain = (MaterialButton)this.findViewCached(R.id.btnTryAgain);
            if (btnTryAgain != null) {
                btnTryAgain.setVisibility(0);
            }
        } else {
            final MaterialButton btnTryAgain = (MaterialButton)this.findViewCached(R.id.btnTryAgain);
            if (btnTryAgain != null) {
                btnTryAgain.setVisibility(8);
            }
        }
    }

    @Override
    public void onItemClick2(View view, BalanceSendReceivedVO item) {
        // requireNonNull throws NullPointerException if the fragment is detached when a click
        // arrives.
        Context context = getActivity();
        Objects.requireNonNull(context);
        Context applicationContext = context.getApplicationContext();
        Objects.requireNonNull(item);
        // The application context keeps the toast independent of the activity; a duration of 0 is
        // Toast.LENGTH_SHORT.
        Toast.makeText(applicationContext, item.getPaymentTypeName(), 0).show();
    }

    /**
     * Returns the cached view, or looks it up under getView() and caches it when found. It returns
     * null when the view is gone or the id is absent.
     */
    public View findViewCached(int id) {
        LinkedHashMap viewCache = this.viewCache;
        Object cached = viewCache.get(id);
        if (cached != null) {
            return (View)cached;
        }

        View view = getView();
        if (view != null) {
            cached = view.findViewById(id);
            if (cached != null) {
                viewCache.put(id, (View)cached);
                return (View)cached;
            }
        }

        return null;
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public void onCode1001(@NonNull String message) {
        // Throws NullPointerException when no activity is attached.
        ApiClient.showToast(Objects.requireNonNull(getActivity()), message);
    }


}
