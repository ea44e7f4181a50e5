/*
 * Combines Handle with a queue of Object elements and adds a size count.
 */
package app.data.queue;

import app.core.Handle;

public interface SizedQueue<T> extends Handle, ObjectQueue<Object> {
    int size();
}
