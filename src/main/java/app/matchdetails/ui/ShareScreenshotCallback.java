/*
 * Acts as a one-argument Kotlin function object that receives a bitmap captured from the screen.
 * It saves the bitmap through FormatUtils and records the resulting Uri in the reference shared
 * with the click handler. It then shares the image with the stored message.
 */
package app.matchdetails.ui;

import android.graphics.Bitmap;
import android.net.Uri;

import com.tornera.fantasy.main.dashboard.matchdetails.activity.TeamPreviewAct;

import app.util.FormatUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

// Saves the captured bitmap and shares it with the team message
public final class ShareScreenshotCallback extends Lambda implements Function1 {
    public final TeamPreviewAct activity;
    public final String shareMessage;
    public final ObjectRef<Uri> uriRef;

    public ShareScreenshotCallback(ObjectRef<Uri> uriRef, TeamPreviewAct teamPreviewAct, String str) {
        // 1 declares the function's arity, matching the single bitmap argument.
        super(1);
        this.uriRef = uriRef;
        this.activity = teamPreviewAct;
        this.shareMessage = str;
    }

    @Override
    public final Object invoke(Object obj) {
        Bitmap it = (Bitmap) obj;
        Uri saveBitmapToUri = FormatUtils.saveBitmapToUri(this.activity.getApplicationContext(), it);
        // This replaces the null Uri the click handler stored after its first save attempt.
        this.uriRef.element = saveBitmapToUri;
        // The Uri from the save is passed on unchecked, together with the prepared message.
        FormatUtils.shareImage(saveBitmapToUri, this.shareMessage, this.activity);
        return Unit.INSTANCE;
    }
}
