/*
 * Gson factory that returns one given adapter for either of two exact classes and null for all
 * others, subclasses included.
 */
package app.gson.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class ExactTypeAdapterFactory implements TypeAdapterFactory
{
  public final Class firstType;
  public final Class secondType;
  public final TypeAdapter delegate;

  public ExactTypeAdapterFactory(Class firstType, Class secondType, TypeAdapter delegate)
  {
    this.firstType = firstType;
    this.secondType = secondType;
    this.delegate = delegate;
  }

  @Override
  public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type)
  {
    Class clazzT = type.getRawType();
    // Null tells Gson to move on to its next factory.
    return clazzT != firstType && clazzT != secondType ? null : delegate;
  }

  @Override
  public final String toString()
  {
    // Lists the second type first: built with (A, B), it prints Factory[type=B+A,...].
    return "Factory[type=" + secondType.getName() + "+" + firstType.getName() + ",adapter=" + delegate + "]";
  }
}
