/*
 * Full-screen dialog that shows two teams' players side by side, under a header with both teams, a
 * start countdown and the toss result. onActivityCreated fills the header, attaches adapters to
 * the two row lists, shows a shimmer placeholder and asks the lazily built MatchDetailPresenter
 * for player stats. It also asks for selected players when AppPreferences holds an auth token. The
 * presenter answers through the MatchDetailCallbacks methods: onPlayerStats refills the row lists
 * in place and swaps the shimmer for the lists, onJoinedMatchPlayers replaces the player id set,
 * and onStatus shows the error and reveals the lists. Views come from getCachedView, which needs
 * the fragment's view to exist and is emptied in onDestroyView.
 */
package app.leaderboard;

import android.app.Dialog;
import android.content.ComponentCallbacks;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fantasy.sg11.R;
import com.google.gson.JsonObject;
import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.home.MatchModel;
import com.tornera.fantasy.api.model.home.TeamContestCount;
import com.tornera.fantasy.api.model.home.response.TossActionType;
import com.tornera.fantasy.api.model.leaderboard.response.ResLeaderboard;
import com.tornera.fantasy.api.model.match_details.ExpertTeam;
import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel;
import com.tornera.fantasy.api.model.match_details.PlayerTeam;
import com.tornera.fantasy.api.model.match_details.ResExpertFilters;
import com.tornera.fantasy.api.model.match_details.ResJoinedLeague;
import com.tornera.fantasy.api.model.match_details.ResMyTeam;
import com.tornera.fantasy.api.model.match_details.ResSingleJoinedLeague;
import com.tornera.fantasy.api.model.match_details.response.ResContestDetailModel;
import com.tornera.fantasy.api.model.match_details.response.ResCreateTeam;
import com.tornera.fantasy.api.model.match_details.response.ResHeadToHeadStats;
import com.tornera.fantasy.api.model.match_details.response.ResJoinLeague;
import com.tornera.fantasy.api.model.match_details.response.ResJoinedMatchPlayers;
import com.tornera.fantasy.api.model.match_details.response.ResMatchDetail;
import com.tornera.fantasy.api.model.match_details.response.ResPlayerInfo;
import com.tornera.fantasy.api.model.match_details.response.ResPlayerScore;
import com.tornera.fantasy.api.model.match_details.response.ResPlayerStats;
import com.tornera.fantasy.api.model.match_details.response.ResRecentResultsStats;
import com.tornera.fantasy.api.model.match_details.response.ResSeasonPoints;
import com.tornera.fantasy.api.model.match_details.response.ResTeamPlayers;
import com.tornera.fantasy.api.model.match_details.response.ResVenueStats;
import com.tornera.fantasy.helper.custom.CircularImageView;
import com.tornera.fantasy.helper.custom.CountDownTimerTextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import app.analytics.ScreenNames;
import app.base2.BaseFragment;
import app.base2.ListAdapter;
import app.callbacks.MatchDetailCallbacks;
import app.decoration.DividerItemDecoration;
import app.image.ImageLoader;
import app.main.BaseUrlHolder;
import network.AppPreferences;
import app.contest.privateleague.MatchDetailPresenter;

/**
 * Its superclass supplies the dialog-fragment methods used here: show, setStyle, onCreateDialog,
 * isAdded and dismiss.
 */
public final class LineupAnnouncementDialog extends BaseFragment implements MatchDetailCallbacks {

