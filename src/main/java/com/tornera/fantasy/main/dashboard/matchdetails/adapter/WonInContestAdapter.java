/*
 * Shows up to four rows about a user's teams in contests: team rows, each either in the winning
 * zone or having won, followed by a show-more row. getItemViewType picks a type per position, and
 * onCreateViewHolder maps each type to a layout and a holder whose constructor presets which prize
 * views show. bindTeam fills in team name, points, rank and prize text. Tapping the show-more text
 * invokes the listener with no arguments.
 */
package com.tornera.fantasy.main.dashboard.matchdetails.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.enums.MatchStatus;
import com.tornera.fantasy.api.model.match_details.ContestAffiliatedTeams;
import com.tornera.fantasy.api.model.match_details.response.ExtraWin;

import app.util.FormatUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import app.matchdetails.LeagueSelectAction;

public final class WonInContestAdapter extends RecyclerView.Adapter {
    public final List<ContestAffiliatedTeams> teams;

    public final Function0<Unit> listener;

    public final LayoutInflater inflater;

    public WonInContestAdapter(Context context,
                               List<ContestAffiliatedTeams> teams,
                               MatchStatus matchStatus,
                               LeagueSelectAction listener) {
        this.teams = teams;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 3 is always the show-more row. Other positions are WinningZone when
        // isInWinningZone is TRUE (null counts as false) and Won otherwise. Example: six teams
        // give team rows at positions 0 to 2 and show more at 3 with a count of 3; with exactly
        // four teams, the fourth team's slot is taken by show more with a count of 1.
        if (position == 3) return ViewType.More.ordinal();
        return Boolean.TRUE.equals(teams.get(position).isInWinningZone())
                ? ViewType.WinningZone.ordinal() : ViewType.Won.ordinal();
    }

