package app.data.stream;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

/**
 * Maps T to V through Mapper, and adds flush on top of ValueSource.
 */
public interface ValueStream<T, V> extends KProperty<V>, Function1<T, V> {
    void flush();
}
