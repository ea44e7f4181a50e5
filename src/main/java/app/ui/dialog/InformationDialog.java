/*
 * Shows a title and a description with a single OK button, as a full-width dialog over a
 * transparent window. The two-argument constructor stores the text, and onCreateView writes it
 * into the layout and attaches a listener holding this fragment to the button. onStart then sizes
 * the window.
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
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class InformationDialog extends DialogFragment {
    public final LinkedHashMap findViewCache = new LinkedHashMap<>();
    public final String title;
    public final String description;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A dialog re-created by the system has no text, so it closes.
        if (this.title == null) {
            // This also happens when a caller passes a null title, not only after re-creation.
            this.dismiss();
            return null;
        }
        View v = inflater.inflate(R.layout.dialog_alert_information, container, false);
        ((TextView)v.findViewById(R.id.tvTitle)).setText(this.title);
        ((TextView)v.findViewById(R.id.tvDescription)).setText(this.description);
        ((MaterialButton)v.findViewById(R.id.btn_ok)).setOnClickListener(new ActionClickListener(this, 2));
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
        // Skipped when getDialog() returns null; otherwise a missing window or context throws from
        // checkNotNull.
        if (dialog != null) {
            Window window = dialog.getWindow();
            Intrinsics.checkNotNull(window);
            Context context = this.getContext();
            Intrinsics.checkNotNull(context);
            int color = ContextCompat.getColor(context, android.R.color.transparent);
            window.setBackgroundDrawable(new ColorDrawable(color));
            Window layoutWindow = dialog.getWindow();
            Intrinsics.checkNotNull(layoutWindow);
            // The dialog gets full width (MATCH_PARENT, -1) and content height (WRAP_CONTENT, -2).
            layoutWindow.setLayout(-1, -2);
        }
    }

    /**
     * description may be null; TextView.setText shows null as empty text.
     */
    public InformationDialog(String title, String description) {
        this.title = title;
        this.description = description;
    }

    /**
     * Used when the system re-creates the dialog, as after a rotation; it then closes.
     */
    public InformationDialog() {
        this(null, null);
    }
}
