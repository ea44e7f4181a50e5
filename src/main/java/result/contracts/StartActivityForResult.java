/*
 * Passes the caller's Intent through unchanged as the launch Intent and wraps the returned code
 * and Intent in an ActivityResult.
 */
package result.contracts;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;

import kotlin.jvm.internal.Intrinsics;

/**
 * The default {@link ActivityResultContract} to start an activity for result.
 */
public final class StartActivityForResult extends ActivityResultContract {

    @Override
    public final Intent createIntent(ComponentActivity context, Object input) {
        final Intent it = (Intent) input;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(it, "input");
        return it;
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        // The Intent may be null here and is wrapped as it is.
        return new ActivityResult(resultCode, intent);
    }
}
