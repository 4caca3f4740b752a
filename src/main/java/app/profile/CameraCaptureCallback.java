/*
 * Receives the result of a CameraX photo capture written to a known file. On success it decodes
 * the saved file to learn its pixel size, returns the file URI plus width and height to the caller
 * as an OK result, and closes the camera screen. On failure it only logs, leaving the screen open.
 */
package app.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import com.tornera.fantasy.main.dashboard.profile.activity.CustomCameraActivity;

import java.io.File;

public final class CameraCaptureCallback implements ImageCapture.OnImageSavedCallback {
    public final CustomCameraActivity activity;
    /**
     * This is the file the capture was written to. The output results passed to onImageSaved are
     * not read, so this path is the only source of the image.
     */
    public final File file;

    public CameraCaptureCallback(File file, CustomCameraActivity customCameraActivity) {
        this.file = file;
        this.activity = customCameraActivity;
    }

    @Override // androidx.camera.core.ImageCapture.OnImageSavedCallback
    public final void onError(ImageCaptureException imageCaptureException) {
        Log.e("CustomCamera", "Photo capture failed: " + imageCaptureException.getMessage(), imageCaptureException);
    }

    @Override // androidx.camera.core.ImageCapture.OnImageSavedCallback
    public final void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
        File file = this.file;
        Uri fromFile = Uri.fromFile(file);
        // The whole image is decoded into memory only to read its width and height; the bitmap
        // itself is not passed on.
        Bitmap decodeFile = BitmapFactory.decodeFile(file.getAbsolutePath());
        Intent intent = new Intent();
        intent.putExtra("imagePath", fromFile.toString());
        intent.putExtra("CAPTURED_BITMAP_WIDTH", decodeFile.getWidth());
        intent.putExtra("CAPTURED_BITMAP_HEIGHT", decodeFile.getHeight());
        Activity customCameraActivity = this.activity;
        // -1 is Activity.RESULT_OK.
        customCameraActivity.setResult(-1, intent);
        customCameraActivity.finish();
    }
}
