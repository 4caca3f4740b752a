/*
 * Shows a player's season record: a header built from the player model passed in the arguments,
 * and a list of that player's matches with a summed point total. initTasks reads the arguments,
 * binds the seasonMatches list to the RecyclerView, shows a shimmer and asks the lazily built
 * MatchDetailPresenter for the season points, with this fragment as the callback. onSeasonPoints
 * refills that same list, sorts it newest first, totals the points and swaps the shimmer for the
 * list. onStatus shows the error and reveals the list instead. Views are looked up through a cache
 * that is emptied when the view is destroyed.
 */
package app.matchdetails;
import com.google.gson.JsonObject;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fantasy.sg11.R;
import com.google.android.material.button.MaterialButton;
import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.home.MatchModel;
import com.tornera.fantasy.api.model.home.TeamContestCount;
import com.tornera.fantasy.api.model.leaderboard.response.ResLeaderboard;
import com.tornera.fantasy.api.model.match_details.ExpertTeam;
import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel;
import com.tornera.fantasy.api.model.match_details.PlayerMatchModel;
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
import com.tornera.fantasy.api.service.MatchDetailModule;
import com.tornera.fantasy.helper.custom.CircularImageView;
import com.tornera.fantasy.helper.custom.CountDownTimerTextView;
import com.tornera.fantasy.main.PlayerRoles;
import com.tornera.fantasy.main.dashboard.matchdetails.adapter.ClickActionListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import retrofit2.Call;

import app.analytics.ScreenNames;
import app.api.ApiClient;
import app.base2.BaseFragment2;
import app.base2.ListAdapter;
import app.callbacks.MatchDetailCallbacks;
import app.contest.privateleague.MatchDetailPresenter;
import app.util.FormatUtils;
import app.image.ImageLoader;
import network.ApiCaller;

public final class PlayerSeasonInfoFragment extends BaseFragment2 implements MatchDetailCallbacks {
   public static final int DEFAULT_INDEX = 0;
   /**
    * Read from argument "21". While it is null the header stays unfilled and the request is sent
    * with the player id text "null".
    */
   public MyTeamPlayerModel playerModel;
   public MatchModel matchModel;
   /**
    * Read from argument "91". getInt yields 0 when the key is absent, so this is null only when
    * there is no arguments Bundle. The value 11 hides the add-to-team button.
    */
   public Integer fromType;
   /**
    * Read from argument "93". Only Boolean.TRUE enables the add-to-team row logic at the end of
    * initTasks, and getBoolean gives false for a missing key.
    */
   public Boolean fromSelection;
   /**
    * Maps a view id to its View. findCachedViewById fills it and clearCache empties it.
    */
   public final LinkedHashMap viewCache;
   /**
    * Also returned as the cache key from getCacheKey.
    */
   public final String TAG = PlayerSeasonInfoFragment.class.getSimpleName();
   public final String screenName = ScreenNames.findScreenName(PlayerSeasonInfoFragment.class);
   /**
    * Built on the first getValue call in initTasks, so no presenter exists before the view is set
    * up.
    */
   public final Lazy presenter;
   /**
    * The same list instance is handed to the ListAdapter, so onSeasonPoints changes it in place
    * and notifies the adapter rather than replacing the list.
    */
   public final ArrayList<PlayerMatchModel> seasonMatches;

   public PlayerSeasonInfoFragment() {
      this.viewCache = new LinkedHashMap<>();
      // Creates the presenter lazily on first use
      final class PresenterFactory extends Lambda implements Function0 {
         public PresenterFactory() {
            super(0);
         }

         @Override
         public final Object invoke() {
            return new MatchDetailPresenter(PlayerSeasonInfoFragment.this);
         }
      }
      this.presenter = LazyKt.lazy(new PresenterFactory());
      this.seasonMatches = new ArrayList<>();
   }

   @Override
   public final int getLayoutId() {
      return R.layout.frag_player_season_info;
   }

   @Override
   public final String getScreenName() {
      return this.screenName;
   }

   @Override
   public final String getCacheKey() {
      return this.TAG;
   }

