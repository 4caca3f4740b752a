/*
 * A Gson factory that hands one fixed adapter to exactly two raw types given at construction and
 * returns null for every other type, so Gson moves on to its next factory.
 */
package app.gson.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class ExactTypeAdapterFactory implements TypeAdapterFactory {
    public final Class firstType;
    public final TypeAdapter adapter;
    public final Class secondType;

    public ExactTypeAdapterFactory(Class cls, Class cls2, TypeAdapter adapter) {
        this.firstType = cls;
        this.secondType = cls2;
        this.adapter = adapter;
    }

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class<? super T> rawType = typeToken.getRawType();
        // Matching uses ==, so a subtype of either class is not covered; if both classes are the
        // same, only that one type is served.
        if (rawType == this.firstType || rawType == this.secondType) {
            return this.adapter;
        }
        return null;
    }

    @Override
    public final String toString() {
        return "Factory[type=" + this.secondType.getName() + "+" + this.firstType.getName() + ",adapter=" + this.adapter + "]";
    }
}
