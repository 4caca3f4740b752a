/*
 * Binds one leaderboard row from a view holder, a position and one player entry. It fills the user
 * name, a joined-leagues line, the profile picture with its initial fallback view, and the rank
 * label. Each missing user, name, picture, count or rank becomes an empty string, so no null is
 * set on a view. The activity is used only to fetch the hash string for the rank.
 */
package app.profile;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.profile.LeaderShipBoardUser;
import com.tornera.fantasy.api.model.profile.PlayerLeaderBoardModel;
import com.tornera.fantasy.helper.custom.CircularImageView;
import com.tornera.fantasy.main.dashboard.profile.activity.LeaderBoardShipAct;

import java.util.Locale;
import app.image.ImageLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util.FormatUtils;

public final class LeaderBoardItemBinder extends Lambda implements Function3 {
    /**
     * Supplies the hash string used in the rank label.
     */
    public final LeaderBoardShipAct activity;

    public LeaderBoardItemBinder(LeaderBoardShipAct leaderBoardShipAct) {
        // Arity 3 matches the holder, position and data arguments.
        super(3);
        this.activity = leaderBoardShipAct;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String str;
        String str2;
        RecyclerView.ViewHolder viewHolder2 = (RecyclerView.ViewHolder) obj;
        ((Number) obj2).intValue();
        PlayerLeaderBoardModel playerLeaderBoardModel2 = (PlayerLeaderBoardModel) obj3;
        Intrinsics.checkNotNullParameter(viewHolder2, "viewHolder");
        Intrinsics.checkNotNullParameter(playerLeaderBoardModel2, "data");
        View view = viewHolder2.itemView;
        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.tv_team_name);
        LeaderShipBoardUser user = playerLeaderBoardModel2.getUser();
        // This empty fallback is reused further down for the username passed with the initial
        // view.
        String str3 = "";
        // A missing user and a missing username both give an empty name.
        if (user != null) {
            str = user.getUsername();
        } else {
            str = null;
        }
        if (str == null) {
            str = "";
        }
        appCompatTextView.setText(str);
        ((AppCompatTextView) view.findViewById(R.id.txt_winner)).setVisibility(0);
        // txt_winner is always made visible. Its caps, text and grey color are set only when a
        // participate count is present; otherwise its text is cleared.
        if (playerLeaderBoardModel2.getParticipateCount() != null) {
            ((AppCompatTextView) view.findViewById(R.id.txt_winner)).setAllCaps(false);
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(R.id.txt_winner);
            Context context = view.getContext();
            Object[] objArr = new Object[1];
            String participateCount = playerLeaderBoardModel2.getParticipateCount();
            if (participateCount == null) {
                participateCount = "";
            }
            objArr[0] = participateCount;
            // leagues_joined takes the count as its only format argument, so a count of "5" fills
            // its placeholder with 5.
            appCompatTextView2.setText(context.getString(R.string.leagues_joined, objArr));
            AppCompatTextView appCompatTextView3 = (AppCompatTextView) view.findViewById(R.id.txt_winner);
            Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "this.txt_winner");
            Context context2 = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            appCompatTextView3.setTextColor(ContextCompat.getColor(context2, R.color.text_color_grey_hint));
        } else {
            ((AppCompatTextView) view.findViewById(R.id.txt_winner)).setText("");
        }
        CircularImageView circularImageView = (CircularImageView) view.findViewById(R.id.iv_player_profile);
        Intrinsics.checkNotNullExpressionValue(circularImageView, "this.iv_player_profile");
        LeaderShipBoardUser user2 = playerLeaderBoardModel2.getUser();
        // A missing user or missing picture gives an empty URL rather than null.
        if (user2 != null) {
            str2 = user2.getProfilePic();
        } else {
            str2 = null;
        }
        if (str2 == null) {
            str2 = "";
        }
        TextView textView = (TextView) view.findViewById(R.id.tv_player_initial);
        Intrinsics.checkNotNullExpressionValue(textView, "this.tv_player_initial");
        LeaderShipBoardUser user3 = playerLeaderBoardModel2.getUser();
        String username = user3 != null ? user3.getUsername() : null;
        if (username != null) {
            str3 = username;
        }
        ImageLoader.loadProfilePic(circularImageView, str2, textView, str3);
        AppCompatTextView appCompatTextView4 = (AppCompatTextView) view.findViewById(R.id.tv_rank);
        // The label is the hash string, a space, then the formatted rank; if hash is "#" and
        // formatRank returns "12", the label reads "# 12".
        StringBuilder m = new StringBuilder().append(this.activity.getString(R.string.hash)).append(' ');
        String userRank = playerLeaderBoardModel2.getUserRank();
        // A null rank skips formatRank and leaves only the hash and a space.
        String str4 = null;
        if (userRank != null) {
            str4 = FormatUtils.formatRank(userRank);
        }
        if (str4 == null) {
            str4 = "";
        }
        m.append(str4);
        appCompatTextView4.setText(m.toString());
        ((AppCompatTextView) view.findViewById(R.id.tv_rank)).setVisibility(0);
        AppCompatTextView appCompatTextView5 = (AppCompatTextView) view.findViewById(R.id.tv_rank);
        Intrinsics.checkNotNullExpressionValue(appCompatTextView5, "this.tv_rank");
        // setStyledText is called after setText, so it receives the finished label along with the
        // upper-cased hash string and the grey hint colour.
        FormatUtils.setStyledText(appCompatTextView5, this.activity.getString(R.string.hash).toUpperCase(Locale.ROOT), true, R.color.text_color_grey_hint, 48);
        return Unit.INSTANCE;
    }
}