   @Override
   public final void initTasks() {
      ((TextView) this.findCachedViewById(R.id.frg_no_data).findViewById(R.id.tv_no_data_message))
              .setText(this.getString(R.string.no_player_season_stats));

      Bundle arguments = this.getArguments();
      if (arguments != null) {
         // A present player object is cast without a type check, so a value that is not a
         // MyTeamPlayerModel throws ClassCastException here.
         Serializable player = arguments.getSerializable("21");
         if (player != null) {
            this.playerModel = (MyTeamPlayerModel) player;
         }

         Serializable match = arguments.getSerializable("14");
         // Unlike the player, a value of another type leaves matchModel null instead of throwing.
         this.matchModel = match instanceof MatchModel ? (MatchModel) match : null;
         arguments.getString("15", "");
         this.fromType = arguments.getInt("91");
         this.fromSelection = arguments.getBoolean("93");
      }

      ((AppCompatTextView) this.findCachedViewById(R.id.txt_title)).setText(this.getString(R.string.player_info));
      ((AppCompatImageView) this.findCachedViewById(R.id.iv_notification)).setVisibility(8);
      ((CountDownTimerTextView) this.findCachedViewById(R.id.txt_sub_title)).setVisibility(8);
      ((ConstraintLayout) this.findCachedViewById(R.id.cl_wallet_balance)).setVisibility(8);
      ((AppCompatImageView) this.findCachedViewById(R.id.iv_back)).setOnClickListener(new ClickDispatcher2(this, 3));
      ((MaterialButton) this.findCachedViewById(R.id.btn_player_detail_add_to_team))
              .setOnClickListener(new ClickActionListener(this, 7));

      RecyclerView statsView = (RecyclerView) this.findCachedViewById(R.id.rv_player_stats);
      ArrayList<PlayerMatchModel> matches = this.seasonMatches;
      // Rows use row_player_season_info, and the binder and click handler both receive this
      // fragment. The list is still empty at this point.
      statsView.setAdapter(new ListAdapter<>(R.layout.row_player_season_info, matches, new PlayerMatchBinder(this),
              R.id.cl_player_info, new PlayerClickHandler(this)));

      RecyclerView.Adapter statsAdapter = ((RecyclerView) this.findCachedViewById(R.id.rv_player_stats)).getAdapter();
      if (statsAdapter != null) {
         // The observer is attached to the adapter just set, so it sees the notifyDataSetChanged
         // calls that onSeasonPoints makes later.
         statsAdapter.registerAdapterDataObserver(new EmptyStateObserver(this));
      }

      // The header is filled only when there is a player model. Each field falls back to null text
      // or the placeholder image when the model lacks that value.
      if (this.playerModel != null) {
         CircularImageView profileView = (CircularImageView) this.findCachedViewById(R.id.iv_player_profile);
         Intrinsics.checkNotNullExpressionValue(profileView, "iv_player_profile");
         MyTeamPlayerModel imageModel = this.playerModel;
         ImageLoader.loadImage(profileView, imageModel != null ? imageModel.getPlayerImg() : null,
                 R.drawable.ic_player_place_holder, false, 10);

         TextView nameView = (TextView) this.findCachedViewById(R.id.tv_player_name_info);
         MyTeamPlayerModel nameModel = this.playerModel;
         nameView.setText(nameModel != null ? nameModel.getPlayerName() : null);

         TextView creditsView = (TextView) this.findCachedViewById(R.id.tv_credits);
         MyTeamPlayerModel pointsModel = this.playerModel;
         Float playerPoints;
         float points;
         if (pointsModel != null && (playerPoints = pointsModel.getPlayerPoints()) != null) {
            points = playerPoints;
         } else {
            // Missing points show as 0 rather than leaving the credits view empty.
            points = 0.0F;
         }
         creditsView.setText(FormatUtils.formatFloat(points, 0, 3));

         TextView roleView = (TextView) this.findCachedViewById(R.id.tv_player_role_info);
         MyTeamPlayerModel roleModel = this.playerModel;
         PlayerRoles playerRole;
         String roleName;
         if (roleModel != null && (playerRole = roleModel.getPlayerRole()) != null) {
            // The role's enum constant name is shown as it is.
            roleName = playerRole.name();
         } else {
            roleName = null;
         }
         roleView.setText(roleName);

         TextView teamNameView = (TextView) this.findCachedViewById(R.id.tv_team_short_name);
         MyTeamPlayerModel teamModel = this.playerModel;
         PlayerTeam team;
         String shortName;
         if (teamModel != null && (team = teamModel.getTeam()) != null) {
            shortName = team.getSShortName();
         } else {
            shortName = null;
         }
         teamNameView.setText(shortName);

         CircularImageView flagView = (CircularImageView) this.findCachedViewById(R.id.iv_player_flag);
         Intrinsics.checkNotNullExpressionValue(flagView, "iv_player_flag");
         MyTeamPlayerModel flagModel = this.playerModel;
         PlayerTeam flagTeam;
         String teamImage;
         if (flagModel != null && (flagTeam = flagModel.getTeam()) != null) {
            teamImage = flagTeam.getTeamImage();
         } else {
            teamImage = null;
         }
         ImageLoader.loadImage(flagView, teamImage, R.drawable.ic_player_place_holder, false, 10);
      }

      // Until a response or a status arrives, the shimmer is shown and the list hidden (0 is
      // View.VISIBLE, 8 is View.GONE).
      View shimmerView = (ShimmerFrameLayout) this.findCachedViewById(R.id.shimmer_season_info);
      shimmerView.setVisibility(0);
      View listView = (RecyclerView) this.findCachedViewById(R.id.rv_player_stats);
      listView.setVisibility(8);

      MatchDetailPresenter matchDetailPresenter = (MatchDetailPresenter) this.presenter.getValue();
      MyTeamPlayerModel model = this.playerModel;
      // String.valueOf on a null id gives the text "null", and that text is still sent as the
      // player id.
      String playerId = String.valueOf(model != null ? model.getPlayerId() : null);
      ApiClient apiClient = matchDetailPresenter.getApiClient();
      Class callbackClass = matchDetailPresenter.callback.getClass();
      MatchDetailModule module = apiClient.getServices().getMatchDetailModule();
      // Throws NullPointerException when the services object has no match detail module, before
      // any request is built.
      Intrinsics.checkNotNull(module);
      Call<ResSeasonPoints> playerSeasonInfo = module.getPlayerSeasonInfo(playerId);
      // The call is queued with request code 86 and the class of the presenter's callback. The
      // ResSeasonPoints result is the type that onSeasonPoints handles.
      ApiCaller.enqueue(matchDetailPresenter, 86, playerSeasonInfo, callbackClass, playerSeasonInfo);

      View addButton = (MaterialButton) this.findCachedViewById(R.id.btn_player_detail_add_to_team);
      Integer type = this.fromType;
      // Only fromType 11 hides the button. Null or any other value, such as 0 for a missing
      // argument, shows it.
      addButton.setVisibility(type == null || type.intValue() != 11 ? 0 : 8);

      // When the player is already selected, the whole add-to-team row is hidden. Otherwise the
      // row is shown and the button is relabelled with add_to_team.
      if (Intrinsics.areEqual(this.fromSelection, Boolean.TRUE)) {
         MyTeamPlayerModel selectedModel = this.playerModel;
         if (selectedModel != null && selectedModel.isPlayerSelected()) {
            ((LinearLayout) this.findCachedViewById(R.id.ll_add_to_team)).setVisibility(8);
         } else {
            ((LinearLayout) this.findCachedViewById(R.id.ll_add_to_team)).setVisibility(0);
            ((MaterialButton) this.findCachedViewById(R.id.btn_player_detail_add_to_team))
                    .setText(this.getString(R.string.add_to_team));
         }
      }
   }

