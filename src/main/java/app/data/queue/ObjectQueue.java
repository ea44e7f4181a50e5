/*
 * Generic queue contract: offer adds an element, poll removes one, and clear and isEmpty manage
 * its contents.
 */
package app.data.queue;

public interface ObjectQueue<T> {
    void clear();

    boolean isEmpty();

    boolean offer(T t);

    T poll();
}
