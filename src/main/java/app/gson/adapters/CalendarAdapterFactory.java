/*
 * Gson factory that hands one fixed adapter to exactly Calendar and GregorianCalendar and declines
 * every other type.
 */
package app.gson.adapters;

import java.util.Calendar;
import java.util.GregorianCalendar;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class CalendarAdapterFactory implements TypeAdapterFactory
{
  public final Class calendarType;
  public final Class gregorianCalendarType;
  public final TypeAdapter delegate;

  public CalendarAdapterFactory(TypeAdapter<Calendar> delegate)
  {
    this.calendarType = Calendar.class;
    this.gregorianCalendarType = GregorianCalendar.class;
    this.delegate = delegate;
  }

  @Override
  public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type)
  {
    Class clazz = type.getRawType();
    // Exact class comparison, not assignability: any other Calendar subclass gets null, which
    // tells Gson to ask its next factory.
    return clazz != this.calendarType && clazz != this.gregorianCalendarType ? null : this.delegate;
  }

  @Override
  public final String toString()
  {
    // For example Factory[type=java.util.Calendar+java.util.GregorianCalendar,adapter=...], with
    // the delegate's own toString at the end.
    return "Factory[type=" + this.calendarType.getName() + "+" + this.gregorianCalendarType.getName() + ",adapter=" + this.delegate + "]";
  }
}
