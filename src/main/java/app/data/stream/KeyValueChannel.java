package app.data.stream;

import kotlin.reflect.KProperty;

/**
 * ValueStream already extends ValueSource, so listing ValueSource again adds nothing.
 */
public interface KeyValueChannel<T, V> extends ValueStream<T, V>, KProperty<V> {
}
