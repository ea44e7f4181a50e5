/*
 * Shows a print confirmation for one printing record, with merchant, product, an optional status,
 * a PIN or phone line, and an account code and invoice number when present. The no-argument
 * constructor, used when the system re-creates the fragment, leaves every field null, so
 * onCreateView dismisses at once. Otherwise onCreateView fills the texts and wires both buttons,
 * and onStart then makes the window transparent and full width.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.button.MaterialButton;
import com.draberia.agent.R;
import com.draberia.agent.data.vos.PrintingVO;

import java.util.LinkedHashMap;

import app.ui.ActionClickListener;
import app.ui.ClickHandler;
import listeners.PrintDialogListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PrintConfirmationDialog extends DialogFragment {
    /**
     * Null only after the no-argument constructor; onCreateView tests it to decide whether to
     * close.
     */
    public final PrintDialogListener delegate;

    /**
     * Source of every data text in the view; it is null in a re-created dialog, but onCreateView
     * returns before reading it.
     */
    public final PrintingVO printing;

    /**
     * Only the exact empty string hides the status line; any other value, null included, is shown
     * after the status label.
     */
    public final String status;

    public final boolean printFlag;

    public final LinkedHashMap viewCache;

    public final String title = "Print Confirmation";

    public final static int defaultCode = 0;

    /**
     * Delegate, pin and receive_phone must be non-null or the checks throw, while printing and
     * status are stored unchecked.
     */
    public PrintConfirmationDialog(PrintDialogListener delegate,
                                   PrintingVO printing,
                                   String pin,
                                   String receive_phone,
                                   String status,
                                   boolean printFlag
    ) {
        super();

        Intrinsics.checkNotNullParameter(delegate, "delegate");
        Intrinsics.checkNotNullParameter(pin, "pin");
        Intrinsics.checkNotNullParameter(receive_phone, "receive_phone");
        this.viewCache = new LinkedHashMap();
        this.delegate = delegate;
        this.printing = printing;
        this.printFlag = printFlag;
        this.status = status;
    }

    /**
     * Used when the system re-creates the dialog, as after a rotation; it then closes.
     */
    public PrintConfirmationDialog() {
        this.viewCache = new LinkedHashMap();
        this.delegate = null;
        this.printing = null;
        this.printFlag = false;
        this.status = null;
    }

    @Override
    @SuppressLint({ "SetTextI18n" })
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // A dialog re-created by the system has no listener or sale to print, so it closes.
        if (this.delegate == null) {
            // Returning right after dismiss keeps the code below from reading the null printing
            // record.
            this.dismiss();
            return null;
        }
        View view = inflater.inflate(R.layout.dialog_print_confirmation, container, false);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(this.title);
        ((TextView) view.findViewById(R.id.tv_operator_name)).setText(this.getString(R.string.operator_name) + " : " + this.printing.getMerchantName());
        ((TextView) view.findViewById(R.id.tv_description)).setText(this.getResources().getString(R.string.top_up_amount) + " : " + this.printing.getProductName());

        String status = this.status;
        if (!Intrinsics.areEqual(status, "")) {
            ((TextView) view.findViewById(R.id.tv_status)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.tv_status)).setText(this.getString(R.string.status) + " : " + status);
        } else {
            ((TextView) view.findViewById(R.id.tv_status)).setVisibility(View.GONE);
        }

        // The phone number is shown only when the PIN code is exactly empty.
        if (!Intrinsics.areEqual(this.printing.getPinCode(), "") || (this.printing.getPinCode() != null && !StringsKt.isBlank(this.printing.getPinCode()))
        ) {
            ((TextView) view.findViewById(R.id.tv_sub_description)).setText(this.getResources().getString(R.string.str_pin) + " : " + this.printing.getPinCode());
        } else {
            ((TextView) view.findViewById(R.id.tv_sub_description)).setText(this.getResources().getString(R.string.str_phone) + " : " + this.printing.getPhoneNo());
        }
        // This runs after the PIN or phone text, so a non-empty account code replaces that text
        // with the bare code. For example, PIN "" and account code "A1" give "A1", not the phone
        // line. A null code, like a null PIN above, also counts as non-empty because null is not
        // equal to "". When the code is empty, tv_sub_description2 keeps its layout visibility.
        if (!Intrinsics.areEqual(this.printing.getAccountCode(), "")) {
            ((TextView) view.findViewById(R.id.tv_sub_description)).setText(this.printing.getAccountCode());
            // The invoice line appears only inside a non-empty account code, and only when the
            // invoice number is not exactly "".
            if (!Intrinsics.areEqual(this.printing.getInvoiceNo(), "")) {
                ((TextView) view.findViewById(R.id.tv_sub_description2)).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.tv_sub_description2)).setText(this.printing.getInvoiceNo());
            } else {
                ((TextView) view.findViewById(R.id.tv_sub_description2)).setVisibility(View.GONE);
            }
        }
        ((MaterialButton) view.findViewById(R.id.btn_ok)).setText(this.getResources().getString(R.string.print));
        ((MaterialButton) view.findViewById(R.id.btn_close)).setText(this.getResources().getString(R.string.str_print_ok));
        ((MaterialButton) view.findViewById(R.id.btn_ok)).setOnClickListener(new ClickHandler(this, 8));
        ((MaterialButton) view.findViewById(R.id.btn_close)).setOnClickListener(new ActionClickListener(this, 8));
        // Both buttons have labels and listeners before the view is returned: btn_ok gets a
        // ClickHandler and btn_close an ActionClickListener, each holding this dialog and code 8.
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the cache is emptied along with it.
        this.viewCache.clear();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, so the window is styled
        // only when a dialog exists.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            Intrinsics.checkNotNull(window);
            Context context = this.getContext();
            Intrinsics.checkNotNull(context);
            int color = ContextCompat.getColor(context, android.R.color.transparent);
            window.setBackgroundDrawable(new ColorDrawable(color));
            Window window2 = dialog.getWindow();
            Intrinsics.checkNotNull(window2);
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, giving full width and content height;
            // this is applied after super.onStart has shown the dialog.
            window2.setLayout(-1, -2);
        }
    }
}
