/*
 * A RecyclerView adapter that binds rows for special matches from a shared list. Each holder sends
 * card clicks to the optional listener and turns notification-button clicks into set-reminder or
 * remove-reminder dialogs, whose confirm callback rebinds that row. Whether a reminder exists is
 * read from the "MatchNotification" SharedPreferences on every bind. For delayed matches a
 * self-reposting task on the tv_time view alternates the start time and the delayed tag. Bind and
 * attach start that task, and detach and every rebind remove it first, so each holder has at most
 * one pending post.
 */
package app.match2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseActivity;
import app.main.BaseUrlHolder;
import app.reminder.MatchReminderDialog;
import app.reminder.MatchReminderRemoveDialog;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.enums.MatchStatus;
import com.tornera.fantasy.api.model.home.MatchModel;
import com.tornera.fantasy.api.model.home.response.TossActionType;
import com.tornera.fantasy.helper.custom.CircularImageView;
import com.tornera.fantasy.helper.custom.CountDownTimerTextView;

import java.util.ArrayList;

import app.image.ImageLoader;
import app.util.DateUtils;

public final class MatchListAdapter3 extends RecyclerView.Adapter<MatchListAdapter3.MatchViewHolder> {
    /**
     * Supplies the fragment manager that hosts both reminder dialogs, and the application context
     * used to read reminder preferences.
     */
    public final BaseActivity baseActivity;
    /**
     * Passed unchanged to the set-reminder dialog.
     */
    public final String gameCategory;
    /**
     * May be null, in which case card clicks do nothing; it receives only card clicks, never
     * notification-button clicks.
     */
    public final MatchItemListener listener;
    public final LayoutInflater specialMatchInflater;
    /**
     * Held by reference, so changes made by the caller show up in getItemCount, binding and click
     * lookups; notify calls are the caller's job, apart from the reminder refreshes below.
     */
    public final ArrayList<MatchModel> specialMatchList;

    public final class MatchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public static final int DEFAULT_ID = 0;
        /**
         * Written by onBindViewHolder and read by onViewAttachedToWindow, which restarts the blink
         * loop when a delayed row scrolls back into view.
         */
        public boolean delayed;
        /**
         * Always posted to and removed from tv_time, because removeCallbacks only finds a runnable
         * on the same view's queue.
         */
        public final Runnable blinkTask;

