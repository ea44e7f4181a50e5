/*
 * Provides an accessibility command that, when the SwipeDismissBehavior accepts a view, dismisses
 * it at once without animation. perform shifts the view sideways by its own width, choosing the
 * side from the layout direction and the behavior's field c, then sets its alpha to zero. It
 * returns true only in that case.
 */
package app.dismiss;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import java.util.WeakHashMap;

public final class SwipeDismissAnimator implements AccessibilityViewCommand {

    public final SwipeDismissBehavior behavior;

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        SwipeDismissBehavior behavi = behavior;
        if (behavi.canSwipeDismissView(view)) {
            boolean offsetLeft = false;
            boolean isRtl = ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
            int swipeDirection = behavi.c;
            // Offset left when the value is 0 in right-to-left layout or 1 in left-to-right; any
            // other value, such as 2, offsets right in both directions.
            if ((swipeDirection == 0 && isRtl) || (swipeDirection == 1 && !isRtl)) {
                offsetLeft = true;
            }
            // Move the view out of bounds.
            int width = view.getWidth();
            if (offsetLeft) {
                width = -width;
            }
            // For a 300-pixel-wide view the shift is -300 or +300, moving it one full width past
            // its place; alpha 0 then hides it.
            ViewCompat.offsetLeftAndRight(view, width);
            view.setAlpha(0.0f);
            return true;
        }
        // The view is left untouched when canSwipeDismissView rejects it.
        return false;
    }

    public SwipeDismissAnimator(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }
}