    /**
     * Maps a boxed view id to the view found for it; filled by getCachedView and emptied by
     * clearCache.
     */
    public final LinkedHashMap viewCache;
    /**
     * Match whose teams, start time, toss and id drive the header and both fetches; it is
     * dereferenced without checks, so it must be non-null.
     */
    public final MatchModel matchModel;
    /**
     * Screen name looked up once for this class and returned by getScreenName.
     */
    public final String tag;
    /**
     * Lazily holds the MatchDetailPresenter, built with this dialog as its callback target on the
     * first getValue in onActivityCreated.
     */
    public final Lazy analyticsTracker;
    /**
     * Rows of the main list: the left side is a team A player and the right side is the team B
     * player at the same position. A side is null once that team has run out of players.
     */
    public final ArrayList<Pair<MyTeamPlayerModel, MyTeamPlayerModel>> playerRows;
    /**
     * The same left/right pairing for substitutes, rebuilt together with playerRows in
     * onPlayerStats.
     */
    public final ArrayList<Pair<MyTeamPlayerModel, MyTeamPlayerModel>> substituteRows;
    /**
     * Player ids from the latest joined-players response, deduplicated and kept in arrival order;
     * each response replaces the whole set.
     */
    public final LinkedHashSet<String> playerIds;
    /**
     * Lazily resolved AppPreferences; SYNCHRONIZED mode makes concurrent first reads resolve it
     * only once.
     */
    public final Lazy sessionManager;
    /**
     * Lazily built divider decoration spaced by the _6sdp dimension. It needs the fragment to be
     * attached, because requireActivity throws otherwise, and the one instance is added to both
     * lists.
     */
    public final Lazy spacingDecoration;

    public static final int DEFAULT_INDEX = 0;