        public MatchViewHolder(View itemView) {
            super(itemView);
            ((ConstraintLayout) itemView.findViewById(R.id.cv_special_main)).setOnClickListener(this);
            ((AppCompatImageView) itemView.findViewById(R.id.btn_match_notification_special)).setOnClickListener(this);
            // swaps the start time and the delayed tag, then reschedules itself
            this.blinkTask = new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    MatchViewHolder.blinkTask$lambda$0(itemView, MatchViewHolder.this, this);
                }
            };
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            MatchItemListener matchItemListener;
            // Returns when the holder has no adapter position (-1, for example after its item was
            // removed) or when the list is no longer long enough, which avoids an
            // IndexOutOfBoundsException during list changes.
            if (getAdapterPosition() == -1 || MatchListAdapter3.this.specialMatchList.size() <= getLayoutPosition()) {
                return;
            }
            // Captured as final so the dialog callbacks can find the row again later by indexOf,
            // even if its position has shifted by then.
            final MatchModel matchModel = MatchListAdapter3.this.specialMatchList.get(getAdapterPosition());
            boolean z = false;
            if (view != null && view.getId() == R.id.cv_special_main) {
                z = true;
            }
            if (z && (matchItemListener = MatchListAdapter3.this.listener) != null) {
                MatchModel matchModel2 = MatchListAdapter3.this.specialMatchList.get(getAdapterPosition());
                matchItemListener.onMatchClicked(matchModel2, getAdapterPosition());
            }
            if (view != null && view.getId() == R.id.btn_match_notification_special) {
                // The selected state is set in onBindViewHolder from the saved reminder key.
                // Selected means a reminder exists, so the button offers removal; otherwise it
                // offers to set one.
                if (view.isSelected()) {
                    MatchReminderRemoveDialog matchReminderRemoveDialog = new MatchReminderRemoveDialog(matchModel, new MatchReminderRemoveDialog.RemoveListener() {
                        @Override // app.reminder.MatchReminderRemoveDialog.RemoveListener
                        public void onConfirm() {
                            MatchListAdapter3 matchListAdapter3 = MatchListAdapter3.this;
                            try {
                                // indexOf matches by equals and returns -1 if the match is no
                                // longer in the list. Any exception from the refresh is swallowed.
                                // The rebind re-reads the preference, which updates the button and
                                // the notify-me label.
                                matchListAdapter3.notifyItemChanged(matchListAdapter3.specialMatchList.indexOf(matchModel));
                            } catch (Exception unused) {
                            }
                        }
                    });
                    matchReminderRemoveDialog.show(MatchListAdapter3.this.baseActivity.getSupportFragmentManager(), "remove_reminder_popup");
                    return;
                }
                // A tag on the button, if present, is turned to its string form and parsed as a
                // long (a tag of 15 gives 15L), and a non-numeric tag would throw
                // NumberFormatException. With no tag the dialog gets null.
                MatchReminderDialog matchReminderDialog = new MatchReminderDialog(MatchListAdapter3.this.gameCategory, matchModel, view.getTag() != null ? Long.valueOf(Long.parseLong(String.valueOf(view.getTag()))) : null, new MatchReminderDialog.ReminderListener() {
                    @Override // app.reminder.MatchReminderDialog.ReminderListener
                    public void onConfirm() {
                        MatchListAdapter3 matchListAdapter3 = MatchListAdapter3.this;
                        try {
                            matchListAdapter3.notifyItemChanged(matchListAdapter3.specialMatchList.indexOf(matchModel));
                        } catch (Exception unused) {
                        }
                    }
                });
                matchReminderDialog.show(MatchListAdapter3.this.baseActivity.getSupportFragmentManager(), "set_reminder_popup");
            }
        }

        /**
         * Visibility 0 is View.VISIBLE. Whichever of the two views is visible fades out, and the
         * other then fades in. The repost is scheduled when this run starts, not when the fade
         * ends. So with tv_time visible, it fades out over 600 ms, the tag fades in over 400 ms,
         * and about 3000 ms after this run the next run finds tv_time gone and swaps them back.
         */
        private static void blinkTask$lambda$0(View itemView, MatchViewHolder holder, Runnable task) {
            int visibility = ((TextView) itemView.findViewById(R.id.tv_time)).getVisibility();
            if (visibility == 0) {
                TextView tv_time = (TextView) itemView.findViewById(R.id.tv_time);
                TextView tv_match_delayed_tag = (TextView) itemView.findViewById(R.id.tv_match_delayed_tag);
                holder.fadeOut(tv_time, tv_match_delayed_tag);
            } else {
                TextView tv_match_delayed_tag2 = (TextView) itemView.findViewById(R.id.tv_match_delayed_tag);
                TextView tv_time2 = (TextView) itemView.findViewById(R.id.tv_time);
                holder.fadeOut(tv_match_delayed_tag2, tv_time2);
            }
            ((TextView) itemView.findViewById(R.id.tv_time)).postDelayed(task, 3000L);
        }

        /**
         * The first view fades out and the second appears only after that fade ends, so the two
         * are never both visible at full opacity.
         */
        public final void fadeOut(final TextView view, final TextView textView) {
            view.animate().alpha(0.0f).setDuration(600L).withEndAction(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    MatchListAdapter3.MatchViewHolder.fadeOut$lambda$1(view, textView);
                }
            }).start();
        }

        /**
         * 8 is View.GONE and 0 is View.VISIBLE. The fade-in starts from the view's current alpha,
         * which is why the non-delayed bind path resets the tag's alpha to 0.
         */
        private static void fadeOut$lambda$1(TextView fadeOutView, TextView fadeInView) {
            fadeOutView.setVisibility(8);
            fadeInView.setVisibility(0);
            fadeInView.animate().alpha(1.0f).setDuration(400L).start();
        }

        /**
         * Removes only pending posts of the blink task. Animations already running are not
         * cancelled here; the non-delayed bind path does that.
         */
        public final void stopBlinking() {
            ((TextView) this.itemView.findViewById(R.id.tv_time)).removeCallbacks(this.blinkTask);
        }
    }

    public MatchListAdapter3(Context context, ArrayList<MatchModel> specialMatchList, BaseActivity baseAct, String str, MatchItemListener matchItemListener) {
        this.specialMatchList = specialMatchList;
        this.baseActivity = baseAct;
        this.gameCategory = str;
        this.listener = matchItemListener;
        // The inflater comes from the given context, not from the activity, and is reused for
        // every holder.
        LayoutInflater from = LayoutInflater.from(context);
        this.specialMatchInflater = from;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public MatchViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = this.specialMatchInflater.inflate(R.layout.row_special_match, parent, false);
        return new MatchViewHolder(inflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.specialMatchList.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onViewAttachedToWindow(MatchViewHolder holder) {
        // Detach removed the pending post, so a delayed row restarts its loop here. Calling
        // stopBlinking first keeps a single loop alive, because two posted copies would swap the
        // views twice as often.
        if (holder.delayed) {
            holder.stopBlinking();
            TextView tv_time = (TextView) holder.itemView.findViewById(R.id.tv_time);
            tv_time.post(holder.blinkTask);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onViewDetachedFromWindow(MatchViewHolder holder) {
        // Stops the loop while the row is off screen; the current visibility and alpha of the two
        // views are left as they are.
        holder.stopBlinking();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(MatchViewHolder holder, int position) {
        // Holders are recycled, so each view's state below is set explicitly on both sides of each
        // branch, so nothing carries over from a previous match.
        MatchModel matchModel = this.specialMatchList.get(position);
        View itemView = holder.itemView;
        MatchModel.Team teamA = matchModel.getTeamA();
        ((AppCompatTextView) itemView.findViewById(R.id.tv_team1_name)).setText(teamA != null ? teamA.getTeamShortName() : null);
        MatchModel.Team teamB = matchModel.getTeamB();
        ((AppCompatTextView) itemView.findViewById(R.id.tv_team2_name)).setText(teamB != null ? teamB.getTeamShortName() : null);
        ((AppCompatTextView) itemView.findViewById(R.id.tv_match_desc)).setText(matchModel.getSeasonName());
        // A tint is applied only when the team and its color code are present. Color.parseColor
        // accepts forms such as "#1A2B3C" and throws IllegalArgumentException on an unparsable
        // string.
        MatchModel.Team teamA1 = matchModel.getTeamA();
        if (teamA1 != null) {
            String sColorCode = teamA1.getSColorCode();
            if (sColorCode != null) {
                ((ImageView) itemView.findViewById(R.id.iv_bg_gradient_left))
                        .setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(sColorCode)));
            }
        }
        MatchModel.Team teamB1 = matchModel.getTeamB();
        if (teamB1 != null) {
            String sColorCode = teamB1.getSColorCode();
            if (sColorCode != null) {
                ((ImageView) itemView.findViewById(R.id.iv_bg_gradient_right))
                        .setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(sColorCode)));
            }
        }
        // Even when already delayed, the pending post is cleared before reposting, so a rebind
        // does not add a second loop. The else branch cancels any running fades and puts the views
        // back into their resting state: time visible at alpha 1, tag gone at alpha 0.
        if (matchModel.getBMatchDelayed()) {
            holder.delayed = true;
            holder.stopBlinking();
            ((TextView) itemView.findViewById(R.id.tv_time)).post(holder.blinkTask);
        } else {
            holder.delayed = false;
            holder.stopBlinking();
            ((TextView) itemView.findViewById(R.id.tv_time)).animate().cancel();
            ((TextView) itemView.findViewById(R.id.tv_match_delayed_tag)).animate().cancel();
            ((TextView) itemView.findViewById(R.id.tv_time)).setVisibility(0);
            ((TextView) itemView.findViewById(R.id.tv_time)).setAlpha(1.0f);
            ((TextView) itemView.findViewById(R.id.tv_match_delayed_tag)).setVisibility(8);
            ((TextView) itemView.findViewById(R.id.tv_match_delayed_tag)).setAlpha(0.0f);
        }
        // Boolean.TRUE.equals treats a null flag as false, so the prize label is hidden when the
        // flag is missing.
        if (Boolean.TRUE.equals(matchModel.isMegacontest())) {
            ((TextView) itemView.findViewById(R.id.tv_prize_value_start))
                    .setText(itemView.getContext().getString(R.string.mega_prize, matchModel.getMegaPrice()));
            ((TextView) itemView.findViewById(R.id.tv_prize_value_start)).setVisibility(0);
        } else {
            ((TextView) itemView.findViewById(R.id.tv_prize_value_start)).setVisibility(8);
        }
        // The countdown starts only when a start time is present; without one, the view keeps
        // whatever it showed before.
        String matchStartTime = matchModel.getMatchStartTime();
        if (matchStartTime != null) {
            CountDownTimerTextView tv_time_left = (CountDownTimerTextView) itemView.findViewById(R.id.tv_time_left);
            CountDownTimerTextView.startCountDown(tv_time_left, matchStartTime, true, 4);
        }
        // The start time is parsed with the pattern "MMMM dd, yyyy hh:mm:ss a" and shown as "hh:mm
        // a"; a 7:30 PM start shows as "07:30 PM".
        String matchStartTime2 = matchModel.getMatchStartTime();
        if (matchStartTime2 != null) {
            ((TextView) itemView.findViewById(R.id.tv_time))
                    .setText(DateUtils.formatDate(matchStartTime2, "MMMM dd, yyyy hh:mm:ss a", "hh:mm a", itemView.getContext(), null, 16));
        }
        // Each team image is loaded twice, into the flag and into its background view, with a left
        // or right placeholder drawable for each side.
        CircularImageView iv_team_one_flag = (CircularImageView) itemView.findViewById(R.id.iv_team_one_flag);
        MatchModel.Team teamA2 = matchModel.getTeamA();
        ImageLoader.loadImage(iv_team_one_flag, BaseUrlHolder.mediaBaseUrl + (teamA2 != null ? teamA2.getTeamImage() : null),
                R.drawable.ic_left_team_placeholder, false, 8);
        CircularImageView iv_team_two_flag = (CircularImageView) itemView.findViewById(R.id.iv_team_two_flag);
        MatchModel.Team teamB2 = matchModel.getTeamB();
        ImageLoader.loadImage(iv_team_two_flag, BaseUrlHolder.mediaBaseUrl + (teamB2 != null ? teamB2.getTeamImage() : null),
                R.drawable.ic_right_team_placeholder, false, 8);
        ImageView iv_team_one_flag_bg = (ImageView) itemView.findViewById(R.id.iv_team_one_flag_bg);
        MatchModel.Team teamA3 = matchModel.getTeamA();
        ImageLoader.loadImage(iv_team_one_flag_bg, BaseUrlHolder.mediaBaseUrl + (teamA3 != null ? teamA3.getTeamImage() : null),
                R.drawable.ic_left_team_placeholder, false, 8);
        ImageView iv_team_two_flag_bg = (ImageView) itemView.findViewById(R.id.iv_team_two_flag_bg);
        MatchModel.Team teamB3 = matchModel.getTeamB();
        ImageLoader.loadImage(iv_team_two_flag_bg, BaseUrlHolder.mediaBaseUrl + (teamB3 != null ? teamB3.getTeamImage() : null),
                R.drawable.ic_right_team_placeholder, false, 8);
        // The lineups badge is shown only when both conditions hold; lineups that are out for a
        // match in any other status stay hidden.
        if (matchModel.getLineupsOut() && matchModel.getMatchStatus() == MatchStatus.Upcoming) {
            ((LinearLayout) itemView.findViewById(R.id.ll_lineups_out)).setVisibility(0);
        } else {
            ((LinearLayout) itemView.findViewById(R.id.ll_lineups_out)).setVisibility(8);
        }
        // created for the countdown view but never attached to it
        new NotificationViewsHider(itemView);
        ((AppCompatImageView) itemView.findViewById(R.id.btn_match_notification_special)).setVisibility(0);
        // Mode 0 is Context.MODE_PRIVATE. A reminder exists when the key "Reminder_" plus the
        // match id is present; match id 42 gives "Reminder_42". The resulting selected state
        // drives onClick, and the notify-me label is shown only while no reminder exists.
        Context applicationContext = this.baseActivity.getApplicationContext();
        ((AppCompatImageView) itemView.findViewById(R.id.btn_match_notification_special)).setSelected(
                applicationContext.getSharedPreferences("MatchNotification", 0).contains("Reminder_" + matchModel.getMatchId()));
        ((TextView) itemView.findViewById(R.id.tv_notify_me)).setVisibility(
                !((AppCompatImageView) itemView.findViewById(R.id.btn_match_notification_special)).isSelected() ? 0 : 8);
        ((ImageView) itemView.findViewById(R.id.iv_ball_team_two)).setVisibility(8);
        ((ImageView) itemView.findViewById(R.id.iv_bat_team_two)).setVisibility(8);
        ((ImageView) itemView.findViewById(R.id.img_toss_left)).setVisibility(8);
        ((ImageView) itemView.findViewById(R.id.img_toss_right)).setVisibility(8);
        ((ImageView) itemView.findViewById(R.id.iv_ball_team_one)).setVisibility(8);
        ((ImageView) itemView.findViewById(R.id.iv_bat_team_one)).setVisibility(8);
        // All six toss and bat/ball icons were hidden just above, so only the branch taken here
        // shows any. Team A is checked first, so if both flags are true only the left side shows.
        // A toss action other than Bat or Ball shows the toss icon alone.
        if (matchModel.isTeamAWonToss()) {
            ((ImageView) itemView.findViewById(R.id.img_toss_left)).setVisibility(0);
            TossActionType tossActionType = matchModel.getTossActionType();
            if (tossActionType == TossActionType.Bat) {
                ((ImageView) itemView.findViewById(R.id.iv_bat_team_one)).setVisibility(0);
            } else if (tossActionType == TossActionType.Ball) {
                ((ImageView) itemView.findViewById(R.id.iv_ball_team_one)).setVisibility(0);
            }
        } else if (matchModel.isTeamBWonToss()) {
            ((ImageView) itemView.findViewById(R.id.img_toss_right)).setVisibility(0);
            TossActionType tossActionType = matchModel.getTossActionType();
            if (tossActionType == TossActionType.Bat) {
                ((ImageView) itemView.findViewById(R.id.iv_bat_team_two)).setVisibility(0);
            } else if (tossActionType == TossActionType.Ball) {
                ((ImageView) itemView.findViewById(R.id.iv_ball_team_two)).setVisibility(0);
            }
        }
    }
}
