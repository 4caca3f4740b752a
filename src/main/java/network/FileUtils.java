/*
 * Two small static helpers. One creates a single directory with the given attributes through
 * Files.createDirectory, which throws if the path already exists or its parent is missing. The
 * other clears the preferred color space on BitmapFactory.Options so the decoder chooses it.
 */
package network;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public final class FileUtils {

    public static void createDirectory(Path path, FileAttribute[] attributes) throws IOException {
        Files.createDirectory(path, (FileAttribute<?>[]) attributes);
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;

    }
}
