/*
 * Binds one leaderboard team row from a view holder, its position and a team model, returning Unit
 * so it can serve as a three-argument Kotlin function. It reads the fragment's previous-teams
 * list, selected position and match model to decide selection state and which widgets show. Match
 * status picks between a points-and-rank layout and a switch-team layout, and a completed match
 * may add a winner line. The text for that line comes from a fixed-priority chain of prize checks.
 */
package app.leaderboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.enums.MatchStatus;
import com.tornera.fantasy.api.model.match_details.MyTeamModel;
import com.tornera.fantasy.api.model.match_details.response.ExtraWin;
import com.tornera.fantasy.helper.custom.CircularImageView;

import java.util.List;

import kotlin.Unit;
import app.image.ImageLoader;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util.FormatUtils;

public final class TeamItemBinder extends Lambda implements Function3 {

    public final LeaderboardFragment fragment;

    public TeamItemBinder(LeaderboardFragment fragment) {
        super(3);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object holder, Object index, Object data) {
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) holder;
        int position = ((Number) index).intValue();
        MyTeamModel myTeamModel = (MyTeamModel) data;
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(myTeamModel, "data");

        // Set team name
        ((AppCompatTextView) viewHolder.itemView.findViewById(R.id.tv_team_name))
                .setText(myTeamModel.getTeamDisplayName());

        // Load profile image
        CircularImageView ivPlayerProfile = viewHolder.itemView.findViewById(R.id.iv_player_profile);
        Intrinsics.checkNotNullExpressionValue(ivPlayerProfile, "this.iv_player_profile");

        String profilePic = myTeamModel.getProfilePic();
        TextView tvPlayerInitial = viewHolder.itemView.findViewById(R.id.tv_player_initial);
        Intrinsics.checkNotNullExpressionValue(tvPlayerInitial, "this.tv_player_initial");

        String username = myTeamModel.getUsername();
        ImageLoader.load(ivPlayerProfile, profilePic, tvPlayerInitial, username != null ? username : "");

        // Selection logic
        boolean isSelected = fragment.previousTeams != null && fragment.previousTeams.contains(myTeamModel);

        LinearLayout llMain = viewHolder.itemView.findViewById(R.id.ll_main);
        llMain.setSelected(isSelected);
        // The tick follows the fragment's selected position, separately from the highlight set
        // above, so the two can differ for a row.
        viewHolder.itemView.findViewById(R.id.ic_selected)
                .setVisibility(position == fragment.selectedPosition ? View.VISIBLE : View.INVISIBLE);

        // Handle match status
        MatchStatus matchStatus = fragment.getMatchModel().getMatchStatus();

        // Live, completed and in-review matches show points and rank; any other status hides them.
        switch (matchStatus) {
            case Live:
            case Completed:
            case InReview:
                viewHolder.itemView.findViewById(R.id.tv_switch_team).setVisibility(View.GONE);
                viewHolder.itemView.findViewById(R.id.tv_points).setVisibility(View.VISIBLE);
                viewHolder.itemView.findViewById(R.id.tv_rank).setVisibility(View.VISIBLE);

                ((AppCompatTextView) viewHolder.itemView.findViewById(R.id.tv_points))
                        .setText(FormatUtils.formatDecimal(myTeamModel.getTotalPoints(), 2, 2));

                ((AppCompatTextView) viewHolder.itemView.findViewById(R.id.tv_rank))
                        .setText(fragment.getString(R.string.hash) + myTeamModel.getRank());
                break;

            default:
                // Before the match starts, only rows for previously chosen teams offer the
                // switch-team action.
                if (isSelected) {
                    viewHolder.itemView.findViewById(R.id.tv_switch_team).setVisibility(View.VISIBLE);
                } else {
                    viewHolder.itemView.findViewById(R.id.tv_switch_team).setVisibility(View.GONE);
                }
                viewHolder.itemView.findViewById(R.id.tv_points).setVisibility(View.GONE);
                viewHolder.itemView.findViewById(R.id.tv_rank).setVisibility(View.GONE);
                break;
        }

        // Winner logic
        if (myTeamModel.isWon() &&
                fragment.getMatchModel().getMatchStatus() == MatchStatus.Completed &&
                fragment.getMatchModel().getMatchStatus() != MatchStatus.InReview) {

            // Stays null if none of the prize flags match, in which case the winner view is still
            // made visible with no text.
            String winText = null;

            // Checks run in a fixed order, and the first match wins: multiple prizes, then cash
            // amount, then bonus, then several gadgets, then a single gadget.
            if (myTeamModel.isWonMultiplePrize()) {
                winText = viewHolder.itemView.getContext().getString(R.string.won_multiple_prizes);
            } else if (myTeamModel.isWonAmount()) {
                // The current user's team and an opponent's team use different wording for the
                // same amount.
                if (myTeamModel.isMyTeam()) {
                    Double winAmount = myTeamModel.getWinAmount();
                    winText = viewHolder.itemView.getContext().getString(
                            R.string.won_amount_leaderboard,
                            winAmount != null ? FormatUtils.formatCurrency(winAmount.toString()) : null
                    );
                } else {
                    Double winAmount = myTeamModel.getWinAmount();
                    winText = viewHolder.itemView.getContext().getString(
                            R.string.won_amount_leaderboard_opp_team,
                            winAmount != null ? FormatUtils.formatCurrency(winAmount.toString()) : null
                    );
                }
            } else if (myTeamModel.isWonBonus()) {
                Double winBonus = myTeamModel.getWinBonus();
                winText = viewHolder.itemView.getContext().getString(
                        R.string.won_bonus,
                        winBonus != null ? FormatUtils.formatDecimal(winBonus.doubleValue(), 2, 2) : null
                );
            } else if (myTeamModel.isWonMultipleGadgets()) {
                winText = viewHolder.itemView.getContext().getString(R.string.won_gadgets);
            } else if (myTeamModel.isWonSingleGadget()) {
                List<ExtraWin> winGadgetList = myTeamModel.getWinGadgetList();
                // For a single gadget, the text names the first gadget in the list, or passes null
                // if the list is null or empty.
                ExtraWin gadget = winGadgetList != null ? kotlin.collections.CollectionsKt.firstOrNull(winGadgetList) : null;
                winText = viewHolder.itemView.getContext().getString(
                        R.string.won_gadget,
                        gadget != null ? gadget.getGadgetInfo() : null
                );
            }

            ((AppCompatTextView) viewHolder.itemView.findViewById(R.id.txt_winner))
                    .setText(winText);

            AppCompatTextView txtWinner = viewHolder.itemView.findViewById(R.id.txt_winner);
            Intrinsics.checkNotNullExpressionValue(txtWinner, "this.txt_winner");
            txtWinner.setVisibility(View.VISIBLE);

        } else {
            AppCompatTextView txtWinner = viewHolder.itemView.findViewById(R.id.txt_winner);
            Intrinsics.checkNotNullExpressionValue(txtWinner, "this.txt_winner");
            txtWinner.setVisibility(View.GONE);
        }

        return Unit.INSTANCE;
    }
}
