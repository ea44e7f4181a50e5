/*
 * Shows the details of one sales transaction taken from the static salesData field, which must be
 * set before this activity starts. onCreate hides one scroll section, shows another and fills its
 * text views from the record. It then reworks the phone row step by step: depending on which
 * fields are filled, the row shows a pin code, a phone number or an account code, and the invoice
 * row and remark placeholder follow from the same record. When salesData is null the layout is
 * left as inflated.
 */
package com.draberia.agent.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.draberia.agent.R;
import com.draberia.agent.data.vos.SalesDataVO;

import java.util.LinkedHashMap;

import app.ui.ActionClickListener;
import app.ui.BaseLocationActivity;
import app.ui.ClickHandler;

import kotlin.jvm.internal.Intrinsics;

import com.centerm.smartpos.aidl.sys.AidlDeviceManager;

import kotlin.text.StringsKt;

public final class HistoryDetailActivity extends BaseLocationActivity {
    /**
     * Static hand-off from the launching screen; the same record stays here until something
     * replaces it.
     */
    public static SalesDataVO salesData;
    public final LinkedHashMap viewCache = new LinkedHashMap();

    /**
     * Finds each view once and keeps it by id. A missing id returns null and is searched for again
     * on the next call.
     */
    public final View getCachedView(int id) {
        LinkedHashMap cache = this.viewCache;
        View cached = (View) cache.get(id);
        View view = cached;
        if (cached == null) {
            view = this.findViewById(id);
            if (view != null) {
                cache.put(id, view);
                return view;
            }
        } else {
            return view;
        }

        view = null;
        return view;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_history_detail);
        ((Toolbar) this.getCachedView(R.id.toolbar)).setNavigationOnClickListener(new ActionClickListener(this, 0));
        ((Toolbar) this.getCachedView(R.id.toolbar)).setNavigationOnClickListener(new ClickHandler(this, 1));
        // Read once into a local, so every field below comes from the same record.
        SalesDataVO data = salesData;
        if (data != null) {
            ((NestedScrollView)this.getCachedView(R.id.lyThree)).setVisibility(8);
            ((NestedScrollView)this.getCachedView(R.id.lyOne)).setVisibility(0);
            ((AppCompatTextView)this.getCachedView(R.id.tvTransactionDate)).setText(data.getCreatedTime().toString());
            ((AppCompatTextView)this.getCachedView(R.id.tvTransaction)).setText(data.getName());
            ((AppCompatTextView)this.getCachedView(R.id.tvMerchantName)).setText(data.getMerchantName());
            ((AppCompatTextView)this.getCachedView(R.id.tvPhoneNo)).setText(data.getDestPhone());
            ((AppCompatTextView)this.getCachedView(R.id.tvAmount)).setText(data.getProductItemName());
            ((AppCompatTextView)this.getCachedView(R.id.tvTransactionNo)).setText(data.getTransactionId());
            ((AppCompatTextView)this.getCachedView(R.id.tvTransactionRemark)).setText(data.getRemark());
            ((AppCompatTextView)this.getCachedView(R.id.tvTransactionStatus)).setText(data.getStatusDesc());
            ((AppCompatTextView)this.getCachedView(R.id.tvTransactionStatus)).setTextColor(Color.parseColor(data.getColor()));
            // The phone row is set in stages, and a later stage overwrites the label and text of
            // an earlier one. Example: destPhone "" with account code "A1" first shows the pin
            // code, then the account code label and "A1" replace it.
            String destPhone = data.getDestPhone();
            boolean remarkEmpty = true;
            // A destination phone equal to "" is blank, so this branch shows the pin code label
            // and value; any other value keeps the phone number label.
            if (Intrinsics.areEqual(destPhone, "")) {
                String phone = data.getDestPhone();
                byte phoneBlank;
                if (!(phone == null || StringsKt.isBlank(phone))) {
                    phoneBlank = 0;
                } else {
                    phoneBlank = 1;
                }

                if (phoneBlank != 0) {
                    ((AppCompatTextView)this.getCachedView(R.id.lblPhoneNo)).setText(this.getString(R.string.pin_code));
                    ((AppCompatTextView)this.getCachedView(R.id.tvPhoneNo)).setText(data.getPinCode());
                } else {
                    ((AppCompatTextView)this.getCachedView(R.id.lblPhoneNo)).setText(this.getString(R.string.phone_no));
                    ((AppCompatTextView)this.getCachedView(R.id.tvPhoneNo)).setText(data.getDestPhone());
                }
            } else {
                ((AppCompatTextView)this.getCachedView(R.id.lblPhoneNo)).setText(this.getString(R.string.phone_no));
                ((AppCompatTextView)this.getCachedView(R.id.tvPhoneNo)).setText(data.getDestPhone());
            }

            // A non-empty account code takes over the phone row and shows the invoice row.
            // Otherwise the invoice label and value are removed from the layout.
            if (!Intrinsics.areEqual(data.getAccountCode(), "")) {
                ((AppCompatTextView)this.getCachedView(R.id.lblPhoneNo)).setText(this.getString(R.string.lbl_account_code));
                ((AppCompatTextView)this.getCachedView(R.id.lblInvoiceNo)).setVisibility(0);
                ((AppCompatTextView)this.getCachedView(R.id.tvInvoiceNo)).setVisibility(0);
                ((AppCompatTextView)this.getCachedView(R.id.tvInvoiceNo)).setText(data.getInvoiceNo());
                ((AppCompatTextView)this.getCachedView(R.id.tvPhoneNo)).setText(data.getAccountCode());
            } else {
                ((AppCompatTextView)this.getCachedView(R.id.lblInvoiceNo)).setVisibility(8);
                ((AppCompatTextView)this.getCachedView(R.id.tvInvoiceNo)).setVisibility(8);
            }

            String remark = data.getRemark();
            // A null or zero-length remark counts as empty; a remark of only spaces does not.
            if (remark == null || remark.length() == 0) {
                remarkEmpty = true;
            } else {
                remarkEmpty = false;
            }

            // An empty remark is shown as "-".
            if (remarkEmpty) {
                ((AppCompatTextView)this.getCachedView(R.id.tvTransactionRemark)).setText("-");
            }
        }

    }

    /**
     * Does nothing; this screen only displays the stored record.
     */
    @Override
    public final void onDeviceManagerConnected(AidlDeviceManager deviceManager) {
    }
}
