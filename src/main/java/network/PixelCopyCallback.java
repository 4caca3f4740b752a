/*
 * Receives the outcome of a PixelCopy request and passes the stored bitmap to the callback only
 * when the result is SUCCESS. Any other result is dropped without calling the callback.
 */
package network;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.matchdetails.ui.ShareScreenshotCallback;

public final class PixelCopyCallback implements PixelCopy.OnPixelCopyFinishedListener {

    public final Function1 callback;
    public final Bitmap bitmap;

    public PixelCopyCallback(ShareScreenshotCallback callback, Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public final void onPixelCopyFinished(int result) {
        Function1 callback = this.callback;
        Bitmap bitmap = this.bitmap;
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(bitmap, "$bitmap");
        if (result == PixelCopy.SUCCESS) {
            callback.invoke(bitmap);
        }
    }

}
