/*
 * Shows the agent's profile screen: name, phone, balance and picture from a profile fetch, a fixed
 * menu of dashboard actions, and a banner pager. onCreateView binds the views, registers itself as
 * the ProfileViewModel's profileView and starts fetchProfile for the stored agent. Results return
 * through the ApiResponseListener callbacks. onProfileLoaded fills the views, saves the agent
 * again and loads the picture with Glide. onActivityCreated builds the menu. onItemClick2 maps a
 * tapped item's name to the next fragment and sets the toolbar title. onAttach must run first,
 * since requireMainActivity returns the activity stored there.
 */
package agent.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.draberia.agent.R;
import com.draberia.agent.activities.MainActivity;
import com.draberia.agent.data.vos.ProfileVO;
import com.draberia.agent.data.vos.UserAgentDataVO;
import com.draberia.agent.model.Banner;
import com.draberia.agent.model.DashboardItem;
import com.draberia.agent.network.requests.AgentProfileRequest;
import com.draberia.agent.network.responses.CityListResponse;
import com.draberia.agent.network.responses.StateListResponse;
import com.draberia.agent.network.responses.TownshipListResponse;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import app.adapters.MultiTypeAdapter;
import listener.ApiResponseListener;
import com.draberia.agent.network.ApiClient;
import app.tickets.BannerPagerAdapter;
import app.tickets.TypedPickerAdapter;
import app.ui.ClickHandler;
import app.ui.dialog.InformationDialog;
import app.ui.support.UserAgentStorage;
import app.viewmodel.ProfileViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;

public final class ProfileFragment extends Fragment implements MultiTypeAdapter.ItemClickListener<DashboardItem>, ApiResponseListener {

    public static final int defaultPosition = 0;

    public final String userSessionId;
    public final String agentId;
    /**
     * A value of 1 adds the distributor report to the menu.
     */
    public final int userType;

    public TextView nameView, phoneView;
    public ImageView profileImageView;
    public MainActivity mainActivity;

    /**
     * Starts as an instance that has not been added, so the isAdded check in onError works before
     * the first error.
     */
    public InformationDialog messageDialog = new InformationDialog("Information", "");
    public ProfileViewModel profileViewModel;

    /**
     * Only the session, agent id and user type are stored; the other arguments are not kept.
     */
    public ProfileFragment(String userSessionId,String agentId,String agentDate,String agentName,String plan,String contact,int userType) {
        this.userSessionId=userSessionId;
        this.agentId=agentId;
        this.userType=userType;
    }

    /**
     * Used when the fragment manager re-creates the fragment: the values come from the stored
     * agent, as MainActivity reads them.
     */
    public ProfileFragment() {
        UserAgentDataVO agent = UserAgentStorage.loadUserAgent();
        this.userSessionId = agent.getSessionId();
        this.agentId = String.valueOf(agent.getAgentId());
        this.userType = agent.getAgentType();
    }

    /**
     * The city, state and township callbacks of ApiResponseListener do nothing on this screen.
     */
    @Override
    public final void onCityList(CityListResponse cityListResponse) {}

    @Override
    public final void onStateListLoaded(StateListResponse stateListResponse) {}

    @Override
    public final void onTownshipListLoaded(TownshipListResponse townshipListResponse) {}

