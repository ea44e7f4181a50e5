package agent.profile;

import android.view.View;

import app.util.ApiClient;
import app.viewmodel.CalculateFeeCallback;
import app.viewmodel.CalculateFeeViewModel;
import com.draberia.agent.network.requests.CalculateFeeRequest;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * When the amount field loses focus with non-empty text, asks the server for the fee.
 * CalculateFeeCallback hands the result to the fragment's CalculateFeeViewModel.
 */
public final class FeeFocusListener implements View.OnFocusChangeListener {

    public final CustomerTopupFragment fragment;

    public FeeFocusListener(CustomerTopupFragment fragment ) {

        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        n7.i_2.f(fragment, "this$0");

        if (!hasFocus && !n7.i_2.a(fragment.getAmountEditText().getText().toString(), "")) {
            // The text must be a decimal within int range. Input such as "1,000" or "3000000000"
            // makes parseInt throw NumberFormatException.
            int amount = Integer.parseInt(fragment.getAmountEditText().getText().toString());
            String type = "FET-2";
            CalculateFeeRequest feeObject = new CalculateFeeRequest(amount, type);
            CalculateFeeViewModel feeViewModel = fragment.transactionViewModel;
            n7.i_2.c(feeViewModel);
            String customerIdValue = fragment.customerIdText;
            n7.i_2.c(customerIdValue);
            // customerIdText must hold a decimal long; otherwise parseLong throws
            // NumberFormatException.
            Long customerId = Long.parseLong(customerIdValue);
            String sessionIdValue = fragment.sessionId;
            n7.i_2.f(sessionIdValue, "sessionId");
            Call feeCall = ApiClient.getApiService().calculatedFeeAmt(customerId, sessionIdValue, feeObject);
            Callback feeCallback = new CalculateFeeCallback(feeViewModel);
            // enqueue is asynchronous, and every loss of focus sends a new request.
            feeCall.enqueue(feeCallback);
        }
    }
}
