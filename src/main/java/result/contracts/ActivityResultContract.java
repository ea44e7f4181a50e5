package result.contracts;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Typed contract for starting an activity for a result: builds the launch {@link Intent}
 * and converts the returned result code and {@link Intent} into an output value.
 *
 * @param <I> the input type required to launch the activity with this contract
 * @param <O> the parsed result type returned by this contract
 */
public abstract class ActivityResultContract<I, O> {

    /**
     * Optionally provides a result without launching the activity.
     *
     * <p>By default this function returns {@code null}, meaning the activity has to be launched.</p>
     *
     * @param context the {@link ComponentActivity} using this contract.
     * @param input the input of the launch.
     * @return {@code null} or a {@link SynchronousResult} holding the result.
     */
    public SynchronousResult getSynchronousResult(ComponentActivity context, Object input) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Null means no ready result, so the caller must launch the Intent from createIntent.
        return null;
    }

    /**
     * Create an {@link Intent} to start the activity for result.
     *
     * @param context the {@link ComponentActivity} using this contract.
     * @param input the input of the launch.
     * @return the {@link Intent}.
     */
    public abstract Intent createIntent(ComponentActivity context, Object input);

    /**
     * Convert the result code and returned {@link Intent} to an {@link O output} value.
     *
     * @param resultCode the result code returned by the activity
     * @param intent the result {@link Intent}, if any. This may be {@code null}.
     *
     * @return an {@link O output} value.
     */
    public abstract O parseResult(int resultCode, Intent intent);

    /**
     * The wrapper around a result that is available synchronously.
     */
    public static final class SynchronousResult<T> {
        public final T value;

        /**
         * Unchecked cast. Because of erasure, a value that is not really a T only fails with
         * ClassCastException where value is read as T.
         */
        public SynchronousResult(Serializable value) {
            this.value = (T) value;
        }
    }
}
