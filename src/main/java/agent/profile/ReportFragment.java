/*
 * Shows an agent sales report screen with a month label, a start and end date, merchant and
 * product filters, totals and a list of report rows. onCreateView writes the current month, wires
 * the date pickers and the month and search clicks, gets the activity-scoped MerchantViewModel,
 * makes this fragment its listener and enqueues the merchant preload. onActivityCreated fills the
 * date range for the current month and reacts to merchant choices by enqueuing a product-list
 * request. Results come back through the MerchantListener callbacks: merchants fill one spinner,
 * products the other, a report fills the totals and the list, and errors open a dialog. The static
 * agentId and sessionId must be set before the view is created.
 */
package agent.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BaseRecyclerAdapter;
import com.draberia.agent.network.ApiClient;
import app.views.LogoutView;
import listeners.MerchantListener;
import app.tickets.MerchantSpinnerAdapter;
import app.tickets.MultiClickListener;
import app.tickets.ProductItemAdapter;
import app.tickets.ReportListAdapter;
import app.ui.ClickHandler;
import app.ui.dialog.InformationDialog;
import app.viewmodel.MerchantListPreloadCallback;
import app.viewmodel.MerchantProductCallback;
import app.viewmodel.MerchantViewModel;

import com.draberia.agent.R;
import com.draberia.agent.data.vos.MerchantItem;
import com.draberia.agent.data.vos.ProductItem;
import com.draberia.agent.data.vos.ReportVO;
import com.draberia.agent.network.requests.MerchantIdRequest;
import com.draberia.agent.network.responses.MerchantListPreloadResponse;
import com.draberia.agent.network.responses.ProductListByMerchantResponse;
import com.draberia.agent.network.responses.ReportResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.NotImplementedError;

final public class ReportFragment extends Fragment implements BaseRecyclerAdapter.ItemClickListener<ReportVO>, MerchantListener {
    /**
     * Set in onAttach. onSessionExpired casts it to LogoutView, so the host activity must
     * implement LogoutView or a ClassCastException follows.
     */
    public Context mContext;
    public static String agentId = "";
    public static String sessionId = "";
    /**
     * startDay and endDay hold two-digit day-of-month strings that updateDateRange writes.
     */
    public static String startDay = "";
    public static String endDay = "";
    /**
     * Set in onCreateView to the current month in "yyyy-MM" form.
     */
    public static String selectedMonth = "";
    public Spinner mSpinnerMerchant, mSpinnerProduct;
    /**
     * Starts empty and unattached in onCreateView. onPreloadLoaded replaces it and sets it on the
     * merchant spinner. The selection listener reads merchants from it by position.
     */
    public MerchantSpinnerAdapter mSpinnnerMechantAdapter;
    /**
     * Taken from the calendar after only the day is changed, so startDateMillis and endDateMillis
     * keep the current time of day rather than midnight.
     */
    public long startDateMillis;
    public long endDateMillis;

    // RecyclerView
    public RecyclerView rvReport;

    /**
     * Scoped to the activity, so other fragments of the same activity share it. Its single
     * listener is whichever fragment assigned it last.
     */
    public MerchantViewModel reportViewModel;

    /**
     * updateDateRange changes this calendar in place; afterwards it points at the last day of the
     * current month.
     */
    public final Calendar calendar = Calendar.getInstance();

    public InformationDialog messageDialog = new InformationDialog("Information", "");

