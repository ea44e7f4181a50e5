package app.dismiss;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import j1.a0_2;
import j1.h0_2;

import java.util.WeakHashMap;

import k1.h_2;

public final class SwipeDismissAnimator implements h_2 {

    public final SwipeDismissBehavior behavior;

    @Override
    public final boolean a(View view) {
        SwipeDismissBehavior behavi = behavior;
        if (behavi.r(view)) {
            WeakHashMap<View, h0_2> weakHashMap = a0_2.a;
            boolean offsetLeft = false;
            boolean isRtl = a0_2.e.d(view) == 1;
            int swipeDirection = behavi.c;
            // Direction 0 in right-to-left or direction 1 in left-to-right sends the view left;
            // any other case sends it right.
            if ((swipeDirection == 0 && isRtl) || (swipeDirection == 1 && !isRtl)) {
                offsetLeft = true;
            }
            // Move the view out of bounds.
            int width = view.getWidth();
            if (offsetLeft) {
                width = -width;
            }
            // A 300-pixel-wide view moves by -300 when going left, otherwise by +300.
            a0_2.h(view, width);
            view.setAlpha(0.0f);
            return true;
        }
        // The view is left untouched when r() rejects it.
        return false;
    }

    public SwipeDismissAnimator(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }
}