   @Override
   public final void onSeasonPoints(ResSeasonPoints response) {
      Intrinsics.checkNotNullParameter(response, "response");
      // A response that arrives after the view is gone is ignored, because every view lookup would
      // return null.
      if (this.getView() == null) {
         return;
      }
      ArrayList<PlayerMatchModel> list = this.seasonMatches;
      // Clearing first makes each response replace the list instead of adding to the previous
      // matches.
      list.clear();
      ResSeasonPoints.ResData data = response.getData();
      if (data != null) {
         ArrayList<PlayerMatchModel> matches = data.getMatches();
         if (matches != null) {
            list.addAll(matches);
         }
      }

      // An empty season hides text_event.
      if (list.isEmpty()) {
         ((TextView) this.findCachedViewById(R.id.text_event)).setVisibility(8);
      }

      // Sorting needs at least two entries. MatchStartDateComparator puts the newest start date
      // first and entries without a date last.
      if (list.size() > 1) {
         kotlin.collections.CollectionsKt.sortWith(list, new MatchStartDateComparator<>());
      }

      ((TextView) this.findCachedViewById(R.id.tv_matches_info)).setText(String.valueOf(list.size()));

      RecyclerView.Adapter adapter = ((RecyclerView) this.findCachedViewById(R.id.rv_player_stats)).getAdapter();
      if (adapter != null) {
         // Notifying after the sort lets the adapter and its EmptyStateObserver see the final
         // order and count.
         adapter.notifyDataSetChanged();
      }

      TextView pointsView = (TextView) this.findCachedViewById(R.id.tv_player_points);
      double totalPoints = 0.0;
      for (PlayerMatchModel match : list) {
         Double scoredPoints = match.getScoredPoints();
         // Null points count as 0; for example, scores 12.5, null and 30.0 total 42.5.
         totalPoints += scoredPoints != null ? scoredPoints.doubleValue() : 0.0;
      }
      pointsView.setText(FormatUtils.formatDouble(totalPoints, 0, 3));

      // Ends the loading state: the shimmer is removed and the list shown, even when the list is
      // empty.
      View shimmerView = (ShimmerFrameLayout) this.findCachedViewById(R.id.shimmer_season_info);
      shimmerView.setVisibility(8);
      View listView = (RecyclerView) this.findCachedViewById(R.id.rv_player_stats);
      listView.setVisibility(0);
   }

