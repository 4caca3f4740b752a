/*
 * Works like the team A setter but for the team_b_flag view. The returned Runnable loads the flag
 * through TeamAFlagSetter.loadFlag, and invoke writes the bitmap into the service's collapsedView,
 * then its expandedView.
 */
package app.notify;

import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.fantasy.sg11.R;
import com.tornera.fantasy.background.services.NotificationTimerService;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TeamBFlagSetter extends Lambda implements Function1 {
    public final NotificationTimerService service;

    @Override
    public final Object invoke(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        // A null bitmap is ignored; a missing collapsedView throws before expandedView is touched,
        // and a missing expandedView throws after the collapsed flag is already set.
        if (bitmap != null) {
            NotificationTimerService service1 = this.service;
            RemoteViews remoteViews = service1.collapsedView;
            if (remoteViews != null) {
                remoteViews.setImageViewBitmap(R.id.team_b_flag, bitmap);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("collapsedView");
                throw null;
            }
            RemoteViews remoteViews2 = service1.expandedView;
            if (remoteViews2 != null) {
                remoteViews2.setImageViewBitmap(R.id.team_b_flag, bitmap);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("expandedView");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }

    public TeamBFlagSetter(NotificationTimerService notificationTimerService) {
        super(1);
        this.service = notificationTimerService;
    }

    /** The thread body that loads the team B flag at url as a circle and hands it to this setter. */
    public final Runnable prepareLiveViewsTeam(String url) {
        // Load errors are logged inside loadFlag without calling invoke, so the team B views then
        // keep their previous flag.
        return TeamAFlagSetter.loadFlag(service, url, this);
    }
}
