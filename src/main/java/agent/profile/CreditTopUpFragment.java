/*
 * Runs the credit top-up screen: it inflates credit_topup, wires the input helpers and buttons,
 * and reacts to a ProcessBalanceTransferViewModel that reports back through the
 * BalanceTransferListener callbacks. onAttach must run before anything calls getMainActivity, and
 * onCreateView must run before any view-model callback, because both read fields set there
 * (activity, mView). A processed transfer hides the entry form and shows a confirm panel with
 * name, phone, amount and fee. A completed transfer shows a toast, reloads the agent profile and
 * leaves the screen. Errors and failures go to a single non-cancelable warning dialog.
 */
package agent.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.draberia.agent.R;
import com.draberia.agent.activities.MainActivity;
import com.draberia.agent.data.vos.TransactionSuccessVO;
import com.draberia.agent.data.vos.PaymentTypeVO;
import com.draberia.agent.data.vos.PhoneContactVO;
import com.draberia.agent.data.vos.ProcessBalanceTransferVO;

import app.adapters.BaseRecyclerAdapter;
import app.auth.ClearCustomerFieldClickListener;
import app.auth.ClearInputFieldClickListener;
import callbacks.ContactPickerListener;
import app.tickets.MultiClickListener;
import app.tickets.TransferClickListener;
import listeners.BalanceTransferListener;
import app.ui.dialog.InformationDialog;
import com.draberia.agent.network.ApiClient;
import app.viewmodel.ProcessBalanceTransferViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class CreditTopUpFragment extends Fragment implements BaseRecyclerAdapter.ItemClickListener<PaymentTypeVO>, BalanceTransferListener , ContactPickerListener {

    /**
     * Static, so every instance shares these values and they outlive a recreated fragment; both
     * start as empty strings.
     */
    public static String userId = "";
    public static String sessionId = "";

    public final LinkedHashMap viewCache = new LinkedHashMap<>();
    public View mView;
    public ArrayList items = new ArrayList<>();
    /**
     * Placeholder until the first warning; showWarningDialog replaces it, and its isAdded state
     * decides whether a new warning may appear.
     */
    public InformationDialog messageDialog = new InformationDialog("Information", "");
    /**
     * Fee from the latest processed transfer, unboxed from the response; 0 until one arrives.
     */
    public long transferFee;
    public MainActivity activity;
    public ProcessBalanceTransferViewModel viewModel;
    public TextInputEditText phoneNoEditText;

    /**
     * Throws if called before onAttach has stored the activity.
     */
    public final MainActivity getMainActivity() {
        MainActivity mainActivity = this.activity;
        if (mainActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        return mainActivity;
    }


    @Override
    public final void onSessionExpired(String message) {
        ApiClient.showMessage(this.getMainActivity(), message);
    }

    /**
     * Builds a dialog only when the current one is not attached, so a second warning arriving
     * while one is on screen is dropped. Any exception from building or showing it, such as show
     * after the state is saved, is ignored and no dialog appears.
     */
    public final void showWarningDialog(String message) {
        try {
            if (!this.messageDialog.isAdded()) {
                String warningTitle = this.getString(R.string.str_warning);
                Intrinsics.checkNotNullExpressionValue(warningTitle, "getString(R.string.str_warning)");
                this.messageDialog = new InformationDialog(warningTitle, message);
                this.messageDialog.show(this.getChildFragmentManager(), "Dialog");
                this.messageDialog.setCancelable(false);
            }
        } catch (Exception exception) {
        }

    }

    /**
     * Takes the same dialog path as onBalanceTransferError, but leaves vpLoading as it is.
     */
    @Override
    public final void onBalanceTransferFailure(String message) {
        this.showWarningDialog(message);
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The host must be a MainActivity; any other context makes this cast throw.
        this.activity = (MainActivity) context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.credit_topup, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        this.mView = view;
        // Scoped to this fragment, so the same view model is returned for a recreated view; its
        // listener is reset to this fragment on every onCreateView.
        this.viewModel = (new ViewModelProvider(this)).get(ProcessBalanceTransferViewModel.class);
        this.viewModel.listener = this;

        ((TextInputEditText) view.findViewById(R.id.edittxtPhoneNo)).addTextChangedListener(new PhoneTextWatcher(view));
        ((TextInputEditText) view.findViewById(R.id.crd_amount)).addTextChangedListener(new AmountTextWatcher(view));

        // The touch listener runs ClearPhoneAction, which empties this field and hides clearImg,
        // the same icon PhoneTextWatcher toggles.
        TextInputEditText txtPhone = view.findViewById(R.id.edittxtPhoneNo);
        Intrinsics.checkNotNullExpressionValue(txtPhone, "view.edittxtPhoneNo");

        txtPhone.setOnTouchListener(new DrawableTouchListener(
                new ClearPhoneAction(view)
        ));

        // Same arrangement for the amount field, with ClearAmountAction and iv_clear.
        TextInputEditText txtAmount = view.findViewById(R.id.crd_amount);
        Intrinsics.checkNotNullExpressionValue(txtAmount, "view.crd_amount");
        txtAmount.setOnTouchListener(new DrawableTouchListener(
                new ClearAmountAction(view)
        ));

        // The OK button gets TransferClickListener with code 2, the root view and this fragment as
        // its listener target.
        TransferClickListener okListener = new TransferClickListener(2, view, this);
        view.findViewById(R.id.btn_ok).setOnClickListener(okListener);

        // The try-again button's handler is NoOpClickListener.
        view.findViewById(R.id.btnTryAgain).setOnClickListener(new NoOpClickListener());

        ImageView pickerIcon = view.findViewById(R.id.iv_contact_list);

        // The contact icon uses mode 0 of ContactPickerClickListener, and btn_cancel below uses
        // mode 1 of the same class.
        pickerIcon.setOnClickListener(new ContactPickerClickListener(this,0));

        ImageView clearIcon = view.findViewById(R.id.clearImg);
        // clearImg gets a click handler here, and PhoneTextWatcher and ClearPhoneAction also set
        // its visibility.
        clearIcon.setOnClickListener(new ClearCustomerFieldClickListener(view, 1));


        ImageView clearBtn = view.findViewById(R.id.img_pin_clear);
        clearBtn.setOnClickListener(new ClearInputFieldClickListener(view, 1));





        TextInputEditText phoneView = view.findViewById(R.id.edittxtPhoneNo);
        Intrinsics.checkNotNullExpressionValue(phoneView, "view.edittxtPhoneNo");
        // Kept so onContactSelected can fill the field after a contact is picked.
        phoneNoEditText = phoneView;


        // The confirm button gets MultiClickListener with the same code 2, view and fragment as
        // the OK button.
        MultiClickListener confirmListener = new MultiClickListener(2, view, this);
        view.findViewById(R.id.confirm_btn).setOnClickListener(confirmListener);

        ContactPickerClickListener backListener = new ContactPickerClickListener(this,1);
        view.findViewById(R.id.btn_cancel).setOnClickListener(backListener);

        // Sets the starting state: loader hidden, entry form shown, confirm panel hidden. A view
        // missing from the layout is skipped by the null check.
        View loadingIndicator = view.findViewById(R.id.vpLoading);
        if (loadingIndicator != null) {
            loadingIndicator.setVisibility(View.GONE);
        }

        View processLayout = view.findViewById(R.id.process_layout);
        if (processLayout != null) {
            processLayout.setVisibility(View.VISIBLE);
        }

        View btn = view.findViewById(R.id.confirm_layout);
        if (btn != null) {
            btn.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cached views do not outlive the view; a recreated view starts with an empty map.
        this.viewCache.clear();
    }

    /**
     * Item clicks from the adapter interface are ignored.
     */
    @Override
    public final void onItemClick(View view, PaymentTypeVO item) {
    }

    /**
     * The toast shows the transaction description from item, not message. The profile is reloaded
     * before the back press, so the previous screen can see the new balance.
     */
    @Override
    public final void onBalanceTransferSuccess(String message, TransactionSuccessVO item) {
        Toast.makeText(this.getMainActivity().getApplicationContext(), item.getTransactionDesc(), Toast.LENGTH_LONG).show();
        this.getMainActivity().loadAgentProfile();
        this.getMainActivity().onBackPressed();
    }

    /**
     * Hides the loader before the warning so the dialog is not covered; throws if called before
     * onCreateView has set mView.
     */
    @Override
    public final void onBalanceTransferError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        View rootView = this.mView;
        if (rootView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
            throw null;
        } else {
            View loadingView = rootView.findViewById(R.id.vpLoading);
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
            this.showWarningDialog(message);
        }
    }

    /**
     * Throws if no view was created yet. String.valueOf turns a null number into the text "null",
     * while "0912" is written unchanged.
     */
    @Override
    public final void onContactSelected(PhoneContactVO item) {
        Intrinsics.checkNotNullParameter(item, "item");
        TextView phoneText = this.phoneNoEditText;
        if (phoneText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("phoneNoEditText");
            throw null;
        } else {
            String phoneNumber = item.getPhoneNumber();
            phoneText.setText(String.valueOf(phoneNumber));
        }
    }

    /**
     * Everything runs inside one try, so a failing step leaves the steps before it applied and is
     * ignored. Each read of mView throws if no view exists yet, and that exception is caught too.
     */
    @Override
    public final void onBalanceTransferSuccess(String message, ProcessBalanceTransferVO item) {
        try {
            View loadingRoot = this.mView;
            if (loadingRoot == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mView");
                throw null;
            }

            View loadingView = loadingRoot.findViewById(R.id.vpLoading);
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }

            View processRoot = this.mView;
            if (processRoot == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mView");
                throw null;
            }

            View processLayout = processRoot.findViewById(R.id.process_layout);
            if (processLayout != null) {
                processLayout.setVisibility(View.GONE);
            }

            View confirmRoot = this.mView;
            if (confirmRoot == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mView");
                throw null;
            }

            View confirmLayout = confirmRoot.findViewById(R.id.confirm_layout);
            if (confirmLayout != null) {
                confirmLayout.setVisibility(View.VISIBLE);
            }

            View nameRoot = this.mView;
            if (nameRoot == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mView");
                throw null;
            }

            ((AppCompatTextView) nameRoot.findViewById(R.id.tv_confirm_name_value)).setText(item.getDestName());

            View phoneRoot = this.mView;
            if (phoneRoot == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mView");
                throw null;
            }

            ((AppCompatTextView) phoneRoot.findViewById(R.id.tv_confirm_phone_value)).setText(item.getDestPhone());

            View amountRoot = this.mView;
            if (amountRoot == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mView");
                throw null;
            }

            ((AppCompatTextView) amountRoot.findViewById(R.id.tv_confirm_amount_value))
                    .setText(String.valueOf(item.getTransferAmount()));

            View feeRoot = this.mView;
            if (feeRoot == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mView");
                throw null;
            }

            ((AppCompatTextView) feeRoot.findViewById(R.id.tv_confirm_fee_value))
                    .setText(String.valueOf(item.getTransferFee()));

            // With fee 150 the fee label shows "150" and transferFee becomes 150. A null fee shows
            // "null", then checkNotNull throws and transferFee keeps its previous value.
            Long fee = item.getTransferFee();
            Intrinsics.checkNotNull(fee);
            this.transferFee = fee;

        } catch (Exception exception) {
        }
    }
}