    @Override
    public int getItemCount() {
        // Caps the list at four rows, so position 3 is the highest ever bound; with fewer than
        // four teams there is no show-more row.
        return Math.min(4, teams.size());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WonInContestViewHolder viewHolder = (WonInContestViewHolder) holder;
        // A null team leaves a team row unbound; ShowMoreViewHolder ignores the team argument.
        viewHolder.bindTeam(CollectionsKt.getOrNull(teams, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ViewType.Won.ordinal()) {
            android.view.View itemView = inflater.inflate(R.layout.row_won_in_contest, parent, false);
            return new WonViewHolder(itemView);
        } else if (viewType == ViewType.WinningZone.ordinal()) {
            android.view.View itemView = inflater.inflate(R.layout.row_won_in_contest, parent, false);
            return new WinningZoneViewHolder(itemView);
        } else if (viewType == ViewType.More.ordinal()) {
            android.view.View itemView = inflater.inflate(R.layout.won_in_contest_show_more, parent, false);
            return new ShowMoreViewHolder(itemView);
        } else {
            android.view.View itemView = inflater.inflate(R.layout.won_in_contest_show_more, parent, false);
            return new ShowMoreViewHolder(itemView);
        }
    }

    /**
     * View types are these ordinals: WinningZone 0, Won 1, More 2. getItemViewType and
     * onCreateViewHolder both use the same mapping.
     */
    public enum ViewType {WinningZone, Won, More}

    public abstract class WonInContestViewHolder extends RecyclerView.ViewHolder {
        public final android.view.View itemView;

        public WonInContestViewHolder(android.view.View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        /**
         * Bind the contextual details of the team
         */
        public void bindTeam(ContestAffiliatedTeams team) {
            if (team != null) {
                android.view.View view = itemView;
                ((TextView) view.findViewById(R.id.tv_team_name)).setText(team.getTeamName());
                ((TextView) view.findViewById(R.id.tv_points)).setText(team.getTotalPoints());
                String rank = team.getRank();
                ((TextView) view.findViewById(R.id.tv_rank)).setText(view.getContext().getString(R.string.hash) + (rank == null ? "0" : rank));
                // The row is marked selected when the team is in the winning zone or has won.
                view.findViewById(R.id.root_view).setSelected(Boolean.TRUE.equals(team.isInWinningZone()) || team.isWon());
                view.findViewById(R.id.tv_winning_zone).setVisibility(Boolean.TRUE.equals(team.isInWinningZone()) ? 0 : 8);

                view.findViewById(R.id.root_view).setOnClickListener(new ClickActionListener(WonInContestAdapter.this, 0));

                // The prize line appears only for teams that won outside the winning zone. Prize
                // kinds are tried in order: multiple prizes, amount, bonus, multiple gadgets,
                // single gadget. If none matches, the text is null, yet the view is still made
                // visible.
                if (!Boolean.TRUE.equals(team.isInWinningZone()) && team.isWon()) {
                    String wonString;
                    view.findViewById(R.id.tv_you_won).setVisibility(8);
                    if (team.isWonMultiplePrize()) {
                        wonString = view.getContext().getString(R.string.won_multiple_prizes);
                    } else if (team.isWonAmount()) {
                        // Only the amount branch makes tv_you_won visible; it is hidden before the
                        // prize checks and on the not-won path.
                        view.findViewById(R.id.tv_you_won).setVisibility(0);
                        // A null amount passes null as the format argument instead of a formatted
                        // number; the bonus branch below does the same.
                        Double winAmount = team.getWinAmount();
                        wonString = view.getContext().getString(R.string.won_amount_contest,
                                winAmount != null ? FormatUtils.formatDecimal(winAmount.doubleValue(), 2, 2) : null);
                    } else if (team.isWonBonus()) {
                        Double winBonus = team.getWinBonus();
                        wonString = view.getContext().getString(R.string.won_bonus,
                                winBonus != null ? FormatUtils.formatDecimal(winBonus.doubleValue(), 2, 2) : null);
                    } else if (team.isWonMultipleGadgets()) {
                        wonString = view.getContext().getString(R.string.won_gadgets);
                    } else if (team.isWonSingleGadget()) {
                        List<ExtraWin> winGadgetList = team.getWinGadgetList();
                        String gadgetInfo = null;
                        ExtraWin extraWin;
                        // Uses the first gadget's info; a null or empty list passes null.
                        if (winGadgetList != null && (extraWin = CollectionsKt.firstOrNull(winGadgetList)) != null) {
                            gadgetInfo = extraWin.getGadgetInfo();
                        }
                        wonString = view.getContext().getString(R.string.won_gadget, gadgetInfo);
                    } else {
                        wonString = null;
                    }

                    ((TextView) view.findViewById(R.id.tv_won_prize)).setText(wonString);

                    view.findViewById(R.id.tv_won_prize).setVisibility(0);
                } else {
                    view.findViewById(R.id.tv_won_prize).setVisibility(8);

                    view.findViewById(R.id.tv_you_won).setVisibility(8);
                }
            }
        }
    }

    public final class WonViewHolder extends WonInContestViewHolder {
        public WonViewHolder(android.view.View itemView) {
            super(itemView);
            android.view.View view = itemView;

            // Presets for a new holder; bindTeam resets tv_winning_zone and tv_won_prize from the
            // team on every bind, so these only hold until the first bind.
            view.findViewById(R.id.tv_winning_zone).setVisibility(8);

            view.findViewById(R.id.tv_won_prize).setVisibility(0);
        }
    }

    public final class WinningZoneViewHolder extends WonInContestViewHolder {
        public WinningZoneViewHolder(android.view.View itemView) {
            super(itemView);
            android.view.View view = itemView;

            // Same layout as the Won row; only these initial visibilities differ.
            view.findViewById(R.id.tv_winning_zone).setVisibility(0);

            view.findViewById(R.id.tv_won_prize).setVisibility(8);

            view.findViewById(R.id.tv_you_won).setVisibility(8);
        }
    }

    public final class ShowMoreViewHolder extends WonInContestViewHolder {
        public final TextView showMoreText;

        public ShowMoreViewHolder(android.view.View itemView) {
            super(itemView);
            android.view.View view = itemView.findViewById(R.id.tv_show_more);
            showMoreText = (TextView) view;
            // Set once in the constructor, because this row's action does not depend on its
            // position.
            showMoreText.setOnClickListener(v -> listener.invoke());
        }

        @Override
        public void bindTeam(ContestAffiliatedTeams team) {
            // The count is the number of teams beyond the three shown as rows; for example, ten
            // teams give 7.
            String showMoreString = itemView.getContext().getString(R.string.action_show_more_winning_teams, (teams.size() - 3));
            showMoreText.setText(showMoreString);
        }
    }
}
