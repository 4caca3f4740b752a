/*
 * Bottom sheet where the user picks a 15- or 30-minute reminder for one match. onCreate applies
 * the sheet theme, onCreateView inflates the layout, and onCreateDialog pins the window to the
 * bottom at full width. onActivityCreated wires the option views through findCachedView, which
 * works only while the fragment has a view. A tap goes to setReminder, which logs an analytics
 * event, schedules the notification worker, calls the ReminderListener and closes the sheet.
 * onDestroyView empties the view cache, so a recreated view is looked up afresh.
 */
package app.reminder;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics.ScreenNames;
import app.base2.BaseFragment;
import app.analytics.AnalyticsHelper;
import android.widget.Toast;
import com.tornera.fantasy.ReminderType;
import com.tornera.fantasy.background.MatchNotificationWorker;

import com.fantasy.sg11.R;
import com.tornera.fantasy.Event;
import com.tornera.fantasy.EventProperty;
import com.tornera.fantasy.api.model.home.MatchModel;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;


public final class MatchReminderDialog extends BaseFragment {
    public static final int initialStyle;
    public final MatchModel match;
    /**
     * Minutes until the match starts; when null, onActivityCreated leaves the 30-minute option as
     * the layout defines it.
     */
    public final Long minutesLeft;
    public final ReminderListener reminderListener;
    public final String gameCategory;
    /**
     * Maps view ids (as Integer) to views found under the current root.
     */
    public final LinkedHashMap viewCache;
    public final String logTag;
    static {
        initialStyle = 0;
    }

    public MatchReminderDialog(String gameCategory, MatchModel match, Long minutesLeft, ReminderListener reminderListener) {
        super();
        Intrinsics.checkNotNullParameter(gameCategory, "gameCategory");
        this.viewCache = new LinkedHashMap<>();
        this.gameCategory = gameCategory;
        this.match = match;
        this.minutesLeft = minutesLeft;
        this.reminderListener = reminderListener;
        this.logTag = ScreenNames.findScreenName(MatchReminderDialog.class);
    }

    @Override
    public final void clearCache() {
        viewCache.clear();
    }

    // Finds a view in the fragment's root by id and caches it once found.
    public final View findCachedView(int n) {
        Map cache = viewCache;
        View cached = (View) cache.get(Integer.valueOf(n));
        View view = cached;
        // Only hits are stored. A null result, from a missing root or an unknown id, is retried on
        // the next call.
        if (cached == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(n);
                if (view != null) {
                    cache.put(Integer.valueOf(n), view);
                }
            } else {
                view = null;
            }
        }
        return view;
    }

    public interface ReminderListener {
        void onConfirm();
    }

    @Override
    public String getScreenName() {
        return logTag;
    }

    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    public final void trackReminderSet(String reminderType) {
        long timeLeft;
        if (this.match.getMatchStartTime() != null) {
            String matchStartTime = this.match.getMatchStartTime();
            Intrinsics.checkNotNull(matchStartTime);
            // The millisecond difference is truncated to whole minutes, e.g. 2,730,000 ms ahead
            // gives 2730 s and then 45 min. Once the start time has passed the result is zero or
            // negative.
            timeLeft = (AnalyticsHelper.parseMillis(matchStartTime) - Calendar.getInstance().getTimeInMillis()) / 1000 / 60;
        } else {
            // With no start time the event still goes out, reporting zero minutes left.
            timeLeft = 0L;
        }
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // The match id is sent as a string and the minutes as a Long, alongside the reminder label
        // and the sport.
        AnalyticsHelper.logEvent(context, Event.MATCH_REMINDER.getLabel(), MapsKt.mapOf(new Pair[]{new Pair<>(EventProperty.REMINDER_TYPE.getLabel(), reminderType), new Pair<>(EventProperty.SPORT.getLabel(), this.gameCategory), new Pair<>(EventProperty.MATCH_ID.getLabel(), String.valueOf(this.match.getMatchId())), new Pair<>(EventProperty.TIME_LEFT_MIN.getLabel(), Long.valueOf(timeLeft))}));
    }

    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The casts assume the layout's ids are a ConstraintLayout for each option and an
        // ImageView for cancel; any other view type throws ClassCastException.
        View view = this.findCachedView(R.id.cl_15_min);
        ((ConstraintLayout) view).setOnClickListener(v -> setReminder(ReminderType.FIFTEEN_MINUTE, MatchNotificationWorker.MatchNotificationType.BEFORE_15_MINUTES));
        view = this.findCachedView(R.id.cl_30_min);
        ((ConstraintLayout) view).setOnClickListener(v -> setReminder(ReminderType.THIRTY_MINUTE, MatchNotificationWorker.MatchNotificationType.BEFORE_30_MINUTES));
        view = this.findCachedView(R.id.btn_cancel);
        ((ImageView) view).setOnClickListener(v -> dismiss());
        // The 30-minute option is hidden when the match starts sooner than that.
        if (this.minutesLeft != null) {
            Intrinsics.checkNotNull(this.minutesLeft);
            // Visibility 8 is View.GONE and 0 is View.VISIBLE, so 29 minutes hides the option and
            // exactly 30 shows it.
            if (this.minutesLeft < 30L) {
                view = this.findCachedView(R.id.cl_30_min);
                ((ConstraintLayout) view).setVisibility(8);
            } else {
                view = this.findCachedView(R.id.cl_30_min);
                ((ConstraintLayout) view).setVisibility(0);
            }
        }
    }

    /**
     * Tracks the choice, schedules the reminder that long before the start, tells the listener,
     * then closes the sheet.
     */
    public final void setReminder(ReminderType reminderType, MatchNotificationWorker.MatchNotificationType type) {
        trackReminderSet(reminderType.getLabel());
        MatchNotificationWorker.MatchNotificationScheduler.INSTANCE.schedule(requireContext(), match, type);
        reminderListener.onConfirm();
        dismiss();
        Toast.makeText(requireContext(), "Reminder set successfully.", Toast.LENGTH_SHORT).show();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This runs in onCreate, before the dialog is built, so the bottom-sheet theme applies to
        // it.
        this.setStyle(MatchReminderDialog.initialStyle, R.style.CustomBottomSheetDialogTheme);
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false. The returned view becomes getView(), the root that findCachedView
        // searches.
        return layoutInflater.inflate(R.layout.dialog_match_reminder, viewGroup, false);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        RelativeLayout container = new RelativeLayout(this.getActivity());
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the window spans the screen width and is
        // as tall as its content.
        container.setLayoutParams(new android.view.ViewGroup.LayoutParams(-1, -1));
        Window dialogWindow = dialog.getWindow();
        dialog.setContentView((View) container);
        android.view.WindowManager.LayoutParams layoutParams = null;
        if (dialogWindow != null) {
            layoutParams = dialogWindow.getAttributes();
        }
        if (layoutParams != null) {
            layoutParams.width = -1;
        }
        if (layoutParams != null) {
            layoutParams.height = -2;
        }
        if (dialogWindow != null) {
            dialogWindow.setAttributes(layoutParams);
        }
        // The earlier steps tolerate a missing window, but from here a null window throws.
        Intrinsics.checkNotNull(dialogWindow);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        Intrinsics.checkNotNullExpressionValue(params, "dialogWindow!!.attributes");
        dialogWindow.setAttributes(params);
        // Gravity 80 is Gravity.BOTTOM, anchoring the sheet to the lower edge of the screen.
        dialogWindow.setGravity(80);
        return dialog;
    }
}
