/*
 * Sends a click to one of four actions selected by type: passing a sales record to the
 * print-dialog listener, requesting a password-recovery OTP, sending a balance-transfer process
 * request, or handing the click to a merchant form fragment. Its transfer branch reads the
 * editable amount and phone fields. MultiClickListener type 2 instead sends the confirm request
 * from read-only labels plus a PIN.
 */
package app.tickets;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.draberia.agent.R;
import com.draberia.agent.data.vos.SalesDataVO;
import com.draberia.agent.network.requests.PhoneNoReqest;
import com.draberia.agent.network.requests.ProcessBalanceTransferRequest;

import com.draberia.agent.network.ApiClient;
import agent.profile.CreditTopUpFragment;
import app.auth.ForgetPasswordFragment;
import app.topup.MerchantFormFragment;
import app.viewmodel.RecoveryOtpRequestCallback;
import app.viewmodel.ResetPasswordViewModel;
import app.viewmodel.ProcessBalanceTransferCallback;
import app.viewmodel.ProcessBalanceTransferViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Click listener shared by several screens; {@code type} selects which action runs
 * and {@code first}/{@code second} carry the captured objects of that action.
 */
public final class TransferClickListener implements View.OnClickListener {
    /**
     * Values 0 to 2 pick the sales, OTP and transfer actions, and any other value goes to the
     * merchant form.
     */
    public final int type;
    public final Object first;
    public final Object second;

    @Override
    public final void onClick(View view) {
        Object second = this.second;
        Object first = this.first;
        switch (type) {
            case 0: {
                SalesHistoryAdapter salesHistoryAdapter = (SalesHistoryAdapter) first;
                SalesDataVO salesHistory = (SalesDataVO) second;
                // Used by SalesHistoryAdapter rows. The record is passed to the listener the
                // adapter was built with.
                salesHistoryAdapter.dialogHelper.onSalesItemClick(salesHistory);
                return;
            }
            case 1: {
                View rootView = (View) first;
                ForgetPasswordFragment fragment = (ForgetPasswordFragment) second;
                int unusedRequestCode = ForgetPasswordFragment.DEFAULT_MODE;
                // Shows the loading overlay when the layout has one. This branch does not hide it
                // again.
                View loadingView = rootView.findViewById(R.id.vpLoading);
                if (loadingView != null) {
                    loadingView.setVisibility(0);
                }
                // The phone text is sent as it is, with no blank check.
                PhoneNoReqest reqest = new PhoneNoReqest(fragment.getPhoneInput().getText().toString());
                ResetPasswordViewModel forgetPasswordViewModel = fragment.viewModel;
                // A null view model throws with the name forgetPasswordViewModel, and no request
                // is sent.
                if (forgetPasswordViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("forgetPasswordViewModel");
                    throw null;
                }
                ApiClient.getService().getOTPForgetPassword(reqest).enqueue(new RecoveryOtpRequestCallback(forgetPasswordViewModel));
                return;
            }
            case 2: {
                View rootView = (View) first;
                CreditTopUpFragment fragment = (CreditTopUpFragment) second;
                String unusedUserId = CreditTopUpFragment.userId;
                View loadingView = rootView.findViewById(R.id.vpLoading);
                if (loadingView != null) {
                    loadingView.setVisibility(0);
                }
                // A blank amount becomes "0" so parseInt gets a number. Non-numeric text still
                // throws NumberFormatException.
                String amount = StringsKt.isBlank(String.valueOf(((TextInputEditText) rootView.findViewById(R.id.crd_amount))
                        .getText())) ? "0"
                        : String.valueOf(((TextInputEditText) rootView.findViewById(R.id.crd_amount)).getText());
                // A blank phone is sent as an empty string.
                String phone = StringsKt.isBlank(String.valueOf(((TextInputEditText) rootView.findViewById(R.id.edittxtPhoneNo))
                        .getText())) ? ""
                        : String.valueOf(((TextInputEditText) rootView.findViewById(R.id.edittxtPhoneNo)).getText());
                // The request carries the user id as a string. The service call below needs it
                // parsed to Long, which throws on a non-numeric id.
                ProcessBalanceTransferRequest request = new ProcessBalanceTransferRequest(CreditTopUpFragment.userId, phone,
                        Integer.parseInt(amount));
                ProcessBalanceTransferViewModel viewModel = fragment.viewModel;
                // Throws NullPointerException if the fragment has no view model, before the call
                // is made.
                Intrinsics.checkNotNull(viewModel);
                Long userId = Long.parseLong(CreditTopUpFragment.userId);
                String sessionId = CreditTopUpFragment.sessionId;
                ApiClient.getService().processBalanceTransfer(userId, sessionId, request).enqueue(new ProcessBalanceTransferCallback(viewModel));
                return;
            }
            default: {
                MerchantFormFragment fragment = (MerchantFormFragment) first;
                View rootView = (View) second;
                String unusedUserId = MerchantFormFragment.userId;
                // The fragment's own handler receives the captured root view, not the clicked
                // view.
                fragment.onViewClicked(rootView);
                return;
            }
        }
    }

    /**
     * The type comes first, the same as MultiClickListener.
     */
    public TransferClickListener(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }
}
