package h7;

import n7.s_2;
import n7.t_2;

public abstract class h_2 extends g_2 implements n7.f_2<Object> {

    public final int i;

    public h_2(f7.d_2 completion) {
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
