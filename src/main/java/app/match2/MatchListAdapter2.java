/*
 * Renders a list of matches as cards whose layout is picked mainly by one list-wide status given
 * at construction, while each model's own fields choose sub-cases such as in-review, cancelled,
 * delayed, prize kinds and toss icons. Rows whose special-match list is non-empty get a nested
 * list from another adapter instead of a card. Taps on a card are routed by view id inside the
 * holder to login, reminder dialogs, a lineups callback or openMatch, which logs an analytics
 * event before opening the match details screen. Delayed upcoming matches blink through one
 * BlinkRunnable per holder, started on bind and attach and removed on detach or rebind.
 */
package app.match2;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import android.content.Context;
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

import com.fantasy.sg11.R;
import com.tornera.fantasy.Event;
import com.tornera.fantasy.EventProperty;
import com.tornera.fantasy.api.model.enums.MatchStatus;
import com.tornera.fantasy.api.model.home.MatchModel;
import com.tornera.fantasy.api.model.home.response.TossActionType;
import com.tornera.fantasy.api.model.match_details.response.ExtraWin;
import com.tornera.fantasy.helper.custom.CircularImageView;
import com.tornera.fantasy.helper.custom.CountDownTimerTextView;
import com.tornera.fantasy.main.dashboard.InnerLoginAct;
import com.tornera.fantasy.main.dashboard.matchdetails.activity.MatchDetailAct;

import network.AppPreferences;
import app.base2.BaseActivity;
import app.main.BaseUrlHolder;
import events.AppEvent;
import app.util.FormatUtils;
import app.game.BooleanFlags;
import app.analytics.AnalyticsHelper;
import app.image.ImageLoader;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import app.reminder.MatchReminderDialog;
import app.reminder.MatchReminderRemoveDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Also a Koin component, so getKoin supplies the container from which the login-state preferences
 * are resolved.
 */
public class MatchListAdapter2 extends RecyclerView.Adapter implements KoinComponent {
    public final MatchItemListener itemListener;
    public final Context context;
    public final BaseActivity host;
    public final LayoutInflater inflater;
    /**
     * Held by reference: item count, item ids and view types all come from it, and the reminder
     * callbacks find rows in it with indexOf.
     */
    public final ArrayList<MatchModel> matchModels;
    /**
     * Status of the whole list, not of each model: it picks the status block in bindMatch, and in
     * openMatch it decides whether a match that is no longer upcoming is refused.
     */
    public final MatchStatus matchStatus;
    /**
     * When true, openMatch launches the details screen right after logging and skips the disabled
     * and time's-up checks.
     */
    public final boolean openMatchDetail;
    /**
     * Called with the model when the lineups strip of an upcoming match is tapped; when null the
     * tap does nothing.
     */
    public final Function1<? super MatchModel, Unit> onMatchClick;
    /**
     * Yields the AppPreferences whose isLoggedIn gates card clicks and the countdown's
     * state-change event.
     */
    public final Lazy loginState$delegate;
    public final String gameCategory;
    /**
     * Passed through into the details screen arguments.
     */
    public final boolean showReminder;

