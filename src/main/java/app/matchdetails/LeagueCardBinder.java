/*
 * Binds one contest card in the user's joined-contests list, filling an item view from a league
 * model and the hosting fragment's current match. The binder is a three-argument function that
 * receives a view holder, a position and the league. It reads the match status many times to
 * choose between upcoming-match views (join button, entry progress bar, expandable list of the
 * user's joined teams) and live or finished views (spot counts, winnings, ranked team results). It
 * writes the entry price and bonus percentage into the fragment's minPrice and maxPrice fields and
 * reads them back through BonusCalculator to get the payable fee. It stores that fee on the league
 * model and sends clicks to fragment methods.
 */
package app.matchdetails;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.decoration.DividerItemDecoration;
import app.game.BooleanFlags;
import com.fantasy.sg11.R;
import com.google.android.material.card.MaterialCardView;
import com.tornera.fantasy.api.model.enums.MatchStatus;
import com.tornera.fantasy.api.model.enums.MatchStatusKt;
import com.tornera.fantasy.api.model.enums.RankType;
import com.tornera.fantasy.api.model.match_details.ContestAffiliatedTeams;
import com.tornera.fantasy.api.model.match_details.JoinedLeague;
import com.tornera.fantasy.api.model.match_details.LeaguePrice;
import com.tornera.fantasy.api.model.match_details.LeaguesModel;
import com.tornera.fantasy.api.model.match_details.MyTeamModel;
import com.tornera.fantasy.helper.util.Spannable;
import com.tornera.fantasy.main.dashboard.matchdetails.adapter.TeamNameAdapter;
import com.tornera.fantasy.main.dashboard.matchdetails.adapter.WonInContestAdapter;
import app.util.FormatUtils;
import app.analytics.AnalyticsHelper;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import app.functions.TernaryFunction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import network.AppPreferences;
import network.BonusCalculator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A function object of arity three, used as the bind callback for contest cards; all of its work
 * happens in invoke.
 */
public final class LeagueCardBinder extends Lambda implements TernaryFunction {
    /**
     * Source of the match, the user's teams, string resources, the view model and the shared price
     * fields; invoke also writes to it.
     */
    public final MyContestsFragment fragment;

    /**
     * The 3 passed to the superclass is the arity of the function, matching the three arguments
     * invoke takes.
     */
    public LeagueCardBinder(MyContestsFragment myContestsFragment) {
        super(3);
        this.fragment = myContestsFragment;
    }

    @Override
    public final Object invoke(Object viewHolderArg, Object positionArg, Object leagueArg) {
        // The arguments arrive untyped and are cast to view holder, position and league model; a
        // caller passing other types gets a ClassCastException here.
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) viewHolderArg;
        int i = ((Number) positionArg).intValue();
        LeaguesModel leaguesModel = (LeaguesModel) leagueArg;
        // Every view lookup below goes through this item view, so each bind rewrites the widgets
        // of a possibly recycled row.
        View itemView = viewHolder.itemView;

        ((ConstraintLayout) itemView.findViewById(R.id.info_view)).setVisibility(View.VISIBLE);

