/*
 * Chooses an encoder for the requested barcode format and hands the whole request to it. Each call
 * builds a new writer in the switch, so no writer state carries over between calls. The chosen
 * writer's BitMatrix is returned unchanged.
 */
package barcode;

import app.bitarray.BitMatrix;
import app.pdf417.PDF417Writer;
import app.qrcode.QRCodeWriter;
import app.util.ArrayUtils;
import com.bumptech.glide.load.engine.p_2;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.oned.CodaBarWriter;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.Code39Writer;
import com.google.zxing.oned.Code93Writer;
import com.google.zxing.oned.EAN8Writer;
import com.google.zxing.oned.ITFWriter;
import com.google.zxing.oned.UPCAWriter;
import com.google.zxing.oned.i_2;

import java.util.EnumMap;

public final class FormatWriter implements BarcodeEncoder {

    @Override
    public final BitMatrix encode(String contents, BarcodeFormat format, EnumMap hints) throws WriterException {
        BarcodeEncoder writer;
        // A format outside the listed cases reaches the default and fails with an unchecked
        // IllegalArgumentException, not the declared WriterException. A null format fails earlier,
        // as soon as the switch reads it.
        switch (format) {
            case EAN_8:
                writer = new EAN8Writer();
                break;
            // UPC-E and EAN-13 use the same writer class, built with argument 1 and 0
            // respectively.
            case UPC_E:
                writer = new i_2(1);
                break;
            case EAN_13:
                writer = new i_2(0);
                break;
            case UPC_A:
                writer = new UPCAWriter();
                break;
            case QR_CODE:
                writer = new QRCodeWriter();
                break;
            case CODE_39:
                writer = new Code39Writer();
                break;
            case CODE_93:
                writer = new Code93Writer();
                break;
            case CODE_128:
                writer = new Code128Writer();
                break;
            case ITF:
                writer = new ITFWriter();
                break;
            case PDF_417:
                writer = new PDF417Writer();
                break;
            case CODABAR:
                writer = new CodaBarWriter();
                break;
            case DATA_MATRIX:
                writer = new p_2(10);
                break;
            case AZTEC:
                writer = new ArrayUtils(null);
                break;
            default:
                throw new IllegalArgumentException("No encoder available for format ".concat(String.valueOf(format)));
        }
        // A WriterException from the chosen writer propagates to the caller unchanged.
        return writer.encode(contents, format, hints);
    }

}
