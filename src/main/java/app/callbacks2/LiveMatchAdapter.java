/*
 * Adapts the shared match list for live matches. After the base binding it hides each row's
 * lineup, team, contest and winnings views, and a tap opens a live-match screen. That screen gets
 * a title built from both teams' short names and a sanitized stream URL, with an empty string sent
 * when sanitizing yields null.
 */
package app.callbacks2;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.base2.BaseActivity;
import app.match2.MatchListAdapter2;
import app.util.ComparatorUtils;
import app.util.FormatUtils;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.enums.MatchStatus;
import com.tornera.fantasy.api.model.home.MatchModel;
import com.tornera.fantasy.main.dashboard.matchdetails.activity.LiveMatchAct;

import java.util.ArrayList;

public final class LiveMatchAdapter extends MatchListAdapter2 {
    public LiveMatchAdapter (Context context, ArrayList<MatchModel> matchModel, MatchStatus matchStatus, BaseActivity host) {
        // The empty string, the nulls, false and 480 are fixed arguments to the base constructor;
        // the null checks come after super because Java requires the super call to come first.
        super (context, matchModel, matchStatus, "", host, null, null, false, 480);
        Intrinsics.checkNotNullParameter(matchModel, "matchModel");
        Intrinsics.checkNotNullParameter(matchStatus, "matchStatus");
    }

    @Override
    public final void bindMatch (MatchListAdapter2.MatchViewHolder matchViewHolder, int n) {
        // The base binding runs first so that the hiding below overrides any visibility it set on
        // these views.
        super.bindMatch(matchViewHolder, n);

        View itemView = matchViewHolder.itemView;

        ((LinearLayout) itemView.findViewById(R.id.ll_lineups_out)).setVisibility(View.GONE);
        ((TextView) itemView.findViewById(R.id.tv_teams)).setVisibility(View.GONE);
        ((TextView) itemView.findViewById(R.id.tv_contest)).setVisibility(View.GONE);
        ((AppCompatTextView) itemView.findViewById(R.id.tv_won_amount)).setVisibility(View.GONE);
        ((AppCompatTextView) itemView.findViewById(R.id.tv_won_rs)).setVisibility(View.GONE);
    }

    @Override
    public final void openMatch (MatchModel matchModel, int n) {
        String streamUrl = ComparatorUtils.sanitize(matchModel.getStreamUrl());

        BaseActivity host = this.host;
        int DEFAULT_VALUE = LiveMatchAct.DEFAULT_VALUE;

        Object[] objs = new Object[2];
        String string;
        Context context = this.context;

        MatchModel.Team teamA = matchModel.getTeamA();
        // Either team may be missing, and its short name then goes into the format arguments as
        // null.
        objs[0] = teamA != null ? teamA.getTeamShortName() : null;
        MatchModel.Team teamB = matchModel.getTeamB();
        objs[1] = teamB != null ? teamB.getTeamShortName() : null;

        string = context.getString(R.string.match_title, objs);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…del.teamB?.teamShortName)");

        // The host activity does the launch; the stream URL falls back to an empty string so that
        // entry in the bundle is never null.
        BaseActivity.launchActivity (host, LiveMatchAct.class, FormatUtils.toBundle(new Pair<>("27", string),
                        new Pair<>("61", streamUrl != null ? streamUrl : "")),null, false, 28);
    }
}