        // Only upcoming matches show the expandable block with the teams the user entered; for
        // other statuses this block is skipped and its visibility is not set here.
        if (fragment.getMatch().getMatchStatus() == MatchStatus.Upcoming) {
            View expandableTeamsView = (ConstraintLayout) itemView.findViewById(R.id.cl_expandable_teams_view);
            expandableTeamsView.setVisibility(View.VISIBLE);

            // Keep only the user's teams that joined this contest
            ArrayList<MyTeamModel> myTeams = fragment.myTeams;
            // Filled with the teams from the fragment's list that the inner scan below marks as
            // joined, in the same order as that list.
            final ArrayList joinedTeams = new ArrayList();
            Iterator<MyTeamModel> teamIterator = myTeams.iterator();
            while (teamIterator.hasNext()) {
                Object next = teamIterator.next();
                MyTeamModel myTeamModel = (MyTeamModel) next;
                boolean isJoined = true;
                List<ContestAffiliatedTeams> contestAffiliatedTeams = leaguesModel.getContestAffiliatedTeams();
                // A null or empty affiliated-teams list means none of the user's teams counts as
                // joined, so the list below ends up empty.
                if (contestAffiliatedTeams != null && !contestAffiliatedTeams.isEmpty()) {
                    Iterator<ContestAffiliatedTeams> affiliatedIterator = contestAffiliatedTeams.iterator();
                    while (true) {
                        if (affiliatedIterator.hasNext()) {
                            // A team counts as joined as soon as one affiliated entry has an equal
                            // user-team id; areEqual also treats two null ids as equal.
                            if (Intrinsics.areEqual(affiliatedIterator.next().getIUserTeamId(), myTeamModel.getUserTeamId())) {
                                break;
                            }
                        } else {
                            // Reaching the end of the affiliated list without a match marks this
                            // team as not joined.
                            isJoined = false;
                            break;
                        }
                    }
                } else {
                    isJoined = false;
                }
                if (isJoined) {
                    joinedTeams.add(next);
                }
            }
            // A separate list built from the filtered teams; the adapter, the team count and the
            // first-team lookups below all use this copy.
            ArrayList matchingTeamsList = new ArrayList();
            CollectionsKt.addAll(matchingTeamsList, joinedTeams);
            // Views are reused between rows, so the expanded or collapsed state is applied again
            // from the model on every bind instead of being left from a previous league.
            if (leaguesModel.isExpanded()) {
                fragment.expandTeamDetail(itemView);
            } else {
                fragment.collapseTeamDetail(itemView);
            }
            // A mutable holder for the team that the edit icon acts on. It starts as the first
            // joined team, or null when there are none. The click listener reads it only when
            // clicked, so a change stored through the holder given to TeamModelCallback is what
            // gets edited.
            Ref.ObjectRef selectedTeam = new Ref.ObjectRef();
            Object firstMatchingTeam = CollectionsKt.getOrNull(matchingTeamsList, 0);
            selectedTeam.element = firstMatchingTeam;
            ((ImageView) itemView.findViewById(R.id.iv_expanded_edit_team)).setOnClickListener(v -> fragment.editTeam((MyTeamModel) selectedTeam.element));
            ((TextView) itemView.findViewById(R.id.tv_contest_joined_team_count)).setText("Joined with " + matchingTeamsList.size() + " teams");
            // Captain names are filled only when at least one joined team exists; otherwise those
            // views keep whatever they last showed.
            MyTeamModel firstTeam = (MyTeamModel) CollectionsKt.getOrNull(matchingTeamsList, 0);
            if (firstTeam != null) {
                fragment.bindCaptainNames(itemView, firstTeam);
            }
            ((ImageView) itemView.findViewById(R.id.iv_expandable_button)).setOnClickListener(v -> fragment.toggleTeamDetail(itemView, leaguesModel));
            RecyclerView teamsRecyclerView = (RecyclerView) itemView.findViewById(R.id.rv_contest_teams);
            Context context = fragment.requireContext();
            // The team-name list uses the same selected-team holder as the edit icon, plus the
            // item view and the fragment.
            teamsRecyclerView.setAdapter(new TeamNameAdapter(context, matchingTeamsList, new TeamModelCallback(itemView, fragment, selectedTeam)));
        }
        // Private leagues show their name and a share row and hide the entries label; the share
        // icon appears only while the match is upcoming and the league still has room.
        if (leaguesModel.isPrivateLeague()) {
            ((AppCompatTextView) itemView.findViewById(R.id.tv_private_contest_name)).setText(leaguesModel.getContestName());
            ((RelativeLayout) itemView.findViewById(R.id.ll_private_contest_share)).setVisibility(View.VISIBLE);
            if (fragment.getMatch().getMatchStatus() == MatchStatus.Upcoming && !leaguesModel.isLeagueFull()) {
                ((AppCompatImageView) itemView.findViewById(R.id.iv_share_private_league)).setVisibility(View.VISIBLE);
            } else {
                ((AppCompatImageView) itemView.findViewById(R.id.iv_share_private_league)).setVisibility(View.GONE);
            }
            ((TextView) itemView.findViewById(R.id.label_total_entries)).setVisibility(View.GONE);
        } else {
            ((RelativeLayout) itemView.findViewById(R.id.ll_private_contest_share)).setVisibility(View.GONE);
        }

