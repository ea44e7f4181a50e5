package h7;

public abstract class c_2 extends a_2 {

    private final f7.f_2 _context;
    private transient f7.d_2<Object> intercepted;
    /**
     * With a null completion, the context is null too, and getContext then runs the n7.i_2.c check
     * on null.
     */
    public c_2(f7.d_2<Object> completion) {
        this(completion, (completion != null) ? completion.getContext() : null);
    }

    public c_2(f7.d_2<Object> completion, f7.f_2 context) {
        super(completion);
        this._context = context;
    }

    @Override
    public f7.f_2 getContext() {
        f7.f_2 context = this._context;
        n7.i_2.c(context);
        return context;
    }

    public final f7.d_2<Object> intercepted() {
        f7.d_2 intercepted = this.intercepted;
        // Computed once and cached. Without an interceptor in the context, this object itself is
        // used.
        if (intercepted == null) {
            f7.f_2 context = this.getContext();
            f7.e interceptor = (f7.e)context.c(f7.e.a_2.i);
            if (interceptor != null) {
                intercepted = interceptor.e(this);
            }
            if (intercepted == null) {
                intercepted = (f7.d_2)this;
            }

            this.intercepted = intercepted;
        }

        return intercepted;
    }

    @Override
    public void releaseIntercepted() {
        f7.d_2<Object> intercepted = this.intercepted;
        // Releases only when an interceptor supplied a different object.
        if (intercepted != null && intercepted != this) {
            f7.f_2 context = this.getContext();
            int interceptorKey = f7.e.a_5;
            f7.f_2.b_2 element = context.c(f7.e.a_2.i);
            n7.i_2.c(element);
            ((f7.e)element).g(intercepted);
        }

        // Replaced after release so the released continuation is not returned again.
        this.intercepted = b_2.i;
    }
}
