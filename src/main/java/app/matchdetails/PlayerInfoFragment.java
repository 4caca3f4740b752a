/*
 * Shows one player's header details and a per-event points breakdown list, loaded in two network
 * steps. initTasks takes the player model from the arguments, shows the shimmer and hides the
 * list, then asks the presenter to request player info. onPlayerInfo copies taken counts and
 * points onto the held player and starts a points request for the player id in that response.
 * onPlayerScore turns a score breakup into attribute rows plus a total row, then calls bindPlayer
 * to fill the header and set the list adapter. Views are looked up through a per-fragment
 * id-to-view map that clearCache empties.
 */
package app.matchdetails;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fantasy.sg11.R;
import com.google.gson.JsonObject;
import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.home.MatchModel;
import com.tornera.fantasy.api.model.home.TeamContestCount;
import com.tornera.fantasy.api.model.leaderboard.response.ResLeaderboard;
import com.tornera.fantasy.api.model.match_details.ExpertTeam;
import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel;
import com.tornera.fantasy.api.model.match_details.PlayerAttribute;
import com.tornera.fantasy.api.model.match_details.PlayerTeam;
import com.tornera.fantasy.api.model.match_details.ResExpertFilters;
import com.tornera.fantasy.api.model.match_details.ResJoinedLeague;
import com.tornera.fantasy.api.model.match_details.ResMyTeam;
import com.tornera.fantasy.api.model.match_details.ResSingleJoinedLeague;
import com.tornera.fantasy.api.model.match_details.response.PlayerScoreData;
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
import com.tornera.fantasy.api.service.MatchDetailModule;
import com.tornera.fantasy.api.service.PointsModule;
import com.tornera.fantasy.helper.custom.CircularImageView;
import com.tornera.fantasy.main.PlayerRoles;

import app.api.ApiClient;
import app.api.ServiceProvider;
import app.base2.BaseFragment2;
import app.base2.ListAdapter;
import app.callbacks.MatchDetailCallbacks;
import app.image.ImageLoader;
import network.ApiCaller;
import app.contest.privateleague.MatchDetailPresenter;
import app.util.FormatUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import retrofit2.Call;
import retrofit2.Retrofit;

public final class PlayerInfoFragment extends BaseFragment2 implements MatchDetailCallbacks {
    /**
     * The player model is shared by every step. initTasks sets it from the arguments, both
     * callbacks change it, and bindPlayer does nothing while it is null.
     */
    public MyTeamPlayerModel player;
    /**
     * The id sent with the player info request; it is empty when the argument is absent.
     */
    public String playerId;
    /**
     * Holds the most recent score response given to onPlayerScore.
     */
    public ResPlayerScore playerScore;
    /**
     * Maps a view id to the view found under the fragment's root. findCachedView fills it, and
     * clearCache empties it.
     */
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();
    public final String fragmentTag = PlayerInfoFragment.class.getSimpleName();
    /**
     * The presenter is created on the first getValue call, with this fragment passed as its view.
     */
    public final Lazy presenter;

    public PlayerInfoFragment() {
        this.presenter = LazyKt.lazy(() -> new MatchDetailPresenter(this));
    }

