/*
 * A coroutine continuation base that keeps its own coroutine context and caches the continuation
 * returned by that context's interceptor. intercepted() asks the interceptor once and reuses its
 * answer. releaseIntercepted() hands that answer back to the interceptor and then fills the cache
 * with the completed marker.
 */
package h7;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.CompletedContinuation;
import kotlin.jvm.internal.Intrinsics;

public abstract class c_2 extends BaseContinuationImpl {

    private final CoroutineContext _context;
    private transient Continuation<Object> intercepted;
    /**
     * With a null completion, the context is null too, and getContext then runs the Intrinsics.checkNotNull check
     * on null.
     */
    public c_2(Continuation<Object> completion) {
        this(completion, (completion != null) ? completion.getContext() : null);
    }

    public c_2(Continuation<Object> completion, CoroutineContext context) {
        super(completion);
        // An explicitly passed context takes the place of the completion's context.
        this._context = context;
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext context = this._context;
        // Throws when the context is null.
        Intrinsics.checkNotNull(context);
        return context;
    }

    public final Continuation<Object> intercepted() {
        // The value is resolved lazily: the first call queries the context, and later calls return
        // the cached value.
        Continuation intercepted = this.intercepted;
        if (intercepted == null) {
            CoroutineContext context = this.getContext();
            ContinuationInterceptor interceptor = context.get(ContinuationInterceptor.Key);
            if (interceptor != null) {
                intercepted = interceptor.interceptContinuation(this);
            }
            if (intercepted == null) {
                // With no interceptor, or one that returns null, the continuation stands in for
                // itself, so the cache is non-null after the first call.
                intercepted = this;
            }

            this.intercepted = intercepted;
        }

        return intercepted;
    }

    @Override
    public void releaseIntercepted() {
        Continuation<Object> intercepted = this.intercepted;
        // There is nothing to release when the continuation was never intercepted or when
        // interception fell back to itself.
        if (intercepted != null && intercepted != this) {
            CoroutineContext context = this.getContext();
            ContinuationInterceptor interceptor = context.get(ContinuationInterceptor.Key);
            // The interceptor must still be in the context to take back the continuation it
            // wrapped.
            Intrinsics.checkNotNull(interceptor);
            interceptor.releaseInterceptedContinuation(intercepted);
        }

        // The completed marker is stored even when nothing was released. After this, intercepted()
        // returns that marker instead of asking the interceptor again.
        this.intercepted = CompletedContinuation.INSTANCE;
    }
}
