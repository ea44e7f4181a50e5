package app.data.stream;

import kotlin.reflect.KProperty;

/**
 * ValueStream already extends KProperty, so listing KProperty again adds nothing.
 */
public interface KeyValueChannel<T, V> extends ValueStream<T, V>, KProperty<V> {
}
