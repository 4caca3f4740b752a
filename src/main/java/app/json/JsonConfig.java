/*
 * Holds the encoder registry that JsonEncoder hands to JsonValueWriter: object encoders, whose
 * output is wrapped in braces; value encoders, which write one bare value; a fallback object
 * encoder; and the null-skipping flag. The constructor seeds value encoders for String, Boolean
 * and Date. Registering a type in one map removes it from the other, so a type never sits in both.
 */
package app.json;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import lb.g_2;

public final class JsonConfig implements mb.a_2<JsonConfig> {

    public static final FallbackObjectEncoder FALLBACK_ENCODER = new FallbackObjectEncoder();

    public static final StringAdapter STRING_ADAPTER = new StringAdapter();

    public static final BooleanAdapter BOOLEAN_ADAPTER = new BooleanAdapter();

    public static final DateAdapter DATE_ADAPTER = new DateAdapter();

    public final HashMap objectEncoders;
    public final HashMap valueEncoders;

    /**
     * Used by JsonValueWriter for any object that matches no registered type.
     */
    public final FallbackObjectEncoder fallbackEncoder;

    /**
     * When true, fields with null values are left out instead of being written as JSON null.
     */
    public boolean ignoreNullValues;

    public JsonConfig() {
        HashMap hashMap = new HashMap();
        this.objectEncoders = hashMap;
        HashMap hashMap2 = new HashMap();
        this.valueEncoders = hashMap2;
        this.fallbackEncoder = FALLBACK_ENCODER;
        this.ignoreNullValues = false;
        hashMap2.put(String.class, STRING_ADAPTER);
        // Keeps the two maps disjoint; on the freshly created empty map this removes nothing.
        hashMap.remove(String.class);
        hashMap2.put(Boolean.class, BOOLEAN_ADAPTER);
        hashMap.remove(Boolean.class);
        hashMap2.put(Date.class, DATE_ADAPTER);
        hashMap.remove(Date.class);
    }

    // Registering an object encoder replaces any value encoder for the same type.
    public final JsonConfig a(Class type, lb.d_2 encoder) {
        this.objectEncoders.put(type, encoder);
        this.valueEncoders.remove(type);
        return this;
    }

    public static final class DateAdapter implements lb.f {
        public static final SimpleDateFormat FORMAT;

        static {
            // ISO-8601 with milliseconds and a literal Z; for example, new Date(0) formats as
            // "1970-01-01T00:00:00.000Z".
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            FORMAT = simpleDateFormat;
            // UTC is required so the literal 'Z' in the pattern tells the truth about the offset.
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public final void a(Object value, Object context) throws IOException {
            Date date = (Date) value;
            ((g_2) context).add(FORMAT.format(date));
        }
    }
}
