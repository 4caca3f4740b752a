/*
 * Binds one team-B recent-result entry into a list row: home and away flags, short names, scores,
 * the start date and a coloured outcome line. It is called with holder, position and item, and the
 * position is ignored. The date is read as a UTC timestamp with milliseconds and shown as day,
 * short month and year. It is cleared when the date or the item is missing. The outcome line names
 * team B from the owner fragment's match model.
 */
package app.matchdetails;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;
import app.util.DateUtils;
import com.fantasy.sg11.R;
import com.tornera.fantasy.MatchStats;
import com.tornera.fantasy.api.model.home.MatchModel;
import com.tornera.fantasy.api.model.match_details.response.ResRecentResultsStats;
import com.tornera.fantasy.helper.custom.CircularImageView;
import com.tornera.fantasy.helper.custom.CountDownTimerTextView;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;
import java.util.TimeZone;

public final class TeamBBinder extends Lambda implements Function3 {
    /**
     * Provides joinWithNewline for multi-part scores and the match model whose team B names the
     * side in win and loss lines.
     */
    public final MatchStatsFragment owner;

    public TeamBBinder(MatchStatsFragment matchStatsFragment) {
        super(3);
        this.owner = matchStatsFragment;
    }

    @Override
    public final Object invoke(Object holder, Object position, Object item) {
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) holder;
        ResRecentResultsStats.Data.ATeamB ateam_b = (ResRecentResultsStats.Data.ATeamB) item;
        // Empty fallback handed to joinWithNewline if the score list reads as null.
        List emptyList = EmptyList.INSTANCE;
        View itemView = viewHolder.itemView;
        if (ateam_b!=null) {
            ResRecentResultsStats.Data.ATeamB.OHomeTeam oHomeTeam = ateam_b.getOHomeTeam();
            if (oHomeTeam!=null) {
                // The flag falls back to the left-team placeholder drawable.
                ImageLoader.loadImage((CircularImageView) itemView.findViewById(R.id.iv_home_team_flag), oHomeTeam.getSImage(), R.drawable.ic_left_team_placeholder, false, 10);
                ((TextView) itemView.findViewById(R.id.tv_home_team_name)).setText(oHomeTeam.getSShortName());
                // A non-empty score list is joined with newlines by the owner. A null or empty
                // list shows the single numeric score from getNScore() instead.
                if (oHomeTeam.getAScore()!=null && !oHomeTeam.getAScore().isEmpty()) {
                    ((TextView) itemView.findViewById(R.id.tv_home_team_score)).setText(owner.joinWithNewline(oHomeTeam.getAScore()!=null ? oHomeTeam.getAScore() : emptyList));
                } else {
                    ((TextView) itemView.findViewById(R.id.tv_home_team_score)).setText(oHomeTeam.getNScore());
                }
            }
        }
        // The away team is bound on its own, so a null home team still lets this block run.
        if (ateam_b!=null) {
            ResRecentResultsStats.Data.ATeamB.OAwayTeam OAwayTeam = ateam_b.getOAwayTeam();
            if (OAwayTeam!=null) {
                // The away flag uses the same left-team placeholder.
                ImageLoader.loadImage((CircularImageView) itemView.findViewById(R.id.iv_away_team_flag), OAwayTeam.getSImage(), R.drawable.ic_left_team_placeholder, false, 10);
                ((TextView) itemView.findViewById(R.id.tv_away_team_name)).setText(OAwayTeam.getSShortName());
                if (OAwayTeam.getAScore()!=null && !OAwayTeam.getAScore().isEmpty()) {
                    ((TextView) itemView.findViewById(R.id.tv_away_team_score)).setText(owner.joinWithNewline(OAwayTeam.getAScore()!=null ? OAwayTeam.getAScore() : emptyList));
                } else {
                    ((TextView) itemView.findViewById(R.id.tv_away_team_score)).setText(OAwayTeam.getNScore());
                }
            }
        }
        ((CountDownTimerTextView) itemView.findViewById(R.id.tv_time_left)).setText(ateam_b!=null ? ateam_b.getDStartDate()!=null ? DateUtils.formatDate(ateam_b.getDStartDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd MMM yyyy",null, TimeZone.getTimeZone("UTC"), 12) : null : null);
        // The outcome is picked by matching the win text against the WIN, LOST, DRAW and NO_RESULT
        // labels in that order. A value matching none of them leaves the outcome text and colour
        // unchanged.
        if (Intrinsics.areEqual(ateam_b!=null ? ateam_b.getWinText() : null, MatchStats.WIN.getLabel())) {
            // The name is taken from the match model's team B, not from the row. If either is null
            // it prints as "null", as in "null won by " plus the margin.
            MatchModel matchModel = owner.getMatchModel();
            MatchModel.Team teamB = matchModel!=null ? matchModel.getTeamB() : null;
            String teamShortName = teamB!=null ? teamB.getTeamShortName() : null;
            ((TextView) itemView.findViewById(R.id.tv_winnings)).setText(teamShortName + " won by " + (ateam_b!=null ? ateam_b.getSWinMargin(): null));
            ((TextView) itemView.findViewById(R.id.tv_winnings)).setTextColor(itemView.getResources().getColor(R.color.success));
        } else if (Intrinsics.areEqual(ateam_b!=null ? ateam_b.getWinText(): null, MatchStats.LOST.getLabel())) {
            // Same lookup as the win branch, with "lost by" wording and the lost colour.
            MatchModel matchModel = owner.getMatchModel();
            MatchModel.Team teamB = matchModel!=null ? matchModel.getTeamB() : null;
            String teamShortName = teamB!=null ? teamB.getTeamShortName() : null;
            ((TextView) itemView.findViewById(R.id.tv_winnings)).setText(teamShortName + " lost by " + (ateam_b!=null ? ateam_b.getSWinMargin() : null));
            ((TextView) itemView.findViewById(R.id.tv_winnings)).setTextColor(itemView.getResources().getColor(R.color.lost));
        } else if (Intrinsics.areEqual(ateam_b!=null ? ateam_b.getWinText() : null, MatchStats.DRAW.getLabel())) {
            ((TextView) itemView.findViewById(R.id.tv_winnings)).setText("Match Tie/Draw");
            ((TextView) itemView.findViewById(R.id.tv_winnings)).setTextColor(itemView.getResources().getColor(R.color.draw));
        } else if (Intrinsics.areEqual(ateam_b!=null ? ateam_b.getWinText() : null, MatchStats.NO_RESULT.getLabel())) {
            ((TextView) itemView.findViewById(R.id.tv_winnings)).setText("No Result");
            ((TextView) itemView.findViewById(R.id.tv_winnings)).setTextColor(itemView.getResources().getColor(R.color.no_result));
        }
        // Unit is returned because this binder is used as a Kotlin Function3.
        return Unit.INSTANCE;
    }
}
