package app.util;

import n7.j_2;
import m7.a_2;
import r.k_2;
import r.q0_2;

public final class LazyNull {
    /**
     * Shared holder built once from the single NullProvider instance.
     */
    public static final q0_2 nullLazy = k_2.b(NullProvider.instance);

    public static final class NullProvider extends j_2 implements a_2 {

        public static final NullProvider instance = new NullProvider();

        public NullProvider() {
            super(0);
        }

        @Override 
        public final Object d() {
            return null;
        }
    }
}
