/*
 * Shows the details of one meter bill, a CheckMeterBillVO, as a full-width dialog over a
 * transparent window. The constructor stores the bill. onCreateView inflates the layout, attaches
 * listeners to a close button and a close icon, and copies one bill getter into each text field.
 * onStart then sizes the window. A dialog built without a bill dismisses itself before inflating.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.button.MaterialButton;
import com.draberia.agent.R;
import com.draberia.agent.model.CheckMeterBillVO;

import java.util.LinkedHashMap;

import app.ui.ActionClickListener;
import app.ui.ClickHandler;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class MeterBillDialog extends DialogFragment {
    public final LinkedHashMap findViewCache = new LinkedHashMap<>();
    /**
     * Read only in onCreateView, so every time the view is created all fields are filled again
     * from this same object.
     */
    public final CheckMeterBillVO bill;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A dialog re-created by the system has no bill, so it closes.
        if (this.bill == null) {
            this.dismiss();
            return null;
        }
        View v = inflater.inflate(R.layout.dialog_meter_bill_information, container, false);
        ((MaterialButton)v.findViewById(R.id.btn_close)).setOnClickListener(new ActionClickListener(this, 5));
        ((AppCompatImageView)v.findViewById(R.id.ivClose)).setOnClickListener(new ClickHandler(this, 6));
        ((TextView)v.findViewById(R.id.tvTitle)).setText(bill.getProductItemName());
        ((TextView)v.findViewById(R.id.tvProviderId)).setText(bill.getArea());
        ((TextView)v.findViewById(R.id.tvMeterNo)).setText(bill.getMeterNo());
        ((TextView)v.findViewById(R.id.tvCustomerName)).setText(bill.getConsumerName());
        ((TextView)v.findViewById(R.id.tvConsumerNo)).setText(bill.getConsumerNo());
        ((TextView)v.findViewById(R.id.tvLedgerNo)).setText(bill.getLedgerNo());
        ((TextView)v.findViewById(R.id.tvUnitUsed)).setText(bill.getUsedUnit());
        ((TextView)v.findViewById(R.id.tvBillId)).setText(bill.getBillId());
        ((TextView)v.findViewById(R.id.tvBillCode)).setText(bill.getBillCode());
        ((TextView)v.findViewById(R.id.tvBillPeriod)).setText(bill.getBillMonth() + "-" + bill.getBillYear());
        ((TextView)v.findViewById(R.id.tvBillReadingDate)).setText(bill.getBillDueDate());
        ((TextView)v.findViewById(R.id.tvBillAmount)).setText(bill.getBillAmount());
        ((TextView)v.findViewById(R.id.tvAddress)).setText(bill.getAddress());
        ((TextView)v.findViewById(R.id.tvTownship)).setText(bill.getTownship());
        ((TextView)v.findViewById(R.id.tvAmount)).setText(bill.getProductAmount());
        ((TextView)v.findViewById(R.id.tvServiceCharges)).setText(bill.getServiceCharges());
        ((TextView)v.findViewById(R.id.tvHorsePowerCharges)).setText(bill.getHorsePowerCharges());
        ((TextView)v.findViewById(R.id.tvLastBalance)).setText(bill.getLastBalance());
        ((TextView)v.findViewById(R.id.tvDebtBalance)).setText(bill.getDebtBalance());
        ((TextView)v.findViewById(R.id.tvinstallationFee)).setText(bill.getInstallationFee());
        ((TextView)v.findViewById(R.id.tvServiceAmount)).setText(bill.getServiceAmount());
        ((TextView)v.findViewById(R.id.tvDiscount)).setText(bill.getDiscount());
        ((TextView)v.findViewById(R.id.tvFees)).setText(bill.getFee());
        ((TextView)v.findViewById(R.id.tvTotalAmount)).setText(bill.getGrandTotalAmountText());
        return v;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.findViewCache.clear();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Window styling applies only while a dialog exists; checkNotNull throws if the dialog has
        // no window or the fragment has no context.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            Intrinsics.checkNotNull(window);
            Context context = this.getContext();
            Intrinsics.checkNotNull(context);
            int color = ContextCompat.getColor(context, android.R.color.transparent);
            // Transparent, so the layout's own background is what shows around the fields.
            window.setBackgroundDrawable(new ColorDrawable(color));
            Window layoutWindow = dialog.getWindow();
            Intrinsics.checkNotNull(layoutWindow);
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            layoutWindow.setLayout(-1, -2);
        }
    }

    /**
     * A null bill gives the same self-dismissing dialog as the no-argument constructor.
     */
    public MeterBillDialog(CheckMeterBillVO bill) {
        this.bill = bill;
    }

    /**
     * Used when the system re-creates the dialog, as after a rotation; it then closes.
     */
    public MeterBillDialog() {
        this(null);
    }
}
