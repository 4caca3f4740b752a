/*
 * Lets Gson read and write both Calendar and GregorianCalendar through one shared adapter. Gson
 * asks each registered factory in turn, and this one answers only for those two exact raw types.
 */
package app.gson.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class CalendarAdapterFactory implements TypeAdapterFactory {
    public final Class calendarType;
    public final TypeAdapter adapter;
    public final Class gregorianType;

    public CalendarAdapterFactory(BuiltInTypeAdapters.CalendarTypeAdapter adapter) {
        this.calendarType = Calendar.class;
        this.gregorianType = GregorianCalendar.class;
        this.adapter = adapter;
    }

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class<? super T> rawType = typeToken.getRawType();
        // The raw type is compared by identity, so subclasses of GregorianCalendar and other
        // Calendar types get null and fall through to Gson's other factories.
        if (rawType == this.calendarType || rawType == this.gregorianType) {
            return this.adapter;
        }
        return null;
    }

    @Override
    public final String toString() {
        return "Factory[type=" + this.calendarType.getName() + "+" + this.gregorianType.getName() + ",adapter=" + this.adapter + "]";
    }
}
