/*
 * Shrinks and re-encodes an image file. compress reads only the bounds, picks a power-of-two
 * sample size, decodes, and rotates the bitmap upright from the EXIF Orientation tag. It then
 * writes with the configured format and quality, over the input path if the extension already
 * implies that format, else to a sibling path with the new extension. The input is deleted before
 * writing, and a successful write sets the flag that isCompressed returns.
 */
package app.imagecompress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import app.util.text.n_2;

import zg.d_2;

public final class BitmapCompressor implements ImageCompressor {
    public final Bitmap.CompressFormat format;
    public final int maxHeight;
    public final int maxWidth;
    /**
     * Set only after a full write in compress and never reset, so it stays true for every later
     * call.
     */
    public boolean compressed;
    public final int quality;

    public BitmapCompressor(int maxWidth, int maxHeight, Bitmap.CompressFormat format, int quality) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.format = format;
        this.quality = quality;
    }

    @Override
    public File compress(File imageFile) throws FileNotFoundException {
        try {
            String staticValue = d_2.a;
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels, so the
            // sample size can be chosen before the real decode.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
            int imageHeight = options.outHeight;
            int imageWidth = options.outWidth;
            int scaleBitmap = 1;
            // Doubles the sample size until either half-dimension divided by it falls below its
            // maximum. With a 4000x3000 image and maxima of 1000x1000, the halves are 2000x1500,
            // and the loop stops at 2 because 1500/2 = 750, so the decode is 2000x1500.
            if (imageHeight > this.maxHeight || imageWidth > this.maxWidth) {
                int halfHeight = imageHeight / 2;
                int halfWidth = imageWidth / 2;
                while (true) {
                    if (halfHeight / scaleBitmap < this.maxHeight || halfWidth / scaleBitmap < this.maxWidth) {
                        break;
                    }
                    scaleBitmap *= 2;
                }
            }
            options.inSampleSize = scaleBitmap;
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
            String path = imageFile.getAbsolutePath();
            ExifInterface exifInterface = new ExifInterface(path);
            // A missing tag reads as 0, which matches no case and keeps the identity matrix;
            // values 3, 6 and 8 give rotations of 180, 90 and 270 degrees.
            int orientation = exifInterface.getAttributeInt("Orientation", 0);
            Matrix matrix = new Matrix();
            switch (orientation) {
                case 3:
                    matrix.postRotate(180.0f);
                    break;
                case 6:
                    matrix.postRotate(90.0f);
                    break;
                case 8:
                    matrix.postRotate(270.0f);
                    break;
            }
            Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            Bitmap.CompressFormat compressFormat = this.format;
            int num = this.quality;
            Bitmap.CompressFormat compressFormat2 = Bitmap.CompressFormat.JPEG;
            String name = imageFile.getName();
            String product = n_2.t1(name, "");
            String prodLowCase = product.toLowerCase();
            // The hash selects a candidate case and equals confirms it, since distinct strings can
            // share a hash; any other result keeps JPEG as the format the name implies.
            switch (prodLowCase.hashCode()) {
                case 111145:
                    if (prodLowCase.equals("png")) {
                        compressFormat2 = Bitmap.CompressFormat.PNG;
                        break;
                    }
                    break;
                case 3645340:
                    if (prodLowCase.equals("webp")) {
                        compressFormat2 = Bitmap.CompressFormat.WEBP;
                        break;
                    }
                    break;
            }
            File compressedFile;
            // If the target format matches the one the name implies, the output overwrites the
            // input path; otherwise the last extension is swapped, so WEBP output for a name
            // ending in .jpg gets .webp.
            if (compressFormat == compressFormat2) {
                compressedFile = imageFile;
            } else {
                // Path without its last extension, if it has one
                String basePath = imageFile.getAbsolutePath();
                int dotIndex = n_2.i1(basePath, ".", 6);
                if (dotIndex != -1) {
                    basePath = basePath.substring(0, dotIndex);
                }
                compressedFile = new File(basePath + "." + (compressFormat != Bitmap.CompressFormat.PNG ? compressFormat != Bitmap.CompressFormat.WEBP ? "jpg" : "webp" : "png"));
            }
            // Runs before the write in both cases, so from here until the write completes the
            // image exists only as the bitmap in memory.
            imageFile.delete();
            File file = compressedFile.getParentFile();
            if (file != null) {
                file.mkdirs();
            }
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(compressedFile.getAbsolutePath());
                bitmap2.compress(compressFormat, num, out);
            } catch (Throwable th) {
                if (out != null) {
                    out.flush();
                    out.close();
                }
                throw th;
            }
            out.flush();
            out.close();
            this.compressed = true;
            return compressedFile;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public boolean isCompressed(File imageFile) {
        // Ignores its argument and returns the instance-wide flag.
        return this.compressed;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased and never checked, so the original throwable propagates
        // unchanged; this lets compress throw the IOException from ExifInterface while declaring
        // only FileNotFoundException.
        throw (T) thrown;
    }
}
