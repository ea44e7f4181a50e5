/*
 * Routes a view click to one of six actions chosen by the integer type fixed at construction, and
 * casts the two captured objects to the types that action expects. Type 0 calls a phone number
 * through a phone list adapter. Type 1 opens a print-confirmation dialog for a sales record. Type
 * 2 sends a balance-transfer confirmation built from on-screen values. Types 3 and 4 open a month
 * picker for two report screens, and any other type drives the top-up button. The network actions
 * read user and session ids from static fragment fields and pass the response to a callback that
 * wraps the screen's view model.
 */
package app.tickets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import agent.profile.CreditTopUpFragment;
import agent.profile.DistributorReportFragment;
import agent.profile.MonthYearListener;
import agent.profile.MonthYearSelectedListener;
import agent.profile.ReportFragment;
import app.topup.TopUpFragment;
import app.ui.dialog.PrintConfirmationDialog;
import app.ui.dialog.TopUpConfirmationDialog;
import app.ui.support.UserAgentStorage;
import app.viewmodel.BalanceTransferCallback;
import app.viewmodel.CheckMeterBillCallback;
import app.viewmodel.ProcessBalanceTransferViewModel;
import app.viewmodel.ProductViewModel;
import ui.monthpicker.MonthPickerDialog;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.draberia.agent.R;
import com.draberia.agent.data.vos.PrintingVO;
import com.draberia.agent.data.vos.SalesDataVO;
import com.draberia.agent.data.vos.UserAgentDataVO;
import com.draberia.agent.network.requests.CheckMeterBillRequest;
import com.draberia.agent.network.requests.ConfirmBalanceTransferRequest;

import com.draberia.agent.network.ApiClient;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import listeners.PrintDialogListener;

import java.util.Calendar;

/**
 * Click listener shared by several screens; {@code type} selects which action runs
 * and {@code first}/{@code second} carry the captured objects of that action.
 */
