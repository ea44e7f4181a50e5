/*
 * Plain View subclass with no drawing, state or behavior of its own.
 */
package app.ui.tab;

import android.content.Context;
import android.view.View;

public final class EmptyView extends View {

    public EmptyView(Context context) {
        super(context);
    }
}
