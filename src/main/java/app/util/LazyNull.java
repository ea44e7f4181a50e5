/*
 * Defines a static composition local whose default factory returns null, so reading it with no
 * provider above yields null instead of failing.
 */
package app.util;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyNull {
    public static final ProvidableCompositionLocal nullLazy = CompositionLocalKt.staticCompositionLocalOf(NullProvider.instance);

    public static final class NullProvider extends Lambda implements Function0 {

        /**
         * One shared instance serves as the default factory; super(0) marks it as taking no
         * arguments.
         */
        public static final NullProvider instance = new NullProvider();

        public NullProvider() {
            super(0);
        }

        @Override 
        public final Object invoke() {
            return null;
        }
    }
}
