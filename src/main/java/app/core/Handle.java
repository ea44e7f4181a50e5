package app.core;

/**
 * Marker interface of the queue types in app.data.
 */
public interface Handle {
}
