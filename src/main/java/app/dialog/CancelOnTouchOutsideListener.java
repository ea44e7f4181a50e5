/*
 * Turns a finger lift outside a dialog's content into an outside touch passed to the dialog, so a
 * dialog laid out with insets can still react to touches outside its visible content.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class CancelOnTouchOutsideListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int insetLeft;
    public final int insetTop;
    public final int touchSlop;

    public CancelOnTouchOutsideListener(Dialog dialog, Rect rect) {
        this.dialog = dialog;
        this.insetLeft = rect.left;
        this.insetTop = rect.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        View findViewById = view.findViewById(android.R.id.content);
        // The content box is shifted by the inset's left and top, and its size is the content
        // view's own width and height. Touches inside it are not consumed.
        float left = findViewById.getLeft() + this.insetLeft;
        float top = findViewById.getTop() + this.insetTop;
        if (new RectF(left, top, findViewById.getWidth() + left, findViewById.getHeight() + top).contains(motionEvent.getX(), motionEvent.getY())) {
            return false;
        }
        // Only the lift outside the content counts as an outside touch.
        if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        MotionEvent obtain = MotionEvent.obtain(motionEvent);
        obtain.setAction(MotionEvent.ACTION_OUTSIDE);
        if (Build.VERSION.SDK_INT < 28) {
            // Older platforms need a down event placed beyond the window touch slop instead
            obtain.setAction(MotionEvent.ACTION_DOWN);
            int i = this.touchSlop;
            // With a touch slop of 16 the event lands at (-17, -17), just past the slop outside
            // the window.
            obtain.setLocation((float) ((-i) - 1), (float) ((-i) - 1));
        }
        view.performClick();
        // The result is whatever the dialog reports for the synthesized copy; the original event
        // is left unchanged.
        return this.dialog.onTouchEvent(obtain);
    }
}
