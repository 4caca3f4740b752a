/*
 * Binds one row of team B's recent-results list in MatchStatsFragment. It is called with a view
 * holder, a position and an item. From the home and away winner flags and the match status, it
 * works out a result label and stores it on the item with setWinText. It then styles the row's
 * card and status text by that stored label. The labelling runs once if team B's id matches the
 * item's home team and once if it matches the away team. Within each block, later checks overwrite
 * earlier ones, so their order decides the final label.
 */
package app.matchdetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.FormatUtils;
import com.google.android.material.card.MaterialCardView;
import com.tornera.fantasy.MatchStats;
import com.tornera.fantasy.api.model.enums.MatchStatus;
import com.tornera.fantasy.api.model.home.MatchModel;
import com.tornera.fantasy.api.model.match_details.response.ResRecentResultsStats;

import com.fantasy.sg11.R;

public final class RecentResultBinder2 extends Lambda implements Function3 {
    public final MatchStatsFragment fragment;

    public RecentResultBinder2(MatchStatsFragment fragment) {
        // Declares arity 3 to the Kotlin Lambda base, matching Function3.invoke.
        super(3);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object holderArg, Object posArg, Object itemArg) {
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) holderArg;
        // The position arrives boxed and is unboxed through Number.
        int pos = ((Number) posArg).intValue();
        // The item may be null; every later access guards it, and a null item shows "-".
        ResRecentResultsStats.Data.ATeamB recentItem = (ResRecentResultsStats.Data.ATeamB) itemArg;
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");

        MatchStatsFragment fragment = this.fragment;

        // Team B played this match as the home team.
        MatchModel.Team teamB = fragment.getMatchModel().getTeamB();
        ResRecentResultsStats.Data.ATeamB.OHomeTeam homeTeam = recentItem != null ? recentItem.getOHomeTeam() : null;
        // Intrinsics.areEqual counts two nulls as equal, so this block also runs when team B and
        // the home team both lack an id.
        if (Intrinsics.areEqual(teamB != null ? teamB.getTeamId() : null, homeTeam != null ? homeTeam.getITeamId() : null)) {
            ResRecentResultsStats.Data.ATeamB.OHomeTeam oHomeTeam = recentItem != null ? recentItem.getOHomeTeam() : null;
            // Home winner true gives WIN.
            if (oHomeTeam != null && Intrinsics.areEqual(oHomeTeam.getBWinner(), Boolean.TRUE)) {
                recentItem.setWinText(MatchStats.WIN.getLabel());
            }
            oHomeTeam = recentItem != null ? recentItem.getOHomeTeam() : null;
            // Home winner false with away winner true gives LOST.
            if (oHomeTeam != null && Intrinsics.areEqual(oHomeTeam.getBWinner(), Boolean.FALSE)) {
                ResRecentResultsStats.Data.ATeamB.OAwayTeam oAwayTeam = recentItem.getOAwayTeam();
                if (oAwayTeam != null && Intrinsics.areEqual(oAwayTeam.getBWinner(), Boolean.TRUE)) {
                    recentItem.setWinText(MatchStats.LOST.getLabel());
                }
            }
            // A cancelled status overrides a WIN or LOST set just above with NO_RESULT.
            if (Intrinsics.areEqual(recentItem != null ? recentItem.getEStatus() : null, MatchStatus.Cancel.getValue())) {
                recentItem.setWinText(MatchStats.NO_RESULT.getLabel());
            }
            oHomeTeam = recentItem != null ? recentItem.getOHomeTeam() : null;
            Boolean bWinner = oHomeTeam != null ? oHomeTeam.getBWinner() : null;
            // Both winner flags null gives NO_RESULT even when the status is not cancelled. If
            // home is false and away is null, no check matches and the item keeps its earlier
            // winText.
            if (bWinner == null) {
                ResRecentResultsStats.Data.ATeamB.OAwayTeam oAwayTeam = recentItem != null ? recentItem.getOAwayTeam() : null;
                Boolean awayWinner = oAwayTeam != null ? oAwayTeam.getBWinner() : null;
                if (awayWinner == null) {
                    if (recentItem != null) {
                        recentItem.setWinText(MatchStats.NO_RESULT.getLabel());
                    }
                }
            }

            oHomeTeam = recentItem != null ? recentItem.getOHomeTeam() : null;
            // Both flags false on a match that is not cancelled gives DRAW. Example: home false,
            // away false, status not Cancel skips every check above and ends as DRAW. The same
            // flags with status Cancel stay NO_RESULT, because this check excludes cancelled
            // matches.
            if (oHomeTeam != null && Intrinsics.areEqual(oHomeTeam.getBWinner(), Boolean.FALSE)) {
                ResRecentResultsStats.Data.ATeamB.OAwayTeam oAwayTeam2 = recentItem.getOAwayTeam();
                if (oAwayTeam2 != null && Intrinsics.areEqual(oAwayTeam2.getBWinner(), Boolean.FALSE)
                        && !Intrinsics.areEqual(recentItem.getEStatus(), MatchStatus.Cancel.getValue())) {
                    recentItem.setWinText(MatchStats.DRAW.getLabel());
                }
            }

            // After labelling, the adapter of rv_away_expanded_recent_matches is refreshed if one
            // is attached, so its rows rebind with the stored labels.
            RecyclerView.Adapter awayTeamAdapter = ((RecyclerView) fragment.findViewCached(R.id.rv_away_expanded_recent_matches)).getAdapter();

            if (awayTeamAdapter != null) {
                awayTeamAdapter.notifyDataSetChanged();
            }
        }