        ((ProgressBar) itemView.findViewById(R.id.pb_teams)).setMax(leaguesModel.getMaxEntry());
        ((ProgressBar) itemView.findViewById(R.id.pb_teams)).setProgress(leaguesModel.getTotalEntries());
        ((AppCompatTextView) itemView.findViewById(R.id.tv_total_team_count)).setText(fragment.getString(R.string.joined_teams, String.valueOf(leaguesModel.getTotalEntries()), String.valueOf(leaguesModel.getMaxEntry())));
        ((AppCompatTextView) itemView.findViewById(R.id.tv_remaining_team_count)).setText(fragment.getString(R.string.teams_left, FormatUtils.formatNumber(String.valueOf(leaguesModel.getRemainingEntries()))));
        ((AppCompatTextView) itemView.findViewById(R.id.tv_prize_pool)).setText(fragment.getString(R.string.rs_amount, leaguesModel.getTotalPayoutAmount()));
        // Visibility 0 is VISIBLE and 8 is GONE, so the currency icon shows only when the flag is
        // false; in that case the prize pool text below is the bare amount without the currency
        // string.
        View currencySymbolView = (AppCompatImageView) itemView.findViewById(R.id.iv_pp_curr_symbol);
        currencySymbolView.setVisibility(!BooleanFlags.trueFlagOctodenary.booleanValue() ? 0 : 8);
        ((AppCompatTextView) itemView.findViewById(R.id.tv_prize_pool)).setText(BooleanFlags.trueFlagOctodenary.booleanValue() ? fragment.getString(R.string.rs_amount, leaguesModel.getTotalPayoutAmount()) : leaguesModel.getTotalPayoutAmount());
        // Upcoming matches keep the amount set above and only change the label. Pool leagues and
        // flexible ones (isFlexible equal to TRUE, so a null counts as false) show it as the
        // maximum prize pool.
        if (fragment.getMatch().getMatchStatus() == MatchStatus.Upcoming) {
            if (leaguesModel.isPoolLeague() || Intrinsics.areEqual(leaguesModel.isFlexible(), Boolean.TRUE)) {
                ((TextView) itemView.findViewById(R.id.label_prize_pool)).setText(fragment.getString(R.string.max_prize_pool));
            } else {
                ((TextView) itemView.findViewById(R.id.label_prize_pool)).setText(fragment.getString(R.string.prize_pool));
            }
        } else {
            // After the match starts, pool and flexible leagues show the current payout instead of
            // the total payout, and the label becomes the winnings text for every league type.
            if (leaguesModel.isPoolLeague() || Intrinsics.areEqual(leaguesModel.isFlexible(), Boolean.TRUE)) {
                ((AppCompatTextView) itemView.findViewById(R.id.tv_prize_pool)).setText(fragment.getString(R.string.rs_amount, leaguesModel.currentPayout()));
            } else {
                ((AppCompatTextView) itemView.findViewById(R.id.tv_prize_pool)).setText(fragment.getString(R.string.rs_amount, leaguesModel.getTotalPayoutAmount()));
            }
            ((TextView) itemView.findViewById(R.id.label_prize_pool)).setText(fragment.getString(R.string.winnings));
        }
        // These fragment fields are shared by every card, so this bind overwrites the previous
        // card's values. They must be set here, before the balance and capped-bonus calls below,
        // which read them back.
        fragment.minPrice = leaguesModel.getPrice();
        Integer bonusUtil = leaguesModel.getBonusUtil();
        // A null bonus percentage leaves maxPrice null instead of zero.
        fragment.maxPrice = bonusUtil != null ? Double.valueOf(bonusUtil.intValue()) : null;
        AppPreferences viewModel = fragment.getViewModel();
        Double currentPrice = fragment.minPrice;
        Double currentBonus = fragment.maxPrice;
        // The first element of the result is the amount the user still has to pay after applying
        // the bonus, and the rest of the method uses it as payablePrice.
        Object payablePrice = BonusCalculator.calculateBalances(viewModel, currentPrice, currentBonus).getFirst();
        // The payable price is stored on the model, so other code that holds this league sees the
        // value worked out at bind time.
        leaguesModel.setPayablePrice((Double) payablePrice);
        // Upcoming matches show the progress bar, the team count and the join button, and print
        // the payable price in the balance text; other statuses swap these for spot labels and the
        // list price.
        if (fragment.getMatch().getMatchStatus() == MatchStatus.Upcoming) {
            ((TextView) itemView.findViewById(R.id.tv_spots)).setVisibility(View.GONE);
            ((TextView) itemView.findViewById(R.id.tv_spots_count)).setVisibility(View.GONE);
            ((ProgressBar) itemView.findViewById(R.id.pb_teams)).setVisibility(View.VISIBLE);
            ((AppCompatTextView) itemView.findViewById(R.id.tv_total_team_count)).setVisibility(View.VISIBLE);
            ((AppCompatTextView) itemView.findViewById(R.id.btn_join_leagues)).setVisibility(View.VISIBLE);
            ((MaterialCardView) itemView.findViewById(R.id.card_loyal_points_completed)).setVisibility(View.GONE);
            ((AppCompatTextView) itemView.findViewById(R.id.tv_join_leagues_completed)).setText(fragment.getString(R.string.balance_text, FormatUtils.formatDecimal(((Number) payablePrice).doubleValue(), 0, 3)));
        } else {
            ((AppCompatTextView) itemView.findViewById(R.id.btn_join_leagues)).setVisibility(View.GONE);
            ((TextView) itemView.findViewById(R.id.tv_spots)).setVisibility(View.VISIBLE);
            ((TextView) itemView.findViewById(R.id.tv_spots_count)).setVisibility(View.VISIBLE);
            ((AppCompatTextView) itemView.findViewById(R.id.tv_total_team_count)).setVisibility(View.GONE);
            ((ProgressBar) itemView.findViewById(R.id.pb_teams)).setVisibility(View.GONE);
            AppCompatTextView joinCompletedView = (AppCompatTextView) itemView.findViewById(R.id.tv_join_leagues_completed);
            int balanceTextRes = R.string.balance_text;
            Object[] balanceArgs = new Object[1];
            Double price = leaguesModel.getPrice();
            // A null price passes null as the format argument instead of a formatted number.
            balanceArgs[0] = price != null ? FormatUtils.formatDecimal(price.doubleValue(), 0, 3) : null;
            joinCompletedView.setText(fragment.getString(balanceTextRes, balanceArgs));
            ((TextView) itemView.findViewById(R.id.tv_spots_count)).setText(fragment.getString(R.string.spots_count, FormatUtils.formatCount(String.valueOf(leaguesModel.getTotalEntries()))));
        }

