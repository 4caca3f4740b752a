/*
 * Checked exception that barcode encoders throw, built with no detail, a message, or an
 * UnsupportedEncodingException cause.
 */
package barcode;

import java.io.UnsupportedEncodingException;

public final class WriterException extends Exception {

    public WriterException() {}

    public WriterException(String message) {
        super(message);
    }

    public WriterException(UnsupportedEncodingException cause) {
        super(cause);
    }


}
