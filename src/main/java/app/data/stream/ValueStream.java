package app.data.stream;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

/**
 * Maps T to V as a Function1, and adds flush on top of KProperty.
 */
public interface ValueStream<T, V> extends KProperty<V>, Function1<T, V> {
    void flush();
}
