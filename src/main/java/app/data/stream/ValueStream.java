package app.data.stream;

import app.functions.Mapper;

/**
 * Maps T to V through Mapper, and adds flush on top of ValueSource.
 */
public interface ValueStream<T, V> extends ValueSource<V>, Mapper<T, V> {
    void flush();
}