    /**
     * Runs only once the player is known and the profile image view exists, so calling it from
     * onResume before any data arrives is a no-op. The list adapter gets a view type selector that
     * returns 0 for the last attribute and 1 otherwise. For example, with 4 attributes, position 3
     * is type 0, and PlayerLayoutSelector maps it to the total layout. AttributeBinder fills each
     * row.
     */
    public final void bindPlayer() {
        if (this.player != null && ((CircularImageView) findCachedView(R.id.iv_player_profile)) != null) {
            CircularImageView circularImageView = (CircularImageView) findCachedView(R.id.iv_player_profile);
            MyTeamPlayerModel myTeamPlayerModel = this.player;
            ImageLoader.loadImage(circularImageView, myTeamPlayerModel == null ? null : myTeamPlayerModel.getPlayerImg(), R.drawable.ic_player_place_holder, false, 10);
            TextView textView = (TextView) findCachedView(R.id.tv_player_points);
            Double scoredPoints = this.player == null ? null : this.player.getScoredPoints();
            // Missing scored points are shown as 0.
            float points = scoredPoints == null ? 0.0f : (float) scoredPoints.doubleValue();
            textView.setText(FormatUtils.formatNumber(points, 0, 3));
            Float playerPoints = this.player == null ? null : this.player.getPlayerPoints();
            ((TextView) findCachedView(R.id.tv_credits_info)).setText(playerPoints == null ? null : FormatUtils.formatNumber(playerPoints, 0, 3));
            PlayerTeam team = this.player == null ? null : this.player.getTeam();
            ((TextView) findCachedView(R.id.tv_team_short_name)).setText(team == null ? null : team.getSShortName());
            ((TextView) findCachedView(R.id.tv_player_name_info)).setText(this.player == null ? null : this.player.getPlayerName());
            PlayerRoles playerRole = this.player == null ? null : this.player.getPlayerRole();
            ((TextView) findCachedView(R.id.tv_player_role_info_detail)).setText(playerRole == null ? null : playerRole.name());
            CircularImageView circularImageView2 = (CircularImageView) findCachedView(R.id.iv_player_flag);
            PlayerTeam flagTeam = this.player == null ? null : this.player.getTeam();
            ImageLoader.loadImage(circularImageView2, flagTeam != null ? flagTeam.getTeamImage() : null, R.drawable.ic_player_place_holder, false, 10);
            // the last row holds the total and uses view type 0
            Function1 viewTypeSelector = position -> ((Number) position).intValue() == this.player.getAttributes().size() - 1 ? 0 : 1;
            ((RecyclerView) findCachedView(R.id.rv_player_stats)).setAdapter(new ListAdapter<>(viewTypeSelector, PlayerLayoutSelector.INSTANCE, this.player == null ? null : this.player.getAttributes(), AttributeBinder.INSTANCE, new ArrayList(), null));
        }
    }

    @Override
    public final String getScreenName() {
        return this.fragmentTag;
    }

    @Override
    public final String getCacheKey() {
        return null;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.frag_player_info;
    }

