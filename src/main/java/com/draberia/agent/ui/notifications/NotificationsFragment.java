/*
 * Shows the agent's notifications in a list with pull-to-refresh, an empty view and a try-again
 * button. onCreateView builds the view, gets a fragment-scoped NotificationViewModel, registers
 * this fragment as its listener and calls loadNotifications. loadNotifications sends the stored
 * agent id and session id to the notification service, with a NotificationCallback bound to the
 * view model. The fragment receives results through its NotificationListener methods: onSuccess
 * refills the shared adapter, onError shows the empty state and a warning dialog, and
 * onForceLogout shows a toast. onSuccess and onError stop the spinner and call
 * updateViewVisibility, which finds its views through a per-id cache.
 */
package com.draberia.agent.ui.notifications;

import com.draberia.agent.network.ApiClient;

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

import app.ui.ClickHandler;

import com.google.android.material.button.MaterialButton;
import com.draberia.agent.R;
import com.draberia.agent.data.vos.NotificationListVO;
import com.draberia.agent.data.vos.NotificatonVO;
import com.draberia.agent.data.vos.UserAgentDataVO;
import com.draberia.agent.network.requests.NotificationRequest;

import app.ui.support.UserAgentStorage;

import app.viewmodel.NotificationCallback;
import app.viewmodel.NotificationViewModel;

import app.tickets.NotificationAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.ui.dialog.InformationDialog;

