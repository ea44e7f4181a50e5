/*
 * Extends MultiTypeAdapter and keeps a type value. Context and listener go to the superclass
 * before the listener is null-checked.
 */
package app.tickets;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import app.adapters.MultiTypeAdapter;

public final class TypedPickerAdapter extends MultiTypeAdapter {
    public Context context3;
    public final int type;

    public TypedPickerAdapter(Context context, MultiTypeAdapter.ItemClickListener listener, int type) {
        super(context, listener);
        this.type = type;
        Intrinsics.checkNotNullParameter(listener, "listener");
    }
}
