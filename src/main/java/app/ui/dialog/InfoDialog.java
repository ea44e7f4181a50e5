/*
 * Shows an information message under a fixed "Information" title, as a full-width dialog over a
 * transparent window. Either a cancel button or a close button is visible. The one-argument
 * constructor sets the text and which button appears, and onCreateView reads them to fill the
 * layout and toggle visibility. onStart then sizes the window. The no-argument constructor leaves
 * the title null, which makes onCreateView dismiss the dialog.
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

public final class InfoDialog extends DialogFragment {
    public final LinkedHashMap findViewCache = new LinkedHashMap<>();
    public final String title;
    public final String description;
    public final boolean closeOnly;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A dialog re-created by the system has no text, so it closes.
        if (this.title == null) {
            this.dismiss();
            return null;
        }
        View v = inflater.inflate(R.layout.dialog_information, container, false);
        ((TextView)v.findViewById(R.id.tvTitle)).setText(this.title);
        ((TextView)v.findViewById(R.id.tvDescription)).setText(this.description);
        // closeOnly picks the single visible button: true shows btn_close and hides btn_cancel,
        // false does the reverse. Both listeners are still attached below, but a GONE button
        // cannot be tapped.
        if (!this.closeOnly) {
            ((MaterialButton)v.findViewById(R.id.btn_cancel)).setVisibility(View.VISIBLE);
            ((MaterialButton)v.findViewById(R.id.btn_close)).setVisibility(View.GONE);
        } else {
            ((MaterialButton)v.findViewById(R.id.btn_cancel)).setVisibility(View.GONE);
            ((MaterialButton)v.findViewById(R.id.btn_close)).setVisibility(View.VISIBLE);
        }

        ((MaterialButton)v.findViewById(R.id.btn_close)).setOnClickListener(new ClickHandler(this, 5));
        ((MaterialButton)v.findViewById(R.id.btn_cancel)).setOnClickListener(new ActionClickListener(this, 4));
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
            Window window = dialog.getWindow();
            // checkNotNull throws if the dialog has no window or the fragment has no context.
            Intrinsics.checkNotNull(window);
            Context context = this.getContext();
            Intrinsics.checkNotNull(context);
            int color = ContextCompat.getColor(context, android.R.color.transparent);
            // The transparent background lets the layout's own background show; the window then
            // gets MATCH_PARENT (-1) width and WRAP_CONTENT (-2) height.
            window.setBackgroundDrawable(new ColorDrawable(color));
            Window layoutWindow = dialog.getWindow();
            Intrinsics.checkNotNull(layoutWindow);
            layoutWindow.setLayout(-1, -2);
        }
    }

    /**
     * The title is always "Information" here, so only the no-argument constructor yields a null
     * title.
     */
    public InfoDialog(String description, boolean closeOnly) {
        this.title = "Information";
        this.description = description;
        this.closeOnly = closeOnly;
    }

    /**
     * Used when the system re-creates the dialog, as after a rotation; it then closes.
     */
    public InfoDialog() {
        this.title = null;
        this.description = null;
        this.closeOnly = false;
    }
}
