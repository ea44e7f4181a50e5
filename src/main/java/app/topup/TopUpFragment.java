/*
 * Drives a top-up sales screen. An OperatorEvent from EventBus picks a category, and that
 * category's products load into a two-column grid. Choosing a product loads its items, which
 * either fill a three-column amount grid or, for dynamic-amount products, wait for a bill check
 * that fills in the first item. The top-up button then sends a sale, and its result refreshes the
 * agent balance and opens a print confirmation. Requests go through ApiClient with callbacks that
 * report back through ProductViewModel, whose listener is this fragment. The selection values that
 * are static are shared by every instance and outlive the view.
 */
package app.topup;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.draberia.agent.R;
import com.draberia.agent.activities.MainActivity;
import com.draberia.agent.data.vos.AgentProductItemSalesVO;
import com.draberia.agent.data.vos.DynamicFieldVO;
import com.draberia.agent.data.vos.PhoneContactVO;
import com.draberia.agent.data.vos.PrintingVO;
import com.draberia.agent.data.vos.ProductItemListDataVO;
import com.draberia.agent.data.vos.ProductListDataVO;
import com.draberia.agent.data.vos.ProductVO;
import com.draberia.agent.data.vos.TopUpItemVO;
import com.draberia.agent.data.vos.UserAgentDataVO;
import com.draberia.agent.model.CheckMeterBillVO;
import com.draberia.agent.network.requests.GetAgentProductItemsSalesRequest;
import com.draberia.agent.network.requests.GetProductItemsByProductIdRequest;
import com.draberia.agent.network.requests.GetProductListByProductCategoryIdRequest;

import com.draberia.agent.network.ApiClient;

import app.viewmodel.AgentProductSalesCallback;
import app.viewmodel.ProductItemCallback;
import app.viewmodel.ProductListCallback;
import app.viewmodel.ProductViewModel;

import app.adapters.BaseRecyclerAdapter;
import app.adapters.ContextAdapter;

import app.auth.ClearCustomerFieldClickListener;
import app.auth.ClearInputFieldClickListener;

import app.tickets.MultiClickListener;
import app.tickets.ProductListAdapter;
import app.tickets.TopUpAmountAdapter;

import app.ui.ActionClickListener;
import app.ui.ClickHandler;

import app.ui.dialog.InformationDialog;
import app.ui.dialog.MeterBillDialog;
import app.ui.dialog.PrintConfirmationDialog;
import app.ui.dialog.TopUpConfirmationDialog;

import app.ui.support.GridSpacingItemDecoration;
import app.ui.support.UserAgentStorage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import callbacks.ContactPickerListener;
import app.delegates.OperatorEvent;
import listeners.PrintDialogListener;
import app.delegates.PrintListener;
import app.delegates.OperatorListener;

import listeners.MeterBillListener;

/**
 * Serves as listener for the adapters, the view model, contact picking, printing and operator
 * choice, so most of its methods are callbacks rather than being called from inside this class.
 */
