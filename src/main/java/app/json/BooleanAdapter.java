/*
 * Writes a Boolean value as a bare JSON boolean by unboxing it and passing it to the context's c
 * method.
 */
package app.json;

import java.io.IOException;

import lb.g_2;

public final class BooleanAdapter implements lb.f {
    @Override
    public final void a(Object value, Object context) throws IOException {
        Boolean bool = (Boolean) value;
        ((g_2) context).c(bool.booleanValue());
    }
}