import listeners.NotificationListener;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationsFragment extends Fragment implements NotificationListener {
    public NotificationViewModel viewModel;
    /**
     * Maps view ids to the views found by getCachedView, keyed by boxed int ids, and emptied in
     * onDestroyView.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Used only for the isAdded check in showDialog until the first error replaces it with a new
     * InformationDialog.
     */
    public InformationDialog dialog = new InformationDialog("Information", "");
    /**
     * Static, so one adapter and its item list are shared by every instance of this fragment and
     * outlive each view; onSuccess replaces its items in place.
     */
    public static final NotificationAdapter notificationAdapter = new NotificationAdapter(new ArrayList());
    /**
     * Assigned in onCreateView; onSuccess throws UninitializedPropertyAccessException while it is
     * still null, but onError just skips it.
     */
    public SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        // loadNotifications checks this field for null, so it must be assigned before the call
        // below.
        viewModel = new ViewModelProvider(this).get(NotificationViewModel.class);
        viewModel.listener = this;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        ((RecyclerView) view.findViewById(R.id.rv_notifications)).setLayoutManager(layoutManager);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_notifications);
        Intrinsics.checkNotNull(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((RecyclerView) view.findViewById(R.id.rv_notifications)).setAdapter(notificationAdapter);
        // Until onCreateView returns, getView() is null, so any getCachedView lookup made before
        // then finds nothing and caches nothing.
        loadNotifications();
        SwipeRefreshLayout layout = (SwipeRefreshLayout) view.findViewById(R.id.swipeLayout);
        Intrinsics.checkNotNullExpressionValue(layout, "view.swipeLayout");
        swipeRefreshLayout = layout;
        ((SwipeRefreshLayout) view.findViewById(R.id.swipeLayout)).setOnRefreshListener(new MapClickHandler(
                this,
                6
        ));
        ((SwipeRefreshLayout) view.findViewById(R.id.swipeLayout)).setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
        );
        ((MaterialButton) view.findViewById(R.id.btnTryAgain)).setOnClickListener(new ClickHandler(
                this,
                18
        ));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed hierarchy; clearing makes getCachedView look
        // them up again in the next view.
        viewCache.clear();
    }

    @Override
    public void onForceLogout(String message) {
        FragmentActivity activity = getActivity();
        // Throws NullPointerException when the fragment has no activity, so the toast needs an
        // attached fragment.
        Intrinsics.checkNotNull(activity);
        ApiClient.showToast(activity, message);
    }

    @Override
    public void onError(String message) {
        try {
            if (false) {
                throw (IOException) null;
            }
            // The spinner and loading view stop, and the empty view offers the try-again button.
            SwipeRefreshLayout swipeRefreshLayout = this.swipeRefreshLayout;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            updateViewVisibility(true, false);
            //make an error dialog by giving title and message to it
            showDialog(message);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NullPointerException e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String message, NotificationListVO notificationsList) {
        // getNotificationList() is read before any check, so it must return a non-null list; its
        // size picks the branch.
        int itemSize = notificationsList.getNotificationList().size();
        NotificationAdapter notiAdapter = notificationAdapter;
        List notifications;
        // Both branches clear and refill the shared adapter list in place and redraw it; only the
        // final visibility differs, (false, true) here hiding the empty view and try-again button.
        if (itemSize > 0) {
            notifications = notificationsList.getNotificationList();
            List<NotificatonVO> dataList = notiAdapter.items;
            dataList.clear();
            dataList.addAll(notifications);
            notiAdapter.notifyDataSetChanged();
            SwipeRefreshLayout swipeRefreshLayout = this.swipeRefreshLayout;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
                updateViewVisibility(false, true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("swipeRefreshLayout");
            }
        } else {
            // With zero items the adapter is still emptied, so entries from an earlier load do not
            // stay on screen; then (true, false) shows the empty view and try-again button.
            notifications = new ArrayList();
            List<NotificatonVO> dataList = notiAdapter.items;
            dataList.clear();
            dataList.addAll(notifications);
            notiAdapter.notifyDataSetChanged();
            SwipeRefreshLayout swipeRefreshLayout = this.swipeRefreshLayout;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
                updateViewVisibility(true, false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("swipeRefreshLayout");
            }
        }
    }

    public final void loadNotifications() {
        // Supplies the agent id and session id; a null result fails the checkNotNull below with
        // NullPointerException.
        UserAgentDataVO userAgentDataVO = UserAgentStorage.loadUserAgent();
        NotificationRequest requestMyAgentData = new NotificationRequest(

                "2"
        );
        NotificationViewModel notificationViewModel = this.viewModel;
        Intrinsics.checkNotNull(notificationViewModel);
        Intrinsics.checkNotNull(userAgentDataVO);
        Long agentID = (long) userAgentDataVO.getAgentId();
        String str = userAgentDataVO.getSessionId();
        // Throws NullPointerException naming sessionId if the stored session id is null, before
        // anything is sent.
        Intrinsics.checkNotNullParameter(str, "sessionId");
        // The call is enqueued, so this method returns at once; the callback is given the view
        // model, not this fragment.
        ApiClient.getService().getNotificationData(agentID, str, requestMyAgentData)
                .enqueue(new NotificationCallback(notificationViewModel));
    }

    /**
     * Always hides the loading view; empty shows or hides the empty view, and content false shows
     * the try-again button while content true hides it. Views that cannot be found are skipped.
     */
    public final void updateViewVisibility(boolean empty, boolean content) {
        View loadingView = getCachedView(R.id.notivpLoading);
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }

        View emptyView = getCachedView(R.id.notivpEmpty);
        if (empty) {
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
        }
        MaterialButton tryAgainButton = (MaterialButton) getCachedView(R.id.btnTryAgain);
        if (!content) {
            if (tryAgainButton != null) {
                tryAgainButton.setVisibility(View.VISIBLE);
            }
        } else {
            if (tryAgainButton != null) {
                tryAgainButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Make an Error Dialog to show.
     *
     * @param strMessage error message
     */
    public final void showDialog(String strMessage) {
        try {
            // While a dialog is already added, a later message is dropped, not stacked.
            if (!dialog.isAdded()) {
                // getString throws IllegalStateException when the fragment is not attached; the
                // empty catch below swallows it, and no dialog is shown.
                String str_warning = getString(R.string.str_warning);
                Intrinsics.checkNotNullExpressionValue(str_warning, "getString(R.string.str_warning)");
                dialog = new InformationDialog(str_warning, strMessage);
                dialog.show(getChildFragmentManager(), "Dialog");
                dialog.setCancelable(false);
            }
        } catch (Exception exception) {
        }
    }

    /**
     * Finds a view in this fragment's layout, caching it by id.
     */
    public final View getCachedView(int viewInt) {
        View resultView = (View) this.viewCache.get(viewInt);
        // On a cache miss the id is looked up in the current view; only a found view is stored, so
        // an absent id is searched again on each call.
        if (resultView == null) {
            View view1 = getView();
            if (view1 != null) {
                View view = view1.findViewById(viewInt);
                if (view != null) {
                    this.viewCache.put(viewInt, view);
                    return view;
                }
            }
            // Null when there is no view yet or the id is not in it.
            resultView = null;
        }
        return resultView;
    }
}
