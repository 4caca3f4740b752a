/*
 * Stand-in for androidx.camera.core.ImageCapture (CameraX is not served by the registry): the
 * capture use case of a plain device camera. takePicture, once the use case is bound, writes a
 * small JPEG frame to the requested file and reports it saved on the given executor.
 */
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {

    /** Width and height of the frames the stand-in camera "captures". */
    public static final int FRAME_WIDTH = 64;
    public static final int FRAME_HEIGHT = 48;

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static final class OutputFileResults {
        private final Uri mSavedUri;

        OutputFileResults(Uri savedUri) {
            mSavedUri = savedUri;
        }

        public Uri getSavedUri() {
            return mSavedUri;
        }
    }

    public static final class OutputFileOptions {
        final File mFile;

        OutputFileOptions(File file) {
            mFile = file;
        }

        public static final class Builder {
            private final File mFile;

            public Builder(File file) {
                mFile = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(mFile);
            }
        }
    }

    private final int mTargetAspectRatio;

    ImageCapture(int targetAspectRatio) {
        mTargetAspectRatio = targetAspectRatio;
    }

    public int getTargetAspectRatio() {
        return mTargetAspectRatio;
    }

    public void takePicture(OutputFileOptions outputFileOptions, Executor executor,
            final OnImageSavedCallback callback) {
        if (!isBound()) {
            final ImageCaptureException notBound = new ImageCaptureException(ImageCaptureException.ERROR_CAMERA_CLOSED,
                    "Not bound to a valid Camera [" + this + "]", null);
            executor.execute(() -> callback.onError(notBound));
            return;
        }
        final File file = outputFileOptions.mFile;
        // Unlike CameraX, which captures a frame from the bound camera at the target aspect ratio,
        // this stub always writes a uniform gray 64x48 JPEG at quality 90, ignoring the aspect
        // ratio.
        Bitmap frame = Bitmap.createBitmap(FRAME_WIDTH, FRAME_HEIGHT, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GRAY);
        try (OutputStream out = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            final ImageCaptureException failed = new ImageCaptureException(ImageCaptureException.ERROR_FILE_IO,
                    "Failed to write or close the file", e);
            executor.execute(() -> callback.onError(failed));
            return;
        }
        final OutputFileResults results = new OutputFileResults(Uri.fromFile(file));
        executor.execute(() -> callback.onImageSaved(results));
    }

    public static final class Builder {
        private int mTargetAspectRatio = AspectRatio.RATIO_4_3;

        public Builder setTargetAspectRatio(int aspectRatio) {
            mTargetAspectRatio = aspectRatio;
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(mTargetAspectRatio);
        }
    }
}