    // Views looked up by id, cleared when the view is destroyed
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report,container,false);

        // A separate local calendar, so formatting the label leaves the field untouched.
        Calendar calendar = Calendar.getInstance();
        // Locale.US keeps month names in English whatever the device language.
        SimpleDateFormat mdformat = new SimpleDateFormat("MMMM yyyy", Locale.US);
        ((TextView) view.findViewById(R.id.tv_MonthYear)).setText(mdformat.format(calendar.getTime()));

        mdformat = new SimpleDateFormat("yyyy-MM", Locale.US);
        String reportDate = mdformat.format(calendar.getTime());
        selectedMonth = reportDate;

        mSpinnerMerchant = view.findViewById(R.id.spinner_merchant);
        mSpinnerProduct = view.findViewById(R.id.spinner_product);


        TextView tvStartDate = (TextView) view.findViewById(R.id.tv_start_date);
        DateSetListener fromDate = new DateSetListener(this, tvStartDate, 0);
        tvStartDate.setOnClickListener(new DatePickerClickListener(this, fromDate, 0));

        TextView tvEndDate = (TextView) view.findViewById(R.id.tv_end_date);
        DateSetListener toDate = new DateSetListener(this, tvEndDate, 1);
        tvEndDate.setOnClickListener(new DatePickerClickListener(this, toDate, 1));

        // requireNonNull throws when no activity is attached. The listener is overwritten here, so
        // callbacks go to this fragment from now on.
        ViewModelProvider viewmodel = new ViewModelProvider(Objects.requireNonNull(getActivity()));
        reportViewModel = viewmodel.get(MerchantViewModel.class);
        reportViewModel.listener = this;
        // Long.parseLong throws NumberFormatException unless agentId holds digits. The callback
        // hands the result to the view model, which calls onPreloadLoaded or onError.
        ApiClient.getApiService().getPreloadMerchantList(
                Long.parseLong(agentId),
                sessionId).enqueue(new MerchantListPreloadCallback(reportViewModel));

        rvReport = view.findViewById(R.id.rv_report_list);
        rvReport.setLayoutManager(new LinearLayoutManager(Objects.requireNonNull(getActivity())));

        ((TextView) view.findViewById(R.id.tv_MonthYear)).setOnClickListener(new MultiClickListener(4, this, view));
        ((AppCompatImageView) view.findViewById(R.id.ib_search)).setOnClickListener(new ClickHandler(this, 15));

        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity);
        // Gives the selection listener an empty adapter until the preload response replaces it.
        MerchantSpinnerAdapter mSpinnnerMechantAdapter = new MerchantSpinnerAdapter(activity, new ArrayList<>());
        this.mSpinnnerMechantAdapter = mSpinnnerMechantAdapter;

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final Calendar calendar = this.calendar;
        // Runs here and not in onCreateView because findViewCached relies on getView(), which
        // stays null until onCreateView returns; an earlier call would cast a null lookup and
        // fail.
        updateDateRange(calendar);
        mSpinnerMerchant.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "All" merchant that onPreloadLoaded puts first. Choosing it
                // resets the product spinner to a single "All" item without a request.
                if(position == 0){
                    ArrayList<ProductItem> productList = new ArrayList<>();
                    productList.add(new ProductItem(0, "All"));
                    FragmentActivity activity = getActivity();
                    Objects.requireNonNull(activity);
                    ProductItemAdapter mSpinnerProductAdapter = new ProductItemAdapter(activity, productList);
                    mSpinnerProduct.setAdapter(mSpinnerProductAdapter);
                }else {
                    MerchantSpinnerAdapter mSpinnerMerchantAdapter = mSpinnnerMechantAdapter;
                    MerchantItem merchantItem;
                    // A null item sends no request and leaves the product spinner as it was.
                    // Otherwise the merchant's id goes into a product-list request whose result
                    // reaches onProductsLoaded.
                    if ((merchantItem = (MerchantItem) mSpinnerMerchantAdapter.getItem(position)) != null) {
                        long merchantId = merchantItem.getId();
                        final MerchantIdRequest productListReq = new MerchantIdRequest(merchantId);
                        final MerchantViewModel productListViewModel = reportViewModel;
                        ApiClient.getApiService().getProductListByMerchant(
                                Long.parseLong(agentId),
                                sessionId,
                                productListReq).enqueue(new MerchantProductCallback(productListViewModel));
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                return;
            }
        });
    }

    /**
     * Clicks on report rows do nothing.
     */
    @Override
    public void onItemClick(@NonNull View view, ReportVO data) {

    }

    /**
     * Moves the given calendar to day 1 of its month and writes the start date, then moves it to
     * the month's last day and writes the end date. For a 31-day month, maximumDay is 31 and
     * adding 30 days lands on day 31, so endDay is "31". Both text views must exist under
     * getView().
     */
    public void updateDateRange(Calendar calendar) {
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
        int maximumDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        SimpleDateFormat sdfDate = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        SimpleDateFormat sdfDay = new SimpleDateFormat("dd", Locale.US);
        ((TextView) findViewCached(R.id.tv_start_date)).setText(sdfDate.format(calendar.getTime()));
        startDateMillis = calendar.getTimeInMillis();
        startDay = sdfDay.format(calendar.getTime());
        // Adding one less than the month's length stays inside the same month.
        calendar.add(Calendar.DATE,maximumDay -1);
        ((TextView) findViewCached(R.id.tv_end_date)).setText(sdfDate.format(calendar.getTime()));
        endDateMillis = calendar.getTimeInMillis();
        endDay = sdfDay.format(calendar.getTime());
    }

    @Override
    public void onError(int code, @NonNull String message) {
        // An error that arrives after the view is gone is dropped.
        if (getView() == null) {
            return;
        }
        String messageInfo = message;
        // Code 500 shows the no-connection text instead of the server message; any other code
        // shows the message as given.
        if(code == 500)
            messageInfo = getString(R.string.str_no_connection);
        try
        {
            // Only one dialog at a time. Exceptions from getString or show are swallowed and the
            // message is dropped.
            if (!messageDialog.isAdded())
            {
                final String title = getString(R.string.str_warning);
                messageDialog = new InformationDialog(title, messageInfo);
                messageDialog.show(getChildFragmentManager(), "Dialog");
                messageDialog.setCancelable(false);
            }
        } catch (Exception exception) {
        }
    }


    /**
     * The host activity must implement LogoutView, or the cast throws ClassCastException.
     */
    @Override
    public void onSessionExpired(@NonNull String message) {ApiClient.handleMessage((LogoutView) mContext, message);}

    @Override
    public void onReportLoaded(@NonNull ReportResponse response) {
        // An answer that arrives after the view is gone is dropped.
        if (getView() == null) {
            return;
        }

        // The loading view is hidden before the totals and the list are filled.
        findViewCached(R.id.vpLoading).setVisibility(View.GONE);

        // An empty total description puts "0 Ks" in all three amounts, and the commission and
        // settlement descriptions are then ignored.
        if (response.getData().getTotalAmountDesc().length() == 0){
            ((AppCompatTextView) findViewCached(R.id.tv_total_amt)).setText("0 Ks");
            ((AppCompatTextView) findViewCached(R.id.tv_discount_amt)).setText("0 Ks");
            ((AppCompatTextView) findViewCached(R.id.tv_net_amt)).setText("0 Ks");
        }else {
            ((AppCompatTextView) findViewCached(R.id.tv_total_amt)).setText(response.getData().getTotalAmountDesc());
            ((AppCompatTextView) findViewCached(R.id.tv_discount_amt)).setText(response.getData().getTotalCommissionAmountDesc());
            ((AppCompatTextView) findViewCached(R.id.tv_net_amt)).setText(response.getData().getTotalSettlementAmountDesc());
        }

        // Each non-empty report builds a new adapter and replaces the previous one. An empty
        // report hides the list and shows the no-result text, and the old adapter stays attached
        // but hidden.
        if(response.getData().getAgentSaleReportList().size() > 0){
            FragmentActivity activity = getActivity();
            Objects.requireNonNull(activity);
            ReportListAdapter adapter = new ReportListAdapter(activity, this, 1);
            List<ReportVO> data = response.getData().getAgentSaleReportList();
            adapter.items.addAll(data);
            adapter.notifyDataSetChanged();
            rvReport.setAdapter(adapter);
            ((AppCompatTextView) findViewCached(R.id.tv_no_result)).setVisibility(View.GONE);
            rvReport.setVisibility(View.VISIBLE);
        }else {
            rvReport.setVisibility(View.GONE);
            ((AppCompatTextView) findViewCached(R.id.tv_no_result)).setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onPreloadLoaded(@NonNull MerchantListPreloadResponse response) {
        // An answer that arrives after the view is gone is dropped.
        if (getView() == null) {
            return;
        }
        // Update the UI with the loaded merchant list
        final ArrayList<MerchantItem> merchantItems1 = new ArrayList<>();
        // Id 0 with "All" goes first, which is the position 0 case the merchant selection listener
        // handles.
        final MerchantItem item0 = new MerchantItem(0L,"All", 0, 0);

        // Null data leaves the spinner with its previous adapter and items.
        if(response.getData() != null) {
            merchantItems1.add(item0);
            final List<MerchantItem> merchantItems2 = Objects.requireNonNull(response.getData()).getMerchantList();
            Objects.requireNonNull(merchantItems2);
            for(final MerchantItem item : merchantItems2) {
                merchantItems1.add(item);
            }

            final FragmentActivity activity = getActivity();
            Objects.requireNonNull(activity);
            final MerchantSpinnerAdapter mSpinnerMerchantAdapter = new MerchantSpinnerAdapter(activity, merchantItems1);
            this.mSpinnnerMechantAdapter = mSpinnerMerchantAdapter;
            mSpinnerMerchant.setAdapter(mSpinnerMerchantAdapter);
        }

    }

    @Override
    public void onProductsLoaded(@NonNull ProductListByMerchantResponse productListByMerchantResponse){
        // An answer that arrives after the view is gone is dropped.
        if (getView() == null) {
            return;
        }

        final ArrayList<ProductItem> productItems1 = new ArrayList<>();
        // The product list always starts with "All" id 0, so the spinner is reset to at least that
        // entry even when the response has no data.
        productItems1.add(new ProductItem(0,"All"));

        if(productListByMerchantResponse.getData() != null) {
            final List<ProductItem> productItems2 = Objects.requireNonNull(productListByMerchantResponse.getData()).getProductList();
            Objects.requireNonNull(productItems2);
            for(final ProductItem item : productItems2) {
                productItems1.add(item);
            }
        }

        final FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity);
        final ProductItemAdapter mSpinnerProductAdapter = new ProductItemAdapter(activity, productItems1);
        mSpinnerProduct.setAdapter(mSpinnerProductAdapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the map stops findViewCached from returning views of the destroyed hierarchy;
        // later lookups go through getView() again.
        viewCache.clear();
    }

    /**
     * Checks the cache, then searches under getView() and caches the hit. It returns null when the
     * view is gone or the id isn't found, and callers that cast the result then throw
     * NullPointerException.
     */
    public View findViewCached(int id) {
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
