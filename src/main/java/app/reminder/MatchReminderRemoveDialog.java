/*
 * Bottom sheet that asks the user to confirm removing a match reminder. onActivityCreated fills
 * the confirmation text from the two teams' short names and wires the remove and cancel views
 * found through findCachedView. Remove goes to removeReminder, which deletes the stored entry,
 * cancels the scheduled work, notifies the RemoveListener and closes the sheet. onCreate,
 * onCreateView and onCreateDialog set up the theme, the layout and the full-width window anchored
 * to the bottom. onDestroyView empties the view cache.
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
import android.widget.TextView;

import app.base2.BaseFragment;
import android.widget.Toast;
import androidx.work.WorkManager;

import com.fantasy.sg11.R;
import com.google.android.material.button.MaterialButton;
import com.tornera.fantasy.api.model.home.MatchModel;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class MatchReminderRemoveDialog extends BaseFragment {
    public static final int initialStyle;
    public final MatchModel match;
    public final RemoveListener removeListener;
    /**
     * Maps view ids (as Integer) to views found under the current root; onDestroyView clears it.
     */
    public final LinkedHashMap viewCache;
    static {
        initialStyle = 0;
    }

    public MatchReminderRemoveDialog(MatchModel match, RemoveListener removeListener) {
        super();
        this.viewCache = new LinkedHashMap<>();
        this.match = match;
        this.removeListener = removeListener;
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
        // Only found views are cached. A missing root or an unknown id yields null and is retried
        // next time.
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

    public interface RemoveListener {
        void onConfirm();
    }

    @Override
    public String getScreenName() {
        return null;
    }

    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        View view = this.findCachedView(R.id.tv_confirmation);
        Context context = this.requireContext();
        // Formatting happens in two levels: the team short names fill match_title, and that title
        // is the single argument of the confirmation string.
        Object[] messageArgs = new Object[1];
        Object[] teamNames = new Object[2];
        MatchModel model = this.match;
        MatchModel.Team teamA = model.getTeamA();
        String teamName;
        // A missing team passes null into the format arguments instead of failing.
        if (teamA != null) {
            teamName = teamA.getTeamShortName();
        } else {
            teamName = null;
        }
        teamNames[0] = teamName;
        MatchModel.Team teamB = model.getTeamB();
        if (teamB != null) {
            teamName = teamB.getTeamShortName();
        } else {
            teamName = null;
        }
        teamNames[1] = teamName;
        messageArgs[0] = this.getString(R.string.match_title, teamNames);
        ((TextView) view).setText(context.getString(R.string.label_reminder_remove_confirmation, messageArgs));
        // The casts assume btn_remove is a MaterialButton and btn_cancel an ImageView; another
        // view type throws ClassCastException.
        view = this.findCachedView(R.id.btn_remove);
        ((MaterialButton) view).setOnClickListener(v -> removeReminder());
        view = this.findCachedView(R.id.btn_cancel);
        ((ImageView) view).setOnClickListener(v -> dismiss());
    }

    /**
     * Clears the stored reminder and cancels its work; both use the name "Reminder_<matchId>".
     * The listener is told before the sheet closes.
     */
    public final void removeReminder() {
        Context context = requireContext();
        // For match id 1234 the name is Reminder_1234, used as both the preference key and the
        // unique work name.
        String taskName = "Reminder_" + match.getMatchId();
        // apply() queues the write instead of blocking the calling thread.
        context.getSharedPreferences("MatchNotification", Context.MODE_PRIVATE).edit().remove(taskName).apply();
        WorkManager.getInstance(context).cancelUniqueWork(taskName);
        removeListener.onConfirm();
        dismiss();
        Toast.makeText(context, "Reminder removed successfully.", Toast.LENGTH_SHORT).show();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This is set in onCreate, before the dialog is built, so the bottom-sheet theme applies.
        this.setStyle(MatchReminderRemoveDialog.initialStyle, R.style.CustomBottomSheetDialogTheme);
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.dialog_match_reminder_remove, viewGroup, false);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        RelativeLayout container = new RelativeLayout(this.getActivity());
        container.setLayoutParams(new android.view.ViewGroup.LayoutParams(-1, -1));
        Window dialogWindow = dialog.getWindow();
        dialog.setContentView((View) container);
        android.view.WindowManager.LayoutParams layoutParams = null;
        if (dialogWindow != null) {
            layoutParams = dialogWindow.getAttributes();
        }
        if (layoutParams != null) {
            // -1 gives full width and -2 wraps the content height.
            layoutParams.width = -1;
        }
        if (layoutParams != null) {
            layoutParams.height = -2;
        }
        if (dialogWindow != null) {
            dialogWindow.setAttributes(layoutParams);
        }
        // From here a null window throws, though the steps above tolerated one.
        Intrinsics.checkNotNull(dialogWindow);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        Intrinsics.checkNotNullExpressionValue(params, "dialogWindow!!.attributes");
        dialogWindow.setAttributes(params);
        // Gravity 80 (Gravity.BOTTOM) anchors the sheet to the bottom edge.
        dialogWindow.setGravity(80);
        return dialog;
    }
}
