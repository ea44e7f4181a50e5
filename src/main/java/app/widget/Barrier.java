/*
 * Wraps a constraint-layout solver barrier in a view helper that starts hidden and creates its
 * solver widget in init. setType stores the requested type, resolves types 5 and 6 to 0 or 1 by
 * layout direction, and passes the resolved value to the solver. getType returns the value as
 * requested.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class Barrier extends androidx.constraintlayout.widget.ConstraintHelper {

    public androidx.constraintlayout.solver.widgets.Barrier helperWidget;
    public int type;
    public int resolvedType;

    public Barrier(Context context) {
        super(context);
        setVisibility(View.GONE);
    }

    @Override 
    public final void init(AttributeSet attrs) {
        androidx.constraintlayout.solver.widgets.Barrier barrier = new androidx.constraintlayout.solver.widgets.Barrier();
        helperWidget = barrier;
        // Both fields must refer to the same widget: mHelperWidget is the superclass's reference,
        // and helperWidget keeps the solver type for the setters below.
        mHelperWidget = barrier;
        validateParams();
    }

    /**
     * Requires init to have run, since helperWidget is created there.
     */
    public void setAllowsGoneWidget(boolean allowsGoneWidget) {
        helperWidget.setAllowsGoneWidget(allowsGoneWidget);
    }

    public void setType(int newType) {
        type = newType;
        resolvedType = newType;
        // Types 5 and 6 map to 0 or 1 depending on the layout direction.
        if (View.LAYOUT_DIRECTION_RTL == getResources().getConfiguration().getLayoutDirection()) {
            int currentType = type;
            if (currentType == 5) {
                resolvedType = 1;
            } else if (currentType == 6) {
                resolvedType = 0;
            }
        } else {
            int currentType = type;
            if (currentType == 5) {
                resolvedType = 0;
            } else if (currentType == 6) {
                resolvedType = 1;
            }
        }
        // Values other than 5 and 6 reach the solver unchanged, so 2 stays 2.
        helperWidget.setBarrierType(resolvedType);
    }

    /**
     * Returns the stored request, so 5 stays 5 even when the solver received 0 or 1.
     */
    public int getType() {
        return type;
    }
}
