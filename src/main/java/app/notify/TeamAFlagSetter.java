/*
 * Puts a loaded team A flag into both notification layouts of a NotificationTimerService.
 * prepareLiveViews returns a Runnable that fetches the image through Glide as a circle-cropped
 * bitmap and passes it to invoke. invoke then sets team_a_flag on collapsedView and then on
 * expandedView.
 */
package app.notify;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.fantasy.sg11.R;
import com.tornera.fantasy.background.services.NotificationTimerService;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TeamAFlagSetter extends Lambda implements Function1 {
    public final NotificationTimerService service;

    @Override
    public final Object invoke(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        // A null bitmap changes nothing and still returns Unit.
        if (bitmap != null) {
            NotificationTimerService service1 = service;
            RemoteViews remoteViews = service1.collapsedView;
            if (remoteViews != null) {
                remoteViews.setImageViewBitmap(R.id.team_a_flag, bitmap);
            } else {
                // If either view was never set, the Kotlin helper throws and the throw null after
                // it is never reached; collapsedView is updated before expandedView is checked, so
                // a missing expandedView leaves the collapsed flag already changed.
                Intrinsics.throwUninitializedPropertyAccessException("collapsedView");
                throw null;
            }
            RemoteViews ExpandedFlag= service1.expandedView;
            if (ExpandedFlag != null) {
                ExpandedFlag.setImageViewBitmap(R.id.team_a_flag, bitmap);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("expandedView");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }

    public TeamAFlagSetter(NotificationTimerService notificationTimerService) {
        // Arity 1 matches the single bitmap argument of invoke.
        super(1);
        service = notificationTimerService;
    }

    /** The thread body that loads the team A flag at url as a circle and hands it to this setter. */
    public final Runnable prepareLiveViews(String url) {
        return loadFlag(service, url, this);
    }

    /** Loads url as a circular bitmap on the calling (background) thread and hands it to setter. */
    static Runnable loadFlag(Context context, String url, Function1 setter) {
        return () -> {
            try {
                // submit().get() blocks until Glide finishes, so the Runnable must run off the
                // main thread; any failure is logged and setter is then not called.
                setter.invoke(Glide.with(context).asBitmap().load(url).circleCrop().submit().get());
            } catch (Exception e) {
                Log.e("TimerService", "Error loading team image: " + e.getMessage());
            }
        };
    }
}