    /**
     * Of the argument values read, only the serialized player and the id under "54" are kept. The
     * player is replaced only when the serializable value is present.
     */
    @Override
    public final void initTasks() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable serializable = arguments.getSerializable("21");
            if (serializable != null) {
                this.player = (MyTeamPlayerModel) serializable;
            }
            this.playerId = arguments.getString("54", "");
            arguments.getString("25", null);
            arguments.getString("30", "");
            arguments.getString("15", "");
        }
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) findCachedView(R.id.shimmer_player_list);
        // 0 and 8 are View.VISIBLE and View.GONE, so the shimmer shows while the list stays hidden
        // until a callback ends loading.
        shimmerFrameLayout.setVisibility(0);
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rv_player_stats);
        recyclerView.setVisibility(8);
        MatchDetailPresenter matchDetailPresenter = (MatchDetailPresenter) this.presenter.getValue();
        // String.valueOf turns a null id, which happens when there are no arguments, into the text
        // "null".
        String valueOf = String.valueOf(this.playerId);
        ApiClient component = matchDetailPresenter.getComponent();
        Class<?> cls = matchDetailPresenter.view.getClass();
        ServiceProvider serviceProvider = component.getServices();
        MatchDetailModule matchDetailModule = serviceProvider.getMatchDetailModule();
        Call<ResPlayerInfo> playerInfo = matchDetailModule.getPlayerInfo(valueOf);
        // The request is handed to ApiCaller with the presenter, request code 60, the call and the
        // presenter view's class.
        ApiCaller.execute(matchDetailPresenter, 60, playerInfo, cls, playerInfo);
    }

    /**
     * Rebuilds the attribute list from scratch on every call and expects player to be non-null.
     * Each breakup entry becomes one row, and a total row is added only when a breakup list
     * exists. With no score or no breakup the list stays empty and originalScore becomes 0.
     */
    @Override
    public final void onPlayerScore(ResPlayerScore resScore) {
        this.playerScore = resScore;
        MyTeamPlayerModel myTeamPlayerModel = this.player;
        myTeamPlayerModel.setAttributes(new ArrayList<>());
        ResPlayerScore score = this.playerScore;
        double total = 0.0d;
        if (score != null) {
            PlayerScoreData playerScoreData = score.getPlayerScoreData();
            Iterable<PlayerScoreData.PointBreakup> pointBreakup = playerScoreData == null ? null : playerScoreData.getPointBreakup();
            if (pointBreakup != null) {
                for (PlayerScoreData.PointBreakup breakup : pointBreakup) {
                    Double scored = breakup == null ? null : breakup.getScoredPoints();
                    double scoredValue = scored == null ? 0.0d : scored.doubleValue();
                    Double point = breakup == null ? null : breakup.getPoint();
                    // A missing per-event point value takes the yes/no branch below, so 0.0 here
                    // is only used when point is present.
                    double pointValue = point == null ? 0.0d : point.doubleValue();
                    String value;
                    if (point == null) {
                        // no points per event: only tell whether anything was scored
                        value = getString(scoredValue == 0.0d ? R.string.no : R.string.yes);
                    } else {
                        // Formatting errors are caught, and that row's value shows a dash instead
                        // of stopping the rebuild.
                        try {
                            // Zero points per event gives "0", so no division by zero takes place.
                            // Otherwise the value is the ratio: scored 12 with point 4 gives 12 /
                            // 4 = 3, formatted through formatDecimal with arguments 2 and 2.
                            if (pointValue == 0.0d) {
                                value = "0";
                            } else {
                                value = FormatUtils.formatDecimal(scoredValue / pointValue, 2, 2);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            value = getString(R.string.hint_dash);
                        }
                    }
                    ArrayList<PlayerAttribute> attributes = this.player.getAttributes();
                    String name = breakup == null ? null : breakup.getName();
                    if (name == null) {
                        name = "";
                    }
                    // The value goes in as text, and the scored points as the row's numeric
                    // points.
                    attributes.add(new PlayerAttribute(name, value, Double.valueOf(scoredValue)));
                    // Null entries add 0, so they still produce a row with an empty name.
                    total += scoredValue;
                }
                ArrayList<PlayerAttribute> totalAttributes = this.player.getAttributes();
                // The total row's label is a string resource id and its action is 0.0. Its points
                // come from the player's own scoredPoints, not from the summed total.
                totalAttributes.add(new PlayerAttribute(Integer.valueOf(R.string.total), Double.valueOf(0.0d), this.player.getScoredPoints()));
            }
        }
        MyTeamPlayerModel myTeamPlayerModel2 = this.player;
        // The summed breakup points are stored separately from scoredPoints. For example, entries
        // of 4, 6 and 2 give an originalScore of 12.
        myTeamPlayerModel2.setOriginalScore(Double.valueOf(total));
        // Binding comes before the loading state ends. The null checks cover a view that is
        // already gone, because findCachedView returns null then.
        bindPlayer();
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) findCachedView(R.id.shimmer_player_list);
        if (shimmerFrameLayout != null) {
            shimmerFrameLayout.setVisibility(8);
        }
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rv_player_stats);
        if (recyclerView == null) {
            return;
        }
        recyclerView.setVisibility(0);
    }

    @Override
    public final void onPlayerInfo(ResPlayerInfo playerInfoResponse) {
        MyTeamPlayerModel data = playerInfoResponse.getData();
        if (data != null) {
            MyTeamPlayerModel myTeamPlayerModel = this.player;
            if (myTeamPlayerModel != null) {
                myTeamPlayerModel.setPlayerTakenCount(data.getPlayerTakenCount());
            }
            MyTeamPlayerModel myTeamPlayerModel2 = this.player;
            if (myTeamPlayerModel2 != null) {
                myTeamPlayerModel2.setCaptainTakenCount(data.getCaptainTakenCount());
            }
            MyTeamPlayerModel myTeamPlayerModel3 = this.player;
            if (myTeamPlayerModel3 != null) {
                myTeamPlayerModel3.setViceCaptainTakenCount(data.getViceCaptainTakenCount());
            }
            MyTeamPlayerModel myTeamPlayerModel4 = this.player;
            if (myTeamPlayerModel4 != null) {
                myTeamPlayerModel4.setScoredPoints(data.getScoredPoints());
            }
            MyTeamPlayerModel myTeamPlayerModel5 = this.player;
            if (myTeamPlayerModel5 != null) {
                myTeamPlayerModel5.setPlayerPoints(data.getPlayerPoints());
            }
        }
        MatchDetailPresenter matchDetailPresenter = (MatchDetailPresenter) this.presenter.getValue();
        MyTeamPlayerModel data2 = playerInfoResponse.getData();
        String id = data2 == null ? null : data2.getPlayerId();
        if (id == null) {
            id = "";
        }
        ApiClient component = matchDetailPresenter.getComponent();
        Class<?> cls = matchDetailPresenter.view.getClass();
        ServiceProvider serviceProvider = component.getServices();
        // the points service is created on first use
        if (serviceProvider.pointsModule == null) {
            // The module is built from the provider's Retrofit client and stored on the provider,
            // so later calls reuse it.
            Retrofit retrofit = serviceProvider.retrofitClient.buildRetrofit();
            serviceProvider.pointsModule = retrofit.create(PointsModule.class);
        }
        PointsModule pointsModule = serviceProvider.pointsModule;
        Call<JsonObject> matchPlayerPoints = pointsModule.getMatchPlayerPoints(id);
        // This uses the same ApiCaller pattern as initTasks, with request code 76.
        ApiCaller.execute(matchDetailPresenter, 76, matchPlayerPoints, cls, matchPlayerPoints);
    }

    /**
     * Of the callbacks, this screen acts only in onPlayerInfo, onPlayerScore and onStatus. The
     * remaining overrides, like this one, are empty.
     */
    @Override
    public final void onJsonResult(JsonObject pointSystem) {
    }

    @Override
    public final void clearCache() {
        // This drops only the cached references; the views themselves are untouched, and later
        // lookups search the root again.
        this.viewCache.clear();
    }

    @Override
    public final void onExpertTeam(ExpertTeam team) {
    }

    @Override
    public final void onHeadToHead(ResHeadToHeadStats headToHeadStatsRes) {
    }

    @Override
    public final void onVenueStats(ResVenueStats venueStatsResponse) {
    }

    @Override
    public final void onContestDetail(ResContestDetailModel resMatchDetail) {
    }

    @Override
    public final void onSeasonPoints(ResSeasonPoints response) {
    }

    @Override
    public final void onJsonPayload(JsonObject response) {
    }

    @Override
    public final void onEmpty() {
    }

    @Override
    public final void onGenericError(BaseResponse switchTeamResponse) {
    }

    @Override
    public final void onGenericResult(BaseResponse editTeamResponse) {
    }

    @Override
    public final void onGenericSuccess(BaseResponse addBackUpResponse) {
    }

    @Override
    public final void onLeaderboardList(ResLeaderboard response) {
    }

    @Override
    public final void onLeaderboard(ResLeaderboard response) {
    }

    @Override
    public final void onMatchDetailLoaded(ResMatchDetail resMatchDetail) {
    }

    @Override
    public final void onMatchDetail(ResMatchDetail resMatchDetail) {
    }

    /**
     * Ends loading the same way a successful score does, after showing the message. The list
     * becomes visible with whatever adapter it already has, which may be none.
     */
    @Override
    public final void onStatus(int requestCode, int code, String message) {
        showMessage(message);
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) findCachedView(R.id.shimmer_player_list);
        if (shimmerFrameLayout != null) {
            shimmerFrameLayout.setVisibility(8);
        }
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rv_player_stats);
        if (recyclerView == null) {
            return;
        }
        recyclerView.setVisibility(0);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Runs after the base class has torn down the view.
        clearViewCache();
    }

    @Override
    public final void onJoinLeague(ResJoinLeague resJoinLeague) {
    }

    @Override
    public final void onRecentResults(ResRecentResultsStats recentResultsStatsRes) {
    }

    @Override
    public final void onJoinedMatchPlayers(ResJoinedMatchPlayers response) {
    }

    @Override
    public final void onJoinedPlayersList(ResJoinedMatchPlayers response) {
    }

    @Override
    public final void onJoinedLeague(ResJoinedLeague resJoinedLeague) {
    }

    @Override
    public final void onTeamCreated(ResCreateTeam resCreateTeam) {
    }

    @Override
    public final void onSingleJoinedLeague(ResSingleJoinedLeague resSingleJoinedLeague) {
    }

    @Override
    public final void onTeamPlayers(ResTeamPlayers response) {
    }

    @Override
    public final void onExpertFilters(ResExpertFilters filters) {
    }

    @Override
    public final void onMatch(MatchModel model) {
    }

    @Override
    public final void onPlayerStats(ResPlayerStats playerStatsResponse) {
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rebinds on every resume so the header and list reflect the player model's current
        // fields.
        bindPlayer();
    }

    @Override
    public final void onContestCount(TeamContestCount count) {
    }

    @Override
    public final void onMyTeam(ResMyTeam team) {
    }

    /**
     * Returns the cached view when one exists. Otherwise it searches under getView() and caches a
     * hit. With no root or no match it returns null without caching, so a later call tries again.
     */
    public final View findCachedView(int id) {
        View found;
        LinkedHashMap<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root == null || (found = root.findViewById(id)) == null) {
                return null;
            }
            map.put(Integer.valueOf(id), found);
            return found;
        }
        return view;
    }
    /** Shows a message to the user (BaseFragment2.showErrorMessage). */
    public final void showMessage(String message) {
        showErrorMessage(message);
    }
}
