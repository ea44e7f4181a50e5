/*
 * Abstract base for restricted suspending lambdas: a RestrictedContinuationImpl that also reports
 * a function arity through FunctionBase, held in the final field i. Subclasses supply the body;
 * this class only passes the completion to super and formats toString.
 */
package h7;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class RestrictedSuspendLambda extends RestrictedContinuationImpl implements FunctionBase<Object> {

    public final int i;

    public RestrictedSuspendLambda(Continuation completion) {
        super(completion);
        // The arity is always 2 for every subclass.
        this.i = 2;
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
            // Throws NullPointerException naming the expression if the rendering is null, so this
            // branch never returns null.
            Intrinsics.checkNotNullExpressionValue(rendered, "renderLambdaToString(this)");
            result = rendered;
        } else {
            result = super.toString();
        }

        return result;
    }
}
