/*
 * Shows a top-up confirmation for one printing record, with merchant, product and, when present,
 * the phone number, plus OK and close buttons. As in the print dialog, the no-argument constructor
 * used on system re-creation leaves the listener null, and onCreateView then dismisses. Otherwise
 * onCreateView fills the texts and wires the buttons, and onStart makes the window transparent and
 * full width.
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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.button.MaterialButton;
import com.draberia.agent.R;
import com.draberia.agent.data.vos.PrintingVO;

import java.util.LinkedHashMap;

import app.ui.ActionClickListener;
import app.ui.ClickHandler;
import app.delegates.PrintListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TopUpConfirmationDialog extends DialogFragment {
    /**
     * Null only after the no-argument constructor; that null makes onCreateView close the dialog.
     */
    public final PrintListener delegate;

    /**
     * Stored without a null check and read for every text once a delegate is present.
     */
    public final PrintingVO printing;

    public final LinkedHashMap viewCache;

    public final String title = "Top Up Confirmation";

    public final static int defaultCode = 0;

    /**
     * Only delegate is checked for null here; a null delegate throws before any field is set.
     */
    public TopUpConfirmationDialog(PrintListener delegate, PrintingVO printing) {
        super();
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.viewCache = new LinkedHashMap();
        this.delegate = delegate;
        this.printing = printing;
    }

    /**
     * Used when the system re-creates the dialog, as after a rotation; it then closes.
     */
    public TopUpConfirmationDialog() {
        this.viewCache = new LinkedHashMap();
        this.delegate = null;
        this.printing = null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // A dialog re-created by the system has no listener or sale, so it closes.
        if (this.delegate == null) {
            this.dismiss();
            // Returning right after dismiss keeps the code below from reading the null record.
            return null;
        }
        // tv_sub_title and the OK label come from resources, while tvTitle gets the fixed title.
        View view = inflater.inflate(R.layout.dialog_top_up_confirmation, container, false);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(this.title);
        ((TextView) view.findViewById(R.id.tv_sub_title)).setText(this.getResources().getString(R.string.confirm_top_up));
        ((TextView) view.findViewById(R.id.tv_operator_name)).setText(this.getString(R.string.operator_name) + " : " + this.printing.getMerchantName());
        ((TextView) view.findViewById(R.id.tv_description)).setText(this.getResources().getString(R.string.top_up_amount) + " : " + this.printing.getProductName());
        // The phone line is hidden when the phone number is null, empty or blank.
        if (Intrinsics.areEqual(this.printing.getPhoneNo(), "") || (this.printing.getPhoneNo() == null || StringsKt.isBlank(this.printing.getPhoneNo()))
        ) {
            ((TextView) view.findViewById(R.id.tv_sub_description)).setVisibility(View.GONE);
        } else {
            ((TextView) view.findViewById(R.id.tv_sub_description)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.tv_sub_description)).setText(this.getResources().getString(R.string.phone_no) + " : " + this.printing.getPhoneNo());
        }
        ((MaterialButton) view.findViewById(R.id.btn_ok)).setText(this.getResources().getString(R.string.ok));
        ((MaterialButton) view.findViewById(R.id.btn_ok)).setOnClickListener(new ActionClickListener(this, 9));
        ((MaterialButton) view.findViewById(R.id.btn_close)).setOnClickListener(new ClickHandler(this, 9));
        // Here btn_ok gets the ActionClickListener and btn_close the ClickHandler, the reverse of
        // the print dialog's pairing, each with this dialog and code 9; btn_close keeps its layout
        // label.
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Emptied with the view, since the fragment can outlive it.
        this.viewCache.clear();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Styled only when a dialog exists; getDialog is null when the fragment is not shown as
        // one.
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
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, applied after super.onStart has shown
            // the dialog.
            window2.setLayout(-1, -2);
        }
    }


}