    public LineupAnnouncementDialog(final MatchModel matchModel) {
        super();
        this.viewCache = new LinkedHashMap();
        this.matchModel = matchModel;
        this.tag = ScreenNames.findScreenName(LineupAnnouncementDialog.class);
        this.analyticsTracker = LazyKt.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                return new MatchDetailPresenter(LineupAnnouncementDialog.this);
            }
        });
        this.playerRows = new ArrayList<>();
        this.substituteRows = new ArrayList<>();
        this.playerIds = new LinkedHashSet<>();
        ComponentCallbacks componentcallbacks = (ComponentCallbacks) this;
        // Resolution is deferred: Koin is not touched until sessionManager.getValue(), and the
        // parameters then carry the dialog's context as it is at that moment.
        this.sessionManager = LazyKt.lazy(
                LazyThreadSafetyMode.SYNCHRONIZED,
                new KoinInjectLambda(componentcallbacks, new ContextProvider(this))
        );
        this.spacingDecoration = LazyKt.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                Fragment fragment = LineupAnnouncementDialog.this;
                FragmentActivity activity = fragment.requireActivity();
                int dimensionPixelSize = fragment.getResources().getDimensionPixelSize(R.dimen._6sdp);
                return new DividerItemDecoration(activity, dimensionPixelSize);
            }
        });
    }

    @Override
    public void clearCache() {
        // Dropping the cached views makes lookups against a new view hierarchy find fresh views
        // instead of detached ones.
        this.viewCache.clear();
    }

    @Override
    public void show(FragmentManager manager, String s) {
        // A second show while this instance is already added is ignored, since adding the same
        // fragment twice through a transaction would throw.
        if (!isAdded()) {
            super.show(manager, s);
        }
    }

    /**
     * The empty overrides leave those presenter results unhandled; only player stats, joined
     * players and status results change this screen.
     */
    @Override
    public void onSeasonPoints(ResSeasonPoints response) {
    }

    @Override
    public void onVenueStats(ResVenueStats venueStatsResponse) {
    }

    @Override
    public void onGenericError(BaseResponse baseResponse) {
    }

    @Override
    public void onMatchDetail(ResMatchDetail resMatchDetail) {
    }

    @Override
    public void onJoinedMatchPlayers(ResJoinedMatchPlayers resJoinedMatchPlayers) {
        // Updates playerIds before the lists are rebound.
        onJoinedPlayersList(resJoinedMatchPlayers);

        // The null checks cover a response that arrives while the view or the adapters don't
        // exist, since getCachedView returns null when there is no view.
        try {
            RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.rv_players);
            if (recyclerView != null) {
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            RecyclerView recyclerView2 = (RecyclerView) getCachedView(R.id.rv_substitute_player);
            if (recyclerView2 != null) {
                RecyclerView.Adapter adapter2 = recyclerView2.getAdapter();
                if (adapter2 != null) {
                    adapter2.notifyDataSetChanged();
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onTeamPlayers(ResTeamPlayers resTeamPlayers) {
    }

    @Override
    public void onJoinedLeague(ResJoinedLeague resJoinedLeague) {
    }

    @Override
    public void onTeamCreated(ResCreateTeam resCreateTeam) {
    }

    @Override
    public void onPlayerScore(ResPlayerScore resPlayerScore) {
    }

    @Override
    public void onPlayerStats(final ResPlayerStats resPlayerStats) {
        Iterable iterable;
        // A response without data or players is treated as an empty list, which still produces one
        // all-null row below.
        ResPlayerStats.ResData resData = resPlayerStats.getData();

        if (resData != null) {
            iterable = resData.getPlayers();
        } else {
            iterable = null;
        }
        if (iterable == null) {
            iterable = CollectionsKt.emptyList();
        }

        // Team keys may be null; Objects.equals then matches only players whose own team key is
        // also null, including players with no team.
        MatchModel matchmodel = this.matchModel;
        MatchModel.Team team = matchmodel.getTeamA();
        String teamAKey;
        if (team != null) {
            teamAKey = team.getTeamKey();
        } else {
            teamAKey = null;
        }
        MatchModel.Team teamB = matchmodel.getTeamB();
        String teamBKey;
        if (teamB != null) {
            teamBKey = teamB.getTeamKey();
        } else {
            teamBKey = null;
        }

        // Shown players of each team, sorted by role and then by name
        ArrayList list = new ArrayList();
        // Team A filter: the player's team key must equal team A's key and getShow() must be true.
        Iterator iterator = iterable.iterator();

        while (true) {
            boolean flag = iterator.hasNext();
            boolean flag1 = true;
            if (!flag) {
                break;
            }

            Object object = iterator.next();
            MyTeamPlayerModel myteamplayermodel = (MyTeamPlayerModel) object;
            PlayerTeam team2 = myteamplayermodel.getTeam();
            String skey = null;
            if (team2 != null) {
                skey = team2.getSKey();
            }
            if (Objects.equals(skey, teamAKey) && myteamplayermodel.getShow())
                flag1 = true;
            else
                flag1 = false;

            if (flag1) {
                list.add(object);
            }
        }

        // Two stable sorts, by name and then by role, so the role sort keeps name order within
        // each role. Example: Cole(X), Ben(Y), Abe(X), with role name X before Y, come out as Abe,
        // Cole, Ben.
        Iterator teamAPlayers = CollectionsKt.sortedWith(
                CollectionsKt.sortedWith(list, new PlayerNameComparator()), new PlayerRoleComparator()).iterator();

        // Team B filter, using the same rules against team B's key.
        ArrayList teamBList = new ArrayList();
        for (Object object : iterable) {
            MyTeamPlayerModel player = (MyTeamPlayerModel) object;
            PlayerTeam playerTeam = player.getTeam();
            if (Objects.equals(playerTeam != null ? playerTeam.getSKey() : null, teamBKey) && player.getShow()) {
                teamBList.add(object);
            }
        }

        // Same two-step sort for team B, using the Alt comparators, which compare the same fields.
        Iterator teamBPlayers = CollectionsKt.sortedWith(
                CollectionsKt.sortedWith(teamBList, new PlayerNameComparatorAlt()), new PlayerRoleComparatorAlt()).iterator();
        Log.e("playersss", String.valueOf(iterable));

        // One row per position: team A's player on the left, team B's on the right
        ArrayList<Pair<MyTeamPlayerModel, MyTeamPlayerModel>> rows = this.playerRows;
        // The list is cleared and refilled rather than replaced because this list object was
        // handed to the adapter in onActivityCreated.
        rows.clear();

        // The do-while adds at least one row even when both teams are empty, giving (null, null);
        // otherwise the row count equals the larger team. Example: 11 team A and 12 team B players
        // give 12 rows, the last with a null left side.
        do {
            rows.add(new Pair<>(teamAPlayers.hasNext() ? (MyTeamPlayerModel) teamAPlayers.next() : null,
                    teamBPlayers.hasNext() ? (MyTeamPlayerModel) teamBPlayers.next() : null));
        } while (teamAPlayers.hasNext() || teamBPlayers.hasNext());

        Log.e("playerMap", String.valueOf(rows));

        // Substitutes are filtered on isSubstitute alone, ignoring getShow(), and keep response
        // order without sorting.
        ArrayList teamASubstituteList = new ArrayList();
        for (Object object : iterable) {
            MyTeamPlayerModel player = (MyTeamPlayerModel) object;
            PlayerTeam playerTeam = player.getTeam();
            if (Objects.equals(playerTeam != null ? playerTeam.getSKey() : null, teamAKey) && player.isSubstitute()) {
                teamASubstituteList.add(object);
            }
        }

        Iterator teamASubstitutes = teamASubstituteList.iterator();

        ArrayList teamBSubstituteList = new ArrayList();
        for (Object object : iterable) {
            MyTeamPlayerModel player = (MyTeamPlayerModel) object;
            PlayerTeam playerTeam = player.getTeam();
            if (Objects.equals(playerTeam != null ? playerTeam.getSKey() : null, teamBKey) && player.isSubstitute()) {
                teamBSubstituteList.add(object);
            }
        }

        Iterator teamBSubstitutes = teamBSubstituteList.iterator();
        ArrayList<Pair<MyTeamPlayerModel, MyTeamPlayerModel>> substitutes = this.substituteRows;
        substitutes.clear();

        // Same pairing as above, so there is always at least one substitute row and get(0) below
        // always finds one.
        do {
            substitutes.add(new Pair<>(teamASubstitutes.hasNext() ? (MyTeamPlayerModel) teamASubstitutes.next() : null,
                    teamBSubstitutes.hasNext() ? (MyTeamPlayerModel) teamBSubstitutes.next() : null));
        } while (teamASubstitutes.hasNext() || teamBSubstitutes.hasNext());

        Log.e("substitutePlayerMapppp", String.valueOf(substitutes));

        // Several views here are used without null checks; if one is missing, the exception is
        // printed and the later steps, including hiding the shimmer, do not run.
        try {
            RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.rv_players);
            if (recyclerView != null) {
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            // The heading shows only when the first substitute row has a left player.
            // Boolean.valueOf never returns null, so the test reduces to team A having at least
            // one substitute.
            TextView textView = (TextView) getCachedView(R.id.tv_substitute);
            MyTeamPlayerModel first = substitutes.get(0).getFirst();
            textView.setVisibility((first != null ? Boolean.valueOf(first.isSubstitute()) : null) != null
                    ? View.VISIBLE : View.GONE);

            // The substitute list follows the same visibility rule as its heading.
            RecyclerView recyclerView3 = (RecyclerView) getCachedView(R.id.rv_substitute_player);
            MyTeamPlayerModel first2 = substitutes.get(0).getFirst();
            recyclerView3.setVisibility((first2 != null ? Boolean.valueOf(first2.isSubstitute()) : null) != null
                    ? View.VISIBLE : View.GONE);

            RecyclerView recyclerView4 = (RecyclerView) getCachedView(R.id.rv_substitute_player);
            if (recyclerView4 != null) {
                RecyclerView.Adapter adapter = recyclerView4.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            // Loading ends here: the main list is shown and the shimmer hidden.
            RecyclerView playerRecyclerView = (RecyclerView) getCachedView(R.id.rv_players);
            playerRecyclerView.setVisibility(View.VISIBLE);

            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) getCachedView(R.id.shimmer_player_list);
            shimmerLayout.setVisibility(View.GONE);

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onRecentResults(ResRecentResultsStats resRecentResultsStats) {
    }

    @Override
    public void onGenericSuccess(BaseResponse baseResponse) {
    }

    @Override
    public void onJsonResult(JsonObject response) {
    }

    @Override
    public void onStatus(int i_2, int i_3, String message) {
        // The two codes are ignored; only the message is shown.
        showErrorSnackbar(message);
        // Reveals both lists and hides the shimmer so a failed fetch does not leave the
        // placeholder up; the lists may then be empty if no stats arrived.
        RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.rv_players);
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }
        RecyclerView recyclerView2 = (RecyclerView) getCachedView(R.id.rv_substitute_player);
        if (recyclerView2 != null) {
            recyclerView2.setVisibility(View.VISIBLE);
        }
        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) getCachedView(R.id.shimmer_player_list);
        if (shimmerLayout != null) {
            shimmerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGenericResult(BaseResponse baseResponse) {
    }

    @Override
    public void onContestDetail(ResContestDetailModel resContestDetailModel) {
    }

    @Override
    public void onPlayerInfo(ResPlayerInfo resPlayerInfo) {
    }

    @Override
    public void onJoinLeague(ResJoinLeague resJoinLeague) {
    }

    @Override
    public void onLeaderboard(ResLeaderboard resLeaderboard) {
    }

    @Override
    public void onSingleJoinedLeague(ResSingleJoinedLeague resSingleJoinedLeague) {
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        
        // Header team short names; a missing team gives a null, which the text view shows as
        // empty.
        AppCompatTextView uiish = (AppCompatTextView) getCachedView(R.id.tv_team1_name);
        MatchModel.Team match = this.matchModel.getTeamA();
        uiish.setText(match != null ? match.getTeamShortName() : null);
        
        AppCompatTextView uiish2 = (AppCompatTextView) getCachedView(R.id.tv_team2_name);
        MatchModel.Team match1 = this.matchModel.getTeamB();
        uiish2.setText(match1 != null ? match1.getTeamShortName() : null);
        
        String s = this.matchModel.getMatchStartTime();
        // The countdown starts only when the match has a start time; the string is passed
        // unchanged to CountDownTimerTextView.
        if (s != null) {
            CountDownTimerTextView.setCountdownTarget(
                (CountDownTimerTextView) getCachedView(R.id.tv_time_left), s, false, 4);
        }
        
        // Each flag URL joins the shared media base URL with that team's image path, and each side
        // passes its own placeholder drawable.
        CircularImageView circularimageview1 = (CircularImageView) getCachedView(
                R.id.iv_left_team_flag);
        MatchModel.Team match2 = this.matchModel.getTeamA();
        ImageLoader.loadImage(circularimageview1, BaseUrlHolder.mediaBaseUrl + (match2 != null ? match2.getTeamImage() : null), R.drawable.ic_left_team_placeholder, false, 8);
        
        CircularImageView circularimageview = (CircularImageView) getCachedView(
                R.id.iv_right_team_flag);
        MatchModel.Team match3 = this.matchModel.getTeamB();
        ImageLoader.loadImage(circularimageview, BaseUrlHolder.mediaBaseUrl + (match3 != null ? match3.getTeamImage() : null), R.drawable.ic_right_team_placeholder, false, 8);
        
        ((ImageView) getCachedView(R.id.img_toss_left)).setImageResource(R.drawable.ic_toss);
        ((ImageView) getCachedView(R.id.img_toss_right)).setImageResource(R.drawable.ic_toss);
        ((ImageView) getCachedView(R.id.img_bat_left)).setImageResource(R.drawable.ic_bat);
        ((ImageView) getCachedView(R.id.img_bat_right)).setImageResource(R.drawable.ic_bat);
        ((ImageView) getCachedView(R.id.img_ball_left)).setImageResource(R.drawable.ic_ball);
        ((ImageView) getCachedView(R.id.img_ball_right)).setImageResource(R.drawable.ic_ball);
        
        // Every toss indicator is hidden before the applicable ones are revealed, so a match with
        // no toss winner shows none of them. The winner text view is not reset here and keeps its
        // layout state unless a branch below shows it.
        LinearLayout linearlayout = (LinearLayout) getCachedView(R.id.ll_toss_left);
        linearlayout.setVisibility(View.GONE);
        LinearLayout linearlayout2 = (LinearLayout) getCachedView(
                R.id.ll_toss_right);
        linearlayout2.setVisibility(View.GONE);
        ImageView imageview = (ImageView) getCachedView(R.id.img_toss_left);
        imageview.setVisibility(View.GONE);
        ImageView imageview2 = (ImageView) getCachedView(
                R.id.img_toss_right);
        imageview2.setVisibility(View.GONE);
        
        ImageView imageBatLeft = (ImageView) getCachedView(
                R.id.img_bat_left);
        imageBatLeft.setVisibility(View.GONE);
        
        ImageView imageBallLeft = (ImageView) getCachedView(
                R.id.img_ball_left);
        imageBallLeft.setVisibility(View.GONE);
        
        ImageView imageBatRight = (ImageView) getCachedView(
                R.id.img_bat_right);
        imageBatRight.setVisibility(View.GONE);
        
        ImageView imageBallRight = (ImageView) getCachedView(
                R.id.img_ball_right);
        imageBallRight.setVisibility(View.GONE);

        // Team A winner: both toss rows and the left toss icon show, while the bat or ball icon
        // and the winner text follow the toss action. Any other action shows only the toss icon,
        // with no text.
        if (this.matchModel.isTeamAWonToss()) {
            LinearLayout llTossLeft = (LinearLayout) getCachedView(
                    R.id.ll_toss_left);
            llTossLeft.setVisibility(View.VISIBLE);
            LinearLayout llTossRight2 = (LinearLayout) getCachedView(
                    R.id.ll_toss_right);
            llTossRight2.setVisibility(View.VISIBLE);
            ImageView imgTossLeft = (ImageView) getCachedView(
                    R.id.img_toss_left);
            imgTossLeft.setVisibility(View.VISIBLE);
            ImageView imgTossRight2 = (ImageView) getCachedView(
                    R.id.img_toss_right);
            imgTossRight2.setVisibility(View.GONE);
            
            // The winner text comes from a format string filled with team A's full name.
            TossActionType tossActionType = this.matchModel.getTossActionType();
            if (tossActionType == TossActionType.Bat) {
                ImageView imgBatLeft2 = (ImageView) getCachedView(
                        R.id.img_bat_left);
                imgBatLeft2.setVisibility(View.VISIBLE);
                TextView tvTossWinnerText2 = (TextView) getCachedView(
                        R.id.tv_toss_winner_text);
                tvTossWinnerText2.setVisibility(View.VISIBLE);
                TextView tossWinnerText = (TextView) getCachedView(
                        R.id.tv_toss_winner_text);
                Object[] formatArgs = new Object[1];
                MatchModel.Team match4 = this.matchModel.getTeamA();
                formatArgs[0] = match4 != null ? match4.getTeamName() : null;
                tossWinnerText.setText(this.getString(R.string.toss_detail_batting, formatArgs));
            } else if (tossActionType == TossActionType.Ball) {
                // balling
                ImageView imgBallLeft2 = (ImageView) getCachedView(
                        R.id.img_ball_left);
                imgBallLeft2.setVisibility(View.VISIBLE);
                TextView tvTossWinnerText3 = (TextView) getCachedView(
                        R.id.tv_toss_winner_text);
                tvTossWinnerText3.setVisibility(View.VISIBLE);
                TextView tossWinnerText = (TextView) getCachedView(
                        R.id.tv_toss_winner_text);
                Object[] formatArgs = new Object[1];
                MatchModel.Team match5 = this.matchModel.getTeamA();
                formatArgs[0] = match5 != null ? match5.getTeamName() : null;
                tossWinnerText.setText(this.getString(R.string.toss_detail_balling, formatArgs));
            }
        } else if (this.matchModel.isTeamBWonToss()) {
            // Team B winner mirrors the team A branch, using the right-hand views and team B's
            // name.
            LinearLayout llTossLeft2 = (LinearLayout) getCachedView(
                    R.id.ll_toss_left);
            llTossLeft2.setVisibility(View.VISIBLE);
            LinearLayout llTossRight2 = (LinearLayout) getCachedView(
                    R.id.ll_toss_right);
            llTossRight2.setVisibility(View.VISIBLE);
            ImageView imgTossLeft = (ImageView) getCachedView(
                    R.id.img_toss_left);
            imgTossLeft.setVisibility(View.GONE);
            ImageView imgTossRight = (ImageView) getCachedView(
                    R.id.img_toss_right);
            imgTossRight.setVisibility(View.VISIBLE);
            
            TossActionType tossActionType = this.matchModel.getTossActionType();
            // Batting choice shows the right bat icon and the batting text with team B's name.
            if (tossActionType == TossActionType.Bat) {
                // batting right
                ImageView imgBatRight = (ImageView) getCachedView(
                        R.id.img_bat_right);
                imgBatRight.setVisibility(View.VISIBLE);
                TextView tvTossWinnerText2 = (TextView) getCachedView(
                        R.id.tv_toss_winner_text);
                tvTossWinnerText2.setVisibility(View.VISIBLE);
                TextView tossWinnerText = (TextView) getCachedView(
                        R.id.tv_toss_winner_text);
                Object[] formatArgs = new Object[1];
                MatchModel.Team match7 = this.matchModel.getTeamB();
                formatArgs[0] = match7 != null ? match7.getTeamName() : null;
                tossWinnerText.setText(this.getString(R.string.toss_detail_batting, formatArgs));
            } else if (tossActionType == TossActionType.Ball) {
                ImageView imgBallRight2 = (ImageView) getCachedView(
                        R.id.img_ball_right);
                imgBallRight2.setVisibility(View.VISIBLE);
                TextView tvTossWinnerText3 = (TextView) getCachedView(
                        R.id.tv_toss_winner_text);
                tvTossWinnerText3.setVisibility(View.VISIBLE);
                TextView tossWinnerText = (TextView) getCachedView(
                        R.id.tv_toss_winner_text);
                Object[] formatArgs = new Object[1];
                MatchModel.Team match9 = this.matchModel.getTeamB();
                formatArgs[0] = match9 != null ? match9.getTeamName() : null;
                tossWinnerText.setText(this.getString(R.string.toss_detail_balling, formatArgs));
            }
        }

        // Each adapter gets a row layout, one of the row lists that onPlayerStats later refills,
        // and a binder holding this dialog; each row binds one pair.
        RecyclerView recyclerViewPlayers = (RecyclerView) getCachedView(
                R.id.rv_players);
        recyclerViewPlayers.setAdapter(new ListAdapter(
                R.layout.row_lineups_announcement, this.playerRows, new PlayerBinder(this)));

        ((RecyclerView) getCachedView(R.id.rv_players)).addItemDecoration((DividerItemDecoration) spacingDecoration.getValue());

        RecyclerView recyclerViewSubstitutePlayer = (RecyclerView) getCachedView(
                R.id.rv_substitute_player);
        recyclerViewSubstitutePlayer.setAdapter(new ListAdapter(
                R.layout.row_lineups_announcement_substitute, this.substituteRows,
                new SubPlayerBinder(this)));

        ((RecyclerView) getCachedView(
                R.id.rv_substitute_player)).addItemDecoration((DividerItemDecoration) this.spacingDecoration.getValue());

        // The done button dismisses the dialog.
        AppCompatImageView appcompatimageview = (AppCompatImageView) getCachedView(
                R.id.iv_done);
        appcompatimageview.setOnClickListener(v -> dismiss());
        // Loading state: both lists and the substitute heading are hidden and the shimmer shows
        // until onPlayerStats or onStatus responds.
        RecyclerView recyclerViewPlayers2 = (RecyclerView) getCachedView(
                R.id.rv_players);
        recyclerViewPlayers2.setVisibility(View.GONE);
        RecyclerView recyclerViewSubstitutePlayer2 = (RecyclerView) getCachedView(
                R.id.rv_substitute_player);
        recyclerViewSubstitutePlayer2.setVisibility(View.GONE);
        TextView textView = (TextView) getCachedView(R.id.tv_substitute);
        textView.setVisibility(View.GONE);
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) getCachedView(
                R.id.shimmer_player_list);
        shimmerFrameLayout.setVisibility(View.VISIBLE);

        // The first getValue builds the presenter; a null match id is sent as an empty string.
        MatchDetailPresenter matchDetailPresenter = (MatchDetailPresenter) analyticsTracker.getValue();
        String screenname2 = this.matchModel.getMatchId();
        if (screenname2 == null) {
            screenname2 = "";
        }
        matchDetailPresenter.fetchPlayerStats(LineupAnnouncementDialog.class, screenname2);

        // Reading sessionManager resolves AppPreferences from Koin on first use; selected players
        // are requested only when an auth token is present.
        if (((AppPreferences) sessionManager.getValue()).hasAuthToken()) {
            MatchDetailPresenter matchDetailPresenter2 = (MatchDetailPresenter) analyticsTracker.getValue();
            String screenname = this.matchModel.getMatchId();
            if (screenname == null) {
                screenname = "";
            }
            matchDetailPresenter2.fetchSelectedMatchPlayers(LineupAnnouncementDialog.class, screenname);
        }
    }

    @Override
    public void onCreate(Bundle bundleMinState) {
        super.onCreate(bundleMinState);
        // Style 0 is DialogFragment.STYLE_NORMAL, combined with the AppCompat dialog theme
        // overlay.
        setStyle(0, R.style.ThemeOverlay_AppCompat_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewgroup, Bundle bundleMinState) {
        // Inflated without attaching; the container only supplies layout params.
        View view = layoutInflater.inflate(R.layout.dialog_lineup_announcement, viewgroup, false);
        return view;
    }

    @Override
    public void onMatchDetailLoaded(ResMatchDetail resMatchDetail) {
    }

    @Override
    public void onLeaderboardList(ResLeaderboard resLeaderboard) {
    }

    /**
     * Also called by onJoinedMatchPlayers before the lists are refreshed.
     */
    @Override
    public void onJoinedPlayersList(ResJoinedMatchPlayers resJoinedMatchPlayers) {
        // Replaces the contents rather than merging, and a null id list leaves the set empty.
        Set set = (Set)this.playerIds;
        set.clear();
        Collection collection = resJoinedMatchPlayers.getPlayerIds();
        if (collection == null) {
           collection = CollectionsKt.emptyList();
        }

        set.addAll(collection);
    }

    @Override
    public void onHeadToHead(ResHeadToHeadStats resHeadToHeadStats) {
    }

    @Override
    public void onJsonPayload(JsonObject pointSystem) {
    }

    @Override
    public void onDestroyView() {
        // Cached views are dropped once the view is destroyed, so a recreated view is looked up
        // afresh.
        super.onDestroyView();
        this.clearCache();
    }

    // Full-screen dialog with a white background, anchored to the bottom
    @Override
    public Dialog onCreateDialog(Bundle bundleMinState) {
        // The content view is an empty RelativeLayout filling its parent, since -1 is
        // MATCH_PARENT; -1 as a colour is opaque white.
        Dialog dialog = super.onCreateDialog(bundleMinState);
        RelativeLayout rootLayout = new RelativeLayout(this.getActivity());
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        Window dialogWindow = dialog.getWindow();
        dialog.setContentView((View) rootLayout);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(-1));
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        // Width and height are set to the display's pixel size, where the factor 1 means the full
        // screen.
        attributes.width = this.getResources().getDisplayMetrics().widthPixels * 1;
        attributes.height = this.getResources().getDisplayMetrics().heightPixels * 1;
        dialogWindow.setAttributes(attributes);
        // The offsets are zeroed on a fresh read of the attributes so the window sits flush
        // against the gravity edge.
        WindowManager.LayoutParams positionAttributes = dialogWindow.getAttributes();
        positionAttributes.y = 0;
        positionAttributes.x = 0;
        dialogWindow.setAttributes(positionAttributes);
        dialogWindow.setGravity(80);
        return dialog;
    }

    @Override
    public void onEmpty() {}

    @Override
    public void onContestCount(TeamContestCount teamContestCount) {}

    @Override
    public void onMyTeam(ResMyTeam resMyTeam) {}

    @Override
    public void onMatch(MatchModel matchmodel) {}

    @Override
    public void onExpertTeam(ExpertTeam expertTeam) {}

    @Override
    public void onExpertFilters(ResExpertFilters resExpertFilters) {}

    @Override
    public String getScreenName() {
        // Returns the name looked up in the constructor.
        return this.tag;
    }

    // Finds a view of this fragment by id and keeps it until clearCache()
    public View getCachedView(int viewId) {
        LinkedHashMap linkedhashmap = this.viewCache;
        // Keys are boxed view ids.
        View cached = (View) linkedhashmap.get(viewId);
        // On a miss it searches the current view and returns null when no view exists yet or the
        // id is absent. Such misses are not cached, so a later call tries again.
        if (cached == null) {
            View view = this.getView();
            if (view != null) {
                cached = view.findViewById(viewId);
                if (cached != null) {
                    linkedhashmap.put(viewId, cached);
                    return cached;
                }
            }
            cached = null;
        }
        return cached;
    }
}
