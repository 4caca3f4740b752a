/*
 * Binds one prize-breakup row of a RecyclerView for PrizeBreakupFragment. A row whose rankFrom
 * equals rankTo and is "1", "2" or "3" gets a medal icon and a medal background. Every other row
 * gets a text label made of the fragment's hash string followed by the rank. It then sets the
 * winning amount and, for an Extra rank type, loads the gadget image. Rows are recycled, so each
 * branch sets the icon, the label and the background explicitly instead of relying on their
 * defaults.
 */
package app.leaderboard2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.enums.RankType;
import com.tornera.fantasy.api.model.leaderboard.response.PrizeBreakup;

import app.image.ImageLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PrizeBreakupBinder extends Lambda implements Function3 {
    /**
     * Used only to resolve string resources for the rank label.
     */
    public final PrizeBreakupFragment fragment;

    public PrizeBreakupBinder(PrizeBreakupFragment prizeBreakupFragment) {
        super(3);
        this.fragment = prizeBreakupFragment;
    }

    @Override
    public final Object invoke(Object holderObj, Object positionObj, Object dataObj) {
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) holderObj;
        ((Number) positionObj).intValue();
        PrizeBreakup prizeBreakup = (PrizeBreakup) dataObj;
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(prizeBreakup, "data");
        View view = viewHolder.itemView;
        // Set to true only when a medal case matches. If it is still false after the switch, the
        // row falls through to the text label.
        boolean rankIconShown = false;
        // areEqual accepts nulls, so a row with both bounds null counts as a single rank and
        // reaches the label path with a null rankFrom.
        boolean areEqual = Intrinsics.areEqual(prizeBreakup.getRankFrom(), prizeBreakup.getRankTo());
        PrizeBreakupFragment prizeBreakupFragment = this.fragment;
        if (areEqual) {
            String rankFrom = prizeBreakup.getRankFrom();
            if (rankFrom != null) {
                // 49, 50 and 51 are the hash codes of "1", "2" and "3". The equals inside each
                // case guards against another string with the same hash.
                switch (rankFrom.hashCode()) {
                    case 49:
                        if (rankFrom.equals("1")) {
                            ImageView imageView = (ImageView) view.findViewById(R.id.iv_price_breakup_rank);
                            Context context = view.getContext();
                            imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_global_leaderboard_first));
                            ((ImageView) view.findViewById(R.id.iv_price_breakup_rank)).setVisibility(0);
                            ((AppCompatTextView) view.findViewById(R.id.tv_winner_ranks)).setVisibility(8);
                            ((LinearLayout) view.findViewById(R.id.ll_container)).setBackgroundResource(R.drawable.bg_global_leaderboard_first);
                            // Each medal case shows the icon, hides the text label and sets the
                            // matching background, which clears any leftover from the row's
                            // previous use.
                            rankIconShown = true;
                            break;
                        }
                        break;
                    case 50:
                        if (rankFrom.equals("2")) {
                            ImageView imageView2 = (ImageView) view.findViewById(R.id.iv_price_breakup_rank);
                            Context context2 = view.getContext();
                            imageView2.setImageDrawable(ContextCompat.getDrawable(context2, R.drawable.ic_global_leaderboard_second));
                            ((ImageView) view.findViewById(R.id.iv_price_breakup_rank)).setVisibility(0);
                            ((AppCompatTextView) view.findViewById(R.id.tv_winner_ranks)).setVisibility(8);
                            ((LinearLayout) view.findViewById(R.id.ll_container)).setBackgroundResource(R.drawable.bg_global_leaderboard_second);
                            // Same as the first-place case, with the second-place icon and
                            // background.
                            rankIconShown = true;
                            break;
                        }
                        break;
                    case 51:
                        if (rankFrom.equals("3")) {
                            ImageView imageView3 = (ImageView) view.findViewById(R.id.iv_price_breakup_rank);
                            Context context3 = view.getContext();
                            imageView3.setImageDrawable(ContextCompat.getDrawable(context3, R.drawable.ic_global_leaderboard_third));
                            ((ImageView) view.findViewById(R.id.iv_price_breakup_rank)).setVisibility(0);
                            ((AppCompatTextView) view.findViewById(R.id.tv_winner_ranks)).setVisibility(8);
                            ((LinearLayout) view.findViewById(R.id.ll_container)).setBackgroundResource(R.drawable.bg_global_leaderboard_third);
                            // Same as the first-place case, with the third-place icon and
                            // background.
                            rankIconShown = true;
                            break;
                        }
                        break;
                }
            }
            // Single ranks other than 1, 2 or 3, and a null rankFrom, show the text label with the
            // icon hidden and no medal background, which a recycled top-three row would keep. A
            // null rank prints only the prefix.
            if (!rankIconShown) {
                ((AppCompatTextView) view.findViewById(R.id.tv_winner_ranks)).setVisibility(0);
                ((ImageView) view.findViewById(R.id.iv_price_breakup_rank)).setVisibility(8);
                ((LinearLayout) view.findViewById(R.id.ll_container)).setBackgroundResource(0);
                AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.tv_winner_ranks);
                StringBuilder rankText = new StringBuilder();
                rankText.append(prizeBreakupFragment.getString(R.string.hash));
                String rank = prizeBreakup.getRank();
                if (rank == null) {
                    rank = "";
                }
                rankText.append(rank);
                appCompatTextView.setText(rankText.toString());
            }
        } else {
            ((AppCompatTextView) view.findViewById(R.id.tv_winner_ranks)).setVisibility(0);
            ((ImageView) view.findViewById(R.id.iv_price_breakup_rank)).setVisibility(8);
            ((LinearLayout) view.findViewById(R.id.ll_container)).setBackgroundResource(0);
            // This branch shows the label, hides the icon and clears the medal background.
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(R.id.tv_winner_ranks);
            StringBuilder rangeText = new StringBuilder();
            rangeText.append(prizeBreakupFragment.getString(R.string.hash));
            // A range row prints getRank rather than rankFrom or rankTo, so the range text comes
            // entirely from that one field. A null rank prints only the prefix.
            String rank2 = prizeBreakup.getRank();
            if (rank2 == null) {
                rank2 = "";
            }
            rangeText.append(rank2);
            appCompatTextView2.setText(rangeText.toString());
        }
        ((AppCompatTextView) view.findViewById(R.id.tv_winning_amount)).setText(prizeBreakup.getSWinningInfo());
        // Money and Bonus hide the prize image. Extra shows it and loads the gadget image into it.
        RankType rankType = prizeBreakup.getRankType();
        if (rankType == RankType.Money) {
            ((AppCompatImageView) view.findViewById(R.id.iv_wining_prize)).setVisibility(8);
        } else if (rankType == RankType.Bonus) {
            ((AppCompatImageView) view.findViewById(R.id.iv_wining_prize)).setVisibility(8);
        } else if (rankType == RankType.Extra) {
            AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.iv_wining_prize);
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "this.iv_wining_prize");
            appCompatImageView.setVisibility(0);
            // The image view is made visible before loading, because an earlier Money or Bonus row
            // may have hidden it.
            ImageLoader.loadImage(appCompatImageView, prizeBreakup.getGadgetImage(), R.color.transparent, false, 10);
        }
        // Returns Unit because a Kotlin Function3 must return a value.
        return Unit.INSTANCE;
    }
}
