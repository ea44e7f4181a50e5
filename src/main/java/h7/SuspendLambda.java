/*
 * Abstract base for suspending lambdas whose arity the caller chooses; it is stored in the final
 * field i and reported by getArity. The completion continuation goes to the superclass
 * constructor, and toString chooses its form by whether getCompletion is null.
 */
package h7;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class SuspendLambda extends c_2 implements FunctionBase<Object> {
    public final int i;

    public SuspendLambda(int arity, Continuation<Object> completion) {
        super(completion);
        // The arity comes from the caller; getArity returns it unchanged.
        this.i = arity;
    }

    @Override
    public final int getArity() {
        return this.i;
    }

    @Override
    public final String toString() {
        String result;
        // Without a completion, it prints as lambda text from t_2.a instead of the superclass
        // form.
        if (this.getCompletion() == null) {
            String rendered = Reflection.renderLambdaToString(this);
            // Fails with NullPointerException instead of returning null if the rendering is null.
            Intrinsics.checkNotNullExpressionValue(rendered, "renderLambdaToString(this)");
            result = rendered;
        } else {
            result = super.toString();
        }

        return result;
    }
}
