/*
 * Lets an agent top up a customer: the user enters a destination phone number, an amount and a
 * password, and submitTopup turns them into a CustomerTopupRequest sent through ApiClient. Views
 * are bound in onCreateView and their button listeners in onActivityCreated, so the getters that
 * throw on unset fields work only after onCreateView has run. The fragment sets itself as listener
 * on both view models and implements their result hooks, onTopupSuccess, onTopupError, showError
 * and onFeeCalculated. A contact chosen in the picker is written into the same phone field that
 * submitTopup reads.
 */
package agent.profile;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.draberia.agent.R;
import com.draberia.agent.activities.MainActivity;
import com.draberia.agent.data.vos.CalculatedFeeVO;
import com.draberia.agent.data.vos.PhoneContactVO;
import com.draberia.agent.data.vos.TransactionSuccessVO;
import com.draberia.agent.network.requests.CustomerTopupRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.auth.ClearCustomerFieldClickListener;
import app.auth.DrawableClickListener;
import app.ui.ActionClickListener;
import app.ui.dialog.InformationDialog;
import app.ui.support.UserAgentStorage;
import app.viewmodel.CalculateFeeViewModel;
import app.viewmodel.CustomerTopupCallback;
import app.viewmodel.CustomerTopupViewModel;
import callbacks.ContactPickerListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import listeners.CustomerTopupListener;
import listener.FeeView;
import com.draberia.agent.network.ApiClient;

public final class CustomerTopupFragment extends Fragment implements CustomerTopupListener, FeeView, ContactPickerListener {
    /**
     * Session id sent with every topup call; submitTopup checks it is non-null before the request
     * is enqueued.
     */
    public final String sessionId;
    /**
     * Customer id as text; it is parsed into customerId only when submitTopup runs, so a
     * non-numeric value throws NumberFormatException at submit time, not at construction.
     */
    public final String customerIdText;
    /**
     * Filled by submitTopup from the form fields just before the request is built; they hold the
     * last submitted values, not the live field contents.
     */
    public long customerId;
    public String phoneNumber;
    public String password;
    public int amount;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Both view models are created in onCreateView and scoped to this fragment; the topup one is
     * passed to the callback of each enqueued request.
     */
    public CustomerTopupViewModel topupViewModel;
    public CalculateFeeViewModel transactionViewModel;

    public EditText destPhoneEditText;
    public EditText passwordEditText;
    public EditText amountEditText;
    public TextInputEditText phoneNoEditText;

    public Button confirmButton;
    public ImageView phoneClearIcon;
    public ImageView amountClearIcon;

    /**
     * Replaced by a new dialog each time a warning is shown; while the current one is still added,
     * further warnings are dropped.
     */
    public InformationDialog warningDialog = new InformationDialog("Information", "");

    public MainActivity mainActivity;
    public Button cancelButton;

    public ArrayList pendingContacts = new ArrayList<>();

