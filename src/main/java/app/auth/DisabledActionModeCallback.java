/*
 * Refuses every text-selection action mode: onCreateActionMode returns false, and Android then
 * aborts the mode, so no copy, cut or paste bar appears on a field that uses it.
 */
package app.auth;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import kotlin.jvm.internal.Intrinsics;

public final class DisabledActionModeCallback implements ActionMode.Callback {
    @Override // android.view.ActionMode.Callback
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        return false;
    }

    @Override // android.view.ActionMode.Callback
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        return false;
    }

    @Override // android.view.ActionMode.Callback
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return false;
    }

    /**
     * Nothing to release, because no mode is ever started.
     */
    @Override // android.view.ActionMode.Callback
    public void onDestroyActionMode(ActionMode mode) {
    }
}
