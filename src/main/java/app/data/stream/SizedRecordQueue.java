package app.data.stream;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

/**
 * Joins RecordSource and TypedFunction over the same R and adds no members.
 */
public interface SizedRecordQueue<R> extends KProperty<R>, Function0<R> {
}
