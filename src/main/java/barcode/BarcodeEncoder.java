/*
 * Shared contract for turning text into a barcode BitMatrix in a given format.
 */
package barcode;

import app.bitarray.BitMatrix;
import com.google.zxing.BarcodeFormat;

import java.util.EnumMap;

public interface BarcodeEncoder {

    BitMatrix encode(String contents, BarcodeFormat format, EnumMap hints) throws WriterException;

}
