/*
 * Streams Java values into an android.util.JsonWriter. value() picks the output by type, in this
 * order: null, Number, byte arrays as Base64, other arrays and collections as JSON arrays,
 * String-keyed maps as objects, registered object encoders, registered value encoders, enums by
 * name, and last the fallback encoder. Encoders call back into this same instance through the
 * named-field methods (a, b, d, e), each of which writes a name and then a value, and through the
 * bare-value methods add and c. Nested objects therefore recurse into one JsonWriter. Writes are
 * guarded by ensureActive.
 */
package app.json;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import lb.g_2;

public final class JsonValueWriter implements lb.e_2, g_2 {

    public final JsonWriter jsonWriter;
    public final Map<Class<?>, lb.d_2<?>> objectEncoders;

    public final Map<Class<?>, lb.f<?>> valueEncoders;

    public final lb.d_2<Object> fallbackEncoder;
    public final boolean ignoreNullValues;

    /**
     * Starts true; once false, ensureActive throws on every guarded write.
     */
    public boolean active = true;

    public JsonValueWriter(Writer writer, HashMap map, HashMap map2, FallbackObjectEncoder fallbackObjectEncoder, boolean z) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = map;
        this.valueEncoders = map2;
        this.fallbackEncoder = fallbackObjectEncoder;
        this.ignoreNullValues = z;
    }

    @Override
    public final lb.e_2 a(lb.c_2 descriptor, Object obj) throws IOException {
        // The descriptor's a field supplies the field name; null handling follows ignoreNullValues
        // through addField.
        return addField(obj, descriptor.a);
    }

    @Override
    public final g_2 add(String str) throws IOException {
        ensureActive();
        this.jsonWriter.value(str);
        return this;
    }

    @Override
    public final lb.e_2 b(lb.c_2 descriptor, boolean z) throws IOException {
        String name = descriptor.a;
        ensureActive();
        // JsonWriter needs a name before each value inside an object, so the name is written
        // first.
        this.jsonWriter.name(name);
        ensureActive();
        this.jsonWriter.value(z);
        return this;
    }

    @Override
    public final g_2 c(boolean z) throws IOException {
        ensureActive();
        this.jsonWriter.value(z);
        return this;
    }

    @Override
    public final lb.e_2 d(lb.c_2 descriptor, int i) throws IOException {
        String name = descriptor.a;
        ensureActive();
        this.jsonWriter.name(name);
        ensureActive();
        this.jsonWriter.value(i);
        return this;
    }

    @Override
    public final lb.e_2 e(lb.c_2 descriptor, long j) throws IOException {
        String name = descriptor.a;
        ensureActive();
        this.jsonWriter.name(name);
        ensureActive();
        this.jsonWriter.value(j);
        return this;
    }

    public final JsonValueWriter value(Object obj) throws IOException {
        JsonWriter jsonWriter = this.jsonWriter;
        if (obj == null) {
            jsonWriter.nullValue();
            return this;
        }
        // Number is checked first, so Integer, Double, BigDecimal and the like go directly to
        // JsonWriter.value(Number).
        if (obj instanceof Number) {
            jsonWriter.value((Number) obj);
            return this;
        }
        // A byte[] becomes one string rather than an array of numbers; for example, {1, 2, 3} is
        // written as "AQID".
        if (obj.getClass().isArray()) {
            if (obj instanceof byte[]) {
                ensureActive();
                // 2 = Base64.NO_WRAP
                jsonWriter.value(Base64.encodeToString((byte[]) obj, 2));
                return this;
            }
            jsonWriter.beginArray();
            if (obj instanceof int[]) {
                for (int i10 : (int[]) obj) {
                    jsonWriter.value(i10);
                }
            } else if (obj instanceof long[]) {
                for (long j10 : (long[]) obj) {
                    ensureActive();
                    jsonWriter.value(j10);
                }
            } else if (obj instanceof double[]) {
                for (double d10 : (double[]) obj) {
                    jsonWriter.value(d10);
                }
            } else if (obj instanceof boolean[]) {
                for (boolean z : (boolean[]) obj) {
                    jsonWriter.value(z);
                }
            } else if (obj instanceof Number[]) {
                for (Number number : (Number[]) obj) {
                    value(number);
                }
            } else {
                // Elements of other object arrays, such as String[], recurse through value(), so
                // nested arrays, maps and nulls are handled element by element.
                for (Object obj2 : (Object[]) obj) {
                    value(obj2);
                }
            }
            jsonWriter.endArray();
            return this;
        }
        if (obj instanceof Collection) {
            Collection collection = (Collection) obj;
            jsonWriter.beginArray();
            for (Object obj3 : collection) {
                value(obj3);
            }
            jsonWriter.endArray();
            return this;
        }
        // Keys must be Strings; a non-String key throws lb.b_2 wrapping the ClassCastException,
        // after the earlier entries have already been written.
        if (obj instanceof Map) {
            Map map = (Map) obj;
            jsonWriter.beginObject();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                Object key = entry.getKey();
                try {
                    String name = (String) key;
                    addField(entry.getValue(), name);
                } catch (ClassCastException e) {
                    throw new lb.b_2(String.format("Only String keys are currently supported in maps, got %s of type %s instead.",
                            key, key.getClass()), e);
                }
            }
            jsonWriter.endObject();
            return this;
        }
        // Lookup uses the exact runtime class, so an encoder registered for a superclass does not
        // match its subclasses.
        lb.a_2 objectEncoder = this.objectEncoders.get(obj.getClass());
        if (objectEncoder != null) {
            jsonWriter.beginObject();
            objectEncoder.a(obj, this);
            jsonWriter.endObject();
            return this;
        }
        lb.a_2 valueEncoder = this.valueEncoders.get(obj.getClass());
        if (valueEncoder != null) {
            valueEncoder.a(obj, this);
            return this;
        }
        // An enum with no registered encoder is written by its constant name; for example, a
        // constant RED becomes "RED".
        if (obj instanceof Enum) {
            String name = ((Enum) obj).name();
            ensureActive();
            jsonWriter.value(name);
            return this;
        }
        // Anything left over is wrapped in braces and filled in by the fallback encoder.
        jsonWriter.beginObject();
        this.fallbackEncoder.a(obj, this);
        jsonWriter.endObject();
        return this;
    }

    public final JsonValueWriter addField(Object obj, String name) throws IOException {
        JsonWriter jsonWriter = this.jsonWriter;
        if (this.ignoreNullValues) {
            // Null fields are skipped entirely.
            if (obj == null) {
                return this;
            }
            ensureActive();
            jsonWriter.name(name);
            return value(obj);
        }
        // Without ignoreNullValues the name is always written, and a null becomes JSON null; for
        // example, field "x" holding null gives "x":null.
        ensureActive();
        jsonWriter.name(name);
        if (obj == null) {
            jsonWriter.nullValue();
            return this;
        }
        return value(obj);
    }

    public final void ensureActive() throws IOException {
        if (!this.active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
