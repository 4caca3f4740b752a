/*
 * Closeable type with an empty nested Handler2 interface and no methods of its own.
 */
package http2;

import java.io.Closeable;

public interface FrameReader extends Closeable {

    public interface Handler2 {
    }
}
