/*
 * Lazily yields initial(), then repeated getNextValue results, until one of them returns null;
 * each new iterator starts over from initial().
 */
package util.sequences

import java.util.NoSuchElementException

class GeneratorSequence<T: Any>(
  val initial: () -> T?,
  val getNextValue: (T) -> T?
) : Sequence<T> {
  override fun iterator(): Iterator<T> = object : Iterator<T> {
    // -2 before the first value, -1 after next() has consumed one, 0 when finished, 1 when a value
    // is ready.
    var state: Int = -2
    var value: T? = null

    fun computeNext() {
      value = if (state == -2) initial() else getNextValue(value!!)
      state = if (value == null) 0 else 1
    }

    override fun hasNext(): Boolean {
      if (state < 0) computeNext()
      return state == 1
    }

    override fun next(): T {
      if (state < 0) computeNext()
      when (state) {
        0 -> throw NoSuchElementException()
        else -> {
          state = -1
          return value as T
          }
        }
      }
    }
}
