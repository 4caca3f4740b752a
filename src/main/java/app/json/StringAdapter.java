/*
 * Writes a String as a JSON string value by passing it to the context's add method, which
 * JsonValueWriter implements.
 */
package app.json;

import java.io.IOException;

import lb.g_2;

public final class StringAdapter implements lb.f {
    @Override
    public final void a(Object value, Object context) throws IOException {
        String str = (String) value;
        ((g_2) context).add(str);
    }
}
