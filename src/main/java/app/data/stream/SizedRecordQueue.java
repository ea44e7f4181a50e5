package app.data.stream;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

/**
 * Joins KProperty and Function0 over the same R and adds no members.
 */
public interface SizedRecordQueue<R> extends KProperty<R>, Function0<R> {
}
