/*
 * Contract that asks for a set of permissions and yields a map from each permission name to
 * whether it was granted. createIntent packs the String[] input into the request-permissions
 * action and extra; getSynchronousResult skips the launch when the array is empty or every
 * permission is already granted; parseResult rebuilds the map from the returned names and grant
 * codes.
 */
package result.contracts;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;

import kotlin.Pair;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * An {@link ActivityResultContract} to request a set of permissions, resulting in a map of
 * each requested permission to its grant status.
 */
public final class RequestMultiplePermissions extends ActivityResultContract {

    @Override
    public final Intent createIntent(ComponentActivity context, Object input) {
        // Input must be a String[]; any other type throws ClassCastException, and null fails the
        // check below.
        final String[] permissions = (String[]) input;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(permissions, "input");
        final Intent intent = (new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")).putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(ACTION_REQUEST_PE\u2026EXTRA_PERMISSIONS, input)");
        return intent;
    }

    @Override
    public final SynchronousResult getSynchronousResult(ComponentActivity context, Object input) {
        final String[] permissions = (String[]) input;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(permissions, "input");
        boolean allGranted = true;
        // An empty request is answered at once with an empty map, and nothing is launched.
        if (permissions.length == 0) {
            return new SynchronousResult<>((Serializable) MapsKt.emptyMap());
        } else {
            // Stops at the first permission not granted; one such permission makes the method
            // return null, which means the request must be launched.
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }

            if (allGranted) {
                // Sizes the map for permissions.length entries but never below 16; for example 3
                // permissions give capacity 16.
                int expectedSize = MapsKt.mapCapacity(permissions.length);
                int capacity = expectedSize < 16 ? 16 : expectedSize;
                final LinkedHashMap output = new LinkedHashMap<>(capacity);
                for (String permission1 : permissions) {
                    // Duplicate names keep one entry, in first-seen order, so ["A", "B", "A"]
                    // gives {A=true, B=true}.
                    output.put(permission1, Boolean.TRUE);
                }
                return new SynchronousResult<>(output);
            } else {
                return null;
            }
        }
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        Map results = MapsKt.emptyMap();
        // Any other code than RESULT_OK or a null Intent yields emptyMap().
        if (resultCode == Activity.RESULT_OK && intent != null) {
            String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            // If either extra is missing, the result stays the empty map.
            if (grantResults != null && permissions != null) {
                ArrayList grantState = new ArrayList(grantResults.length);

                for (int grantResult : grantResults) {
                    // Only PERMISSION_GRANTED maps to true; every other code, such as a denial,
                    // maps to false.
                    grantState.add(Boolean.valueOf(grantResult == PackageManager.PERMISSION_GRANTED));
                }

                // Pair each permission with its grant state
                List permissionList = ArraysKt.filterNotNull(permissions);
                Iterator permissionIterator = permissionList.iterator();
                Iterator stateIterator = grantState.iterator();
                ArrayList pairs = new ArrayList<>(Math.min(CollectionsKt.collectionSizeOrDefault(permissionList, 10), CollectionsKt.collectionSizeOrDefault(grantState, 10)));
                // Pairing stops at the shorter list; 3 names with 2 grant codes give 2 entries.
                while (permissionIterator.hasNext() && stateIterator.hasNext()) {
                    Object permission = permissionIterator.next();
                    Object state = stateIterator.next();
                    pairs.add(new Pair(permission, state));
                }
                // If a name appears twice, the later pair's state is the one kept.
                results = MapsKt.toMap(pairs);
            }
        }

        return results;
    }
}