        // The bonus badge shows only for a positive bonus percentage; null or zero hides both the
        // text and its container.
        if (leaguesModel.getBonusUtil() != null && leaguesModel.getBonusUtil().intValue() > 0) {
            ((TextView) itemView.findViewById(R.id.tv_bonus_percent)).setText(fragment.getString(R.string.number_percent_no_space, FormatUtils.formatNumber(leaguesModel.getBonusUtil().toString())));
            ((TextView) itemView.findViewById(R.id.tv_bonus_percent)).setVisibility(View.VISIBLE);
            ((LinearLayout) itemView.findViewById(R.id.ll_bonus)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) itemView.findViewById(R.id.tv_bonus_percent)).setVisibility(View.GONE);
            ((LinearLayout) itemView.findViewById(R.id.ll_bonus)).setVisibility(View.GONE);
        }
        View guaranteedView = (AppCompatTextView) itemView.findViewById(R.id.tv_guaranteed);
        // The guaranteed and flexible tags are shown only while the match is upcoming, even when
        // the league has those properties.
        guaranteedView.setVisibility((leaguesModel.isConfirmLeague() && fragment.getMatch().getMatchStatus() == MatchStatus.Upcoming) ? View.VISIBLE : View.GONE);
        View flexibleView = (AppCompatTextView) itemView.findViewById(R.id.tv_flexible);
        flexibleView.setVisibility((Intrinsics.areEqual(leaguesModel.isFlexible(), Boolean.TRUE) && fragment.getMatch().getMatchStatus() == MatchStatus.Upcoming) ? View.VISIBLE : View.GONE);
        AppCompatImageView multipleEntryView = (AppCompatImageView) itemView.findViewById(R.id.iv_multiple_entry_1);
        multipleEntryView.setVisibility(leaguesModel.isMultipleEntry() ? View.VISIBLE : View.GONE);
        ((AppCompatImageView) itemView.findViewById(R.id.iv_loyalty_points)).setActivated(leaguesModel.hasLoyaltyPoints());
        AppCompatImageView loyaltyPointsView = (AppCompatImageView) itemView.findViewById(R.id.iv_loyalty_points);
        loyaltyPointsView.setVisibility(fragment.getViewModel().prefs.getBoolean("13", false) ? View.VISIBLE : View.GONE);
        // A multiple-entry league with a join limit above one shows "up to N entries"; a null
        // limit is taken as 0, so it and a limit of one fall back to the single-entry label.
        if (leaguesModel.isMultipleEntry()) {
            Integer teamJoinLimit = leaguesModel.getTeamJoinLimit();
            if ((teamJoinLimit != null ? teamJoinLimit.intValue() : 0) > 1) {
                Object[] joinLimitArgs = {leaguesModel.getTeamJoinLimit()};
                ((TextView) itemView.findViewById(R.id.label_total_entries)).setText(fragment.getString(R.string.label_upto_entry, joinLimitArgs));
            } else {
                ((TextView) itemView.findViewById(R.id.label_total_entries)).setText(fragment.getString(R.string.label_single_entry));
            }
        } else {
            ((TextView) itemView.findViewById(R.id.label_total_entries)).setText(fragment.getString(R.string.label_single_entry));
        }
        TextView totalEntriesLabel = (TextView) itemView.findViewById(R.id.label_total_entries);
        // Applied after the text is set, so private leagues hide this label even though their text
        // is filled too.
        totalEntriesLabel.setVisibility(!leaguesModel.isPrivateLeague() ? View.VISIBLE : View.GONE);
        ((TextView) itemView.findViewById(R.id.tv_total_winners_percentage)).setText(fragment.getString(R.string.number_percent_no_space, FormatUtils.formatNumber(leaguesModel.getWinnerPercentage())));
        ((TextView) itemView.findViewById(R.id.tv_first_prize_amount)).setText("");
        ArrayList<LeaguePrice> resLeaguePrize = leaguesModel.getResLeaguePrize();
        if (resLeaguePrize != null) {
            // The payout depends on the match status; when it is null, the first-prize text stays
            // empty.
            Number totalPayoutAmount = leaguesModel.getTotalPayoutAmount(fragment.getMatch().getMatchStatus());
            if (totalPayoutAmount != null) {
                double doubleValue = totalPayoutAmount.doubleValue();
                // Percentage leagues, and leagues whose first rank is of the Extra type, compute a
                // display prize from the total payout; the others use the stored prize string.
                String prize = (leaguesModel.isPercentageLeague() || CollectionsKt.first(resLeaguePrize).getRankType() == RankType.Extra) ? resLeaguePrize.get(0).getDisplayPrize(doubleValue) : resLeaguePrize.get(0).getPrize();
                RankType rankType = CollectionsKt.first(resLeaguePrize).getRankType();
                // Amounts of at least a crore (10^7) or a lakh (10^5) are shown in those units
                if (rankType == RankType.Money) {
                    // Example: "25000000" divided by 10^7 is 2.5, giving "2.5 Crore"; "500000" is
                    // under one crore but 5.0 lakh, giving "5.0 Lakh"; "5000" is below both and
                    // becomes "5000.0". The flag decides whether the currency format wraps the
                    // result.
                    Float prizeInCrores = prize != null ? Float.valueOf(Float.parseFloat(prize) / 10000000) : null;
                    ((TextView) itemView.findViewById(R.id.tv_first_prize_amount)).setText(BooleanFlags.trueFlagOctodenary.booleanValue() ? fragment.getString(R.string.rs_amount_no_space, FormatUtils.formatNumber(prizeInCrores.floatValue() >= 1.0f ? String.valueOf((Float.parseFloat(prize) / 10000000) + " Crore") : Float.parseFloat(prize) / 100000 >= 1.0f ? String.valueOf((Float.parseFloat(prize) / 100000) + " Lakh") : String.valueOf(Float.parseFloat(prize)))) : FormatUtils.formatNumber(prizeInCrores.floatValue() >= 1.0f ? String.valueOf((Float.parseFloat(prize) / 10000000) + " Crore") : Float.parseFloat(prize) / 100000 >= 1.0f ? String.valueOf((Float.parseFloat(prize) / 100000) + " Lakh") : String.valueOf(Float.parseFloat(prize))));
                } else if (rankType == RankType.Bonus) {
                    // Uses the same crore and lakh scaling as money prizes, but always wraps the
                    // number in the currency format.
                    Float prizeInCrores = prize != null ? Float.valueOf(Float.parseFloat(prize) / 10000000) : null;
                    String prizeText = fragment.getString(R.string.rs_amount_no_space, FormatUtils.formatNumber(prizeInCrores.floatValue() >= 1.0f ? String.valueOf((Float.parseFloat(prize) / 10000000) + " Crore") : Float.parseFloat(prize) / 100000 >= 1.0f ? String.valueOf((Float.parseFloat(prize) / 100000) + " Lakh") : String.valueOf(Float.parseFloat(prize))));
                    // The bonus word is added after the amount only when the flag is true.
                    if (BooleanFlags.trueFlagOctodenary.booleanValue()) {
                        prizeText = prizeText + " " + fragment.getString(R.string.bonus);
                    }
                    ((TextView) itemView.findViewById(R.id.tv_first_prize_amount)).setText(prizeText);
                } else if (rankType == RankType.Extra) {
                    ((TextView) itemView.findViewById(R.id.tv_first_prize_amount)).setText(prize);
                }
            }
        }
        // The join button starts out disabled and is enabled only for upcoming matches whose
        // league allows another join.
        AppCompatTextView joinButton = (AppCompatTextView) itemView.findViewById(R.id.btn_join_leagues);
        boolean canJoin = false;
        if (fragment.getMatch().getMatchStatus() == MatchStatus.Upcoming) {
            JoinedLeague joinedLeague = null;
            // Searches the shared list of joined leagues for the first entry with this league's
            // match-league id; when none matches, isAllowJoin receives null.
            Iterator joinedIterator = ContestListFragment.joinedLeagues.iterator();
            while (joinedIterator.hasNext()) {
                JoinedLeague candidate = (JoinedLeague) joinedIterator.next();
                if (Intrinsics.areEqual(candidate.getLeagueID(), leaguesModel.getMatchLeagueId())) {
                    joinedLeague = candidate;
                    break;
                }
            }
            canJoin = leaguesModel.isAllowJoin(joinedLeague);
        }
        joinButton.setEnabled(canJoin);

        // Original entry fee, shown struck through when a bonus lowers it
        Object[] priceArgs = {String.valueOf(leaguesModel.getPrice() != null ? Integer.valueOf((int) leaguesModel.getPrice().doubleValue()) : null)};
        // The full fee as a whole number, for example a price of 49.99 becomes "49"; a null price
        // becomes the text "null".
        String entryFeeText = fragment.getString(R.string.balance_text, priceArgs);
        Spannable.StyledSpan styledSpan = new Spannable.StyledSpan(String.valueOf(leaguesModel.getPrice() != null ? Integer.valueOf((int) leaguesModel.getPrice().doubleValue()) : null), Spannable.Type.STRIKE_THROUGH, ContextCompat.getColor(fragment.requireActivity(), R.color.text_inactive), null, 8);
        // Builds a styled copy of the fee text in which the price part is struck through in the
        // inactive text color.
        SpannableString strikeThroughFee = AnalyticsHelper.buildSpannedText(entryFeeText, new Spannable.StyledSpan[]{styledSpan});
        // Uses the minPrice and maxPrice stored on the fragment earlier in this bind to find how
        // much bonus can be applied.
        double cappedBonus = BonusCalculator.calculateCappedBonus(fragment.getViewModel(), fragment.minPrice, fragment.maxPrice);
        // When a bonus applies, the struck-through full fee is shown and the button shows the
        // payable amount. Example: payable 49.5 truncates to 49, which is above zero, so the
        // button shows ceil(49.5) = 50; payable 0.4 truncates to 0 and shows the free label.
        if (leaguesModel.isDiscountLeague() && cappedBonus > 0.0d) {
            ((TextView) itemView.findViewById(R.id.tv_actual_entry_fee)).setVisibility(View.VISIBLE);
            ((TextView) itemView.findViewById(R.id.tv_actual_entry_fee)).setText(strikeThroughFee);
            if (((int) ((Number) payablePrice).doubleValue()) <= 0) {
                ((AppCompatTextView) itemView.findViewById(R.id.btn_join_leagues)).setText(fragment.getString(R.string.btn_text_free));
            } else {
                ((AppCompatTextView) itemView.findViewById(R.id.btn_join_leagues)).setText(fragment.getString(R.string.balance_text, String.valueOf((int) Math.ceil(((Number) payablePrice).doubleValue()))));
            }
        } else if (cappedBonus > 0.0d) {
            ((TextView) itemView.findViewById(R.id.tv_actual_entry_fee)).setVisibility(View.VISIBLE);
            ((TextView) itemView.findViewById(R.id.tv_actual_entry_fee)).setText(strikeThroughFee);
            if (((int) ((Number) payablePrice).doubleValue()) <= 0) {
                ((AppCompatTextView) itemView.findViewById(R.id.btn_join_leagues)).setText(fragment.getString(R.string.btn_text_free));
            } else {
                ((AppCompatTextView) itemView.findViewById(R.id.btn_join_leagues)).setText(fragment.getString(R.string.balance_text, String.valueOf((int) Math.ceil(((Number) payablePrice).doubleValue()))));
            }
        } else {
            ((TextView) itemView.findViewById(R.id.tv_actual_entry_fee)).setVisibility(View.GONE);
            // Without a bonus, a payable amount that truncates to zero or less still shows the
            // free label; otherwise the button shows the entry price truncated to a whole number.
            if (((int) ((Number) payablePrice).doubleValue()) <= 0) {
                ((AppCompatTextView) itemView.findViewById(R.id.btn_join_leagues)).setText(fragment.getString(R.string.btn_text_free));
            } else {
                Double entryPrice = fragment.minPrice;
                ((AppCompatTextView) itemView.findViewById(R.id.btn_join_leagues)).setText(fragment.getString(R.string.balance_text, String.valueOf(entryPrice != null ? Integer.valueOf((int) entryPrice.doubleValue()) : null)));
            }
        }
        // The struck-through fee is hidden for started and finished matches, whatever the branches
        // above set.
        if (fragment.getMatch().getMatchStatus() == MatchStatus.Live || fragment.getMatch().getMatchStatus() == MatchStatus.InReview || fragment.getMatch().getMatchStatus() == MatchStatus.Completed) {
            ((TextView) itemView.findViewById(R.id.tv_actual_entry_fee)).setVisibility(View.GONE);
        }
        TextView cashbackView = (TextView) itemView.findViewById(R.id.tv_cashback);
        // The cashback line shows only for upcoming matches, while its text below is filled for
        // any status when cashback is enabled.
        cashbackView.setVisibility((leaguesModel.isCashbackEnabled() && fragment.getMatch().getMatchStatus() == MatchStatus.Upcoming) ? View.VISIBLE : View.GONE);
        if (leaguesModel.isCashbackEnabled()) {
            Boolean rmgEnabled = BooleanFlags.trueFlagOctodenary;
            String cashbackText;
            // When the flag is true, the label comes from the cashback type's own string resource;
            // otherwise a fixed coin string is used. Both take the amount and the minimum team
            // count.
            if (rmgEnabled.booleanValue()) {
                cashbackText = fragment.getString(leaguesModel.getCashbackType().getLabelRes(), leaguesModel.getCashbackAmount(), Integer.valueOf(leaguesModel.getMinCashbackTeam()));
            } else {
                cashbackText = fragment.getString(R.string.cashback_coin, leaguesModel.getCashbackAmount(), Integer.valueOf(leaguesModel.getMinCashbackTeam()));
            }
            ((TextView) cashbackView.findViewById(R.id.tv_cashback)).setText(cashbackText);
        }
        View dividerCenter = itemView.findViewById(R.id.divider_center);
        // Unlimited-join leagues show the center divider and the infinity text in place of the
        // maximum and remaining counts; the others get the progress bar and counts set again from
        // the model.
        dividerCenter.setVisibility(leaguesModel.isUnlimitedJoin() ? View.VISIBLE : View.GONE);
        if (leaguesModel.isUnlimitedJoin()) {
            ((AppCompatTextView) itemView.findViewById(R.id.tv_total_team_count)).setText(fragment.getString(R.string.joined_teams, new Object[]{String.valueOf(leaguesModel.getTotalEntries()), fragment.getString(R.string.infinite)}));
            ((AppCompatTextView) itemView.findViewById(R.id.tv_remaining_team_count)).setText(fragment.getString(R.string.teams_left, new Object[]{fragment.getString(R.string.infinite)}));
        } else {
            ((ProgressBar) itemView.findViewById(R.id.pb_teams)).setMax(leaguesModel.getMaxEntry());
            ((ProgressBar) itemView.findViewById(R.id.pb_teams)).setProgress(leaguesModel.getTotalEntries());
            ((AppCompatTextView) itemView.findViewById(R.id.tv_total_team_count)).setText(fragment.getString(R.string.joined_teams, String.valueOf(leaguesModel.getTotalEntries()), String.valueOf(leaguesModel.getMaxEntry())));
            ((AppCompatTextView) itemView.findViewById(R.id.tv_remaining_team_count)).setText(fragment.getString(R.string.teams_left, FormatUtils.formatNumber(String.valueOf(leaguesModel.getRemainingEntries()))));
        }
        // The list of the user's ranked teams in this contest, shown only after the match has
        // started.
        RecyclerView wonInContestList = (RecyclerView) itemView.findViewById(R.id.rv_won_in_contest);
        if (fragment.getMatch().getMatchStatus() == MatchStatus.Live) {
            List liveTeams = leaguesModel.getContestAffiliatedTeams();
            if (liveTeams == null) {
                liveTeams = EmptyList.INSTANCE;
            }
            CollectionsKt.sortedWith(liveTeams, new TeamTotalPointsComparator());
        } else {
            List finishedTeams = leaguesModel.getContestAffiliatedTeams();
            if (finishedTeams == null) {
                finishedTeams = EmptyList.INSTANCE;
            }
            CollectionsKt.sortedWith(finishedTeams, new TeamTotalPointsSorter());
        }
        // Visible only for Live, InReview or Completed matches, and only when the league has at
        // least one affiliated team.
        wonInContestList.setVisibility(MatchStatusKt.isIn(fragment.getMatch().getMatchStatus(), new MatchStatus[]{MatchStatus.Live, MatchStatus.InReview, MatchStatus.Completed}) && (leaguesModel.getContestAffiliatedTeams() != null && !leaguesModel.getContestAffiliatedTeams().isEmpty()) ? View.VISIBLE : View.GONE);
        Context context = fragment.requireContext();
        List affiliatedTeams = leaguesModel.getContestAffiliatedTeams();
        // A null team list is replaced by an empty one, so the adapter always receives a list.
        if (affiliatedTeams == null) {
            affiliatedTeams = EmptyList.INSTANCE;
        }
        List rankedTeams = CollectionsKt.sortedWith(affiliatedTeams, new TeamTotalPointsRanker());
        MatchStatus matchStatus = fragment.getMatch().getMatchStatus();
        // The adapter gets the sorted teams, the match status and an action tied to this fragment
        // and league for item selection.
        wonInContestList.setAdapter(new WonInContestAdapter(context, rankedTeams, matchStatus, new LeagueSelectAction(fragment, leaguesModel)));
        // Removing the shared decoration before adding it again keeps a reused list from getting
        // the same decoration more than once, which would add its spacing again on every bind.
        wonInContestList.removeItemDecoration((DividerItemDecoration) fragment.getSpacingDecoration());
        wonInContestList.addItemDecoration((DividerItemDecoration) fragment.getSpacingDecoration());

        return Unit.INSTANCE;
    }
}
