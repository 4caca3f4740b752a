/*
 * Fills a leaderboard list row from one LeaderboardRank, looking up each view by id in the
 * holder's itemView on every call. The row gets a highlight style when isMyRank is set. The rank
 * shows as a medal icon for ranks 1 to 3, or otherwise as highlighted text. Visibility and
 * background are set on both sides of each branch, so a recycled row keeps nothing from its
 * previous entry.
 */
package app.leaderboard2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.leaderboard.response.LeaderboardRank;
import com.tornera.fantasy.api.model.leaderboard.response.User;
import com.tornera.fantasy.helper.custom.CircularImageView;

import app.util.FormatUtils;

import app.image.ImageLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import kotlin.collections.CollectionsKt;

/** Binds one leaderboard row: avatar, name, points, winning info and rank badge. */
public final class LeaderboardRankBinder extends Lambda<Unit> implements Function3<RecyclerView.ViewHolder, Integer, LeaderboardRank, Unit> {
    /**
     * Supplies the Context for the medal drawables and the string resources for the rank text.
     */
    public final BelviTraFragment fragment;

    public LeaderboardRankBinder(BelviTraFragment belviTraFragment) {
        // Arity 3 matches the Function3 signature of invoke.
        super(3);
        this.fragment = belviTraFragment;
    }

    @Override
    public Unit invoke(RecyclerView.ViewHolder viewHolder, Integer position, LeaderboardRank leaderboardRank) {
        String rankPrefix;
        String rankSuffix;
        Integer rank;
        View view = viewHolder.itemView;
        CircularImageView circularImageView = (CircularImageView) view.findViewById(R.id.img_user);
        User user = leaderboardRank.getUser();
        String rankText = null;
        // A missing user gives a null picture here and an empty username below; loadProfileImage
        // receives both along with the initial view.
        String profilePic = user != null ? user.getProfilePic() : null;
        TextView initialView = (TextView) view.findViewById(R.id.tv_player_initial);
        User initialUser = leaderboardRank.getUser();
        String username = initialUser != null ? initialUser.getUsername() : null;
        // The name passed to loadProfileImage is never null, but tv_name further down still gets
        // null when there is no user.
        if (username == null) {
            username = "";
        }
        ImageLoader.loadProfileImage(circularImageView, profilePic, initialView, username);
        User nameUser = leaderboardRank.getUser();
        ((TextView) view.findViewById(R.id.tv_name)).setText(nameUser != null ? nameUser.getUsername() : null);
        ((TextView) view.findViewById(R.id.tv_points)).setText(leaderboardRank.getUserScore());
        // Empty winning info hides the view, and non-empty text makes it visible again, which a
        // recycled row needs.
        if (leaderboardRank.getSWinningInfo().length() == 0) {
            ((TextView) view.findViewById(R.id.tv_winning_info)).setVisibility(8);
        } else {
            TextView winningInfoView = (TextView) view.findViewById(R.id.tv_winning_info);
            winningInfoView.setVisibility(0);
            ((TextView) view.findViewById(R.id.tv_winning_info)).setText(leaderboardRank.getSWinningInfo());
        }
        ((LinearLayout) view.findViewById(R.id.ll_main)).setSelected(leaderboardRank.isMyRank());
        // The current user's row gets the highlight background and no divider; other rows clear
        // the background with resource 0 and show the divider.
        if (leaderboardRank.isMyRank()) {
            ((LinearLayout) view.findViewById(R.id.ll_main)).setBackgroundResource(R.drawable.bg_my_rank_leader_board);
            View dividerView = view.findViewById(R.id.divider);
            dividerView.setVisibility(8);
        } else {
            ((LinearLayout) view.findViewById(R.id.ll_main)).setBackgroundResource(0);
            View dividerView = view.findViewById(R.id.divider);
            dividerView.setVisibility(0);
        }
        // A rank of 0 counts as "no rank yet".
        if (leaderboardRank.getUserRank() != null) {
            Integer userRank = leaderboardRank.getUserRank();
            if (userRank != null && userRank.intValue() == 0) {
                rank = null;
            } else {
                rank = leaderboardRank.getUserRank();
            }
        } else {
            rank = null;
        }
        BelviTraFragment belviTraFragment = this.fragment;
        // Ranks 1, 2 and 3 replace the text with a medal drawable; a rank of 0 was turned into
        // null above, so it falls to the text branch.
        if (rank != null && rank.intValue() == 1) {
            ((TextView) view.findViewById(R.id.tv_rank)).setVisibility(8);
            ImageView rankIcon = (ImageView) view.findViewById(R.id.iv_rank);
            rankIcon.setVisibility(0);
            Context context = belviTraFragment.requireContext();
            rankIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_1st_rank_leaderboard));
        } else {
            if (rank != null && rank.intValue() == 2) {
                ((TextView) view.findViewById(R.id.tv_rank)).setVisibility(8);
                ImageView rankIcon = (ImageView) view.findViewById(R.id.iv_rank);
                rankIcon.setVisibility(0);
                Context context = belviTraFragment.requireContext();
                rankIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_2nd_rank_leaderboard));
            } else {
                if (rank != null && rank.intValue() == 3) {
                    ((TextView) view.findViewById(R.id.tv_rank)).setVisibility(8);
                    ImageView rankIcon = (ImageView) view.findViewById(R.id.iv_rank);
                    rankIcon.setVisibility(0);
                    Context context = belviTraFragment.requireContext();
                    rankIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_3rd_rank_leaderboard));
                } else {
                    ((ImageView) view.findViewById(R.id.iv_rank)).setVisibility(4);
                    ((TextView) view.findViewById(R.id.tv_rank)).setVisibility(0);
                    // Rank 7 shows the hash string, a space and 7; no rank (null or 0) shows the
                    // dash string alone with an empty suffix.
                    if (rank != null) {
                        rankPrefix = belviTraFragment.getString(R.string.hash);
                    } else {
                        rankPrefix = belviTraFragment.getString(R.string.dash);
                    }
                    if (rank == null) {
                        rankSuffix = "";
                    } else {
                        rankSuffix = " " + rank;
                    }
                    ((TextView) view.findViewById(R.id.tv_rank)).setText(rankPrefix + rankSuffix);
                    TextView rankView = (TextView) view.findViewById(R.id.tv_rank);
                    String[] rankParts = new String[2];
                    // Uses the raw rank rather than the cleaned one: a rank of 0 gives "0" here
                    // even though the text shows only the dash, and null gives an empty string.
                    Integer rawRank = leaderboardRank.getUserRank();
                    if (rawRank != null) {
                        rankText = rawRank.toString();
                    }
                    if (rankText == null) {
                        rankText = "";
                    }
                    rankParts[0] = rankText;
                    String dash = belviTraFragment.getString(R.string.dash);
                    rankParts[1] = dash;
                    // Passes the rank digits and the dash string as the words to highlight in
                    // tv_rank, with text_default as the color.
                    FormatUtils.highlightWords(rankView, CollectionsKt.listOf(rankParts), false, R.color.text_default, 54);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