   /**
    * Every callback from here to onPlayerScore, apart from onStatus, only checks that its
    * parameter is not null or does nothing. This screen acts on season points and status alone.
    */
   @Override
   public final void onTeamPlayers(ResTeamPlayers response) {
      Intrinsics.checkNotNullParameter(response, "response");
   }

   @Override
   public final void onPlayerStats(ResPlayerStats playerStatsResponse) {
      Intrinsics.checkNotNullParameter(playerStatsResponse, "playerStatsResponse");
   }

   @Override
   public final void onVenueStats(ResVenueStats venueStatsResponse) {
      Intrinsics.checkNotNullParameter(venueStatsResponse, "venueStatsResponse");
   }

   @Override
   public final void onRecentResults(ResRecentResultsStats recentResultsStatsRes) {
      Intrinsics.checkNotNullParameter(recentResultsStatsRes, "recentResultsStatsRes");
   }

   @Override
   public final void onHeadToHead(ResHeadToHeadStats headToHeadStatsRes) {
      Intrinsics.checkNotNullParameter(headToHeadStatsRes, "headToHeadStatsRes");
   }

   @Override
   public final void onJsonPayload(JsonObject pointSystem) {
      Intrinsics.checkNotNullParameter(pointSystem, "pointSystem");
   }

   @Override
   public final void onMyTeam(ResMyTeam team) {
   }

   @Override
   public final void onPlayerInfo(ResPlayerInfo playerInfoResponse) {
      Intrinsics.checkNotNullParameter(playerInfoResponse, "playerInfoResponse");
   }

   @Override
   public final void onJoinedMatchPlayers(ResJoinedMatchPlayers response) {
      Intrinsics.checkNotNullParameter(response, "response");
   }

   @Override
   public final void onJoinedPlayersList(ResJoinedMatchPlayers response) {
      Intrinsics.checkNotNullParameter(response, "response");
   }

   @Override
   public final void onTeamCreated(ResCreateTeam resCreateTeam) {
      Intrinsics.checkNotNullParameter(resCreateTeam, "resCreateTeam");
   }

   @Override
   public final void onMatchDetail(ResMatchDetail resMatchDetail) {
      Intrinsics.checkNotNullParameter(resMatchDetail, "resMatchDetail");
   }

