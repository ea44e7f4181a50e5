/*
 * Pools objects so they can be reused, creating new ones on demand. createPool wraps an androidx
 * Pools.SimplePool of the given capacity together with a factory and a do-nothing resetter.
 * acquire takes a pooled instance or builds one with the factory. release resets the instance and
 * offers it back to the pool. For instances that implement Poolable, the released flag on their
 * StateVerifier is cleared on acquire and set on release.
 */
package app.pool;

import android.util.Log;

import androidx.core.util.Pools;

import com.bumptech.glide.util.pool.StateVerifier;

public final class FactoryPools {
    public static final Resetter<Object> NO_OP_RESETTER = new NoOpResetter();

    public interface Factory<T> {
        T create();
    }

    public interface Poolable {
        StateVerifier getPoolState();
    }

    public interface Resetter<T> {
        void reset(T arg);
    }

    /**
     * maxPoolSize caps how many idle instances the pool can hold. Instances beyond that cap are
     * not kept.
     */
    public static <T> SimplePool<T> createPool(int maxPoolSize, Factory<T> factory) {
        Pools.SimplePool<T> pool = new Pools.SimplePool<>(maxPoolSize);
        // The raw type lets the Object resetter be passed where a Resetter<T> is expected.
        Resetter resetter = NO_OP_RESETTER;
        return new SimplePool<T>(pool, factory, resetter);
    }

    private static final class NoOpResetter implements Resetter<Object> {
        private NoOpResetter() {
        }

        @Override
        public void reset(Object object) {
        }
    }

    public static final class SimplePool<T> implements Pools.Pool<T> {
        public final Pools.Pool<T> pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public SimplePool(Pools.SimplePool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public final T acquire() {
            // The androidx pool returns null when it is empty, so the factory fills that case.
            T result = this.pool.acquire();
            if (result == null) {
                result = this.factory.create();
                // Level 2 is Log.VERBOSE, so the message is only built when verbose logging is
                // enabled for this tag.
                if (Log.isLoggable("FactoryPools", 2)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // Objects handed out are marked as in use again
            if (result instanceof Poolable) {
                ((Poolable) result).getPoolState().released = false;
            }
            return (T) result;
        }

        @Override
        public final boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((Poolable) instance).getPoolState().released = true;
            }
            // Reset runs before the instance is offered back. It runs even when the pool is full
            // and pool.release returns false.
            this.resetter.reset(instance);
            return this.pool.release(instance);
        }
    }
}
