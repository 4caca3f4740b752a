package app.matchdetails.ui;

import android.graphics.Bitmap;
import android.net.Uri;

import com.tornera.fantasy.main.dashboard.matchdetails.activity.TeamPreviewAct;

import app.utils.FormatUtils;

import app.kotlin.n_2;
import app.functions.l_2;
import ni.k_2;
import ni.q_2;

// Saves the captured bitmap and shares it with the team message
public final class ShareScreenshotCallback extends k_2 implements l_2 {
    public final TeamPreviewAct activity;
    public final String shareMessage;
    public final q_2<Uri> uriRef;

    public ShareScreenshotCallback(q_2<Uri> uriRef, TeamPreviewAct teamPreviewAct, String str) {
        super(1);
        this.uriRef = uriRef;
        this.activity = teamPreviewAct;
        this.shareMessage = str;
    }

    @Override
    public final Object invoke(Object obj) {
        Bitmap it = (Bitmap) obj;
        Uri saveBitmapToUri = FormatUtils.saveBitmapToUri(this.activity.getApplicationContext(), it);
        this.uriRef.a = saveBitmapToUri;
        FormatUtils.shareImage(saveBitmapToUri, this.shareMessage, this.activity);
        return n_2.a;
    }
}
