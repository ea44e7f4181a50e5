/*
 * Binds a list of sales records into history rows that show the name, product, time, merchant,
 * status in the record's own color, and either the phone or PIN or the account code and invoice.
 * Each bind sets two listeners: the print button gets MultiClickListener type 1, which builds a
 * PrintConfirmationDialog into mConfirmDialog, and the row gets TransferClickListener type 0,
 * which passes the record to onSalesItemClick. onCreateViewHolder fills mConfirmDialog with a
 * blank dialog so the print path's null check passes once any row exists.
 */
package app.tickets;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.draberia.agent.R;
import com.draberia.agent.data.vos.PrintingVO;
import com.draberia.agent.data.vos.SalesDataVO;

import app.ui.dialog.PrintConfirmationDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import listeners.PrintDialogListener;

import java.util.ArrayList;
import java.util.List;

public final class SalesHistoryAdapter extends RecyclerView.Adapter {
    /**
     * One dialog reference shared by all rows. The print click replaces it, and isAdded on it
     * stops a second dialog from opening.
     */
    public PrintConfirmationDialog mConfirmDialog;
    /**
     * Both getItemCount and onBindViewHolder read this list directly.
     */
    public final List<SalesDataVO> items;
    public final PrintDialogListener dialogHelper;
    public final Fragment fragment;

    public SalesHistoryAdapter(Fragment fragment, PrintDialogListener printDialogListener, ArrayList<SalesDataVO> arrayList) {
        super();
        this.items = arrayList;
        this.dialogHelper = printDialogListener;
        this.fragment = fragment;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SalesItemViewHolder salesItemViewHolder = (SalesItemViewHolder) viewHolder;
        SalesDataVO salesDataVO = items.get(position);
        salesItemViewHolder.titleView.setText(salesDataVO.getName());
        salesItemViewHolder.productNameView.setText(salesDataVO.getProductItemName());
        salesItemViewHolder.createdTimeView.setText(salesDataVO.getCreatedTime());
        salesItemViewHolder.TvMerchantName.setText(salesDataVO.getMerchantName());
        TextView statusView = salesItemViewHolder.statusView;
        statusView.setText(salesDataVO.getStatusDesc());
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException for
        // an empty or unknown color string.
        statusView.setTextColor(Color.parseColor(salesDataVO.getColor()));
        boolean destPhoneEmpty = Intrinsics.areEqual(salesDataVO.getDestPhone(), "");
        TextView typeView = salesItemViewHolder.typeView;
        // The PIN is shown only when destPhone is exactly the empty string. A null or
        // whitespace-only phone goes to the else branch and is shown as it is.
        if (destPhoneEmpty && StringsKt.isBlank(salesDataVO.getDestPhone())) {
            typeView.setText(salesDataVO.getPinCode());
        } else {
            typeView.setText(salesDataVO.getDestPhone());
        }
        boolean accountCodeEmpty = Intrinsics.areEqual(salesDataVO.getAccountCode(), "");
        TextView accountCodeView = salesItemViewHolder.accountCodeView;
        TextView invoiceNoView = salesItemViewHolder.invoiceNoView;
        // Any account code other than "" switches the row to account mode, and null counts as
        // non-empty here. The type view becomes INVISIBLE (4), so it keeps its space, and the
        // invoice is shown only if it is not "".
        if (!accountCodeEmpty) {
            typeView.setVisibility(4);
            accountCodeView.setVisibility(0);
            accountCodeView.setText(salesDataVO.getAccountCode());
            if (!Intrinsics.areEqual(salesDataVO.getInvoiceNo(), "")) {
                invoiceNoView.setVisibility(0);
                invoiceNoView.setText(salesDataVO.getInvoiceNo());
            } else {
                invoiceNoView.setVisibility(8);
            }
        } else {
            // Phone or PIN mode. Each visibility is set in both branches, so a recycled row does
            // not keep the other mode's views.
            typeView.setVisibility(0);
            accountCodeView.setVisibility(4);
            invoiceNoView.setVisibility(8);
        }
        // A new listener is set on each bind, so the button always prints the record now in this
        // row.
        salesItemViewHolder.printButton.setOnClickListener(new MultiClickListener(1, salesDataVO, this));
        // The description view is hidden first, so a recycled holder never keeps its
        // earlier state. Only type 2 with a non-empty second product
        // name shows the description.
        salesItemViewHolder.busTicketDescriptionView.setVisibility(8);
        // A null transaction type skips the block and leaves the view hidden by the reset above.
        if (salesDataVO.getTransactionType() != null) {
            Integer transactionType = salesDataVO.getTransactionType();
            TextView busTicketDescriptionView = salesItemViewHolder.busTicketDescriptionView;
            if (transactionType == null || transactionType.intValue() != 0) {
                Integer transactionType2 = salesDataVO.getTransactionType();
                if (transactionType2 == null || transactionType2.intValue() != 2) {
                    busTicketDescriptionView.setVisibility(8);
                } else if (salesDataVO.getProductItemName2() != null) {
                    if (!Intrinsics.areEqual(salesDataVO.getProductItemName2(), "")) {
                        busTicketDescriptionView.setVisibility(0);
                        busTicketDescriptionView.setText(salesDataVO.getProductItemName2().toString());
                    } else {
                        busTicketDescriptionView.setVisibility(8);
                    }
                } else {
                    busTicketDescriptionView.setVisibility(8);
                }
            } else {
                busTicketDescriptionView.setVisibility(8);
            }
        }
        // A row tap passes the record to the dialog listener instead of opening the print dialog.
        salesItemViewHolder.itemView.setOnClickListener(new TransferClickListener(0, this, salesDataVO));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent gives the view its layout params, while false leaves the attaching to
        // RecyclerView.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.sales_item_history, parent, false);
        PrintDialogListener printDialogListener = this.dialogHelper;
        PrintingVO printingVO = new PrintingVO(null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, 16383, null);
        // Runs once for each created holder, not for each bind, and each run replaces the previous
        // dialog reference with a blank one.
        mConfirmDialog = new PrintConfirmationDialog(printDialogListener, printingVO, "", "", "", false);
        return new SalesItemViewHolder(inflate);
    }