    /**
     * The int is a bit mask: a set bit replaces the matching argument with its default, while bit
     * 0x20 is the only source of openMatchDetail. Example: mask 0x1C0 (0x40 + 0x80 + 0x100) nulls
     * the click function and the item listener and forces showReminder to false, whatever was
     * passed in.
     */
    public MatchListAdapter2(Context context, ArrayList matchModel, MatchStatus matchStatus, String gameCategory, BaseActivity host, Function1 function1, MatchItemListener matchItemListener, boolean z4, int i) {
        Lazy m;
        // Bit 0x20 of the mask switches on direct navigation to the match details.
        boolean z3 = (i & 32) != 0;
        function1 = (i & 64) != 0 ? null : function1;
        matchItemListener = (i & 128) != 0 ? null : matchItemListener;
        z4 = (i & 256) != 0 ? false : z4;
        this.context = context;
        this.matchModels = matchModel;
        this.matchStatus = matchStatus;
        this.gameCategory = gameCategory;
        this.host = host;
        this.openMatchDetail = z3;
        this.onMatchClick = function1;
        this.itemListener = matchItemListener;
        this.showReminder = z4;
        LayoutInflater from = LayoutInflater.from(context);
        this.inflater = from;
        HolderValueSupplier loginStateParameters = new HolderValueSupplier(this);
        // SYNCHRONIZED lazy: the lookup runs on the first getValue and that one result is reused
        // by every later click and countdown callback.
        m = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinInjectSupplier(this, loginStateParameters));
        this.loginState$delegate = m;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.matchModels.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int i) {
        // The position doubles as the item id, so ids follow positions rather than match identity.
        return i;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        // Type 0 for models that carry special matches, drawn as a nested list; type 1 for
        // ordinary cards. An empty special list gives type 1.
        return ((MatchModel) this.matchModels.get(i)).getSpecialMatchList().size() > 0 ? 0 : 1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindMatch((MatchViewHolder) viewHolder, i);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates the special-match container; any other type gets the card layout and a
        // holder of type 1, the one type whose holder registers click listeners.
        if (viewType == 0) {
            View inflate = this.inflater.inflate(R.layout.special_match_layout, parent, false);
            return new MatchViewHolder(inflate, MatchViewHolder.VIEW_TYPE_AUCTION);
        }
        View inflate2 = this.inflater.inflate(R.layout.row_match_list, parent, false);
        return new MatchViewHolder(inflate2, 1);
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        MatchViewHolder matchViewHolder = (MatchViewHolder) viewHolder;
        // A delayed row coming back on screen restarts its blink; pending posts are cleared first
        // so one holder never runs two loops.
        if (matchViewHolder.delayed) {
            matchViewHolder.removeBlinkCallbacks();
            View view = matchViewHolder.itemView;
            ((TextView) view.findViewById(R.id.tv_time)).post(matchViewHolder.blinkRunnable);
        }
    }

    /**
     * Stops the blink loop while the row is off screen, so the runnable stops reposting on a view
     * that is not shown; attach starts it again.
     */
    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        ((MatchViewHolder) viewHolder).removeBlinkCallbacks();
    }

    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /**
     * Used for both view types; delayed is written by bindMatch and read on attach to decide
     * whether the blink must restart.
     */
    public final class MatchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public static final int VIEW_TYPE_AUCTION = 0;
        public boolean delayed;
        public final BlinkRunnable blinkRunnable;

        public MatchViewHolder(View view, int viewType) {
            super(view);
            // Only cards get these listeners; special-match containers register none here.
            if (viewType == 1) {
                ((ConstraintLayout) view.findViewById(R.id.root)).setOnClickListener(this);
                ((AppCompatImageView) view.findViewById(R.id.btn_match_notification)).setOnClickListener(this);
                ((LinearLayout) view.findViewById(R.id.ll_lineups_out)).setOnClickListener(this);
            }
            // Each holder owns one runnable tied to its item view, so removeBlinkCallbacks cancels
            // exactly the posts this holder made.
            blinkRunnable = new BlinkRunnable(view, this);
        }

        // Fades the first view out; the end action swaps in the second one.
        public static final void crossFadeSwap(MatchViewHolder data, TextView view, TextView view2) {
            // Each half lasts 600 ms, so one full swap ends 1200 ms after it starts, before
            // BlinkRunnable's next run 3000 ms later.
            view.animate().alpha(0.0f).setDuration(600L).withEndAction(() -> {
                // The first view is hidden and the second one fades in.
                view.setVisibility(View.GONE);
                view2.setAlpha(0f);
                view2.setVisibility(View.VISIBLE);
                view2.animate().alpha(1f).setDuration(600).start();
            }).start();
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View v) {
            // -1 is RecyclerView.NO_POSITION, seen while the holder is being removed or the data
            // changed before layout; the size check below also drops taps on a position the list
            // no longer has.
            if (getAdapterPosition() != -1) {
                MatchListAdapter2 matchListAdapter2 = MatchListAdapter2.this;
                if (matchListAdapter2.matchModels.size() > getAdapterPosition()) {
                    Object object = matchListAdapter2.matchModels.get(getAdapterPosition());
                    MatchModel matchModel2 = (MatchModel) object;
                    Long noTime = null;
                    Integer viewId;
                    if (v != null) {
                        viewId = v.getId();
                    } else {
                        viewId = null;
                    }
                    BaseActivity host = matchListAdapter2.host;
                    // Dispatch by the tapped view's id: card root, then reminder bell, then
                    // lineups strip; any other id falls through with no effect.
                    if (viewId == null || viewId.intValue() != R.id.root) {
                        if (viewId == null || viewId.intValue() != R.id.btn_match_notification) {
                            if (viewId != null && viewId.intValue() == R.id.ll_lineups_out) {
                                // The lineups strip acts only for upcoming matches; otherwise the
                                // user gets the time's-up message.
                                if (matchModel2.isMatchUpcoming()) {
                                    Function1<? super MatchModel, Unit> onMatchClick = matchListAdapter2.onMatchClick;
                                    if (onMatchClick != null) {
                                        onMatchClick.invoke(matchModel2);
                                    }
                                } else {
                                    String string = matchListAdapter2.context.getString(R.string.times_up);
                                    host.showErrorSnackbar(string);
                                }
                            }
                        } else if (v.isSelected()) {
                            // A selected bell means bindMatch found a stored reminder for this
                            // match, so the tap offers removal; confirming rebinds the row through
                            // the callback.
                            RemoveReminderCallback removeCallback = new RemoveReminderCallback(matchListAdapter2, matchModel2);
                            new MatchReminderRemoveDialog(matchModel2, removeCallback).show(host.getSupportFragmentManager(), "remove_reminder_popup");
                        } else {
                            // The tag was copied from the countdown view in bindMatch and is
                            // parsed as a long; with no tag the dialog gets a null start time.
                            Long startTime = v.getTag() != null ? Long.valueOf(Long.parseLong(v.getTag().toString())) : noTime;
                            SetReminderCallback setCallback = new SetReminderCallback(matchListAdapter2, matchModel2);
                            String gameCategory = matchListAdapter2.gameCategory;
                            new MatchReminderDialog(gameCategory, matchModel2, startTime, setCallback).show(host.getSupportFragmentManager(), "set_reminder_popup");
                        }
                    } else if (((AppPreferences) matchListAdapter2.loginState$delegate.getValue()).isLoggedIn()) {
                        // A cancelled match with zero questions cannot be opened; a cancelled
                        // match that has questions still goes to openMatch.
                        if (matchModel2.getMatchStatus() == MatchStatus.Cancel && matchModel2.getNQuestionCount() == 0) {
                            host.showErrorSnackbar("The match has been cancelled");
                        } else {
                            matchListAdapter2.openMatch(matchModel2, getAdapterPosition());
                        }
                    } else {
                        // Users who are not logged in go to the login screen instead of the match.
                        matchListAdapter2.host.launchActivity(InnerLoginAct.class, null, null, true, false);
                    }
                }
            }
        }

        /**
         * Blink callbacks are posted on tv_time, so they must be removed from that same view to be
         * found.
         */
        public final void removeBlinkCallbacks() {
            ((TextView) itemView.findViewById(R.id.tv_time)).removeCallbacks(blinkRunnable);
        }
    }

    public void bindMatch(MatchViewHolder data, int i) {
        // Special rows get a new nested adapter on every bind and skip all card binding below.
        if (data.getItemViewType() == MatchViewHolder.VIEW_TYPE_AUCTION) {
            View view = data.itemView;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_special_matchList);
            Context context = this.context;
            ArrayList<MatchModel> specialMatchList = ((MatchModel) this.matchModels.get(i)).getSpecialMatchList();
            String str = this.gameCategory;
            recyclerView.setAdapter(new MatchListAdapter3(context, specialMatchList, this.host, str, this.itemListener));
            return;
        }
        Object object = this.matchModels.get(i);
        MatchModel matchModel = (MatchModel) object;
        // Holders are recycled, so each view touched below is set on every bind; divider_2 starts
        // hidden and comes back only for upcoming lists or a positive team count.
        View view2 = data.itemView;
        ((ImageView) view2.findViewById(R.id.divider_2)).setVisibility(8);
        TextView textView2 = (AppCompatTextView) view2.findViewById(R.id.tv_team1_name);
        MatchModel.Team teamA = matchModel.getTeamA();
        // A missing team leaves the name fields with null text.
        textView2.setText(teamA != null ? teamA.getTeamShortName() : null);
        TextView textView3 = (TextView) view2.findViewById(R.id.tv_team1_full_name);
        MatchModel.Team teamA2 = matchModel.getTeamA();
        textView3.setText(teamA2 != null ? teamA2.getTeamName() : null);
        TextView textView4 = (AppCompatTextView) view2.findViewById(R.id.tv_team2_name);
        MatchModel.Team teamB = matchModel.getTeamB();
        textView4.setText(teamB != null ? teamB.getTeamShortName() : null);
        TextView textView5 = (TextView) view2.findViewById(R.id.tv_team2_full_name);
        MatchModel.Team teamB2 = matchModel.getTeamB();
        textView5.setText(teamB2 != null ? teamB2.getTeamName() : null);
        ((AppCompatTextView) view2.findViewById(R.id.tv_match_desc)).setText(matchModel.getSeasonName());
        // Only an upcoming match flagged delayed blinks; old posts are removed before the new one
        // so a rebind never stacks two loops.
        if (this.matchModels.get(i).getMatchStatus() == MatchStatus.Upcoming && this.matchModels.get(i).getBMatchDelayed()) {
            data.delayed = true;
            data.removeBlinkCallbacks();
            View view3 = data.itemView;
            ((TextView) view3.findViewById(R.id.tv_time)).post(data.blinkRunnable);
        } else {
            // The non-blinking branch also undoes whatever a previous blink left: time shown at
            // full alpha, delayed tag gone and transparent.
            data.delayed = false;
            data.removeBlinkCallbacks();
            View view4 = data.itemView;
            ((TextView) view4.findViewById(R.id.tv_time)).setVisibility(0);
            ((TextView) view4.findViewById(R.id.tv_time)).setAlpha(1.0f);
            ((TextView) view4.findViewById(R.id.tv_match_delayed_tag)).setVisibility(8);
            ((TextView) view4.findViewById(R.id.tv_match_delayed_tag)).setAlpha(0.0f);
        }
        // isMegacontest null counts as false. The mega-prize line shows only for a mega contest
        // with the flag on; in every other case it is hidden, along with the countdown, and the
        // completed label is shown.
        if (Boolean.TRUE.equals(matchModel.isMegacontest())) {
            Boolean IS_RMG_ENABLED = BooleanFlags.IS_RMG_ENABLED;
            if (IS_RMG_ENABLED.booleanValue()) {
                ((CountDownTimerTextView) view2.findViewById(R.id.tv_completed)).setVisibility(8);
                TextView textView6 = (TextView) view2.findViewById(R.id.tv_mega_prize);
                Context context2 = view2.getContext();
                textView6.setText(context2.getString(R.string.mega_prize, matchModel.getMegaPriceText()));
                ((TextView) view2.findViewById(R.id.tv_mega_prize)).setVisibility(0);
            } else {
                ((TextView) view2.findViewById(R.id.tv_mega_prize)).setVisibility(8);
                ((CountDownTimerTextView) view2.findViewById(R.id.tv_time_left)).setVisibility(8);
                ((CountDownTimerTextView) view2.findViewById(R.id.tv_completed)).setVisibility(0);
            }
        } else {
            ((TextView) view2.findViewById(R.id.tv_mega_prize)).setVisibility(8);
            ((CountDownTimerTextView) view2.findViewById(R.id.tv_time_left)).setVisibility(8);
            ((CountDownTimerTextView) view2.findViewById(R.id.tv_completed)).setVisibility(0);
        }
        String str3 = matchModel.getMatchStartTime();
        // The countdown gets the raw start time, and the bell's tag is filled from the countdown
        // so onClick can parse it for the reminder dialog.
        if (str3 != null) {
            final CountDownTimerTextView countDownTimerTextView = (CountDownTimerTextView) view2.findViewById(R.id.tv_time_left);
            CountDownTimerTextView.setCountdownTarget(countDownTimerTextView, str3, true, 4);
            ((AppCompatImageView) view2.findViewById(R.id.btn_match_notification)).setTag(((CountDownTimerTextView) view2.findViewById(R.id.tv_time_left)).getMatchStartTime());
        }
        String str4 = matchModel.getMatchStartTime();
        if (str4 != null) {
            View view5 = data.itemView;
            TextView textView7 = (TextView) view5.findViewById(R.id.tv_time);
            Context context3 = view5.getContext();
            // Keeps only the clock time, e.g. an input ending in 07:30:00 PM becomes 07:30 PM.
            textView7.setText(AnalyticsHelper.convertDateFormat(str4, "MMMM dd, yyyy hh:mm:ss a", "hh:mm a", context3, null, 16));
        }
        CountDownTimerTextView countDownTimerTextView2 = (CountDownTimerTextView) view2.findViewById(R.id.tv_time_left_completed);
        MatchStatus matchStatus = this.matchStatus;
        // z2 is true for any list status except Completed and Cancel, so the full-date label shows
        // only in completed or cancelled lists.
        boolean z2 = matchStatus != MatchStatus.Completed && matchStatus != MatchStatus.Cancel;
        countDownTimerTextView2.setVisibility(!z2 ? 0 : 8);
        TextView completedTimeView = (CountDownTimerTextView) view2.findViewById(R.id.tv_time_left_completed);
        String str5 = matchModel.getMatchStartTime();
        // The full-date label uses the longer output pattern, keeping month, day and year with the
        // clock time; a null start time leaves it empty.
        completedTimeView.setText(str5 != null ? AnalyticsHelper.convertDateFormat(str5, "MMMM dd, yyyy hh:mm:ss a", "MMM dd, yyyy hh:mm a", view2.getContext(), null, 16) : null);
        // Upcoming lists give the countdown a listener that posts MatchStateChanged on the default
        // EventBus when it is invoked.
        if (matchStatus == MatchStatus.Upcoming) {
            final class StateChangeAction extends Lambda implements Function0 {
                public StateChangeAction() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    // Preferences are read at call time, so a login or logout after binding is
                    // honoured and guests post nothing.
                    if (((AppPreferences) MatchListAdapter2.this.loginState$delegate.getValue()).isLoggedIn()) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(AppEvent.MatchStateChanged.INSTANCE);
                    }
                    return Unit.INSTANCE;
                }
            }
            ((CountDownTimerTextView) view2.findViewById(R.id.tv_time_left)).setMatchStateChangeListener(new StateChangeAction());
        }
        CircularImageView circularImageView = (CircularImageView) view2.findViewById(R.id.iv_left_team_flag);
        StringBuilder sb = new StringBuilder();
        // Flag URLs are the media base URL plus the team image path; with no team the appended
        // text is the word null.
        sb.append(BaseUrlHolder.mediaBaseUrl);
        MatchModel.Team teamA3 = matchModel.getTeamA();
        sb.append(teamA3 != null ? teamA3.getTeamImage() : null);
        ImageLoader.loadImage(circularImageView, sb.toString(), R.drawable.ic_left_team_placeholder, false, 8);
        CircularImageView circularImageView2 = (CircularImageView) view2.findViewById(R.id.iv_right_team_flag);
        StringBuilder sb2 = new StringBuilder();
        sb2.append(BaseUrlHolder.mediaBaseUrl);
        MatchModel.Team teamB3 = matchModel.getTeamB();
        sb2.append(teamB3 != null ? teamB3.getTeamImage() : null);
        ImageLoader.loadImage(circularImageView2, sb2.toString(), R.drawable.ic_right_team_placeholder, false, 8);
        // isGradientFlag null counts as false, which hides both big flags and the gradient.
        if (Boolean.TRUE.equals(matchModel.isGradientFlag())) {
            ImageView imageView = (ImageView) view2.findViewById(R.id.iv_left_team_big_flag);
            StringBuilder sb3 = new StringBuilder();
            sb3.append(BaseUrlHolder.mediaBaseUrl);
            MatchModel.Team teamA4 = matchModel.getTeamA();
            sb3.append(teamA4 != null ? teamA4.getTeamImage() : null);
            ImageLoader.loadImage(imageView, sb3.toString(), R.drawable.ic_left_team_placeholder, false, 8);
            ImageView imageView2 = (ImageView) view2.findViewById(R.id.iv_right_team_big_flag);
            StringBuilder sb4 = new StringBuilder();
            sb4.append(BaseUrlHolder.mediaBaseUrl);
            MatchModel.Team teamB4 = matchModel.getTeamB();
            sb4.append(teamB4 != null ? teamB4.getTeamImage() : null);
            ImageLoader.loadImage(imageView2, sb4.toString(), R.drawable.ic_right_team_placeholder, false, 8);
            View view6 = (View) view2.findViewById(R.id.flag_gradient_view);
            view6.setVisibility(0);
            ImageView imageView3 = (ImageView) view2.findViewById(R.id.iv_left_team_big_flag);
            imageView3.setVisibility(0);
            ImageView imageView4 = (ImageView) view2.findViewById(R.id.iv_right_team_big_flag);
            imageView4.setVisibility(0);
        } else {
            View view7 = (View) view2.findViewById(R.id.flag_gradient_view);
            view7.setVisibility(8);
            ImageView imageView5 = (ImageView) view2.findViewById(R.id.iv_left_team_big_flag);
            imageView5.setVisibility(8);
            ImageView imageView6 = (ImageView) view2.findViewById(R.id.iv_right_team_big_flag);
            imageView6.setVisibility(8);
        }
        // From here the list-wide status picks a block; the four checks test different values, so
        // at most one runs. The upcoming, in-review and live blocks dim disabled matches to half
        // alpha.
        if (matchStatus == MatchStatus.Upcoming) {
            ((CountDownTimerTextView) view2.findViewById(R.id.tv_time_left)).setVisibility(0);
            ((CountDownTimerTextView) view2.findViewById(R.id.tv_completed)).setVisibility(8);
            ((ImageView) view2.findViewById(R.id.divider_2)).setVisibility(0);
            ((ConstraintLayout) view2.findViewById(R.id.root)).setAlpha(matchModel.isDisabled() ? 0.5f : 1.0f);
        }
        // In a completed list the model's own status picks the label: InReview swaps the completed
        // label for the in-review one, and Cancel shows the abandoned icon and hides the completed
        // label.
        if (matchStatus == MatchStatus.Completed) {
            ((CountDownTimerTextView) view2.findViewById(R.id.tv_time_left)).setVisibility(8);
            ((TextView) view2.findViewById(R.id.tv_time)).setVisibility(8);
            CountDownTimerTextView countDownTimerTextView3 = (CountDownTimerTextView) view2.findViewById(R.id.tv_time_left_completed);
            countDownTimerTextView3.setVisibility(0);
            ((CountDownTimerTextView) view2.findViewById(R.id.tv_inreview)).setVisibility(8);
            ((CountDownTimerTextView) view2.findViewById(R.id.tv_completed)).setVisibility(0);
            if (matchModel.getMatchStatus() == MatchStatus.InReview) {
                ((CountDownTimerTextView) view2.findViewById(R.id.tv_completed)).setVisibility(8);
                ((CountDownTimerTextView) view2.findViewById(R.id.tv_inreview)).setVisibility(0);
            }
            if (matchModel.getMatchStatus() == MatchStatus.Cancel) {
                ImageView imageView7 = (ImageView) view2.findViewById(R.id.iv_abandoned);
                imageView7.setVisibility(0);
                CountDownTimerTextView countDownTimerTextView4 = (CountDownTimerTextView) view2.findViewById(R.id.tv_completed);
                countDownTimerTextView4.setVisibility(8);
            } else {
                ImageView imageView8 = (ImageView) view2.findViewById(R.id.iv_abandoned);
                imageView8.setVisibility(8);
            }
        }
        // In-review lists hide the clock views and the completed label and show the in-review
        // text.
        if (matchStatus == MatchStatus.InReview) {
            ((CountDownTimerTextView) view2.findViewById(R.id.tv_time_left)).setVisibility(8);
            ((TextView) view2.findViewById(R.id.tv_time)).setVisibility(8);
            ((CountDownTimerTextView) view2.findViewById(R.id.tv_completed)).setVisibility(8);
            CountDownTimerTextView countDownTimerTextView5 = (CountDownTimerTextView) view2.findViewById(R.id.tv_inreview);
            Context context4 = view2.getContext();
            countDownTimerTextView5.setText(context4.getString(R.string.inReview));
            ((ConstraintLayout) view2.findViewById(R.id.root)).setAlpha(matchModel.isDisabled() ? 0.5f : 1.0f);
        }
        // Live lists hide the clock views and show the live tag.
        if (matchStatus == MatchStatus.Live) {
            ((CountDownTimerTextView) view2.findViewById(R.id.tv_time_left)).setVisibility(8);
            ((TextView) view2.findViewById(R.id.tv_time)).setVisibility(8);
            TextView textView8 = (TextView) view2.findViewById(R.id.tv_live);
            textView8.setVisibility(0);
            ((CountDownTimerTextView) view2.findViewById(R.id.tv_completed)).setVisibility(8);
            ((ConstraintLayout) view2.findViewById(R.id.root)).setAlpha(matchModel.isDisabled() ? 0.5f : 1.0f);
        }
        String sponsorText = matchModel.getSponsorText();
        // Text made only of whitespace counts as no sponsor.
        boolean hasSponsor = sponsorText != null && !StringsKt.isBlank(sponsorText);
        if (hasSponsor) {
            TextView tvCollabText = (TextView) view2.findViewById(R.id.tv_collab_text);
            tvCollabText.setText(matchModel.getSponsorText());
            TextView textView9 = (TextView) view2.findViewById(R.id.tv_collab_text);
            textView9.setVisibility(0);
        } else {
            TextView tv_collab_text = (TextView) view2.findViewById(R.id.tv_collab_text);
            tv_collab_text.setVisibility(8);
        }
        matchModel.getLineupsOut();
        matchModel.getContestCount();
        matchModel.isWon();
        String leagueText = matchModel.getLeagueText();
        if (leagueText != null && !StringsKt.isBlank(leagueText)) {
            matchModel.getContestCount();
        }
        // Lineups strip, team count and contest count start hidden on each bind and are shown
        // again only by the checks below.
        LinearLayout ll_lineups_out = (LinearLayout) view2.findViewById(R.id.ll_lineups_out);
        ll_lineups_out.setVisibility(8);
        TextView textView10 = (TextView) view2.findViewById(R.id.tv_teams);
        textView10.setVisibility(8);
        TextView textView11 = (TextView) view2.findViewById(R.id.tv_contest);
        textView11.setVisibility(8);
        // The strip, and with it the lineups path in onClick, appears only for upcoming lists
        // whose lineups are out.
        if (matchModel.getLineupsOut() && matchStatus == MatchStatus.Upcoming) {
            ((LinearLayout) view2.findViewById(R.id.ll_lineups_out)).setVisibility(0);
        }
        // A positive team count shows the team label and the divider.
        if (matchModel.getTeamsCount() > 0) {
            TextView textView12 = (TextView) view2.findViewById(R.id.tv_teams);
            textView12.setVisibility(0);
            ((ImageView) view2.findViewById(R.id.divider_2)).setVisibility(0);
            TextView textView13 = (TextView) view2.findViewById(R.id.tv_teams);
            Context context5 = view2.getContext();
            textView13.setText(context5.getString(R.string.placeholder_no_team, new Object[]{Integer.valueOf(matchModel.getTeamsCount())}));
        }
        // A positive contest count shows both labels, so 0 teams and 3 contests shows the team
        // label with 0 and the contest label with 3.
        if (matchModel.getContestCount() > 0) {
            TextView textView14 = (TextView) view2.findViewById(R.id.tv_teams);
            textView14.setVisibility(0);
            TextView textView15 = (TextView) view2.findViewById(R.id.tv_contest);
            textView15.setVisibility(0);
            TextView textView16 = (TextView) view2.findViewById(R.id.tv_teams);
            Context context6 = view2.getContext();
            textView16.setText(context6.getString(R.string.placeholder_no_team, new Object[]{Integer.valueOf(matchModel.getTeamsCount())}));
            TextView textView17 = (TextView) view2.findViewById(R.id.tv_contest);
            Context context7 = view2.getContext();
            textView17.setText(context7.getString(R.string.placeholder_no_contest, new Object[]{Integer.valueOf(matchModel.getContestCount())}));
        }
        // The single prize text comes from the first true flag in the order multiple prizes,
        // amount, bonus, several gadgets, one gadget; amount and bonus both true gives only the
        // amount text, and no true flag leaves it null.
        String finalPrize = null;
        if (matchModel.isWonMultiplePrize()) {
            Context context8 = view2.getContext();
            finalPrize = context8.getString(R.string.won_multiple_prizes);
        } else if (matchModel.isWonAmount()) {
            Context context9 = view2.getContext();
            Double winAmount = matchModel.getWinAmount();
            finalPrize = context9.getString(R.string.won_rs, new Object[]{winAmount != null ? FormatUtils.formatDecimal(winAmount.doubleValue(), 2, 2) : null});
        } else if (matchModel.isWonBonus()) {
            Context context10 = view2.getContext();
            Double winBonus = matchModel.getWinBonus();
            finalPrize = context10.getString(R.string.won_bonus, new Object[]{winBonus != null ? FormatUtils.formatDecimal(winBonus.doubleValue(), 2, 2) : null});
        } else if (matchModel.isWonMultipleGadgets()) {
            Context context11 = view2.getContext();
            finalPrize = context11.getString(R.string.won_gadgets);
        } else if (matchModel.isWonSingleGadget()) {
            Context context12 = view2.getContext();
            List<ExtraWin> winGadgetList = matchModel.getWinGadgetList();
            ExtraWin win;
            String gadgetInfo;
            // Only the first gadget's info is used; a null or empty list passes null into the
            // string.
            if (winGadgetList != null && (win = CollectionsKt.firstOrNull(winGadgetList)) != null) {
                gadgetInfo = win.getGadgetInfo();
            } else {
                gadgetInfo = null;
            }
            finalPrize = context12.getString(R.string.won_gadget, new Object[]{gadgetInfo});
        }
        // The multi-win layout needs both a multiple prize and a completed list. Otherwise the
        // single text shows only when a prize text exists and the model's own status is Completed,
        // which can differ from the list status.
        if (!matchModel.isWonMultiplePrize() || matchStatus != MatchStatus.Completed) {
            LinearLayout layout_multiple_win = (LinearLayout) view2.findViewById(R.id.layout_multiple_win);
            layout_multiple_win.setVisibility(8);
            View textView18 = (AppCompatTextView) view2.findViewById(R.id.tv_won_amount);
            textView18.setVisibility(finalPrize != null && matchModel.getMatchStatus() == MatchStatus.Completed ? 0 : 8);
            View textView19 = (AppCompatTextView) view2.findViewById(R.id.tv_won_rs);
            textView19.setVisibility(finalPrize != null && matchModel.getMatchStatus() == MatchStatus.Completed ? 0 : 8);
            AppCompatTextView finalPrize2 = (AppCompatTextView) view2.findViewById(R.id.tv_won_rs);
            finalPrize2.setText(finalPrize);
        } else {
            LinearLayout linearLayout = (LinearLayout) view2.findViewById(R.id.layout_multiple_win);
            linearLayout.setVisibility(0);
            // Inside the multi-win layout the gadget, amount and bonus parts are shown
            // independently; amount and bonus each carry their own plus sign.
            if (matchModel.isWonGadgets()) {
                TextView textView20 = (TextView) view2.findViewById(R.id.tv_won_gadgets);
                textView20.setVisibility(0);
                TextView textView21 = (TextView) view2.findViewById(R.id.tv_won_gadgets);
                List<ExtraWin> winGadgetList2 = matchModel.getWinGadgetList();
                ExtraWin win2;
                String gadgetInfo2;
                if (winGadgetList2 != null && (win2 = CollectionsKt.firstOrNull(winGadgetList2)) != null) {
                    gadgetInfo2 = win2.getGadgetInfo();
                } else {
                    gadgetInfo2 = null;
                }
                textView21.setText(gadgetInfo2);
            } else {
                ((TextView) view2.findViewById(R.id.tv_won_gadgets)).setVisibility(8);
            }
            if (matchModel.isWonAmount()) {
                TextView textView22 = (TextView) view2.findViewById(R.id.iv_plus);
                textView22.setVisibility(0);
                TextView textView23 = (TextView) view2.findViewById(R.id.tv_won_multiple_amount);
                textView23.setVisibility(0);
                TextView textView24 = (TextView) view2.findViewById(R.id.tv_won_multiple_amount);
                Double winAmount2 = matchModel.getWinAmount();
                textView24.setText(winAmount2 != null ? FormatUtils.formatDecimal(winAmount2.doubleValue(), 2, 2) : null);
            } else {
                ((TextView) view2.findViewById(R.id.iv_plus)).setVisibility(8);
                ((TextView) view2.findViewById(R.id.tv_won_multiple_amount)).setVisibility(8);
            }
            if (matchModel.isWonBonus()) {
                TextView textView25 = (TextView) view2.findViewById(R.id.iv_plus_1);
                textView25.setVisibility(0);
                TextView winningBonus = (TextView) view2.findViewById(R.id.tv_won_bonus);
                winningBonus.setVisibility(0);
                TextView textView26 = (TextView) view2.findViewById(R.id.tv_won_bonus);
                Double winBonus2 = matchModel.getWinBonus();
                textView26.setText(winBonus2 != null ? FormatUtils.formatDecimal(winBonus2.doubleValue(), 2, 2) : null);
            } else {
                ((TextView) view2.findViewById(R.id.iv_plus_1)).setVisibility(8);
                ((TextView) view2.findViewById(R.id.tv_won_bonus)).setVisibility(8);
            }
            // The single-prize views are hidden so they never show next to the multi-win layout.
            AppCompatTextView tv_won_amount = (AppCompatTextView) view2.findViewById(R.id.tv_won_amount);
            tv_won_amount.setVisibility(8);
            AppCompatTextView tv_won_rs = (AppCompatTextView) view2.findViewById(R.id.tv_won_rs);
            tv_won_rs.setVisibility(8);
        }
        ImageView img_toss_left = (ImageView) view2.findViewById(R.id.img_toss_left);
        // Toss, bat and ball drawables are set once per view; a recycled card that already holds a
        // left toss drawable keeps the whole set.
        if (img_toss_left.getDrawable() == null) {
            ((ImageView) view2.findViewById(R.id.img_toss_left)).setImageResource(R.drawable.ic_toss);
            ((ImageView) view2.findViewById(R.id.img_toss_right)).setImageResource(R.drawable.ic_toss);
            ((ImageView) view2.findViewById(R.id.img_bat_left)).setImageResource(R.drawable.ic_bat);
            ((ImageView) view2.findViewById(R.id.img_bat_right)).setImageResource(R.drawable.ic_bat);
            ((ImageView) view2.findViewById(R.id.img_ball_left)).setImageResource(R.drawable.ic_ball);
            ((ImageView) view2.findViewById(R.id.img_ball_right)).setImageResource(R.drawable.ic_ball);
        }
        // All six icons start hidden; only upcoming or live lists reveal the toss winner's side.
        ImageView img_toss_left2 = (ImageView) view2.findViewById(R.id.img_toss_left);
        img_toss_left2.setVisibility(8);
        ImageView img_toss_right = (ImageView) view2.findViewById(R.id.img_toss_right);
        img_toss_right.setVisibility(8);
        ImageView img_bat_left = (ImageView) view2.findViewById(R.id.img_bat_left);
        img_bat_left.setVisibility(8);
        ImageView img_ball_left = (ImageView) view2.findViewById(R.id.img_ball_left);
        img_ball_left.setVisibility(8);
        ImageView img_bat_right = (ImageView) view2.findViewById(R.id.img_bat_right);
        img_bat_right.setVisibility(8);
        ImageView img_ball_right = (ImageView) view2.findViewById(R.id.img_ball_right);
        img_ball_right.setVisibility(8);
        if (matchStatus != MatchStatus.Live ? matchStatus == MatchStatus.Upcoming : true) {
            // Team A is checked first, so if both toss flags were true only the left side would
            // show. A toss action other than Bat or Ball shows just the toss icon.
            if (matchModel.isTeamAWonToss()) {
                ImageView img_toss_left3 = (ImageView) view2.findViewById(R.id.img_toss_left);
                img_toss_left3.setVisibility(0);
                TossActionType tossActionType = matchModel.getTossActionType();
                if (tossActionType == TossActionType.Bat) {
                    ImageView img_bat_left3 = (ImageView) view2.findViewById(R.id.img_bat_left);
                    img_bat_left3.setVisibility(0);
                } else if (tossActionType == TossActionType.Ball) {
                    ImageView img_ball_left3 = (ImageView) view2.findViewById(R.id.img_ball_left);
                    img_ball_left3.setVisibility(0);
                }
            } else if (matchModel.isTeamBWonToss()) {
                ImageView img_toss_right2 = (ImageView) view2.findViewById(R.id.img_toss_right);
                img_toss_right2.setVisibility(0);
                TossActionType tossActionType2 = matchModel.getTossActionType();
                if (tossActionType2 == TossActionType.Bat) {
                    ImageView img_bat_right2 = (ImageView) view2.findViewById(R.id.img_bat_right);
                    img_bat_right2.setVisibility(0);
                } else if (tossActionType2 == TossActionType.Ball) {
                    ImageView img_ball_right2 = (ImageView) view2.findViewById(R.id.img_ball_right);
                    img_ball_right2.setVisibility(0);
                }
            }
        }
        if (matchStatus == MatchStatus.Upcoming) {
            final CountDownTimerTextView countDownTimerTextView6 = (CountDownTimerTextView) view2.findViewById(R.id.tv_time_left);
            new HideNotificationButton(view2);
            AppCompatImageView btn_match_notification = (AppCompatImageView) view2.findViewById(R.id.btn_match_notification);
            btn_match_notification.setVisibility(0);
            View btn_match_notification2 = (AppCompatImageView) view2.findViewById(R.id.btn_match_notification);
            Context context13 = this.host.getApplicationContext();
            // The bell is selected when the MatchNotification preferences hold the key Reminder_
            // plus the match id, e.g. Reminder_42; the reminder callbacks rebind the row, so this
            // is read again after a dialog confirms.
            btn_match_notification2.setSelected(context13.getSharedPreferences("MatchNotification", 0).contains("Reminder_" + matchModel.getMatchId()));
            View tv_notify_me = (TextView) view2.findViewById(R.id.tv_notify_me);
            AppCompatImageView btn_match_notification3 = (AppCompatImageView) view2.findViewById(R.id.btn_match_notification);
            // The notify-me label shows only while no reminder is stored.
            tv_notify_me.setVisibility(!btn_match_notification3.isSelected() ? 0 : 8);
        } else {
            AppCompatImageView btn_match_notification4 = (AppCompatImageView) view2.findViewById(R.id.btn_match_notification);
            btn_match_notification4.setVisibility(8);
            TextView tv_notify_me2 = (TextView) view2.findViewById(R.id.tv_notify_me);
            tv_notify_me2.setVisibility(8);
        }
        View layout_winning_zone = (LinearLayout) view2.findViewById(R.id.layout_winning_zone);
        // The winning zone needs a live or in-review list and a true flag; a null flag hides it.
        boolean showWinningZone = (matchStatus == MatchStatus.Live || matchStatus == MatchStatus.InReview) && Boolean.TRUE.equals(matchModel.getWinningZone());
        layout_winning_zone.setVisibility(showWinningZone ? 0 : 8);
    }

    /**
     * Logs the selection event and then opens the details screen or shows a message; the card root
     * click calls it after its login and cancel checks.
     */
    public void openMatch(MatchModel model, int i) {
        long j = 0;
        // A null start time leaves the time left at 0 in the event.
        if (model.getMatchStartTime() != null) {
            String utcDate = model.getMatchStartTime();
            Calendar c2 = Calendar.getInstance();
            // The whole minutes left. For 2 h 5 min 30 s ahead: 7530 s, 7530 / 60 = 125. After the
            // start the value turns negative, e.g. -90 s gives -1. A null start time leaves 0.
            j = ((AnalyticsHelper.toMillis(utcDate) - c2.getTimeInMillis()) / 1000) / ((long) 60);
        }
        // Nine properties go into the event; a null season, mega-contest flag or team name is sent
        // as the string null through String.valueOf.
        String label = Event.MATCH_SELECTED_EVENT.getLabel();
        EventProperty param = EventProperty.SPORT;
        Pair pair = new Pair(param.getLabel(), this.gameCategory);
        EventProperty param2 = EventProperty.MATCH_ID;
        Pair pair2 = new Pair(param2.getLabel(), String.valueOf(model.getMatchId()));
        EventProperty param3 = EventProperty.MATCH_INDEX;
        Pair pair3 = new Pair(param3.getLabel(), Integer.valueOf(i));
        EventProperty param4 = EventProperty.MATCH_START_DATE;
        Pair pair4 = new Pair(param4.getLabel(), String.valueOf(model.getMatchStartDate()));
        EventProperty param5 = EventProperty.MEGA_PRIZE;
        Pair pair5 = new Pair(param5.getLabel(), String.valueOf(model.isMegacontest()));
        EventProperty param6 = EventProperty.LEAGUE_NAME;
        Pair pair6 = new Pair(param6.getLabel(), String.valueOf(model.getSeasonName()));
        EventProperty param7 = EventProperty.FIRST_TEAM;
        MatchModel.Team teamA = model.getTeamA();
        Pair pair7 = new Pair(param7.getLabel(), String.valueOf(teamA != null ? teamA.getTeamName() : null));
        EventProperty param8 = EventProperty.SECOND_TEAM;
        MatchModel.Team teamB = model.getTeamB();
        Pair pair8 = new Pair(param8.getLabel(), String.valueOf(teamB != null ? teamB.getTeamName() : null));
        EventProperty param9 = EventProperty.TIME_LEFT;
        Map eventProperties = MapsKt.mapOf(new Pair[]{pair, pair2, pair3, pair4, pair5, pair6, pair7, pair8, new Pair(param9.getLabel(), Long.valueOf(j))});
        AnalyticsHelper.logEvent(this.context, label, eventProperties);
        // Direct-navigation mode opens the details screen whatever the disabled or timing state.
        if (this.openMatchDetail) {
            BaseActivity host = this.host;
            int flag = MatchDetailAct.DEFAULT_INDEX;
            host.launchActivity(MatchDetailAct.class, MatchDetailAct.Companion.buildArguments(model, this.gameCategory, null, false, null, this.showReminder), null, true, false);
            return;
        }
        // Otherwise a match is refused with time's-up only when the list is Upcoming but the model
        // no longer is; in a Live list, for example, a disabled model gets the opens-soon message
        // and an enabled one opens.
        if (model.isMatchUpcoming() || this.matchStatus != MatchStatus.Upcoming) {
            if (model.isDisabled()) {
                BaseActivity host2 = this.host;
                String string = this.context.getString(R.string.contest_open_soon_msg);
                host2.showErrorSnackbar(string);
                return;
            }
            BaseActivity host3 = this.host;
            int flag2 = MatchDetailAct.DEFAULT_INDEX;
            host3.launchActivity(MatchDetailAct.class, MatchDetailAct.Companion.buildArguments(model, this.gameCategory, null, false, null, this.showReminder), null, true, false);
            return;
        }
        BaseActivity host4 = this.host;
        String string2 = this.context.getString(R.string.times_up);
        host4.showErrorSnackbar(string2);
    }
}
