/*
 * Builds the agent home screen: it inflates the layout, wires a horizontal operator list and three
 * pagers (payment, voucher, bus ticket) to adapters that call back into this fragment, and then
 * starts a merchant-list request. The response's sections are read by position: section 0 fills
 * the operator list, sections 1 and 2 fill the payment and voucher pagers, and a settings flag
 * decides whether one synthetic bus tile is shown. A tile click opens either a merchant form,
 * after copying the agent and session ids into its static fields, or, for the bus tile id 9000, a
 * web view. The static agentId and sessionId must hold usable values before the view is created,
 * because loadMerchants parses agentId immediately.
 */
package com.draberia.agent.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.draberia.agent.R;
import com.draberia.agent.activities.BusTicketWebViewActivity;
import com.draberia.agent.activities.MainActivity;
import com.draberia.agent.data.vos.MerchantDataVO;
import com.draberia.agent.data.vos.MerchantVO;
import com.draberia.agent.data.vos.SettingResponseVO;
import com.draberia.agent.network.requests.GetMerchantListByAgentRequest;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import app.adapters.BaseFragment;
import app.adapters.BaseRecyclerAdapter;
import app.adapters.ContextAdapter;
import app.adapters.MultiTypeAdapter;
import app.adapters.TicketListAdapter;
import app.ui.dialog.InformationDialog;
import views.MerchantListListener;
import com.draberia.agent.network.ApiClient;
import app.tickets.MerchantPagerAdapter;
import app.tickets.PaymentPagerAdapter;
import app.tickets.TypedPickerAdapter;
import app.topup.MerchantFormFragment;
import app.ui.ActionClickListener;
import app.viewmodel.MerchantListByAgentCallback;
import app.viewmodel.MerchantListByAgentViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * Implements several click-listener interfaces so that each adapter can be handed this same
 * instance; the casts in onCreateView pick which listener type a given adapter constructor
 * receives.
 */
public final class HomeFragment extends BaseFragment implements MerchantListListener, MultiTypeAdapter.ItemClickListener<MerchantVO>, BaseRecyclerAdapter.ItemClickListener<MerchantVO>, ContextAdapter.ProductItemListener<MerchantVO>, TicketListAdapter.ItemClickListener<MerchantVO> {
    /**
     * Static, so they are shared by every instance and read on each request and tile click; an
     * empty agentId blocks the bus ticket link.
     */
    public static String agentId = "", sessionId = "";
    public MerchantListByAgentViewModel viewModel;
    /**
     * Placeholder so onError can call isAdded before any real dialog exists; onError replaces it
     * with a new dialog each time it shows a message.
     */
    public InformationDialog infoDialog = new InformationDialog("Information", "");
    /**
     * Copy of section 0 of the last successful response, rebuilt on each load and then handed to
     * the operator adapter.
     */
    public final ArrayList<MerchantVO> merchantList = new ArrayList();
    public TextView textViewTopup, textViewPayment, textViewVoucher, textViewCarTicket;
    public ViewPager vpPayment, vpVoucher, vpCarTicket;
    public SpringDotsIndicator dotsIndicatorPayment, dotsIndicatorVoucher, dotsIndicatorCarTicket;
    public PaymentPagerAdapter paymentAdapter, voucherAdapter;
    public MerchantPagerAdapter carTicketAdapter;
    public TypedPickerAdapter operatorAdapter;
    /**
     * Maps ids to views of the current root. findCachedView fills it lazily and onDestroyView
     * empties it, so views from a destroyed layout are not reused.
     */
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    public MainActivity mainActivity;

    public HomeFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a MainActivity; all navigation
        // below goes through this reference.
        mainActivity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // The provider is scoped to this fragment, and the listener is reassigned on every view
        // creation so results reach the current instance.
        viewModel = (new ViewModelProvider(this)).get(MerchantListByAgentViewModel.class);
        viewModel.listener = this;

        // LinearLayoutManager orientation 0 is HORIZONTAL, so the operator tiles scroll sideways.
        operatorAdapter = new TypedPickerAdapter(getMainActivity(), this, 1);
        ((RecyclerView) view.findViewById(R.id.rvOperator)).setLayoutManager(new LinearLayoutManager(getActivity(), 0, false));
        ((RecyclerView) view.findViewById(R.id.rvOperator)).setAdapter(operatorAdapter);