    // Cache of views looked up by id
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Returns the phone field bound in onCreateView; before then it throws
     * UninitializedPropertyAccessException instead of returning null. The getters below follow the
     * same pattern.
     */
    public final EditText getDestPhoneEditText() {
        EditText editText = this.destPhoneEditText;
        if (editText != null) {
            return editText;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dest_Phone");
        throw null;
    }

    public final EditText getPasswordEditText() {
        EditText editText = this.passwordEditText;
        if (editText != null) {
            return editText;
        }
        Intrinsics.throwUninitializedPropertyAccessException("password");
        throw null;
    }

    public final EditText getAmountEditText() {
        EditText editText = this.amountEditText;
        if (editText != null) {
            return editText;
        }
        Intrinsics.throwUninitializedPropertyAccessException("samount");
        throw null;
    }

    /**
     * Host activity set in onAttach; used for the success dialog, the profile reload and message
     * display.
     */
    public final MainActivity getMainActivity() {
        MainActivity mainActivity = this.mainActivity;
        if (mainActivity != null) {
            return mainActivity;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
    }

    /**
     * Stores the ids as given and starts phone and password as empty strings rather than null.
     */
    public CustomerTopupFragment(String sessionId, String customerId) {
        this.sessionId = sessionId;
        this.customerIdText = customerId;
        this.phoneNumber = "";
        this.password = "";
    }

    /**
     * Used when the fragment manager re-creates the fragment: the stored agent's session and id,
     * as the profile screen passes them.
     */
    public CustomerTopupFragment() {
        this(UserAgentStorage.loadUserAgent().getSessionId(), String.valueOf(UserAgentStorage.loadUserAgent().getAgentId()));
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any host other than
        // MainActivity.
        this.mainActivity = (MainActivity) context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View view = inflater.inflate(R.layout.customer_topup, container, false);
        // ViewModelProvider(this) ties both view models to this fragment's lifetime; setting their
        // listener fields right after is what routes their results back here.
        topupViewModel = new ViewModelProvider(this).get(CustomerTopupViewModel.class);
        topupViewModel.listener = this;
        transactionViewModel = new ViewModelProvider(this).get(CalculateFeeViewModel.class);
        transactionViewModel.feeView = this;
        // Each lookup is checked non-null, so a layout missing one of these ids fails with an
        // exception here rather than later.
        View findViewById = view.findViewById(R.id.cphoneNo);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.cphoneNo)");
        this.destPhoneEditText = (EditText) findViewById;
        View findViewById2 = view.findViewById(R.id.camount);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.camount)");
        this.amountEditText = (EditText) findViewById2;
        View findViewById3 = view.findViewById(R.id.tv_password);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.tv_password)");
        this.passwordEditText = (EditText) findViewById3;
        View findViewById4 = view.findViewById(R.id.dest_civ);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.dest_civ)");
        this.phoneClearIcon = (ImageView) findViewById4;
        View findViewById5 = view.findViewById(R.id.amt_civ);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.amt_civ)");
        this.amountClearIcon = (ImageView) findViewById5;
        View findViewById6 = view.findViewById(R.id.btn_confirm);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.btn_confirm)");
        this.confirmButton = (Button) findViewById6;
        View findViewById7 = view.findViewById(R.id.cancelBtn);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "view.findViewById(R.id.cancelBtn)");
        this.cancelButton = (Button) findViewById7;
        // onTextChanged shows the clear icon while the phone field holds non-blank text and hides
        // it otherwise; whitespace-only text such as "  " counts as blank and hides it.
        getDestPhoneEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                Intrinsics.checkNotNullParameter(s, "s");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Intrinsics.checkNotNullParameter(s, "s");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Intrinsics.checkNotNullParameter(s, "s");
                ImageView imageView;
                Editable text = CustomerTopupFragment.this.getDestPhoneEditText().getText();
                if (text == null || StringsKt.isBlank(text)) {
                    imageView = CustomerTopupFragment.this.phoneClearIcon;
                    if (imageView != null) {
                        imageView.setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("phonenocl_iv");
                        throw null;
                    }
                } else {
                    imageView = CustomerTopupFragment.this.phoneClearIcon;
                    if (imageView != null) {
                        imageView.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("phonenocl_iv");
                        throw null;
                    }
                }
            }
        });

        // Same rule for the amount field and its clear icon.
        getAmountEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                Intrinsics.checkNotNullParameter(s, "s");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Intrinsics.checkNotNullParameter(s, "s");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Intrinsics.checkNotNullParameter(s, "s");
                ImageView imageView;
                Editable text = CustomerTopupFragment.this.getAmountEditText().getText();
                if (text == null || StringsKt.isBlank(text)) {
                    imageView = CustomerTopupFragment.this.amountClearIcon;
                    if (imageView != null) {
                        imageView.setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("amtcl_iv");
                        throw null;
                    }
                } else {
                    imageView = CustomerTopupFragment.this.amountClearIcon;
                    if (imageView != null) {
                        imageView.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("amtcl_iv");
                        throw null;
                    }
                }
            }
        });

        // Clear functionality
        EditText phoneFieldView = this.getDestPhoneEditText();
        // Empties the phone field and hides its clear icon; it is run through the
        // DrawableClickListener set as the field's touch listener.
        final class PhoneClearAction extends Lambda<Unit> implements Function0<Unit> {
            PhoneClearAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                EditText destPhoneEditText = CustomerTopupFragment.this.getDestPhoneEditText();
                destPhoneEditText.setText("");
                ImageView phoneClearIcon = CustomerTopupFragment.this.phoneClearIcon;
                if (phoneClearIcon != null) {
                    phoneClearIcon.setVisibility(View.GONE);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("phonenocl_iv");
                throw null;
            }
        }
        PhoneClearAction phoneClearAction = new PhoneClearAction();
        phoneFieldView.setOnTouchListener(new DrawableClickListener(phoneClearAction, 2));

        // Clear functionality
        EditText amountFieldView = this.getAmountEditText();
        // Same clear action for the amount field.
        final class AmountClearAction extends Lambda<Unit> implements Function0<Unit> {
            AmountClearAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                EditText amountEditText = CustomerTopupFragment.this.getAmountEditText();
                amountEditText.setText("");
                ImageView amountClearIcon = CustomerTopupFragment.this.amountClearIcon;
                if (amountClearIcon != null) {
                    amountClearIcon.setVisibility(View.GONE);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("amtcl_iv");
                throw null;
            }
        }
        AmountClearAction amountClearAction = new AmountClearAction();
        amountFieldView.setOnTouchListener(new DrawableClickListener(amountClearAction, 2));

        ((ImageView) view.findViewById(R.id.dest_civ)).setOnClickListener(new ClearCustomerFieldClickListener(view, 2));
        ((ImageView) view.findViewById(R.id.iv_contact_list)).setOnClickListener(new CustomerTopupClickListener(this, 1));
        // cphoneNo is looked up again as a TextInputEditText, so phoneNoEditText and
        // destPhoneEditText are the same view; a picked contact therefore lands in the field
        // submitTopup reads.
        TextInputEditText findViewById8 = (TextInputEditText) view.findViewById(R.id.cphoneNo);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "view.cphoneNo");
        this.phoneNoEditText = findViewById8;
        return view;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The buttons were bound in onCreateView, which runs earlier, so both must be set by now
        // or this throws.
        View view = this.confirmButton;
        if (view != null) {
            view.setOnClickListener(new CustomerTopupClickListener(this, 0));
            View childAt = this.cancelButton;
            if (childAt != null) {
                childAt.setOnClickListener(new ActionClickListener(this, 13));
                getAmountEditText().setOnFocusChangeListener(new FeeFocusListener(this));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("cancel_btn");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("confirmbtn");
        throw null;
    }

    @Override
    public final void onContactSelected(PhoneContactVO item) {
        Intrinsics.checkNotNullParameter(item, "item");
        TextInputEditText textInputEditText = this.phoneNoEditText;
        if (textInputEditText != null) {
            // Replaces any typed number with the contact's; the text watcher then shows the clear
            // icon.
            textInputEditText.setText(String.valueOf(item.getPhoneNumber()));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("phoneNoEditText");
            throw null;
        }
    }

    public final void submitTopup() {
        // Parsed on each submit; a non-numeric customerIdText throws NumberFormatException here,
        // before any field is read.
        this.customerId = Long.parseLong(this.customerIdText);
        // The phone number ends up as the field text exactly as typed, spaces included; an empty
        // field gives "".
        if (Intrinsics.areEqual(getDestPhoneEditText().getText().toString(), "")) {
            if (getDestPhoneEditText().getText() == null || StringsKt.isBlank(getDestPhoneEditText().getText())) {
                this.phoneNumber = "";
            } else {
                this.phoneNumber = getDestPhoneEditText().getText().toString();
            }
        } else {
            this.phoneNumber = getDestPhoneEditText().getText().toString();
        }

        // An empty amount becomes 0 and is still sent. Any other text must parse as an int: "150"
        // gives 150, while "12a", " 5" or a value above Integer.MAX_VALUE makes parseInt throw,
        // which is caught below.
        if (Intrinsics.areEqual(getAmountEditText().getText().toString(), "")) {
            if (getAmountEditText().getText() == null || StringsKt.isBlank(getAmountEditText().getText())) {
                this.amount = 0;
            } else {
                this.amount = Integer.parseInt(getAmountEditText().getText().toString());
            }
        } else {
            // Text that does not parse is refused on the field and nothing is sent.
            try {
                this.amount = Integer.parseInt(getAmountEditText().getText().toString());
            } catch (NumberFormatException e) {
                getAmountEditText().setError("Invalid amount");
                return;
            }
        }

        // The password is taken exactly as typed; an empty field gives "".
        if (Intrinsics.areEqual(getPasswordEditText().getText().toString(), "")) {
            if (getPasswordEditText().getText() == null || StringsKt.isBlank(getPasswordEditText().getText())) {
                this.password = "";
            } else {
                this.password = getPasswordEditText().getText().toString();
            }
        } else {
            this.password = getPasswordEditText().getText().toString();
        }

        // The request carries the values just stored above, so all of them must be assigned before
        // this line.
        CustomerTopupRequest request = new CustomerTopupRequest(this.customerId, this.phoneNumber, this.amount, this.password);
        CustomerTopupViewModel topupViewModel2 = this.topupViewModel;
        // Throws NullPointerException if onCreateView has not yet created the view model.
        Intrinsics.checkNotNull(topupViewModel2);
        Long valueOf = this.customerId;
        String str = this.sessionId;
        Intrinsics.checkNotNullParameter(str, "sessionId");
        // customerId goes in as a Long path argument. The call runs asynchronously, and
        // CustomerTopupCallback gets the view model whose listener is this fragment.
        ApiClient.getService().customerTopup(valueOf, str, request).enqueue(new CustomerTopupCallback(topupViewModel2));
    }

    @Override
    public final void onCode1001(String message) {
        // Shown through ApiClient.showMessage on the host activity; onSessionExpired reuses this
        // path with its own message.
        ApiClient.showMessage(getMainActivity(), message);
    }

    @Override
    public final void onSessionExpired(String message) {
        onCode1001(message);
    }

    /**
     * Only one warning dialog is shown at a time: while the previous one is still added, the new
     * message is dropped. Any exception is caught, for example getString throwing
     * IllegalStateException after the fragment is detached, and the warning is then not shown.
     */
    public final void showWarning(String message) {
        try {
            if (!this.warningDialog.isAdded()) {
                String string = getString(R.string.str_warning);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.str_warning)");
                InformationDialog dialog = new InformationDialog(string, message);
                this.warningDialog = dialog;
                dialog.show(getChildFragmentManager(), "Dialog");
                // Set right after show, so back press and outside taps don't dismiss the warning.
                this.warningDialog.setCancelable(false);
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public final void showError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        showWarning(message);
    }

    @Override
    public final void onTopupSuccess(String message, TransactionSuccessVO resultVO) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getMainActivity());
        builder.setTitle("Success");
        // The success text is built from resultVO's transaction description; the message argument
        // is not shown.
        builder.setMessage("Your Topup process is " + resultVO.getTransactionDesc());
        // The agent profile is reloaded as soon as success arrives, before the user confirms the
        // dialog.
        getMainActivity().loadAgentProfile();
        ConfirmDialogListener listener = new ConfirmDialogListener(this, 0);
        builder.setPositiveButton("OK", listener);
        builder.create().show();
    }

    @Override
    public final void onTopupError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        showWarning(message);
        // The failure text also goes to the debug log under the tag "Fail Message....".
        Log.d("Fail Message....", message);
    }

    @Override
    public final void onFeeCalculated(String calculatedMessage, CalculatedFeeVO result) {
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the cached views lets the destroyed view hierarchy be released; a recreated
        // view is looked up fresh.
        viewCache.clear();
    }


}
