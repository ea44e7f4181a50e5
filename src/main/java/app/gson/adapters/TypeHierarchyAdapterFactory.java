/*
 * Gson factory that serves one adapter for a base type and all of its subtypes, wrapping it so
 * each read is checked against the type actually requested.
 */
package app.gson.adapters;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class TypeHierarchyAdapterFactory implements TypeAdapterFactory
{
  public final Class baseType;
  public final TypeAdapter delegate;

  public TypeHierarchyAdapterFactory(Class baseType, TypeAdapter delegate)
  {
    this.baseType = baseType;
    this.delegate = delegate;
  }

  @Override
  public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type)
  {
    Class rawType = type.getRawType();
    // isAssignableFrom admits the base itself and any subclass or implementer; unrelated types get
    // null, so Gson tries its next factory.
    if(!this.baseType.isAssignableFrom(rawType)) {
      return null;
    }

    return (TypeAdapter<T>) new TypeAdapter<Object>() {
      @Override
      public final Object read(JsonReader in)
          throws IOException
      {
        Object obj = delegate.read(in);
        // The delegate may build any subtype, so the result is checked: asked for Dog but handed a
        // Cat, the read throws JsonSyntaxException, while null passes through.
        if (obj != null && !rawType.isInstance(obj)) {
          throw new JsonSyntaxException("Expected a " + rawType.getName() + " but was " + obj.getClass().getName());
        }
        return obj;
      }

      @Override
      public final void write(JsonWriter out, Object value)
          throws IOException
      {
        // Writes go to the delegate unchecked.
        delegate.write(out, value);
      }
    };
  }

  @Override
  public final String toString()
  {
    return "Factory[typeHierarchy=" + this.baseType.getName() + ",adapter=" + this.delegate + "]";
  }
}