        // The cast selects the BaseRecyclerAdapter listener type for the payment pager; the
        // voucher pager below gets the ContextAdapter.ProductItemListener view of the same object.
        this.paymentAdapter = new PaymentPagerAdapter(getMainActivity(), (BaseRecyclerAdapter.ItemClickListener) this);
        ((ViewPager) view.findViewById(R.id.vpPayment)).setAdapter(this.paymentAdapter);
        ((SpringDotsIndicator) view.findViewById(R.id.dots_indicator_payment)).setViewPager((ViewPager) view.findViewById(R.id.vpPayment));

        this.voucherAdapter = new PaymentPagerAdapter(getMainActivity(), (ContextAdapter.ProductItemListener) this);
        ((ViewPager) view.findViewById(R.id.vpVoucher)).setAdapter(this.voucherAdapter);
        ((SpringDotsIndicator) view.findViewById(R.id.dots_indicator_voucher)).setViewPager((ViewPager) view.findViewById(R.id.vpVoucher));

        this.carTicketAdapter = new MerchantPagerAdapter(getMainActivity(), this);
        ((ViewPager) view.findViewById(R.id.vpCarTicket)).setAdapter(this.carTicketAdapter);
        ((SpringDotsIndicator) view.findViewById(R.id.dots_indicator_car_ticket)).setViewPager((ViewPager) view.findViewById(R.id.vpCarTicket));

        // The request is enqueued, so its result arrives later, after the fields assigned below
        // already hold their views.
        this.loadMerchants();
        this.textViewTopup = (TextView) view.findViewById(R.id.tv_mTopup);
        this.textViewPayment = (TextView) view.findViewById(R.id.tv_Payment);
        this.textViewVoucher = (TextView) view.findViewById(R.id.tvVoucher);
        this.textViewCarTicket = (TextView) view.findViewById(R.id.tvCarTicket);
        this.vpPayment = (ViewPager) view.findViewById(R.id.vpPayment);
        this.vpCarTicket = (ViewPager) view.findViewById(R.id.vpCarTicket);
        this.vpVoucher = (ViewPager) view.findViewById(R.id.vpVoucher);
        this.dotsIndicatorPayment = (SpringDotsIndicator) view.findViewById(R.id.dots_indicator_payment);
        this.dotsIndicatorVoucher = (SpringDotsIndicator) view.findViewById(R.id.dots_indicator_voucher);
        this.dotsIndicatorCarTicket = (SpringDotsIndicator) view.findViewById(R.id.dots_indicator_car_ticket);
        ((MaterialButton) view.findViewById(R.id.btnTryAgain)).setOnClickListener(new ActionClickListener(this, 14));

