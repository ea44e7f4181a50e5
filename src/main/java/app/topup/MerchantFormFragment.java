/*
 * Loads one merchant's product categories and shows them as ViewPager tabs. loadCategories reads
 * the static merchantId, agentId and sessionId, shows the loading view and enqueues a call. Its
 * CategoryListCallback reports back through CategoryViewModel to onCategoriesLoaded or
 * onCategoryError. On success a new ReportPagerAdapter is filled with titles and category ids and
 * bound to the pager and tab layout, and each page change posts that page's category id.
 * onDestroyView clears rootView, and every callback checks it, so answers that arrive late do
 * nothing.
 */
package app.topup;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.draberia.agent.R;
import com.draberia.agent.activities.MainActivity;
import com.draberia.agent.data.vos.ProductCategoryListDataVO;
import com.draberia.agent.data.vos.ProductCategoryVO;
import com.draberia.agent.network.ApiClient;
import com.draberia.agent.network.requests.GetCategoryByMerchantIdRequest;

import app.delegates.OperatorEvent;
import app.tickets.ReportPagerAdapter;
import app.tickets.TransferClickListener;
import app.ui.dialog.InformationDialog;
import app.viewmodel.CategoryListCallback;
import app.viewmodel.CategoryViewModel;
import kotlin.jvm.internal.Intrinsics;
import listeners.CategoryListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Sub screen of one merchant: its product categories as tabs, each page a TopUpFragment. The page
 * shown gets its category through a sticky OperatorEvent.
 */
public final class MerchantFormFragment extends Fragment implements CategoryListener, ViewPager.OnPageChangeListener {
    /**
     * Set by the home screen before the screen opens; agentId must hold a number.
     */
    public static String agentId = "";
    /**
     * Sent with every category request and passed to the pager adapter.
     */
    public static String sessionId = "";
    public static String userId = "";
    /**
     * Chooses whose categories are requested; the int default of 0 is sent as is if nothing was
     * set.
     */
    public static int merchantId;

    public MainActivity activity;
    /**
     * Created for each view; its listener is this fragment, which is how the category answers
     * arrive.
     */
    public CategoryViewModel viewModel;
    /**
     * Replaced by each successful load; onPageSelected reads its category ids.
     */
    public ReportPagerAdapter pagerAdapter;
    /**
     * Null outside the view's lifetime; the callbacks treat null as the sign that results must not
     * be shown.
     */
    public View rootView;
    /**
     * A placeholder, so showWarning can call isAdded before the first warning.
     */
    public InformationDialog messageDialog = new InformationDialog("Information", "");

    public MerchantFormFragment() {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host must be MainActivity, which the top-up pages need as well.
        activity = (MainActivity) context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_merchant_form, container, false);
        rootView = view;
        // A ViewModelProvider scoped to this fragment returns the same CategoryViewModel when the
        // view is rebuilt, so the listener is set again each time.
        viewModel = new ViewModelProvider(this).get(CategoryViewModel.class);
        viewModel.listener = this;
        ((ViewPager) view.findViewById(R.id.vpCategory)).addOnPageChangeListener(this);
        view.findViewById(R.id.btnTryAgain).setOnClickListener(new TransferClickListener(3, this, view));
        // The first load starts as soon as the view exists.
        loadCategories();
        return view;
    }

    /**
     * The try-again button: loads the categories again.
     */
    public final void onViewClicked(View view) {
        loadCategories();
    }

    public final void loadCategories() {
        // The loading view shows and the empty view hides until an answer arrives.
        showState(true, false);
        GetCategoryByMerchantIdRequest request = new GetCategoryByMerchantIdRequest(merchantId);
        // The call is asynchronous; its answer comes back through the view model, not here.
        ApiClient.getApiService().getCategoryByMerchantId(Long.parseLong(agentId), sessionId, request)
                .enqueue(new CategoryListCallback(viewModel));
    }

    @Override
    public final void onCategoriesLoaded(String message, ProductCategoryListDataVO data) {
        View view = rootView;
        // An answer that arrives after the view is gone is dropped.
        if (view == null || !isAdded()) {
            return;
        }
        // The pages read the agent id, session and category ids from the adapter when they are
        // made, so the lists are filled before the adapter is set.
        ReportPagerAdapter adapter = new ReportPagerAdapter(getChildFragmentManager(), Integer.parseInt(agentId), sessionId);
        // Titles and ids are appended in the same order, so tab i shows titles.get(i) and carries
        // categoryIds.get(i).
        for (ProductCategoryVO category : data.getProductCategoryList()) {
            adapter.titles.add(category.getName());
            adapter.categoryIds.add(category.getId());
        }
        pagerAdapter = adapter;
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.vpCategory);
        viewPager.setAdapter(adapter);
        ((TabLayout) view.findViewById(R.id.tabLayoutCategory)).setupWithViewPager(viewPager);
        // An answer with no categories hides the loader and shows the empty view.
        showState(false, adapter.categoryIds.isEmpty());
        if (!adapter.categoryIds.isEmpty()) {
            // ViewPager does not call onPageSelected for the page shown after setAdapter, so the
            // first category is posted here.
            onPageSelected(viewPager.getCurrentItem());
        }
    }

    @Override
    public final void onCategoryError(int code, String message) {
        if (rootView == null || !isAdded()) {
            return;
        }
        // Hides the loader and shows the empty view with its try-again button.
        showState(false, true);
        // Code 500 is a transport failure and shows the no-connection text.
        if (code == 500) {
            // Any other code keeps the server's message.
            message = getString(R.string.str_no_connection);
        }
        showWarning(message);
    }

    @Override
    public final void onPageSelected(int position) {
        // Sticky, so a page that registers only later still gets the category.
        EventBus.getDefault().postSticky(new OperatorEvent(pagerAdapter.categoryIds.get(position)));
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    /**
     * The empty view holds the try-again button.
     */
    public final void showState(boolean loading, boolean empty) {
        // Before onCreateView or after onDestroyView there is nothing to toggle.
        View view = rootView;
        if (view == null) {
            return;
        }
        view.findViewById(R.id.vpLoading).setVisibility(loading ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.vpEmpty).setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    public final void showWarning(String message) {
        // getString and show can throw when the fragment is detached or its state is saved; such a
        // warning is then not shown.
        try {
            // One warning at a time; a message that arrives while one shows is dropped.
            if (!messageDialog.isAdded()) {
                messageDialog = new InformationDialog(getString(R.string.str_warning), message);
                messageDialog.show(getChildFragmentManager(), "Dialog");
                // With cancelable off, back presses and outside taps do not close the warning.
                messageDialog.setCancelable(false);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Late network answers now see null and return.
        rootView = null;
    }
}
