/*
 * Fills the expanded notification layout with one row per player, then posts the notification. The
 * constructor captures every input. run waits on the latch, then walks playersToAdd and bitmaps
 * together by index. For each player it shortens the name and adds a row view to the
 * ll_top_players_info container of expandedView. The notification is posted under notificationId
 * only after all rows are added, and not at all when hideNotification is set or status is
 * UPCOMING.
 */
package app.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.fantasy.sg11.R;
import com.tornera.fantasy.background.services.FcmService;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerListUpdater implements Runnable {
    public final CountDownLatch latch;
    public final List playersToAdd;
    public final List bitmaps;
    public final FcmService service;
    public final RemoteViews expandedView;
    public final boolean hideNotification;
    public final String status;
    public final NotificationManager notificationManager;
    public final int notificationId;
    public final NotificationCompat.Builder notification;

    @Override
    public final void run() {
        int defaultFlag = FcmService.DEFAULT_FLAG;
        CountDownLatch latch = this.latch;
        Intrinsics.checkNotNullParameter(latch, "$latch");
        List playersToAdd = this.playersToAdd;
        Intrinsics.checkNotNullParameter(playersToAdd, "$playersToAdd");
        List bitmaps = this.bitmaps;
        Intrinsics.checkNotNullParameter(bitmaps, "$bitmaps");
        Context context = this.service;
        Intrinsics.checkNotNullParameter(context, "this$0");
        RemoteViews expandedView = this.expandedView;
        Intrinsics.checkNotNullParameter(expandedView, "$expandedView");
        NotificationManager notificationManager = this.notificationManager;
        Intrinsics.checkNotNullParameter(notificationManager, "$notificationManager");
        NotificationCompat.Builder notification = this.notification;
        Intrinsics.checkNotNullParameter(notification, "$notification");


        // Wait until all player images have been loaded.
        try {
            // Blocks this thread until the latch reaches zero, so the loop below reads bitmaps
            // only after the code counting the latch down has finished.
            latch.await();
        } catch (InterruptedException interrupted) {
            // run cannot declare InterruptedException, so the helper throws it on unchanged; the
            // throw keyword here only tells the compiler that control stops.
            throw rethrow(interrupted);
        }
        int size = playersToAdd.size();
        for (int i = 0; i < size; i++) {
            FcmService.PlayerModelSticky playerModelSticky = (FcmService.PlayerModelSticky) playersToAdd.get(i);
            // Index i pairs each player with the bitmap at the same position, so bitmaps needs at
            // least as many entries as playersToAdd or get(i) throws.
            Bitmap bitmap = (Bitmap) bitmaps.get(i);
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.row_notification_top_player);
            String str = playerModelSticky.name;
            Intrinsics.checkNotNullParameter(str, "playerName");
            // Shorten the name to the first initial followed by the last word.
            if(str.length() > 0) {
                // Splits on single spaces only: "Ann Lee Ray" has three parts and becomes "A Ray",
                // "Ann Ray" also becomes "A Ray", and "Ann" stays as is. A doubled space, as in
                // "Ann  Ray", yields an empty middle part, which the last-word rule skips.
                List splitString = StringsKt.split(str, new String[]{" "}, false, 0);
                if(splitString.size() == 1) {
                    str = (String) splitString.get(0);
                }
                else if(splitString.size() == 2) {
                    try {
                        // A leading space makes the first part empty, so charAt(0) throws; the
                        // catch then falls back to that empty first part, leaving a blank name.
                        char charAt = ((String) splitString.get(0)).charAt(0);
                        str = charAt + " " + ((String) splitString.get(1));
                    } catch(Exception e) {
                        e.printStackTrace();
                        str = (String) splitString.get(0);
                    }
                }
                else if(splitString.size() > 2) {
                    try {
                        char charAt = ((String) splitString.get(0)).charAt(0);
                        str = charAt + " " + ((String) splitString.get(splitString.size() - 1));
                    } catch(Exception e) {
                        e.printStackTrace();
                        str = (String) splitString.get(0);
                    }
                }
            }
            else {
                str = "";
            }
            remoteViews.setTextViewText(R.id.player_name, str);
            // The points value is shown followed by " Pts".
            remoteViews.setTextViewText(R.id.player_points, playerModelSticky.points + " Pts");
            // A null bitmap leaves the row's image view untouched.
            if(bitmap != null) {
                remoteViews.setImageViewBitmap(R.id.player_image, bitmap);
            }
            expandedView.addView(R.id.ll_top_players_info, remoteViews);
        }
        // Posting with the same notificationId replaces a notification already shown under that
        // id.
        if(!hideNotification) {
            if(!Intrinsics.areEqual(status, "UPCOMING")) {
                Notification not = notification.build();
                notificationManager.notify(this.notificationId, not);
            }
        }

    }

    public PlayerListUpdater(CountDownLatch countDownLatch, List list, List arrayList, FcmService fcmService, RemoteViews remoteViews, boolean hideNotification, String status, NotificationManager notificationManager, int notificationId, NotificationCompat.Builder collapsibleDialog) {
        this.latch = countDownLatch;
        this.playersToAdd = list;
        this.bitmaps = arrayList;
        this.service = fcmService;
        this.expandedView = remoteViews;
        this.hideNotification = hideNotification;
        this.status = status;
        this.notificationManager = notificationManager;
        this.notificationId = notificationId;
        this.notification = collapsibleDialog;
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
