/*
 * Stand-in for androidx.camera.core.ImageCaptureException (CameraX is not served by the registry).
 */
package androidx.camera.core;

/**
 * Unlike CameraX, no ERROR_CAPTURE_FAILED or ERROR_INVALID_CAMERA constants are defined here.
 */
public class ImageCaptureException extends Exception {
    public static final int ERROR_UNKNOWN = 0;
    public static final int ERROR_FILE_IO = 1;
    public static final int ERROR_CAMERA_CLOSED = 3;

    private final int mImageCaptureError;

    public ImageCaptureException(int imageCaptureError, String message, Throwable cause) {
        super(message, cause);
        mImageCaptureError = imageCaptureError;
    }

    public int getImageCaptureError() {
        return mImageCaptureError;
    }
}
