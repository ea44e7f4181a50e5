/*
 * Requests a fee quote when the top-up amount field loses focus with non-empty text. It parses the
 * amount, builds a CalculateFeeRequest and sends it asynchronously with the fragment's customer id
 * and session id. The response goes to a CalculateFeeCallback bound to the fragment's
 * CalculateFeeViewModel, so the result is delivered to that view model, not to this listener.
 */
package agent.profile;

import android.view.View;

import com.draberia.agent.network.ApiClient;
import app.viewmodel.CalculateFeeCallback;
import app.viewmodel.CalculateFeeViewModel;
import com.draberia.agent.network.requests.CalculateFeeRequest;

import retrofit2.Call;
import retrofit2.Callback;
import kotlin.jvm.internal.Intrinsics;

public final class FeeFocusListener implements View.OnFocusChangeListener {

    public final CustomerTopupFragment fragment;

    public FeeFocusListener(CustomerTopupFragment fragment ) {

        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // Gaining focus and an empty field both skip the request; only leaving a field that holds
        // text continues.
        if (!hasFocus && !Intrinsics.areEqual(fragment.getAmountEditText().getText().toString(), "")) {
            int amount;
            try {
                // Accepts only decimal int text: "500" gives 500, while "12a", "1.5" or a value
                // past the int range makes Integer.parseInt throw and returns early.
                amount = Integer.parseInt(fragment.getAmountEditText().getText().toString());
            } catch (NumberFormatException e) {
                // No fee is asked for such text.
                return;
            }
            // The fee type is sent as this fixed string.
            String type = "FET-2";
            CalculateFeeRequest feeObject = new CalculateFeeRequest(amount, type);
            CalculateFeeViewModel feeViewModel = fragment.transactionViewModel;
            // Throws if the fragment has no transactionViewModel.
            Intrinsics.checkNotNull(feeViewModel);
            String customerIdValue = fragment.customerIdText;
            Intrinsics.checkNotNull(customerIdValue);
            // customerIdText must be non-null decimal long text. Long.parseLong throws on anything
            // else, and that exception is not caught here.
            Long customerId = Long.parseLong(customerIdValue);
            String sessionIdValue = fragment.sessionId;
            Intrinsics.checkNotNullParameter(sessionIdValue, "sessionId");
            // enqueue runs the call off the main thread and returns at once; no result is read in
            // this method.
            Call feeCall = ApiClient.getApiService().calculatedFeeAmt(customerId, sessionIdValue, feeObject);
            Callback feeCallback = new CalculateFeeCallback(feeViewModel);
            feeCall.enqueue(feeCallback);
        }
    }
}
