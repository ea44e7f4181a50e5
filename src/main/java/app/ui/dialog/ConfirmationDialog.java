/*
 * Shows a confirmation prompt with a title, a description and two buttons, as a full-width dialog
 * over a transparent window. The constructor stores the text and a DialogCallback. onCreateView
 * fills the inflated layout from them and gives each button a listener built with this fragment,
 * and onStart then sizes the window. A dialog built without a callback dismisses itself before
 * inflating anything.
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

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.button.MaterialButton;
import com.draberia.agent.R;

import java.util.LinkedHashMap;

import app.ui.ActionClickListener;
import app.ui.ClickHandler;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import callbacks.DialogCallback;

/**
 * A fragment to show a dialog for confirmation
 */
public final class ConfirmationDialog extends DialogFragment {
    public final String title;
    public final String description;
    public final boolean showCancel;
    public final DialogCallback callback;
    public final LinkedHashMap findViewCache = new LinkedHashMap<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A dialog re-created by the system has no callback, so it closes.
        if (this.callback == null) {
            this.dismiss();
            return null;
        }
        // The layout is inflated with attachToRoot false because the DialogFragment attaches the
        // returned view itself.
        View v = inflater.inflate(R.layout.dialog_confirmation, container, false);
        ((TextView)v.findViewById(R.id.tvTitle)).setText(this.title);
        ((AppCompatTextView)v.findViewById(R.id.tvDescription)).setText(this.description);
        ((MaterialButton)v.findViewById(R.id.btn_ok)).setOnClickListener(new ActionClickListener(this, 3));
        ((MaterialButton)v.findViewById(R.id.btn_close)).setOnClickListener(new ClickHandler(this, 4));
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
        // getDialog() is null when the fragment shows no dialog, and the window is then left
        // untouched.
        if (dialog != null) {
            Window window = dialog.getWindow();
            // checkNotNull throws a NullPointerException if the dialog has no window, or below, if
            // the fragment has no context.
            Intrinsics.checkNotNull(window);
            Context context = this.getContext();
            Intrinsics.checkNotNull(context);
            int color = ContextCompat.getColor(context, android.R.color.transparent);
            // A transparent background lets the inflated layout's own shape and color show in
            // place of the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(color));
            Window layoutWindow = dialog.getWindow();
            Intrinsics.checkNotNull(layoutWindow);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the screen width
            // and is as tall as its content.
            layoutWindow.setLayout(-1, -2);
        }
    }

    /**
     * A null delegate makes onCreateView dismiss the dialog instead of building a view, whatever
     * text is passed.
     */
    public ConfirmationDialog(DialogCallback delegate, String title, String description, boolean showCancel) {
        super();
        this.title = title;
        this.description = description;
        this.showCancel = showCancel;
        this.callback = delegate;
    }

    /**
     * Used when the system re-creates the dialog, as after a rotation; it then closes.
     */
    public ConfirmationDialog() {
        this(null, null, null, false);
    }
}
