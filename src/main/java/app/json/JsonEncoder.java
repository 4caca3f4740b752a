/*
 * Encodes one object to a Writer by building a fresh JsonValueWriter from the config's current
 * maps and flag, writing the value, and flushing.
 */
package app.json;

import java.io.IOException;
import java.io.Writer;

public final class JsonEncoder {

    public final JsonConfig config;

    public JsonEncoder(JsonConfig jsonConfig) {
        this.config = jsonConfig;
    }

    public final void encode(Object obj, Writer writer) throws IOException {
        JsonConfig jsonConfig = this.config;
        JsonValueWriter valueWriter = new JsonValueWriter(writer, jsonConfig.objectEncoders, jsonConfig.valueEncoders,
                jsonConfig.fallbackEncoder, jsonConfig.ignoreNullValues);
        valueWriter.value(obj);
        // Throws IllegalStateException if the writer was made inactive while writing, before any
        // flush happens.
        valueWriter.ensureActive();
        valueWriter.jsonWriter.flush();
    }

}
