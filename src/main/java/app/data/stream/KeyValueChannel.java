package app.data.stream;

/**
 * ValueStream already extends ValueSource, so listing ValueSource again adds nothing.
 */
public interface KeyValueChannel<T, V> extends ValueStream<T, V>, ValueSource<V> {
}
