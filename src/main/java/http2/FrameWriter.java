/*
 * Closeable writer for HTTP/2 frames: settings and their acknowledgement, the connection preface,
 * data, headers, ping, stream reset, go-away and window updates; every method except maxDataLength
 * can throw IOException.
 */
package http2;

import io.grpc.okhttp.internal.framed.ErrorCode;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

import rj.d_2;

public interface FrameWriter extends Closeable {
    void ackSettings(Settings2 settings2) throws IOException;

    void connectionPreface() throws IOException;

    void data(boolean last, int streamId, d_2 buffer, int length) throws IOException;

    void flush() throws IOException;

    void goAway(ErrorCode errorCode, byte[] debugData) throws IOException;

    void headers(boolean last, int streamId, List headers) throws IOException;

    int maxDataLength();

    /**
     * first and second together form the eight-byte ping payload, and ack marks a reply to a
     * received ping.
     */
    void ping(int first, int second, boolean ack) throws IOException;

    void rstStream(int streamId, ErrorCode errorCode) throws IOException;

    void settings(Settings2 settings2) throws IOException;

    void windowUpdate(int streamId, long increment) throws IOException;
}