public final class MultiClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Any value other than 0 to 4, negative ones included, runs the
     * top-up branch.
     */
    public final int type;
    /**
     * Its type and position depend on the branch: type 1 expects the record first and the adapter
     * second, while types 2 to 4 put the view or fragment first. A mismatch makes onClick throw
     * ClassCastException.
     */
    public final Object first;
    public final Object second;

    @Override
    public final void onClick(View view) {
        Object second = this.second;
        Object first = this.first;
        switch (type) {
            case 0: {
                // Type 0 passes the captured number straight to the adapter, which is set up when
                // the row is bound.
                PhoneListAdapter adapter = (PhoneListAdapter) first;
                String phone = (String) second;
                adapter.callPhone(phone);
                return;
            }
            case 1: {
                // Type 1 copies the record's receipt fields into a PrintingVO. The stored agent's
                // name and phone are added to it, with the phone prefixed by "Ph:", for example
                // "Ph:0912345".
                SalesDataVO salesHistory = (SalesDataVO) first;
                SalesHistoryAdapter adapter = (SalesHistoryAdapter) second;
                String shopName = salesHistory.getShopName();
                String transactionRef = salesHistory.getTransactionRef();
                String merchantName = salesHistory.getMerchantName();
                String productItemName = salesHistory.getProductItemName();
                String pinCode = salesHistory.getPinCode();
                String destPhone = salesHistory.getDestPhone();
                String printMessage1 = salesHistory.getPrintMessage1();
                String printMessage2 = salesHistory.getPrintMessage2();
                String accountCode = salesHistory.getAccountCode();
                String invoiceNo = salesHistory.getInvoiceNo();
                UserAgentDataVO agent = UserAgentStorage.loadUserAgent();
                PrintingVO printingVO = new PrintingVO(agent.getName(), "Ph:" + agent.getPhoneNo(), shopName, null, transactionRef, null,
                        merchantName, productItemName, pinCode, destPhone, printMessage1, printMessage2,
                        accountCode, invoiceNo, 40, null);
                // SalesHistoryAdapter creates a placeholder dialog in onCreateViewHolder, so this
                // field is set once any row exists. If it is still null, the Kotlin helper throws
                // UninitializedPropertyAccessException.
                Fragment confirmDialog = adapter.mConfirmDialog;
                if (confirmDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mConfirmDialog");
                    throw null;
                }
                // A new dialog is built and shown only when the current one is not attached.
                // Repeated taps while it is open therefore do not stack dialogs.
                if (!confirmDialog.isAdded()) {
                    PrintDialogListener printDialogListener = adapter.dialogHelper;
                    String dialogPinCode = salesHistory.getPinCode();
                    String dialogDestPhone = salesHistory.getDestPhone();
                    (adapter.mConfirmDialog = new PrintConfirmationDialog(printDialogListener, printingVO, dialogPinCode, dialogDestPhone, "", false))
                            .show(adapter.fragment.getChildFragmentManager(), "Dialog");
                    DialogFragment shownDialog = adapter.mConfirmDialog;
                    if (shownDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mConfirmDialog");
                        throw null;
                    }
                    // Set after show so that a back press or an outside tap cannot dismiss the
                    // print confirmation.
                    shownDialog.setCancelable(false);
                }
                return;
            }
            case 2: {
                View rootView = (View) first;
                CreditTopUpFragment fragment = (CreditTopUpFragment) second;
                String unusedUserId = CreditTopUpFragment.userId;
                // Shows the loading overlay (0 is View.VISIBLE) before the request, and skips this
                // if the layout has no such view. Nothing in this branch hides it again.
                View loadingView = rootView.findViewById(R.id.vpLoading);
                if (loadingView != null) {
                    loadingView.setVisibility(0);
                }
                String amountText = ((AppCompatTextView) rootView.findViewById(R.id.tv_confirm_amount_value)).getText()
                        .toString();
                // A blank amount becomes "0", so an empty field sends zero instead of failing in
                // parseInt below. Text such as "1,000" still throws NumberFormatException there.
                String amount = (amountText == null || StringsKt.isBlank(amountText)) ? "0"
                        : ((AppCompatTextView) rootView.findViewById(R.id.tv_confirm_amount_value)).getText()
                        .toString();
                String phoneText = ((AppCompatTextView) rootView.findViewById(R.id.tv_confirm_phone_value)).getText()
                        .toString();
                // A blank phone is sent as an empty string.
                String phone = (phoneText == null || StringsKt.isBlank(phoneText)) ? ""
                        : ((AppCompatTextView) rootView.findViewById(R.id.tv_confirm_phone_value)).getText().toString();
                // The PIN comes from the editable field, while the amount and phone come from
                // read-only confirmation labels.
                String pin = String.valueOf(((TextInputEditText) rootView.findViewById(R.id.pin_edittxt)).getText());
                String userId = CreditTopUpFragment.userId;
                int parsedAmount = Integer.parseInt(amount);
                // The fragment's transferFee value is passed in the request's transactionId
                // position.
                long transactionId = fragment.transferFee;
                ConfirmBalanceTransferRequest request = new ConfirmBalanceTransferRequest(userId, phone, parsedAmount, transactionId, pin);
                ProcessBalanceTransferViewModel viewModel = fragment.viewModel;
                // Throws NullPointerException if the fragment has no view model yet, before any
                // call is made.
                Intrinsics.checkNotNull(viewModel);
                // The user id is stored as a string and parsed to a Long for the service call, so
                // a non-numeric id throws NumberFormatException here.
                Long parsedUserId = Long.parseLong(CreditTopUpFragment.userId);
                String sessionId = CreditTopUpFragment.sessionId;
                ApiClient.getService().confirmBalanceTransfer(parsedUserId, sessionId, request).enqueue(new BalanceTransferCallback(viewModel));
                return;
            }
            case 3: {
                DistributorReportFragment fragment = (DistributorReportFragment) first;
                View rootView = (View) second;
                String unusedUserId = DistributorReportFragment.agentId;
                // failures while opening the month picker are ignored
                try {
                    Calendar calendar = Calendar.getInstance();
                    // The listener and the picker share this same Calendar instance, and the
                    // picker opens at the current date.
                    MonthYearSelectedListener listener = new MonthYearSelectedListener(calendar, rootView, fragment);
                    Object companion = MonthPickerDialog.MonthNames;
                    // A null context throws inside the try. The catch below swallows that
                    // exception, so the picker simply does not open.
                    Context context = fragment.hostContext;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                    Dialog dialog = new MonthPickerDialog(context, listener, calendar).dialog;
                    // A null dialog is also caught by the empty catch, not reported.
                    Intrinsics.checkNotNull(dialog);
                    dialog.show();
                } catch (Exception e) {}
                return;
            }
            case 4: {
                // Does the same as type 3 for ReportFragment but has no try. A null mContext or
                // dialog throws out of onClick.
                ReportFragment fragment = (ReportFragment) first;
                View rootView = (View) second;
                String unusedUserId = ReportFragment.agentId;
                Calendar calendar = Calendar.getInstance();
                MonthYearListener listener = new MonthYearListener(calendar, rootView, fragment);
                Object companion = MonthPickerDialog.MonthNames;
                Context context = fragment.mContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                Dialog dialog = new MonthPickerDialog(context, listener, calendar).dialog;
                Intrinsics.checkNotNull(dialog);
                dialog.show();
                return;
            }
            default: {
                TopUpFragment topUpFragment = (TopUpFragment) first;
                View rootView = (View) second;
                int unusedUserId = TopUpFragment.userId;
                // The button label decides the mode. If it is exactly "Check", a meter bill check
                // is sent; any other label opens the top-up confirmation.
                if (Intrinsics.areEqual(((MaterialButton) topUpFragment.findCachedView(R.id.btnTopUp)).getText().toString(), "Check")) {
                    View progressBar = topUpFragment.progressBar;
                    if (progressBar != null) {
                        progressBar.setVisibility(0);
                    }
                    // Starts from a default request and fills it through the setters below.
                    CheckMeterBillRequest checkMeterBillRequest = new CheckMeterBillRequest(null, 0, null, 7, null);
                    Integer directTopupFlag = topUpFragment.directTopupFlag;
                    // A null flag is sent as 0.
                    checkMeterBillRequest.setDirectTopup(directTopupFlag != null ? directTopupFlag.intValue() : 0);
                    // productItemId is the static value that OptionClickListener type 1 stores
                    // when a top-up amount is tapped.
                    checkMeterBillRequest.setProductItemId(TopUpFragment.productItemId);
                    checkMeterBillRequest.setAccountCode(String.valueOf(((TextInputEditText) topUpFragment.getRootView()
                            .findViewById(R.id.field_customer_id)).getText()));
                    ProductViewModel productViewModel = topUpFragment.viewModel;
                    // If the view model is null, no request is sent, and nothing here hides the
                    // progress bar shown above.
                    if (productViewModel != null) {
                        // The int user id is widened to long for the service signature.
                        Long userId = (long) TopUpFragment.userId;
                        String sessionId = TopUpFragment.sessionId;
                        ApiClient.getService().checkMeterBill(userId, sessionId, checkMeterBillRequest).enqueue(new CheckMeterBillCallback(productViewModel));
                    }
                } else {
                    // The button is disabled while the dialog is prepared. It is re-enabled only
                    // after a new dialog has been shown, so if a dialog is already attached it
                    // stays disabled.
                    View buttonTopUp = topUpFragment.buttonTopUp;
                    if (buttonTopUp == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("buttonTopUp");
                        throw null;
                    }
                    buttonTopUp.setEnabled(false);
                    // The phone number field's text is stored as productCode and then copied into
                    // the confirmation.
                    topUpFragment.productCode = String.valueOf(((TextInputEditText) rootView.findViewById(R.id.top_up_phone_number))
                            .getText());
                    Fragment confirmDialog = topUpFragment.mTopUpConfirmDialog;
                    if (confirmDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mTopUpConfirmDialog");
                        throw null;
                    }
                    if (!confirmDialog.isAdded()) {
                        // Static operator name. If it is null, this throws with the property name
                        // mOperatorName.
                        String operatorName = TopUpFragment.operatorName;
                        if (operatorName == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mOperatorName");
                            throw null;
                        }
                        // The name OptionClickListener type 1 stores for the chosen amount. It is
                        // shown as the product name.
                        String productName = TopUpFragment.pendingSelection;
                        String productCode = topUpFragment.productCode;
                        UserAgentDataVO agent = UserAgentStorage.loadUserAgent();
                        // Only the agent, operator, product name and productCode are filled in,
                        // and the receipt fields are left empty. Unlike type 1, the dialog is
                        // shown on the host activity's fragment manager, not on a child manager.
                        PrintingVO printingVO = new PrintingVO(agent.getName(), "Ph:" + agent.getPhoneNo(), "", null, "", null, operatorName, productName, "",
                                productCode, "", "", null, null, 12328, null);
                        (topUpFragment.mTopUpConfirmDialog = new TopUpConfirmationDialog(topUpFragment, printingVO))
                                .show(topUpFragment.getMainActivity().getSupportFragmentManager(), "Dialog");
                        DialogFragment shownDialog = topUpFragment.mTopUpConfirmDialog;
                        if (shownDialog == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mTopUpConfirmDialog");
                            throw null;
                        }
                        shownDialog.setCancelable(false);
                        View enabledButton = topUpFragment.buttonTopUp;
                        if (enabledButton == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("buttonTopUp");
                            throw null;
                        }
                        // Re-enabled once the non-cancelable dialog has been shown.
                        enabledButton.setEnabled(true);
                    }
                }
                return;
            }
        }
    }

    /**
     * Takes type first; OptionClickListener takes type last.
     */
    public MultiClickListener(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }
}