        // Team B played this match as the away team.
        MatchModel.Team teamB2 = fragment.getMatchModel().getTeamB();
        ResRecentResultsStats.Data.ATeamB.OAwayTeam awayTeam = recentItem != null ? recentItem.getOAwayTeam() : null;
        // Mirrors the home block with the roles swapped: away winner true gives WIN, and away
        // false with home true gives LOST.
        if (Intrinsics.areEqual(teamB2 != null ? teamB2.getTeamId() : null, awayTeam != null ? awayTeam.getITeamId() : null)) {
            ResRecentResultsStats.Data.ATeamB.OAwayTeam oAwayTeam = recentItem != null ? recentItem.getOAwayTeam() : null;
            if (oAwayTeam != null && Intrinsics.areEqual(oAwayTeam.getBWinner(), Boolean.TRUE)) {
                recentItem.setWinText(MatchStats.WIN.getLabel());
            }
            oAwayTeam = recentItem != null ? recentItem.getOAwayTeam() : null;
            if (oAwayTeam != null && Intrinsics.areEqual(oAwayTeam.getBWinner(), Boolean.FALSE)) {
                ResRecentResultsStats.Data.ATeamB.OHomeTeam oHomeTeam = recentItem.getOHomeTeam();
                if (oHomeTeam != null && Intrinsics.areEqual(oHomeTeam.getBWinner(), Boolean.TRUE)) {
                    recentItem.setWinText(MatchStats.LOST.getLabel());
                }
            }
            // Cancellation again overrides WIN or LOST for the away case.
            if (Intrinsics.areEqual(recentItem != null ? recentItem.getEStatus() : null, MatchStatus.Cancel.getValue())) {
                recentItem.setWinText(MatchStats.NO_RESULT.getLabel());
            }
            ResRecentResultsStats.Data.ATeamB.OHomeTeam oHomeTeam = recentItem != null ? recentItem.getOHomeTeam() : null;
            Boolean bWinner2 = oHomeTeam != null ? oHomeTeam.getBWinner() : null;
            // Both flags null gives NO_RESULT, exactly as in the home block.
            if (bWinner2 == null) {
                ResRecentResultsStats.Data.ATeamB.OAwayTeam oAwayTeam3 = recentItem != null ? recentItem.getOAwayTeam() : null;
                Boolean awayWinner2 = oAwayTeam3 != null ? oAwayTeam3.getBWinner() : null;
                if (awayWinner2 == null) {
                    if (recentItem != null) {
                        recentItem.setWinText(MatchStats.NO_RESULT.getLabel());
                    }
                }
            }

            oHomeTeam = recentItem != null ? recentItem.getOHomeTeam() : null;
            // The draw rule is symmetric, since it needs both flags false, so it reads the same as
            // in the home block.
            if (oHomeTeam != null && Intrinsics.areEqual(oHomeTeam.getBWinner(), Boolean.FALSE)) {
                ResRecentResultsStats.Data.ATeamB.OAwayTeam oAwayTeam3 = recentItem.getOAwayTeam();
                if (oAwayTeam3 != null && Intrinsics.areEqual(oAwayTeam3.getBWinner(), Boolean.FALSE)
                        && !Intrinsics.areEqual(recentItem.getEStatus(), MatchStatus.Cancel.getValue())) {
                    recentItem.setWinText(MatchStats.DRAW.getLabel());
                }
            }

            // The same rv_away_expanded_recent_matches adapter is refreshed here as in the home
            // block.
            RecyclerView.Adapter homeTeamAdapter = ((RecyclerView) fragment.findViewCached(R.id.rv_away_expanded_recent_matches)).getAdapter();

            if (homeTeamAdapter != null) {
                homeTeamAdapter.notifyDataSetChanged();
            }
        }

