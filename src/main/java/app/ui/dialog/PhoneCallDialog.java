/*
 * Asks the user to confirm a call to one phone number, with a close button and a call button, as a
 * full-width dialog over a transparent window. The constructor stores the number, and onCreateView
 * writes it into the prompt and gives each button a listener built with this fragment. onStart
 * then sizes the window. A dialog with no number dismisses itself.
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

import androidx.fragment.app.DialogFragment;

import com.google.android.material.button.MaterialButton;
import com.draberia.agent.R;

import java.util.LinkedHashMap;

import app.ui.ActionClickListener;
import app.ui.ClickHandler;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneCallDialog extends DialogFragment {
    public final LinkedHashMap findViewCache = new LinkedHashMap<>();
    public final String phoneNumber;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A dialog re-created by the system has no number, so it closes.
        if (this.phoneNumber == null) {
            this.dismiss();
            return null;
        }
        // The prompt puts the number on its own line after "\n".
        View v = inflater.inflate(R.layout.dialog_phone_call, container, false);
        ((TextView)v.findViewById(R.id.tvDescription)).setText("Are you sure want to call \n " + this.phoneNumber + " now?");
        ((MaterialButton)v.findViewById(R.id.btn_close)).setOnClickListener(new ClickHandler(this, 7));
        ((MaterialButton)v.findViewById(R.id.btn_phone_call)).setOnClickListener(new ActionClickListener(this, 6));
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
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            // checkNotNull throws if the dialog lacks a window or the fragment lacks a context.
            Window window = dialog.getWindow();
            Intrinsics.checkNotNull(window);
            Context context = this.getContext();
            Intrinsics.checkNotNull(context);
            int color = ContextCompat.getColor(context, android.R.color.transparent);
            window.setBackgroundDrawable(new ColorDrawable(color));
            Window layoutWindow = dialog.getWindow();
            Intrinsics.checkNotNull(layoutWindow);
            // The window gets MATCH_PARENT (-1) width and WRAP_CONTENT (-2) height.
            layoutWindow.setLayout(-1, -2);
        }
    }

    public PhoneCallDialog(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Used when the system re-creates the dialog, as after a rotation; it then closes.
     */
    public PhoneCallDialog() {
        this(null);
    }
}