    @Override
    public final void onProfileLoaded(String message, ProfileVO profile) {
        // These views and the activity's balanceProfileView are bound in onCreateView, which must
        // run before a result arrives.
        nameView.setText(profile.getName());
        phoneView.setText(profile.getPhoneNo());
        requireMainActivity().balanceProfileView.setText(profile.getRemainingBalanceDesc());
        try {
            // Rebuilds the stored agent from the fresh profile, with null in positions the profile
            // does not fill, so later loadUserAgent calls, such as those in the no-argument
            // constructors, see the new values.
            UserAgentStorage.saveUserAgent(new UserAgentDataVO(profile.getAgentId(), profile.getName(), profile.getPhoneNo(), profile.getShopName(), profile.getPinCode(), null, profile.getRemainingBalance(), profile.getRemainingBalanceDesc(), profile.getStatus(), profile.getSessionId(), profile.getProfileImage(), null, null, null, null, profile.getLatitude(), profile.getLongitude(), profile.getPrinterType(), profile.getAgentType()));
            Glide.with(requireMainActivity().getApplicationContext())
                    .load(profile.getProfileImage())
                    .placeholder(R.drawable.default_profile)
                    .error(R.drawable.default_profile)
                    .into(profileImageView);

        } catch (NullPointerException e) {
            // A NullPointerException while saving or loading the picture is printed and dropped.
            // The name, phone and balance set above stay shown.
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ArrayList<DashboardItem> dashboardList = new ArrayList<>();
        dashboardList.add(new DashboardItem(R.drawable.ic_credit_card_black_24dp, getString(R.string.str_credit_topup)));
        dashboardList.add(new DashboardItem(R.drawable.ic_compare_black_24dp, getString(R.string.str_credit_topup_history)));
        dashboardList.add(new DashboardItem(R.drawable.ic_lock_black_24dp, getString(R.string.str_change_password)));
        dashboardList.add(new DashboardItem(R.drawable.ic_location_on_black_24dp, getString(R.string.str_agent_location)));
        dashboardList.add(new DashboardItem(R.drawable.ic_report, getString(R.string.str_report)));
        // With userType 1 the menu has nine entries; otherwise it has eight.
        if (userType == 1) {
            dashboardList.add(new DashboardItem(R.drawable.ic_dashboard_black_24dp, getString(R.string.str_dustributor_report)));

        }
        dashboardList.add(new DashboardItem(R.drawable.ic_credit_card_black_24dp, getString(R.string.str_customer_topup)));
        // "Settlement" and "Settlement History" are literal text that onItemClick2 compares
        // against the same literals, so changing one means changing both.
        dashboardList.add(new DashboardItem(R.drawable.ic_report, "Settlement"));
        dashboardList.add(new DashboardItem(R.drawable.ic_report, "Settlement History"));
        ((RecyclerView) findCachedView(R.id.rv_dashboardList)).setLayoutManager(new LinearLayoutManager(requireMainActivity(), RecyclerView.VERTICAL, false));
        TypedPickerAdapter dashboardAdapter = new TypedPickerAdapter(requireMainActivity(), this, 0);
        // Items are added before the adapter is set on the RecyclerView, and the adapter is
        // notified of them first.
        dashboardAdapter.items.addAll(dashboardList);
        dashboardAdapter.notifyDataSetChanged();
        ((RecyclerView) findCachedView(R.id.rv_dashboardList)).setAdapter(dashboardAdapter);

        BannerPagerAdapter bannerAdapter = new BannerPagerAdapter( requireMainActivity().getApplicationContext() );
        ArrayList<Banner> bannerList = new ArrayList<>();
        bannerList.add(new Banner(R.drawable.img_banner));
        bannerList.add(new Banner(R.drawable.img_banner));
        bannerList.add(new Banner(R.drawable.img_banner));
        // Clearing before addAll keeps the pager at exactly three pages if this runs again on the
        // same adapter.
        bannerAdapter.getImgList().clear();
        bannerAdapter.getImgList().addAll(bannerList);
        bannerAdapter.notifyDataSetChanged();
        ((ViewPager) findCachedView(R.id.vpBanner)).setAdapter(bannerAdapter);
        ((SpringDotsIndicator) findCachedView(R.id.dots_indicator_dashboard)).setViewPager((ViewPager) findCachedView(R.id.vpBanner));

        ((MaterialButton) findCachedView(R.id.bt_editProfile)).setOnClickListener(new ClickHandler(this, 14));


    }










    /**
     * The item is matched by its shown name, so each menu text must be unique. A null item gives a
     * null name, which matches no branch, and the toolbar title is then set to null.
     */
    @Override
    public final void onItemClick2(View v, DashboardItem item) {
        String dashboardItemName = item != null ? item.getDashboardItemName() : null;
        if (Objects.equals(dashboardItemName, getString(R.string.str_customer_topup))) {
            // This branch passes this fragment's userSessionId. The branches below pass
            // ApiClient.sessionId instead.
            requireMainActivity().showFragment(new CustomerTopupFragment(userSessionId,agentId), true, true);

        } else if(Objects.equals(dashboardItemName, "Settlement")){
            // Both settlement entries open OperatorFragment.
            requireMainActivity().showFragment(new OperatorFragment(), true, true);
        }
        else if(Objects.equals(dashboardItemName, getString(R.string.str_credit_topup))){
            // Ids reach these fragments through static fields set just before creation, so the
            // last assignment holds for every instance.
            CreditTopUpFragment.userId = agentId;
            CreditTopUpFragment.sessionId = ApiClient.sessionId;
            requireMainActivity().showFragment(new CreditTopUpFragment(), true, true);
        }
        else if(Objects.equals(dashboardItemName, "Settlement History")){
            requireMainActivity().showFragment(new OperatorFragment(), true, true);
        }
        else if(Objects.equals(dashboardItemName, getString(R.string.str_credit_topup_history))){
            requireMainActivity().showFragment(new BalanceHistoryFragment(agentId, ApiClient.sessionId ), true, true);
        }
        else if(Objects.equals(dashboardItemName, getString(R.string.str_change_password))){
            ChangePasswordFragment.userId = agentId;
            ChangePasswordFragment.sessionId = ApiClient.sessionId;
            requireMainActivity().showFragment(new ChangePasswordFragment(), true, true);
        }
        else if(Objects.equals(dashboardItemName, getString(R.string.str_agent_location))){
            requireMainActivity().showFragment(new MerchantMapFragment(), true, true);
        }
        else if(Objects.equals(dashboardItemName, getString(R.string.str_report))){
            ReportFragment.agentId = agentId;
            ReportFragment.sessionId = ApiClient.sessionId;
            requireMainActivity().showFragment(new ReportFragment(), true, true);

        }
        else if(Objects.equals(dashboardItemName, getString(R.string.str_dustributor_report))){
            DistributorReportFragment.agentId = agentId;
            DistributorReportFragment.sessionId = ApiClient.sessionId;
            requireMainActivity().showFragment(new DistributorReportFragment(), true, true);

        }

        // The title is set after every tap, even when no branch matched.
        Toolbar toolbar = (Toolbar) requireMainActivity().getCachedView(R.id.toolbar);

        AppCompatTextView toolbarTitle = toolbar.findViewById(R.id.tvToolbarTitleCenter);
        String title = item != null ? item.getDashboardItemName() : null;
        toolbarTitle.setText(title);

    }

    /**
     * Returns the activity stored by onAttach, and null before that has run.
     */
    public final MainActivity requireMainActivity(){
        return mainActivity;
    }

    @Override
    public final void onSessionExpired(String message) {
        ApiClient.showToast(requireMainActivity(),message);
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that is not MainActivity throws ClassCastException here.
        this.mainActivity=  (MainActivity) context;

    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onError(int code, String message) {
        // Code 500 replaces the server message with the no-connection text.
        if (code == 500) message = getString(R.string.str_no_connection);
        // Only one dialog is shown at a time: while one is added, later errors are dropped.
        if (messageDialog.isAdded()) return;

        try {
            messageDialog = new InformationDialog(getString(R.string.str_warning), message);
            messageDialog.show(getChildFragmentManager(), "Dialog");
            messageDialog.setCancelable(false);
        } catch (Exception e){}
    }





    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        nameView = view.findViewById(R.id.tvUserName);
        phoneView = view.findViewById(R.id.tvUserPhone);
        // The balance view is kept on the activity, and onProfileLoaded writes into it through
        // that field.
        requireMainActivity().balanceProfileView = view.findViewById(R.id.tvBalance);
        profileImageView = view.findViewById(R.id.ivProfile);



        // The view model is scoped to this fragment. profileView is pointed again at this instance
        // on each onCreateView.
        profileViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        profileViewModel.profileView = this;

        UserAgentDataVO agent = UserAgentStorage.loadUserAgent();
        AgentProfileRequest req = new AgentProfileRequest(agent.getAgentId());
        // The fetch uses the stored agent's id and session, not the fields set by the constructor.
        profileViewModel.fetchProfile((long) agent.getAgentId(),agent.getSessionId(),req);
        return view;
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed layout. findCachedView fills the map again on
        // demand.
        viewCache.clear();
    }


    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * On a cache miss, the view is searched under getView() and stored if found. The method
     * returns null when the view is not created yet or the id is absent, and misses are not
     * cached, so such a lookup searches again next time.
     */
    public final View findCachedView(int resId) {
        View view = viewCache.get(resId);
        if (view == null) {
            View root = getView();
            if (root == null) return null;
            view = root.findViewById(resId);
            if (view != null) viewCache.put(resId, view);
        }
        return view;
    }


}