    @Override
    public final int getItemCount() {
        // The count of the list given to the constructor.
        return items.size();
    }

    /**
     * Looks up the row's views once, so binds do not repeat findViewById. A layout whose ids point
     * at non-TextView widgets throws ClassCastException here.
     */
    public final class SalesItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView productNameView;
        public final TextView createdTimeView;
        public final TextView typeView;
        public final TextView statusView;
        /**
         * Typed as TextView, so the layout's print control must be a TextView or a subclass of it.
         */
        public final TextView printButton;
        public final TextView TvMerchantName;
        public final TextView accountCodeView;
        public final TextView invoiceNoView;
        public final TextView busTicketDescriptionView;

        public SalesItemViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.stitle);
            this.titleView = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.pnames);
            this.productNameView = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.createdtime);
            this.createdTimeView = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.tv_type);
            this.typeView = (TextView) findViewById4;
            View findViewById5 = view.findViewById(R.id.tvStatus);
            this.statusView = (TextView) findViewById5;
            View findViewById6 = view.findViewById(R.id.btn_print);
            this.printButton = (TextView) findViewById6;
            View findViewById7 = view.findViewById(R.id.tv_merchant_name);
            this.TvMerchantName = (TextView) findViewById7;
            View findViewById8 = view.findViewById(R.id.tv_accountCode);
            this.accountCodeView = (TextView) findViewById8;
            View findViewById9 = view.findViewById(R.id.tv_invoiceNo);
            this.invoiceNoView = (TextView) findViewById9;
            View findViewById10 = view.findViewById(R.id.tv_bus_ticket_description);
            this.busTicketDescriptionView = (TextView) findViewById10;
        }
    }
}