public final class TopUpFragment extends Fragment
    implements MeterBillListener, ContextAdapter.ProductItemListener<ProductVO>,
    ProductListAdapter.ProductClickListener, BaseRecyclerAdapter.ItemClickListener<TopUpItemVO>,
    ContactPickerListener, PrintListener, OperatorListener {

    /**
     * Set in onAttach from the hosting context; getMainActivity returns it, and it is null before
     * attach.
     */
    public MainActivity activity;
    public ProductListAdapter productAdapter;
    public TopUpAmountAdapter topUpAmountAdapter;
    public View rootView;
    public ProductViewModel viewModel;
    public TextView selectedProductText, topUpAmountText, commissionAmountLabel, serviceAmountLabel, productAmountLabel;
    public TextInputEditText phoneNoEditText;
    public TextView tvUserGuide,commissionAmountView, serviceAmountView, productAmountView;

    public MaterialButton buttonTopUp;
    public ProgressBar progressBar;

    public PrintConfirmationDialog confirmDialog;
    public TopUpConfirmationDialog mTopUpConfirmDialog;
    /**
     * The hosting activity cast in onAttach; it is passed to every PrintConfirmationDialog built
     * here.
     */
    public PrintDialogListener delegate;
    /**
     * Holds 1 when the selected product is a direct top-up and 0 otherwise. It is sent with the
     * sale and decides whether a shown customer field hides the phone row.
     */
    public Integer directTopupFlag=0;
    public String merchantName;
    /**
     * Set on each product-item load. While true the button reads "Check", and
     * CustomerIdTextWatcher resets the checked amount on id edits.
     */
    public boolean isDynamicAmount;
    public RelativeLayout customerLayout;
    public RelativeLayout invoiceLayout;
    /**
     * productCode is sent unchanged with each sale; guideUrl is "" for a product without a guide
     * link.
     */
    public String productCode="", productName ="",guideUrl="";
    /**
     * Category from the last OperatorEvent, -1 until one arrives; being static, it survives view
     * recreation.
     */
    public static int selectedCategoryId = -1;
    /**
     * Bounds ApiClient.requestCounter in onCreateView; while it is empty, fetchProductsForCategory
     * requests nothing.
     */
    public static ArrayList<Integer> categoryIds =new ArrayList<>();
    public static String operatorName ="";

    /**
     * userId and sessionId go with every request made here, and userId also goes inside the sale
     * request.
     */
    public static int userId = 0;
    public static String sessionId="";


    public ArrayList items = new ArrayList<>();
    public InformationDialog messageDialog = new InformationDialog("Information","");
    /**
     * Items of the current dynamic-amount product. Index 0 is renamed by the bill check and by
     * CustomerIdTextWatcher.
     */
    public java.util.List<TopUpItemVO> topUpItems = new ArrayList<>();
    /**
     * Item id sent with the sale, -1 when none. Reset on every product-item load and set again
     * by an amount choice or, for dynamic-amount products, by the load itself.
     */
    public static int productItemId=-1;
    public static String pendingSelection="";
    /**
     * Maps view ids to views found by findCachedView; it is emptied in onDestroyView.
     */
    public final java.util.LinkedHashMap viewCache = new java.util.LinkedHashMap();


    public TopUpFragment() {
    }

    /**
     * GONE rather than INVISIBLE, so a hidden row takes no layout space.
     */
    public static void setViewVisible(TextView textView, boolean hasValue) {
        if (hasValue) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Both casts throw ClassCastException if the host is not a MainActivity that also
        // implements PrintDialogListener.
        activity = (MainActivity) context;
        delegate = (PrintDialogListener) context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

         View view = inflater.inflate(R.layout.mpt_fragment_layout, container, false);

        rootView = view;

       // Scoped to this fragment, so the same view model is returned while the fragment lives.
       viewModel = new ViewModelProvider(this).get(ProductViewModel.class);

        // Every request below reports back through this listener, so it must be set before any
        // call is queued.
        viewModel.listener = this;

        productAdapter = new ProductListAdapter(getMainActivity(), this, this);
        RecyclerView recyclerView = view.findViewById(R.id.rvProduct);
        recyclerView.setLayoutManager(new GridLayoutManager(getMainActivity(), 2));
        ((RecyclerView) view.findViewById(R.id.rvProduct)).addItemDecoration(new GridSpacingItemDecoration(2));
        ((RecyclerView) view.findViewById(R.id.rvProduct)).setAdapter(productAdapter);

        topUpAmountAdapter = new TopUpAmountAdapter(getMainActivity(), this,this);
        RecyclerView topUpRecyclerView = view.findViewById(R.id.rvtopup_Amt);
        topUpRecyclerView.setLayoutManager(new GridLayoutManager(getMainActivity(), 3));
        ((RecyclerView) view.findViewById(R.id.rvtopup_Amt)).addItemDecoration(new GridSpacingItemDecoration(3));
        ((RecyclerView) view.findViewById(R.id.rvtopup_Amt)).setAdapter(topUpAmountAdapter);


        progressBar = (ProgressBar) view.findViewById(R.id.progress_loading);
        this.tvUserGuide = (TextView) view.findViewById(R.id.tvUserGuide);


        processPaint(tvUserGuide);

        selectedProductText = (TextView) view.findViewById(R.id.tv_Select_Product);
        topUpAmountText = (TextView) view.findViewById(R.id.tv_topUp_amount);
        buttonTopUp = (MaterialButton) view.findViewById(R.id.btnTopUp);
        commissionAmountView = (TextView) view.findViewById(R.id.tv_commission_amount_value);
        commissionAmountLabel = (TextView) view.findViewById(R.id.tv_commission_amount);
        serviceAmountView = (TextView) view.findViewById(R.id.tv_service_amount_value);
        serviceAmountLabel = (TextView) view.findViewById(R.id.tv_service_amount);
        productAmountView = (TextView) view.findViewById(R.id.tv_product_amount_value);
        productAmountLabel = (TextView) view.findViewById(R.id.tv_product_amount);
        phoneNoEditText = (TextInputEditText) view.findViewById(R.id.top_up_phone_number);

        // The amount rows start hidden and read "0 Ks" until an amount choice or a bill check
        // fills them.
        commissionAmountView.setVisibility(View.GONE);
        serviceAmountView.setVisibility(View.GONE);
        productAmountView.setVisibility(View.GONE);

        serviceAmountView.setText("0 Ks");
        productAmountView.setText("0 Ks");
        commissionAmountView.setText("0 Ks");


        customerLayout = view.findViewById(R.id.rlCustomerId);
        invoiceLayout = view.findViewById(R.id.rlInvoiceId);

        // Adding a TextChangedListener to the editText
        TextInputEditText txtPhone = (TextInputEditText) view.findViewById(R.id.top_up_phone_number);
        txtPhone.addTextChangedListener(new PhoneTextWatcher(view));

        ImageView clearPhoneView = (ImageView) view.findViewById(R.id.img_phone_no_clear);
        clearPhoneView.setOnClickListener(new ClearInputFieldClickListener(view,2));

        TextInputEditText txtCustId = (TextInputEditText) view.findViewById(R.id.field_customer_id);
        txtCustId.addTextChangedListener(new CustomerIdTextWatcher(view, this));

        ImageView clearCustIdView = (ImageView) view.findViewById(R.id.img_customer_id_clear);
        clearCustIdView.setOnClickListener(new ClearCustomerFieldClickListener(view,3));

        TextInputEditText txtInvoiceId = (TextInputEditText) view.findViewById(R.id.field_invoice_id);
        txtInvoiceId.addTextChangedListener(new InvoiceIdTextWatcher(view));

        ImageView clearInvoiceIdView = (ImageView) view.findViewById(R.id.img_invoice_id_clear);
        clearInvoiceIdView.setOnClickListener(new ClearInputFieldClickListener(view,3));

        ImageView importContactButton = (ImageView) view.findViewById(R.id.iv_contact_list);
        importContactButton.setOnClickListener(new ActionClickListener(this,15));

        tvUserGuide.setOnClickListener(new ClickHandler(this,17));


        // Advances requestCounter by one per view creation while it stays below the last index of
        // categoryIds. For example, with 3 categories it goes 0 to 1 to 2 and then stops.
        if (categoryIds.size()-1 > ApiClient.requestCounter)
        {
            ApiClient.requestCounter = ApiClient.requestCounter + 1;
        }

        buttonTopUp.setOnClickListener(new MultiClickListener(5, this, view));

        // create Print confirmation dialog
        PrintingVO printingVO = new PrintingVO();
        // Built here so confirmDialog is never null when onAgentProductSalesSuccess tests isAdded;
        // that method replaces it with one that carries the sale.
        confirmDialog = new PrintConfirmationDialog(delegate, printingVO, "","","",true);

        // create print confirmation dialog
        PrintingVO printingVO1 = new PrintingVO();
        mTopUpConfirmDialog = new TopUpConfirmationDialog(this,printingVO1);

        return view;
   }

    /**
     * The tests append "" to each amount, so only an empty-string amount hides its row and label;
     * a null amount becomes "null" and still counts as present. The commission row always shows.
     */
    @Override
    public final void onTopUpItemSelected(TopUpItemVO item) {
        commissionAmountView.setVisibility(View.VISIBLE);
        setViewVisible(serviceAmountView,(item.getServiceAmount()+"").length()>0);
        setViewVisible(productAmountView,(item.getProductAmount()+"").length()>0);
        setViewVisible(serviceAmountLabel,(item.getServiceAmount()+"").length()>0);
        setViewVisible(productAmountLabel,(item.getProductAmount()+"").length()>0);

        this.serviceAmountView.setText(item.getServiceAmount());
        this.productAmountView.setText(item.getProductAmount());
        this.commissionAmountView.setText(item.getCommissionAmount());
    }

    /**
     * Only shows the tapped item's name in a short toast.
     */
    @Override
    public final void onItemClick(View view, TopUpItemVO  item) {
        Toast.makeText(getContext(), item != null ? item.getName() : null, Toast.LENGTH_SHORT).show();

    }

    /**
     * ORs the underline flag into the existing paint flags, so flags already set are kept.
     */
    private void processPaint(TextView tvUserGuide) {
        try {
            tvUserGuide.setPaintFlags(tvUserGuide.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } catch (Exception e) {
        }
    }

    /**
     * Showing restores only the product text, amount heading, button and commission row. Hiding
     * also hides the customer, invoice, service and product rows, which the item and bill-check
     * callbacks show again.
     */
    public final void setProductSectionVisible(boolean status) {
        if(status) {
            selectedProductText.setVisibility(View.VISIBLE);
            topUpAmountText.setVisibility(View.VISIBLE);
            buttonTopUp.setVisibility(View.VISIBLE);
            commissionAmountView.setVisibility(View.VISIBLE);
            commissionAmountLabel.setVisibility(View.VISIBLE);
        } else {
            selectedProductText.setVisibility(View.GONE);
            topUpAmountText.setVisibility(View.GONE);
            buttonTopUp.setVisibility(View.GONE);
            commissionAmountView.setVisibility(View.GONE);
            commissionAmountLabel.setVisibility(View.GONE);
            customerLayout.setVisibility(View.GONE);
            invoiceLayout.setVisibility(View.GONE);
            serviceAmountView.setVisibility(View.GONE);
            serviceAmountLabel.setVisibility(View.GONE);
            productAmountView.setVisibility(View.GONE);
            productAmountLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the products of selectedCategoryId; the answer arrives in onProductListLoaded or
     * onProductListError through ProductListCallback and the view model.
     */
    public final void fetchProductsForCategory()
    {
        if(categoryIds.size() > 0) {

            try{
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                GetProductListByProductCategoryIdRequest request = new GetProductListByProductCategoryIdRequest(
                    selectedCategoryId
                );
                Intrinsics.checkNotNull(viewModel);
                ApiClient.getApiService().getProductListByProductCategoryId(
                (long)userId,sessionId,request
                ).enqueue(new ProductListCallback(viewModel));
            }catch(Exception e){

            }
        }
    }

    /**
     * A new dialog is created only when the current one is not added, so a message that arrives
     * while one is showing is dropped rather than stacked. setCancelable(false) stops back or an
     * outside tap from dismissing it.
     */
    public final void showMessageDialog(String message) {
        try {
            if (!messageDialog.isAdded()) {
                messageDialog = new InformationDialog(getString(R.string.str_warning), message);
                messageDialog.show(getChildFragmentManager(), "Dialog");
                messageDialog.setCancelable(false);
            }
        }catch(Exception e){

        }
    }

    public final MainActivity getMainActivity() {
        final MainActivity myActivity = activity;
        return myActivity;
    }

    public final View getRootView()
    {
        return this.rootView;
    }

    /**
     * Registers here and unregisters in onStop, so operator events are handled only while started.
     * The isRegistered check is needed because EventBus refuses a second registration of the same
     * subscriber.
     */
    @Override
    public final void onStart() {

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onStart();
    }

    @Override
    public final void onProductListLoaded(String requestId, ProductListDataVO data) {
        try{
            if (data.getProductList().size() > 0) {
            setProductSectionVisible(true);
            // A new list starts with nothing selected, so its first product is selected and its amounts load.
            productAdapter.selectedPosition = -1;
            productAdapter.setItems(data.getProductList());
        }else {
            // An empty list hides the section and empties both grids, so nothing from the previous
            // category stays on screen.
            setProductSectionVisible(false);
            productAdapter.setItems(new ArrayList());
            topUpAmountAdapter.setItems(new ArrayList());
        }

        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        }catch(Exception e){

        }


    }

    /**
     * Only statusCode "200" counts as success; any other code shows the status message instead.
     */
    @Override
    public final void onCheckMeterBillSuccess(String requestId, CheckMeterBillVO data) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if(Intrinsics.areEqual(data.getStatusCode(), "200")) {
            MaterialButton button = (MaterialButton) findCachedView(R.id.btnTopUp);
            button.setText("Top Up");
            getRootView().findViewById(R.id.rvtopup_Amt).setVisibility(View.VISIBLE);
            if (this.topUpItems.size() > 0) {
                // For example, item name "Meter" and total text "1,000" give the first item the
                // name "Meter 1,000".
                String fullName = data.getProductItemName() + " " + data.getGrandTotalAmountText();

                this.topUpItems.get(0).setName(fullName);
                this.topUpItems.get(0).setServiceAmount(data.getServiceAmount());
                this.topUpItems.get(0).setProductAmount(data.getProductAmount());

                // The adapter is filled on the first check; after that, only its selection is
                // cleared and it is redrawn. The bill dialog opens only when topUpItems has an
                // entry.
                if (this.topUpAmountAdapter.getItemCount() == 0) {
                    this.topUpAmountAdapter.setItems(topUpItems);
                }else{
                    this.topUpAmountAdapter.selectedPosition = -1;
                    this.topUpAmountAdapter.notifyDataSetChanged();
                }
                MeterBillDialog meterBillDialog = new MeterBillDialog(data);
                meterBillDialog.show(this.getChildFragmentManager(),"meterbill_info");
            }
        } else {
            showMessageDialog(data.getStatusMessage().toString());
        }
    }



    /**
     * Hides the section before showing the error, so products and amounts from an earlier load do
     * not stay visible.
     */
    @Override
    public final void onProductListError(String mData) {
        setProductSectionVisible(false);
        showMessageDialog(mData);
    }

    @Override
    public final void onProductItemsLoaded(String requestId, ProductItemListDataVO data) {
        try {

            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            // Cleared first so a product without dynamic amounts sends -1 until an amount is chosen.
            productItemId = -1;
            // Field 0 drives the customer-id row and field 1 drives the invoice-id row. Both
            // inputs are emptied first, so text typed for the previous product is not sent.
            if (data.getDynamicFields().size() > 0) {
                DynamicFieldVO dynamicField = data.getDynamicFields().get(0);
                ((TextInputEditText) findCachedView(R.id.field_customer_id)).setText("");
                ((TextInputEditText) findCachedView(R.id.field_invoice_id)).setText("");

                // For example, directTopupFlag 1 with showFlag 1 hides the phone row; showFlag 0
                // or null leaves the row as onProductSelected set it.
                if (directTopupFlag != null && directTopupFlag == 1 && dynamicField.getShowFlag() != null && dynamicField.getShowFlag() == 1) {
                    ((RelativeLayout) findCachedView(R.id.rlPhoneNumber)).setVisibility(View.GONE);
                }

                // A null showFlag counts as shown, and only 0 hides the row.
                if (dynamicField.getShowFlag() == null || dynamicField.getShowFlag() != 0) {
                    ((RelativeLayout) findCachedView(R.id.rlCustomerId)).setVisibility(View.VISIBLE);
                    ((TextInputEditText) findCachedView(R.id.field_customer_id)).setHint(dynamicField.getFieldName());
                } else {
                    ((RelativeLayout) findCachedView(R.id.rlCustomerId)).setVisibility(View.GONE);
                }

                if (data.getDynamicFields().size() > 1) {
                    DynamicFieldVO dynamicField1 = (DynamicFieldVO) data.getDynamicFields().get(1);
                    if (dynamicField1.getShowFlag() == null || dynamicField1.getShowFlag() != 0) {
                        ((RelativeLayout) findCachedView(R.id.rlInvoiceId)).setVisibility(View.VISIBLE);
                        ((TextInputEditText) findCachedView(R.id.field_invoice_id)).setHint(dynamicField1.getFieldName());
                    } else {
                        ((RelativeLayout) findCachedView(R.id.rlInvoiceId)).setVisibility(View.GONE);
                    }
                } else {
                    ((RelativeLayout) findCachedView(R.id.rlInvoiceId)).setVisibility(View.GONE);
                }
            } else {
                ((RelativeLayout) findCachedView(R.id.rlCustomerId)).setVisibility(View.GONE);
                ((RelativeLayout) findCachedView(R.id.rlInvoiceId)).setVisibility(View.GONE);
            }

            if (data.isDynamicAmount()) {
                ((TextView) getRootView().findViewById(R.id.tv_topUp_amount)).setVisibility(View.GONE);
                ((MaterialButton) getRootView().findViewById(R.id.btnTopUp)).setText("Check");
                isDynamicAmount = true;
            } else {
                ((TextView) getRootView().findViewById(R.id.tv_topUp_amount)).setVisibility(View.VISIBLE);
                ((MaterialButton) getRootView().findViewById(R.id.btnTopUp)).setText("Top Up");
                isDynamicAmount = false;
            }

            if (data.getProductItemList().size() > 0) {
                // Here the grid stays empty and topUpItems keeps the items until a bill check. The
                // first item's id is used for the sale, and its amounts are written at once,
                // though only the commission row is made visible.
                if (data.isDynamicAmount()) {
                    this.topUpItems = data.getProductItemList();
                    this.topUpAmountAdapter.setItems(new ArrayList());
                    Integer itemId = data.getProductItemList().get(0).getId();
                    productItemId = itemId != null ? itemId : -1;
                    this.commissionAmountView.setVisibility(View.VISIBLE);
                    this.commissionAmountView.setText(String.valueOf(data.getProductItemList().get(0).getCommissionAmount()));
                    this.serviceAmountView.setText(String.valueOf(data.getProductItemList().get(0).getServiceAmount()));
                    this.productAmountView.setText(String.valueOf(data.getProductItemList().get(0).getProductAmount()));
                } else {
                    // Fixed amounts go straight to the grid, and productItemId stays -1 until
                    // onTopUpItemSelected or the adapter sets it.
                    this.topUpAmountAdapter.setItems(data.getProductItemList());
                }
            } else {
                this.topUpAmountAdapter.setItems(new ArrayList());
            }
        }catch(Exception e)
        {

        }
    }

    /**
     * Resets the amount rows, stores the product's flag, merchant and guide link, and sets the
     * phone and guide visibility. It then requests the product's items, using id -1 for a null
     * product. Any exception shows its message in a toast.
     */
    @Override
    public final void onProductSelected(ProductVO product) {
        try {

            Integer directFlag = product != null ? product.isDirectTopup() : null;
            // A null flag counts as 0.
            this.directTopupFlag = directFlag != null ? directFlag : 0;
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            // String.valueOf turns a null merchant into the text "null", so both fields are always
            // non-null after this line.
            operatorName = this.merchantName = String.valueOf(product != null ? product.getMerchantName() : null);
            this.commissionAmountView.setVisibility(View.GONE);
            this.productAmountView.setVisibility(View.GONE);
            this.serviceAmountView.setVisibility(View.GONE);
            this.productAmountView.setText("0 Ks");
            this.serviceAmountView.setText("0 Ks");
            this.commissionAmountView.setText("0 Ks");
            this.guideUrl = product != null ? product.getProductUserGuideDocumentURL() : null;
            this.productName = product != null ? product.getName() : null;
            if (this.guideUrl == null) {
                this.guideUrl = "";
            }
            // A product without a guide URL has "" here, so its guide link is hidden and its
            // items still load.
            Intrinsics.checkNotNull(this.guideUrl);
            if (this.guideUrl.length() > 0) {
                this.tvUserGuide.setVisibility(View.VISIBLE);
            } else {
                this.tvUserGuide.setVisibility(View.GONE);
            }

            // The phone row shows only when the flag is exactly 1.
            if (product == null || (directFlag = product.isDirectTopup()) == null || directFlag != 1) {
                ((RelativeLayout) this.findCachedView(R.id.rlPhoneNumber)).setVisibility(View.GONE);
            } else {
                ((RelativeLayout) this.findCachedView(R.id.rlPhoneNumber)).setVisibility(View.VISIBLE);
            }

            GetProductItemsByProductIdRequest request = new GetProductItemsByProductIdRequest(
                product != null && product.getId() != null ? product.getId() : -1);

            Intrinsics.checkNotNull(viewModel);
            ApiClient.getApiService().getProductItemsByProductId(
            (long)userId,sessionId,request
            ).enqueue(new ProductItemCallback(viewModel));
        } catch (Exception e) {
            Toast.makeText(requireContext(), "Check Status : " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onProductItemClicked(View view, ProductVO item) {
        Toast.makeText(getContext(), item != null ? item.getName() : null, Toast.LENGTH_SHORT).show();
    }

    /**
     * Pairs with onStart so this fragment gets no events while stopped.
     */
    @Override
    public final void onStop() {

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    /**
     * Sticky, so an operator chosen before registration is delivered when onStart registers.
     * Removing the event afterwards stops it from being delivered again on the next start. An
     * operatorId of -1 loads nothing but still consumes the event.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onTapOperator(OperatorEvent mData) {
        try {

            if (mData.operatorId != -1) {
                selectedCategoryId = mData.operatorId;
                fetchProductsForCategory();
            }
            OperatorEvent stickyEvent = (OperatorEvent) EventBus.getDefault().getStickyEvent(OperatorEvent.class);
            // Better check that an event was actually posted before
            if (stickyEvent != null) {
                // "Consume" the sticky event
                EventBus.getDefault().removeStickyEvent(stickyEvent);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Setting the text triggers PhoneTextWatcher, which then shows the clear icon.
     */
    @Override
    public final void onContactSelected(PhoneContactVO item) {
        phoneNoEditText.setText(String.valueOf(item.getPhoneNumber()));
    }

    @Override
    public final void onCheckMeterBillError(String mData) {
        try {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            showMessageDialog(mData);
        } catch (Exception e) {

        }
   }

    /**
     * Hands the message and the activity to ApiClient.handleMessage.
     */
    @Override
    public final void onSessionExpired(String mData) {
        ApiClient.handleMessage(getMainActivity(), mData);
    }

    /**
     * Re-enables the button that processTopUp disabled, so the sale can be tried again.
     */
    @Override
    public final void onAgentProductSalesError(String mData) {
        try {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            buttonTopUp.setEnabled(true);
            showMessageDialog(mData);
        } catch (Exception e) {

        }
    }


    /**
     * Passes the print data and the activity to ApiClient.printText.
     */
    @Override
    public final void onPrintResponse(String mData) {
        ApiClient.printText(getMainActivity(), mData);
   }



    /**
     * Disables the button until a sale success or error callback re-enables it, so no second sale
     * is sent while one is pending. Hidden customer and invoice rows send "".
     */
    @Override
    public final void processTopUp()
    {
        buttonTopUp.setEnabled(false);
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }

        String customerId="";
        String invoiceId="";

        if (((RelativeLayout) findCachedView(R.id.rlCustomerId)).getVisibility() == View.VISIBLE) {
                // String.valueOf turns a null Editable into the text "null".
                customerId  = String.valueOf(((TextInputEditText) findCachedView(R.id.field_customer_id)).getText());
        }

        if (((RelativeLayout) findCachedView(R.id.rlInvoiceId)).getVisibility() == View.VISIBLE) {
            invoiceId  = String.valueOf(((TextInputEditText) findCachedView(R.id.field_invoice_id)).getText());
        }

        GetAgentProductItemsSalesRequest request = new GetAgentProductItemsSalesRequest(
            productCode,
            directTopupFlag,
            productItemId,
            userId,
            customerId,
            invoiceId
        );

        Intrinsics.checkNotNull(viewModel);
        ApiClient.getApiService().getAgentProductItemsSales(
        (long)userId,sessionId,request
        ).enqueue(new AgentProductSalesCallback(viewModel));

    }


    @Override
    public final void onAgentProductSalesSuccess(String requestId, AgentProductItemSalesVO data) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        buttonTopUp.setEnabled(true);

        // The phone field is cleared only while the view exists; the sale is handled either way.
        View view = this.getView();
        if (view != null) {

            ((TextInputEditText) view.findViewById(R.id.top_up_phone_number)).setText("");
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        // A null balance text throws here, before the activity's balance, its title or the
        // BalanceUpdateEvent for other subscribers is updated.
        String balanceText = data.getAgentRemainingBalanceTextDesc();
        Intrinsics.checkNotNull(balanceText);
        getMainActivity().balance=balanceText;
        getMainActivity().amountTitleView.setText(data.getAgentRemainingBalanceTextDesc());
        EventBus.getDefault().post(new events.BalanceUpdateEvent(balanceText));

        if(!Intrinsics.areEqual(data.getPinCode(), "")) {
            data.getTransactionStatusDesc();
            data.getPinCode();
        } else {
            data.getTransactionStatusDesc();
        }
        // The receipt uses the stored agent's name and phone; for example, phone 0912 prints as
        // "Ph:0912". The dialog is replaced only while the old one is not showing. An exception
        // skips the dialog, but the balance update above remains.
        try {
            UserAgentDataVO agent = UserAgentStorage.loadUserAgent();
            PrintingVO printingVO = new PrintingVO(agent.getName(), "Ph:" + agent.getPhoneNo(), data.getShopName(), null,
                data.getTransactionRef(), null, data.getMerchantName(), data.getProductItemName(), data.getPinCode(),
                data.getDestPhone(), data.getPrintMessage1(), data.getPrintMessage2(), null, null, 12328, null);
            if (!confirmDialog.isAdded()) {
                String transactionStatusDesc = data.getTransactionStatusDesc();
                Intrinsics.checkNotNull(transactionStatusDesc);
                confirmDialog = new PrintConfirmationDialog(delegate, printingVO, String.valueOf(data.getPinCode()),
                data.getDestPhone(), transactionStatusDesc, true);
                confirmDialog.show(getMainActivity().getSupportFragmentManager(), "Dialog");
                confirmDialog.setCancelable(false);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Hides the progress bar and shows the failure message in the warning dialog.
     */
    @Override
    public final void onPrintFailed(String failMessage) {
        try {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            showMessageDialog(failMessage);
        } catch (Exception e) {

        }
    }

    /**
     * The fragment can outlive its view, so the cache must be emptied here; otherwise
     * findCachedView would return views of the destroyed layout.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    /**
     * Checks viewCache first and then the current view. It returns null when there is no view or
     * no match, and caches only views it finds, so a miss is looked up again on the next call.
     */
    public final View findCachedView(int id) {
        LinkedHashMap cache = this.viewCache;
        View cachedView = (View)cache.get(id);
        if (cachedView == null) {
            View fragmentView = this.getView();
            if (fragmentView == null) {
                return null;
            } else {
                cachedView = fragmentView.findViewById(id);
                if (cachedView != null) {
                    cache.put(id, cachedView);
                }
                return cachedView;
            }
        } else {
            return cachedView;
        }
    }

}