   @Override
   public final void onLeaderboardList(ResLeaderboard response) {
      Intrinsics.checkNotNullParameter(response, "response");
   }

   @Override
   public final void onLeaderboard(ResLeaderboard response) {
      Intrinsics.checkNotNullParameter(response, "response");
   }

   @Override
   public final void onSingleJoinedLeague(ResSingleJoinedLeague resSingleJoinedLeague) {
      Intrinsics.checkNotNullParameter(resSingleJoinedLeague, "resSingleJoinedLeague");
   }

   @Override
   public final void onMatch(MatchModel model) {
   }

   @Override
   public final void onContestCount(TeamContestCount count) {
   }

   @Override
   public final void onContestDetail(ResContestDetailModel resMatchDetail) {
      Intrinsics.checkNotNullParameter(resMatchDetail, "resMatchDetail");
   }

   @Override
   public final void onExpertTeam(ExpertTeam team) {
   }

   @Override
   public final void onJsonResult(JsonObject response) {
      Intrinsics.checkNotNullParameter(response, "response");
   }

   @Override
   public final void onExpertFilters(ResExpertFilters filters) {
   }

   @Override
   public final void onMatchDetailLoaded(ResMatchDetail resMatchDetail) {
      Intrinsics.checkNotNullParameter(resMatchDetail, "resMatchDetail");
   }

   @Override
   public final void onJoinedLeague(ResJoinedLeague resJoinedLeague) {
      Intrinsics.checkNotNullParameter(resJoinedLeague, "resJoinedLeague");
   }

   @Override
   public final void onStatus(int requestCode, int responseCode, String message) {
      // The error is shown before the view checks, so it appears even when the view is gone.
      this.showErrorMessage(message);
      View shimmerView = (ShimmerFrameLayout) this.findCachedViewById(R.id.shimmer_season_info);
      // findCachedViewById returns null when there is no view, hence these checks. onSeasonPoints
      // returns early instead.
      if (shimmerView != null) {
         shimmerView.setVisibility(8);
      }

      View listView = (RecyclerView) this.findCachedViewById(R.id.rv_player_stats);
      if (listView != null) {
         // The list is revealed just as after a success, holding whatever matches it already had.
         listView.setVisibility(0);
      }

   }

   @Override
   public final void onGenericResult(BaseResponse editTeamResponse) {
      Intrinsics.checkNotNullParameter(editTeamResponse, "editTeamResponse");
   }

   @Override
   public final void onGenericSuccess(BaseResponse addBackUpResponse) {
      Intrinsics.checkNotNullParameter(addBackUpResponse, "addBackUpResponse");
   }

   @Override
   public final void onGenericError(BaseResponse switchTeamResponse) {
      Intrinsics.checkNotNullParameter(switchTeamResponse, "switchTeamResponse");
   }

   @Override
   public final void onJoinLeague(ResJoinLeague resJoinLeague) {
      Intrinsics.checkNotNullParameter(resJoinLeague, "resJoinLeague");
   }

   @Override
   public final void onEmpty() {
   }

   @Override
   public final void onPlayerScore(ResPlayerScore resScore) {
      Intrinsics.checkNotNullParameter(resScore, "resScore");
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   /**
    * Emptying viewCache makes the next findCachedViewById call search the current root view again
    * instead of returning a View from an earlier one.
    */
   @Override
   public final void clearCache() {
      this.viewCache.clear();
   }

   /** The name EmptyStateObserver uses for findCachedViewById. */
   public final View findViewByIdCached(int id) {
      return findCachedViewById(id);
   }

   /**
    * A cache hit is returned directly. On a miss the root view is searched and only a view that
    * was found is stored. Null comes back when there is no root view or no view with that id, and
    * such misses are searched again on every call.
    */
   public final View findCachedViewById(int id) {
      LinkedHashMap map = this.viewCache;
      View view = (View) map.get(id);
      if (view == null) {
         View root = this.getView();
         if (root != null) {
            view = root.findViewById(id);
            if (view != null) {
               map.put(id, view);
               return view;
            }
         }
         view = null;
      }

      return view;
   }
}
