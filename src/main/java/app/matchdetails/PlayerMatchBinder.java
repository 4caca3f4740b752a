/*
 * Binds one row of a player's per-match history in PlayerSeasonInfoFragment's list. Each call
 * receives a view holder, a position that is read but never used, and a PlayerMatchModel. From
 * these it fills the match name and date, the selected-by figure as both a percent label and a
 * progress bar, the points scored, a toss line drawn from the fragment's own matchModel, and the
 * fantasy credits. Every view is found again with findViewById on the holder's itemView on each
 * bind.
 */
package app.matchdetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.error.ConsumeTouchListener;
import app.util.FormatUtils;
import app.analytics.AnalyticsHelper;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.home.MatchModel;
import com.tornera.fantasy.api.model.home.response.TossActionType;
import com.tornera.fantasy.api.model.match_details.PlayerMatchModel;

public final class PlayerMatchBinder extends Lambda implements Function3 {
    public final PlayerSeasonInfoFragment fragment;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) obj;
        ((Number) obj2).intValue();
        PlayerMatchModel playerMatchModel = (PlayerMatchModel) obj3;
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Both checks throw if the holder or the item is null, before any view is touched.
        Intrinsics.checkNotNullParameter(playerMatchModel, "playerSeasonData");
        TextView textView = (TextView) viewHolder.itemView.findViewById(R.id.tv_match_name);
        PlayerMatchModel.OMatch match = playerMatchModel.getMatch();
        // A missing match object sets null text, so the name view shows empty instead of failing.
        textView.setText(match != null ? match.getShortname() : null);
        TextView dateView = (TextView) viewHolder.itemView.findViewById(R.id.tv_match_date);
        PlayerMatchModel.OMatch dateMatch = playerMatchModel.getMatch();
        String startDate;
        String formattedDate;
        // Reformats the start timestamp from the ISO pattern with milliseconds and a literal Z
        // into "MMM dd, yyyy"; a missing match or start date gives an empty string.
        if (dateMatch != null && (startDate = dateMatch.getStartDate()) != null) {
            formattedDate = AnalyticsHelper.formatDate(startDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM dd, yyyy", null, null, 28);
        } else {
            formattedDate = "";
        }
        dateView.setText(formattedDate);
        TextView textView2 = (TextView) viewHolder.itemView.findViewById(R.id.tv_selected_by);
        PlayerSeasonInfoFragment playerSeasonInfoFragment = this.fragment;
        String valueOf = String.valueOf(playerMatchModel.getSetBy());
        Object[] objArr = {valueOf};
        // The same setBy value feeds this percent label and the progress bar below it, which
        // parses setBy's string form as an int.
        String string = playerSeasonInfoFragment.getString(R.string.number_percent_no_space, objArr);
        textView2.setText(string);
        ((ProgressBar) viewHolder.itemView.findViewById(R.id.seek_selectedBy)).setProgress(Integer.parseInt(String.valueOf(playerMatchModel.getSetBy())));
        ((ProgressBar) viewHolder.itemView.findViewById(R.id.seek_selectedBy)).setOnTouchListener(new ConsumeTouchListener(1));
        // Missing points default to "0"; otherwise formatDecimal is called with the arguments 0
        // and 3.
        Double scoredPoints = playerMatchModel.getScoredPoints();
        if (scoredPoints != null) {
            string = FormatUtils.formatDecimal(scoredPoints, 0, 3);
        } else {
            string = "0";
        }
        // If the formatted text is "-0" or "-0.0" it is replaced by "0", so a negative zero never
        // reaches the view.
        if (Intrinsics.areEqual(string, "-0") || Intrinsics.areEqual(string, "-0.0")) {
            string = "0";
        }
        ((TextView) viewHolder.itemView.findViewById(R.id.tv_player_points)).setText(string);
        // The toss line comes from the fragment's current match, not from this row's match. Team A
        // is checked first, then team B, and both branches map Bat to the bat-first string and
        // Ball to the field-first string.
        MatchModel matchModel = this.fragment.matchModel;
        // If neither team is flagged as toss winner, or the action is null or any other value, the
        // toss view is not set and keeps the text it already had.
        if (matchModel != null && matchModel.isTeamAWonToss()) {
            MatchModel tossModel = this.fragment.matchModel;
            TossActionType tossActionType = tossModel != null ? tossModel.getTossActionType() : null;
            if (tossActionType != null) {
                switch (tossActionType) {
                    case Bat:
                        ((TextView) viewHolder.itemView.findViewById(R.id.tv_toss_winner)).setText(this.fragment.getString(R.string.elected_to_bat_first));
                        break;
                    case Ball:
                        ((TextView) viewHolder.itemView.findViewById(R.id.tv_toss_winner)).setText(this.fragment.getString(R.string.elected_to_field_first));
                        break;
                    default:
                        break;
                }
            }
        } else {
            MatchModel matchModel2 = this.fragment.matchModel;
            if (matchModel2 != null && matchModel2.isTeamBWonToss()) {
                MatchModel tossModel = this.fragment.matchModel;
                TossActionType tossActionType2 = tossModel != null ? tossModel.getTossActionType() : null;
                if (tossActionType2 != null) {
                    switch (tossActionType2) {
                        case Bat:
                            ((TextView) viewHolder.itemView.findViewById(R.id.tv_toss_winner)).setText(this.fragment.getString(R.string.elected_to_bat_first));
                            break;
                        case Ball:
                            ((TextView) viewHolder.itemView.findViewById(R.id.tv_toss_winner)).setText(this.fragment.getString(R.string.elected_to_field_first));
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        // Credits follow the same rule as points: null becomes "0", "-0" and "-0.0" display as
        // "0", and any other value is shown through toString.
        Object fantasyCredit = playerMatchModel.getFantasyCredit();
        if (fantasyCredit == null) {
            fantasyCredit = "0";
        }
        ((TextView) viewHolder.itemView.findViewById(R.id.tv_credits)).setText((Intrinsics.areEqual(fantasyCredit, "-0") || Intrinsics.areEqual(fantasyCredit, "-0.0")) ? "0" : fantasyCredit.toString());
        return Unit.INSTANCE;
    }

    public PlayerMatchBinder(PlayerSeasonInfoFragment playerSeasonInfoFragment) {
        // Arity 3 matches Function3: holder, position, item.
        super(3);
        this.fragment = playerSeasonInfoFragment;
    }
}