        // Styling below reads only the stored winText, not the flags, so a label left from an
        // earlier bind is styled as well.
        View itemView = viewHolder.itemView;

        // A null item shows "-"; otherwise the stored label is shown as it is.
        if (recentItem == null) {
            ((TextView) itemView.findViewById(R.id.btn_match_status)).setText("-");
        } else {
            ((TextView) itemView.findViewById(R.id.btn_match_status)).setText(recentItem.getWinText());
        }

        // A WIN row gets the ticket_solved background and success text color.
        if (Intrinsics.areEqual(recentItem != null ? recentItem.getWinText() : null, MatchStats.WIN.getLabel())) {
            ((MaterialCardView) itemView.findViewById(R.id.card_match_stats)).setCardBackgroundColor(fragment.getResources().getColor(R.color.ticket_solved));
            TextView textView = (TextView) itemView.findViewById(R.id.btn_match_status);
            // Intrinsics.checkNotNullExpressionValue throws if the status view is missing from the
            // row layout.
            Intrinsics.checkNotNullExpressionValue(textView, "viewHolder.itemView.btn_match_status");
            Context ctx1 = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(ctx1, "requireContext()");

            FormatUtils.applyColor(textView, ctx1, R.color.success);
            // Only the first row gets a 2-pixel colored border. Other rows are reset to width 0
            // and transparent, because recycled holders would otherwise keep a border from an
            // earlier bind.
            if (pos == 0) {
                ((MaterialCardView) itemView.findViewById(R.id.card_match_stats)).setStrokeWidth(2);
                ((MaterialCardView) itemView.findViewById(R.id.card_match_stats)).setStrokeColor(fragment.getResources().getColor(R.color.success));
            } else {
                ((MaterialCardView) itemView.findViewById(R.id.card_match_stats)).setStrokeWidth(0);
                ((MaterialCardView) itemView.findViewById(R.id.card_match_stats)).setStrokeColor(fragment.getResources().getColor(R.color.transparent));
            }
        }

        // A LOST row uses the lost_card background and lost text color, with the same first-row
        // border rule.
        if (Intrinsics.areEqual(recentItem != null ? recentItem.getWinText() : null, MatchStats.LOST.getLabel())) {
            ((MaterialCardView) itemView.findViewById(R.id.card_match_stats)).setCardBackgroundColor(fragment.getResources().getColor(R.color.lost_card));
            TextView textView2 = (TextView) itemView.findViewById(R.id.btn_match_status);
            Intrinsics.checkNotNullExpressionValue(textView2, "viewHolder.itemView.btn_match_status");
            Context ctx5 = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(ctx5, "requireContext()");

            FormatUtils.applyColor(textView2, ctx5, R.color.lost);
            if (pos == 0) {
                ((MaterialCardView) itemView.findViewById(R.id.card_match_stats)).setStrokeWidth(2);
                ((MaterialCardView) itemView.findViewById(R.id.card_match_stats)).setStrokeColor(fragment.getResources().getColor(R.color.lost));
            } else {
                ((MaterialCardView) itemView.findViewById(R.id.card_match_stats)).setStrokeWidth(0);
                ((MaterialCardView) itemView.findViewById(R.id.card_match_stats)).setStrokeColor(fragment.getResources().getColor(R.color.transparent));
            }
        }

