package h7;

import n7.s_2;
import n7.t_2;

public abstract class i_2 extends c_2 implements n7.f_2<Object> {
    public final int i;

    public i_2(int arity, f7.d_2<Object> completion) {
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
            s_2.a.getClass();
            String rendered = t_2.a(this);
            n7.i_2.e(rendered, "renderLambdaToString(this)");
            result = rendered;
        } else {
            result = super.toString();
        }

        return result;
    }
}
