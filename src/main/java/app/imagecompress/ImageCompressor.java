/*
 * Contract for compressing an image file and reporting whether compression happened.
 */
package app.imagecompress;

import java.io.File;
import java.io.FileNotFoundException;

public interface ImageCompressor {
    File compress(File imageFile) throws FileNotFoundException;

    boolean isCompressed(File imageFile);
}