        return view;
    }

    @Override
    public void onMerchantsLoaded(String tag, MerchantDataVO data) {
        // Sections are addressed by fixed index: 0 is operators, 1 is payment, 2 is voucher, and 3
        // is used only for the bus-ticket title. An empty section list shows the empty state and
        // leaves every adapter as it was.
        if (data.getMerchantList().size() > 0) {
            // Cleared before refilling so a repeat load replaces the list rather than appending to
            // it.
            this.merchantList.clear();
            if (data.getMerchantList().size() > 0) {
                List<MerchantVO> mList = data.getMerchantList().get(0).getMerchants();
                // requireNonNull makes a null section list fail here with a NullPointerException.
                Objects.requireNonNull(mList);
                this.merchantList.addAll(mList);

                List<MerchantVO> paymentList = data.getMerchantList().get(1).getMerchants();
                Objects.requireNonNull(paymentList);
                // The pager and its dots are shown or hidden together, so an empty section leaves
                // no blank pager area.
                if (paymentList.size() > 0) {
                    this.vpPayment.setVisibility(View.VISIBLE);
                    this.dotsIndicatorPayment.setVisibility(View.VISIBLE);

                    PaymentPagerAdapter payment = this.paymentAdapter;
                    List<MerchantVO> paymentItems = data.getMerchantList().get(1).getMerchants();
                    Objects.requireNonNull(paymentItems);
                    payment.setItems(paymentItems);
                } else {
                    this.vpPayment.setVisibility(View.GONE);
                    this.dotsIndicatorPayment.setVisibility(View.GONE);
                }

                List<MerchantVO> m3List = data.getMerchantList().get(2).getMerchants();
                Objects.requireNonNull(m3List);
                if (m3List.size() > 0) {
                    this.vpVoucher.setVisibility(View.VISIBLE);
                    this.dotsIndicatorVoucher.setVisibility(View.VISIBLE);

                    PaymentPagerAdapter voucher = this.voucherAdapter;
                    List<MerchantVO> voucherItems = data.getMerchantList().get(2).getMerchants();
                    Objects.requireNonNull(voucherItems);
                    voucher.setItems(voucherItems);
                } else {
                    this.vpVoucher.setVisibility(View.GONE);
                    this.dotsIndicatorVoucher.setVisibility(View.GONE);
                }

                // The bus row is hidden by default. It stays hidden when the response carries no
                // settings, and only a true showBusTicket flag reveals it.
                this.vpCarTicket.setVisibility(View.GONE);
                this.dotsIndicatorCarTicket.setVisibility(View.GONE);
                SettingResponseVO ss = data.getSettingResponse();
                if (ss != null) {
                    if (ss.getShowBusTicket()) {
                        this.vpCarTicket.setVisibility(View.VISIBLE);
                        this.dotsIndicatorCarTicket.setVisibility(View.VISIBLE);

                        // Synthetic tile whose id 9000 is the value onItemClick checks to open the
                        // bus web view instead of a merchant form.
                        MerchantVO bus = new MerchantVO(9000L, "Bus Ticket", "", 1, 9000);
                        ArrayList<MerchantVO> merchantList = new ArrayList();
                        merchantList.add(bus);

                        MerchantPagerAdapter adapter = this.carTicketAdapter;
                        // Replaces the adapter's list and notifies it, so the pager shows exactly
                        // this one tile.
                        adapter.merchants = merchantList;
                        adapter.notifyDataSetChanged();
                    } else {
                        this.vpCarTicket.setVisibility(View.GONE);
                        this.dotsIndicatorCarTicket.setVisibility(View.GONE);
                    }
                }

                // All four titles share one try, and any exception is swallowed. With only three
                // sections, for example, the first three titles are set, index 3 throws, and the
                // bus-ticket title keeps its layout text.
                try {
                    this.textViewTopup.setText(data.getMerchantList().get(0).getTitle());
                    this.textViewPayment.setText(data.getMerchantList().get(1).getTitle());
                    this.textViewVoucher.setText(data.getMerchantList().get(2).getTitle());
                    this.textViewCarTicket.setText(data.getMerchantList().get(3).getTitle());
                } catch (Exception ignored) {
                }
            }

            // Only a non-empty operator list replaces the adapter's items; if section 0 is empty,
            // the previous operators stay on screen.
            if (this.merchantList.size() > 0) {
                TypedPickerAdapter adapter = this.operatorAdapter;
                ArrayList<MerchantVO> list = this.merchantList;
                adapter.items.clear();
                // The adapter gets its own copy, so a later clear of merchantList does not change
                // what it displays.
                adapter.items = new ArrayList<>(list);
                adapter.notifyDataSetChanged();
            }

            this.showEmptyState(false);
        } else {
            this.showEmptyState(true);
        }
    }

    @Override
    public void onError(int errorCode, String message) {
        // The empty state is set first, so it appears even when showing the dialog throws.
        this.showEmptyState(true);
        // A 500 code replaces the server message with the localized no-connection text.
        if (errorCode == 500) {
            message = getString(R.string.str_no_connection);
        }

        try {
            // The isAdded guard stops a second error from stacking another dialog while one is
            // attached. Exceptions from show, such as the IllegalStateException raised after state
            // is saved, are ignored.
            if (!this.infoDialog.isAdded()) {
                String title = getString(R.string.str_warning);
                this.infoDialog = new InformationDialog(title, message);
                this.infoDialog.show(getChildFragmentManager(), "Dialog");
                this.infoDialog.setCancelable(false);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onItemClick(View view, MerchantVO item) {
        if (item != null) {
            // Id 9000 marks the synthetic bus tile; any other id goes to onItemClick2.
            long id = item.getId();
            // Payment tiles arrive here as well and open the merchant's form, as operator tiles do.
            if (id != 9000L) {
                onItemClick2(view, item);
            }
            if (id == 9000L) {
                // An empty agentId means no agent data is set, so a toast is shown instead of
                // opening the page.
                if (!"".equals(agentId)) {
                    Intent intent = new Intent(this.getMainActivity(), BusTicketWebViewActivity.class);
                    // Only the agent id varies in this URL; the user id and merchant code are
                    // fixed values.
                    intent.putExtra("url", "https://ticket.bus-partner.example/b2b_mobile_web/home.html?saleAgentId=" + agentId + "&&saleAgentUserId=2&merchantCode=SNO-BUS-MC-002");
                    this.startActivity(intent);
                } else {
                    Toast.makeText(this.getMainActivity(), "Please check agent data ", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onProductItemClicked(View view, MerchantVO merchant) {
        // Same navigation as onItemClick2, except that a null merchant throws here instead of
        // being ignored.
        MainActivity activity = this.getMainActivity();
        Objects.requireNonNull(merchant);
        long payId2 = merchant.getId();
        Objects.requireNonNull(agentId);
        // MerchantFormFragment takes its inputs from these static fields, so they are assigned
        // before the new instance is shown.
        MerchantFormFragment.agentId = agentId;
        Objects.requireNonNull(sessionId);
        MerchantFormFragment.sessionId = sessionId;
        // The long id is narrowed to int because the form's merchantId is an int; 9000, for
        // example, stays 9000.
        MerchantFormFragment.merchantId = (int) payId2;
        activity.showFragment(new MerchantFormFragment(), true, true);
    }

    @Override
    public void onSessionExpired(String msg) {
        // Session expiry only shows the message; nothing is reloaded and no navigation happens
        // here.
        ApiClient.showMessage(this.getMainActivity(), msg);
    }

    public void showEmptyState(boolean isShow) {
        // Runs once a request has ended, so the loading view is hidden in both cases; then vpEmpty
        // is shown for true and hidden for false.
        View view = this.findCachedView(R.id.vpLoading);
        // findCachedView returns null when there is no root or no such view, and the step is
        // skipped.
        if (view != null) {
            view.setVisibility(View.GONE);
        }

        if (isShow) {
            view = this.findCachedView(R.id.vpEmpty);
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        } else {
            view = this.findCachedView(R.id.vpEmpty);
            if (view != null) {
                view.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Forgets views of the destroyed layout so the next view is looked up afresh.
        this.clearViewCache();
    }

    public void loadMerchants() {
        // Loading is shown only when a root exists; showEmptyState hides it again when a result or
        // error arrives.
        View vpLoading = this.findCachedView(R.id.vpLoading);
        if (vpLoading != null) {
            vpLoading.setVisibility(View.VISIBLE);
        }

        GetMerchantListByAgentRequest agentRequest = new GetMerchantListByAgentRequest(agentId);
        MerchantListByAgentViewModel model = this.viewModel;
        Objects.requireNonNull(model);
        // Long.parseLong throws NumberFormatException when agentId is empty or not numeric, so
        // agentId must hold digits before this runs.
        ApiClient.getApiService().getMerchantList(Long.parseLong(agentId), sessionId, agentRequest).enqueue(new MerchantListByAgentCallback(model));
    }

    @Override
    public void onItemClick2(View view, MerchantVO value) {
        // Null items are ignored; otherwise the merchant id and the shared agent and session ids
        // go to a new MerchantFormFragment through its static fields.
        if (value != null) {
            long payId3 = value.getId();
            MainActivity activity = this.getMainActivity();
            Objects.requireNonNull(agentId);
            MerchantFormFragment.agentId = agentId;
            Objects.requireNonNull(sessionId);
            MerchantFormFragment.sessionId = sessionId;
            MerchantFormFragment.merchantId = (int) payId3;
            activity.showFragment(new MerchantFormFragment(), true, true);

        }
    }

    public void onVoucherItemClick(View view, MerchantVO value) {
        // Performs the same form navigation as onItemClick2 for a voucher tile.
        if (value != null) {
            long payId1 = value.getId();
            MainActivity activity = this.getMainActivity();
            Objects.requireNonNull(agentId);
            MerchantFormFragment.agentId = agentId;
            Objects.requireNonNull(sessionId);
            MerchantFormFragment.sessionId = sessionId;
            MerchantFormFragment.merchantId = (int) payId1;
            activity.showFragment(new MerchantFormFragment(), true, true);

        }
    }

    // Looks up a view of the fragment's root, caching it by id.
    public View findCachedView(int id) {
        // A cache hit returns at once. On a miss the root is searched, and only views that are
        // found are stored, so an absent id is searched again on every call.
        View view = this.viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    this.viewCache.put(id, view);
                    return view;
                }
            }
            // Null when there is no root yet or the id is not in the layout.
            return null;
        }
        return view;
    }

    public MainActivity getMainActivity() {
        // Null until onAttach has run.
        MainActivity activity = this.mainActivity;

        return activity;
    }

    @Override
    public void clearViewCache() {
        // Called from onDestroyView; it only drops the references and does not touch the views
        // themselves.
        this.viewCache.clear();
    }

}
