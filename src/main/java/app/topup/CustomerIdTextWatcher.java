/*
 * Keeps the customer-id screen state in step with the text. The clear icon shows only while the
 * field holds non-blank text. While the owning TopUpFragment is in dynamic-amount mode, each edit
 * labels the button "Check" and may reset the first top-up item and hide the amount grid with its
 * service and product rows. It reads and changes the fragment's shared fields directly, and finds
 * views under the root view passed in.
 */
package app.topup;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.draberia.agent.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CustomerIdTextWatcher implements TextWatcher {
    public final View view;
    public final TopUpFragment fragment;
    public CustomerIdTextWatcher(View view, TopUpFragment fragment){
        this.view=view;
        this.fragment=fragment;
    }
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        Editable text = ((TextInputEditText) this.view.findViewById(R.id.field_customer_id)).getText();
        if(text == null || StringsKt.isBlank(text)){
            ((ImageView) this.view.findViewById(R.id.img_customer_id_clear)).setVisibility(View.GONE);
        } else {
            ((ImageView) this.view.findViewById(R.id.img_customer_id_clear)).setVisibility(View.VISIBLE);
        }

        if (fragment.isDynamicAmount) {
            ((MaterialButton) this.view.findViewById(R.id.btnTopUp)).setText("Check");

            // After the first reset the name is already "O Ks", so later keystrokes skip the
            // hiding until onCheckMeterBillSuccess renames the item again.
            if (fragment.topUpItems.size() > 0 && !Intrinsics.areEqual(fragment.topUpItems.get(0).getName() , "O Ks")) {
                fragment.topUpItems.get(0).setName("O Ks");
                fragment.getRootView().findViewById(R.id.rvtopup_Amt).setVisibility(View.GONE);

                TopUpFragment.setViewVisible(fragment.serviceAmountView,false);
                TopUpFragment.setViewVisible(fragment.productAmountView,false);
                TopUpFragment.setViewVisible(fragment.serviceAmountLabel,false);
                TopUpFragment.setViewVisible(fragment.productAmountLabel,false);
            }
        }


    }
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    @Override
    public final void afterTextChanged(Editable s) {
    }

}
