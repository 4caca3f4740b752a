/*
 * Binds one recent-result card in MatchStatsFragment and judges each past match from the side of
 * the current match's team A. It first works out a win text by checking whether team A was the
 * home or the away side of that result, and stores the text on the item itself. It then displays
 * that text and styles the card from it. The position argument only decides the border, so the
 * first card gets highlighted for a win, a loss or no result. Because the text stays on the item,
 * a later bind reuses it even when team A matches neither side.
 */
package app.matchdetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.FormatUtils;

import com.fantasy.sg11.R;
import com.google.android.material.card.MaterialCardView;
import com.tornera.fantasy.MatchStats;
import com.tornera.fantasy.api.model.enums.MatchStatus;
import com.tornera.fantasy.api.model.home.MatchModel;
import com.tornera.fantasy.api.model.match_details.response.ResRecentResultsStats.Data.ATeamA;

public final class RecentResultBinder extends Lambda implements Function3 {
    /**
     * Supplies the current match for team ids, the resources and context for colours, and the
     * cached recycler view whose adapter is refreshed.
     */
    public final MatchStatsFragment fragment;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) obj;
        int intValue = ((Number) obj2).intValue();
        ATeamA aTeamA = (ATeamA) obj3;
        // Only the holder is checked; a null item is allowed and ends up shown as "-" with the
        // neutral draw styling.
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        ATeamA.OHomeTeam homeTeam = aTeamA != null ? aTeamA.getOHomeTeam() : null;
        ATeamA.OAwayTeam awayTeam = aTeamA != null ? aTeamA.getOAwayTeam() : null;
        // Home-side branch. Its checks run in order and each one overwrites the last, so the final
        // rule that matches wins. Example: the home flag is TRUE and the status equals the cancel
        // value, so WIN is set and then NO_RESULT, and the card shows no result. If the team A id
        // and the home id are both null, areEqual counts them as equal and this branch is entered.
        MatchModel.Team teamA = this.fragment.getMatchModel().getTeamA();
        if (Intrinsics.areEqual(teamA != null ? teamA.getTeamId() : null, homeTeam != null ? homeTeam.getITeamId() : null)) {
            if (Intrinsics.areEqual(homeTeam != null ? homeTeam.getBWinner() : null, Boolean.TRUE)) {
                aTeamA.setWinText(MatchStats.WIN.getLabel());
            }
            // A loss needs an explicit FALSE for this side and TRUE for the other; a FALSE paired
            // with a null opponent flag sets nothing here.
            if (Intrinsics.areEqual(homeTeam != null ? homeTeam.getBWinner() : null, Boolean.FALSE) && Intrinsics.areEqual(awayTeam != null ? awayTeam.getBWinner() : null, Boolean.TRUE)) {
                aTeamA.setWinText(MatchStats.LOST.getLabel());
            }
            if (Intrinsics.areEqual(aTeamA != null ? aTeamA.getEStatus() : null, MatchStatus.Cancel.getValue())) {
                aTeamA.setWinText(MatchStats.NO_RESULT.getLabel());
            }
            // Both winner flags null means no decision was recorded, and this sets no result
            // whatever the status.
            if ((homeTeam != null ? homeTeam.getBWinner() : null) == null && (awayTeam != null ? awayTeam.getBWinner() : null) == null && aTeamA != null) {
                aTeamA.setWinText(MatchStats.NO_RESULT.getLabel());
            }
            // Both flags FALSE on a match that is not cancelled is a draw; the cancel test keeps a
            // cancelled match at no result.
            if (Intrinsics.areEqual(homeTeam != null ? homeTeam.getBWinner() : null, Boolean.FALSE) && Intrinsics.areEqual(awayTeam != null ? awayTeam.getBWinner() : null, Boolean.FALSE) && !Intrinsics.areEqual(aTeamA.getEStatus(), MatchStatus.Cancel.getValue())) {
                aTeamA.setWinText(MatchStats.DRAW.getLabel());
            }
            // Refreshes every row of the expanded recent-matches list, not only this one; a null
            // adapter is skipped.
            RecyclerView.Adapter adapter = ((RecyclerView) this.fragment.findViewCached(R.id.rv_home_expanded_recent_matches)).getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        // Away-side branch with the roles swapped. WIN is set when the away flag is TRUE, and LOST
        // when the away flag is FALSE and the home flag is TRUE; the cancel, null and draw rules
        // are the same. Example: away FALSE, home TRUE, not cancelled gives LOST. This branch runs
        // independently of the home one, and when team A's id matches neither side no text is
        // written.
        MatchModel.Team teamA2 = this.fragment.getMatchModel().getTeamA();
        if (Intrinsics.areEqual(teamA2 != null ? teamA2.getTeamId() : null, awayTeam != null ? awayTeam.getITeamId() : null)) {
            if (Intrinsics.areEqual(awayTeam != null ? awayTeam.getBWinner() : null, Boolean.TRUE)) {
                aTeamA.setWinText(MatchStats.WIN.getLabel());
            }
            if (Intrinsics.areEqual(awayTeam != null ? awayTeam.getBWinner() : null, Boolean.FALSE) && Intrinsics.areEqual(homeTeam != null ? homeTeam.getBWinner() : null, Boolean.TRUE)) {
                aTeamA.setWinText(MatchStats.LOST.getLabel());
            }
            if (Intrinsics.areEqual(aTeamA != null ? aTeamA.getEStatus() : null, MatchStatus.Cancel.getValue())) {
                aTeamA.setWinText(MatchStats.NO_RESULT.getLabel());
            }
            if ((homeTeam != null ? homeTeam.getBWinner() : null) == null && (awayTeam != null ? awayTeam.getBWinner() : null) == null && aTeamA != null) {
                aTeamA.setWinText(MatchStats.NO_RESULT.getLabel());
            }
            if (Intrinsics.areEqual(homeTeam != null ? homeTeam.getBWinner() : null, Boolean.FALSE) && Intrinsics.areEqual(awayTeam != null ? awayTeam.getBWinner() : null, Boolean.FALSE) && !Intrinsics.areEqual(aTeamA.getEStatus(), MatchStatus.Cancel.getValue())) {
                aTeamA.setWinText(MatchStats.DRAW.getLabel());
            }
            RecyclerView.Adapter adapter2 = ((RecyclerView) this.fragment.findViewCached(R.id.rv_home_expanded_recent_matches)).getAdapter();
            if (adapter2 != null) {
                adapter2.notifyDataSetChanged();
            }
        }
        // A null item shows "-"; otherwise the stored win text is shown as is.
        if (aTeamA == null) {
            ((TextView) viewHolder.itemView.findViewById(R.id.btn_match_status)).setText("-");
        } else {
            ((TextView) viewHolder.itemView.findViewById(R.id.btn_match_status)).setText(aTeamA.getWinText());
        }
        // Win styling uses the ticket_solved background and success text. Position 0 gets a 2-wide
        // success border; any other position gets width 0 and a transparent colour, which clears a
        // border an earlier bind may have left on this holder.
        if (Intrinsics.areEqual(aTeamA != null ? aTeamA.getWinText() : null, MatchStats.WIN.getLabel())) {
            ((MaterialCardView) viewHolder.itemView.findViewById(R.id.card_match_stats)).setCardBackgroundColor(this.fragment.getResources().getColor(R.color.ticket_solved));
            TextView textView = (TextView) viewHolder.itemView.findViewById(R.id.btn_match_status);
            Intrinsics.checkNotNullExpressionValue(textView, "viewHolder.itemView.btn_match_status");
            Context requireContext = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            FormatUtils.setTextColorRes(textView, requireContext, R.color.success);
            if (intValue == 0) {
                ((MaterialCardView) viewHolder.itemView.findViewById(R.id.card_match_stats)).setStrokeWidth(2);
                ((MaterialCardView) viewHolder.itemView.findViewById(R.id.card_match_stats)).setStrokeColor(this.fragment.getResources().getColor(R.color.success));
            } else {
                ((MaterialCardView) viewHolder.itemView.findViewById(R.id.card_match_stats)).setStrokeWidth(0);
                ((MaterialCardView) viewHolder.itemView.findViewById(R.id.card_match_stats)).setStrokeColor(this.fragment.getResources().getColor(R.color.transparent));
            }
        }
        // Loss styling follows the same pattern, with the lost_card background, lost text and a
        // lost border only at position 0.
        if (Intrinsics.areEqual(aTeamA != null ? aTeamA.getWinText() : null, MatchStats.LOST.getLabel())) {
            ((MaterialCardView) viewHolder.itemView.findViewById(R.id.card_match_stats)).setCardBackgroundColor(this.fragment.getResources().getColor(R.color.lost_card));
            TextView textView2 = (TextView) viewHolder.itemView.findViewById(R.id.btn_match_status);
            Intrinsics.checkNotNullExpressionValue(textView2, "viewHolder.itemView.btn_match_status");
            Context requireContext2 = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
            FormatUtils.setTextColorRes(textView2, requireContext2, R.color.lost);
            if (intValue == 0) {
                ((MaterialCardView) viewHolder.itemView.findViewById(R.id.card_match_stats)).setStrokeWidth(2);
                ((MaterialCardView) viewHolder.itemView.findViewById(R.id.card_match_stats)).setStrokeColor(this.fragment.getResources().getColor(R.color.lost));
            } else {
                ((MaterialCardView) viewHolder.itemView.findViewById(R.id.card_match_stats)).setStrokeWidth(0);
                ((MaterialCardView) viewHolder.itemView.findViewById(R.id.card_match_stats)).setStrokeColor(this.fragment.getResources().getColor(R.color.transparent));
            }
        }
        // Draw styling always draws the 2-wide draw_border, whatever the position.
        if (Intrinsics.areEqual(aTeamA != null ? aTeamA.getWinText() : null, MatchStats.DRAW.getLabel())) {
            ((MaterialCardView) viewHolder.itemView.findViewById(R.id.card_match_stats)).setCardBackgroundColor(this.fragment.getResources().getColor(R.color.draw_card));
            TextView textView3 = (TextView) viewHolder.itemView.findViewById(R.id.btn_match_status);
            Intrinsics.checkNotNullExpressionValue(textView3, "viewHolder.itemView.btn_match_status");
            Context requireContext3 = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
            FormatUtils.setTextColorRes(textView3, requireContext3, R.color.draw);
            ((MaterialCardView) viewHolder.itemView.findViewById(R.id.card_match_stats)).setStrokeWidth(2);
            ((MaterialCardView) viewHolder.itemView.findViewById(R.id.card_match_stats)).setStrokeColor(this.fragment.getResources().getColor(R.color.draw_border));
        }
        // No-result styling uses no_result_bg and no_result, with the border again only at
        // position 0.
        if (Intrinsics.areEqual(aTeamA != null ? aTeamA.getWinText() : null, MatchStats.NO_RESULT.getLabel())) {
            ((MaterialCardView) viewHolder.itemView.findViewById(R.id.card_match_stats)).setCardBackgroundColor(this.fragment.getResources().getColor(R.color.no_result_bg));
            TextView textView4 = (TextView) viewHolder.itemView.findViewById(R.id.btn_match_status);
            Intrinsics.checkNotNullExpressionValue(textView4, "viewHolder.itemView.btn_match_status");
            Context requireContext4 = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext()");
            FormatUtils.setTextColorRes(textView4, requireContext4, R.color.no_result);
            if (intValue == 0) {
                ((MaterialCardView) viewHolder.itemView.findViewById(R.id.card_match_stats)).setStrokeWidth(2);
                ((MaterialCardView) viewHolder.itemView.findViewById(R.id.card_match_stats)).setStrokeColor(this.fragment.getResources().getColor(R.color.no_result));
            } else {
                ((MaterialCardView) viewHolder.itemView.findViewById(R.id.card_match_stats)).setStrokeWidth(0);
                ((MaterialCardView) viewHolder.itemView.findViewById(R.id.card_match_stats)).setStrokeColor(this.fragment.getResources().getColor(R.color.transparent));
            }
        }
        // Detects the "-" case through either the stored text or the text already in the view, and
        // gives it the same colours and border as a draw.
        if (Intrinsics.areEqual(aTeamA != null ? aTeamA.getWinText() : null, "-") || Intrinsics.areEqual(((TextView) viewHolder.itemView.findViewById(R.id.btn_match_status)).getText(), "-")) {
            ((MaterialCardView) viewHolder.itemView.findViewById(R.id.card_match_stats)).setCardBackgroundColor(this.fragment.getResources().getColor(R.color.draw_card));
            TextView textView5 = (TextView) viewHolder.itemView.findViewById(R.id.btn_match_status);
            Intrinsics.checkNotNullExpressionValue(textView5, "viewHolder.itemView.btn_match_status");
            Context requireContext5 = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext5, "requireContext()");
            FormatUtils.setTextColorRes(textView5, requireContext5, R.color.draw);
            ((MaterialCardView) viewHolder.itemView.findViewById(R.id.card_match_stats)).setStrokeWidth(2);
            ((MaterialCardView) viewHolder.itemView.findViewById(R.id.card_match_stats)).setStrokeColor(this.fragment.getResources().getColor(R.color.draw_border));
        }
        return Unit.INSTANCE;
    }

    public RecentResultBinder(MatchStatsFragment matchStatsFragment) {
        // Arity 3 matches Function3: holder, position, item.
        super(3);
        this.fragment = matchStatsFragment;
    }
}
