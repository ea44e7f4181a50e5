package app.data.stream;

import app.lang.TypedFunction;

/**
 * Joins RecordSource and TypedFunction over the same R and adds no members.
 */
public interface SizedRecordQueue<R> extends RecordSource<R>, TypedFunction<R> {
}