        // A DRAW row always gets the draw_border stroke of 2, whatever its position, unlike the
        // WIN, LOST and NO_RESULT cases.
        if (Intrinsics.areEqual(recentItem != null ? recentItem.getWinText() : null, MatchStats.DRAW.getLabel())) {
            ((MaterialCardView) itemView.findViewById(R.id.card_match_stats)).setCardBackgroundColor(fragment.getResources().getColor(R.color.draw_card));
            TextView textView3 = (TextView) itemView.findViewById(R.id.btn_match_status);
            Intrinsics.checkNotNullExpressionValue(textView3, "viewHolder.itemView.btn_match_status");
            Context ctx6 = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(ctx6, "requireContext()");

            FormatUtils.applyColor(textView3, ctx6, R.color.draw);
            ((MaterialCardView) itemView.findViewById(R.id.card_match_stats)).setStrokeWidth(2);
            ((MaterialCardView) itemView.findViewById(R.id.card_match_stats)).setStrokeColor(fragment.getResources().getColor(R.color.draw_border));
        }

        // A NO_RESULT row uses no_result colors, with the border only at position 0.
        if (Intrinsics.areEqual(recentItem != null ? recentItem.getWinText() : null, MatchStats.NO_RESULT.getLabel())) {
            ((MaterialCardView) itemView.findViewById(R.id.card_match_stats)).setCardBackgroundColor(fragment.getResources().getColor(R.color.no_result_bg));
            TextView textView4 = (TextView) itemView.findViewById(R.id.btn_match_status);
            Intrinsics.checkNotNullExpressionValue(textView4, "viewHolder.itemView.btn_match_status");
            Context ctx7 = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(ctx7, "requireContext()");

            FormatUtils.applyColor(textView4, ctx7, R.color.no_result);
            if (pos == 0) {

                ((MaterialCardView) itemView.findViewById(R.id.card_match_stats)).setStrokeWidth(2);
                ((MaterialCardView) itemView.findViewById(R.id.card_match_stats)).setStrokeColor(fragment.getResources().getColor(R.color.no_result));
            } else {

                ((MaterialCardView) itemView.findViewById(R.id.card_match_stats)).setStrokeWidth(0);
                ((MaterialCardView) itemView.findViewById(R.id.card_match_stats)).setStrokeColor(fragment.getResources().getColor(R.color.transparent));
            }
        }
        // Checks both the stored label and the shown text. A null item, which has no label but
        // shows "-", still gets the draw colors and a fixed border.
        if (Intrinsics.areEqual(recentItem != null ? recentItem.getWinText() : null, "-") || Intrinsics.areEqual(((TextView) itemView.findViewById(R.id.btn_match_status)).getText(), "-")) {
            ((MaterialCardView) itemView.findViewById(R.id.card_match_stats)).setCardBackgroundColor(fragment.getResources().getColor(R.color.draw_card));
            TextView textView5 = (TextView) itemView.findViewById(R.id.btn_match_status);
            Intrinsics.checkNotNullExpressionValue(textView5, "viewHolder.itemView.btn_match_status");
            Context ctx8 = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(ctx8, "requireContext()");

            FormatUtils.applyColor(textView5, ctx8, R.color.draw);
            ((MaterialCardView) itemView.findViewById(R.id.card_match_stats)).setStrokeWidth(2);
            ((MaterialCardView) itemView.findViewById(R.id.card_match_stats)).setStrokeColor(fragment.getResources().getColor(R.color.draw_border));
        }

        // Function3 must return an object, so Unit stands for "no result".
        return Unit.INSTANCE;
    }
}
