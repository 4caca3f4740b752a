/*
 * Shows a swipeable pager of player detail pages, one PlayerInfoFragment per player, with previous
 * and next buttons and a page label such as 3/5. initTasks reads the player list, id list and
 * start index from the arguments, wires the buttons and the pager listener, installs the adapter
 * and jumps to the start page. PlayerPageChangeListener then keeps the label and buttons in step
 * as pages change. Views are looked up through a per-fragment cache that is emptied when the view
 * is destroyed. Of the MatchDetailCallbacks, only onStatus does anything: it reports the error and
 * leaves the screen.
 */
package app.matchdetails;
import com.google.gson.JsonObject;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.analytics.ScreenNames;
import app.base2.BaseFragment2;
import app.callbacks.MatchDetailCallbacks;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.home.MatchModel;
import com.tornera.fantasy.api.model.home.TeamContestCount;
import com.tornera.fantasy.api.model.leaderboard.response.ResLeaderboard;
import com.tornera.fantasy.api.model.match_details.ExpertTeam;
import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel;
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
import com.tornera.fantasy.helper.custom.CountDownTimerTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class PlayerInfoFragment2 extends BaseFragment2 implements MatchDetailCallbacks {
    /**
     * Returned by getCacheKey.
     */
    public final String simpleName = PlayerInfoFragment2.class.getSimpleName();
    /**
     * Screen name returned by getScreenName, looked up once per instance from the class.
     */
    public final String logTag = ScreenNames.findScreenName(PlayerInfoFragment2.class);
    /**
     * Players shown by the pager, filled once in initTasks. The adapter's page count and each
     * page's player come from this list, so it must be filled before the adapter is set.
     */
    public final ArrayList<MyTeamPlayerModel> playerList = new ArrayList<>();

    @Override
    public final String getScreenName() {
        return this.logTag;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.frag_player_info_pager;
    }

    /**
     * Maps view ids to views found under this fragment's root; only successful lookups are stored.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap<>();
    /**
     * Player ids in the same order as playerList. It may be shorter than playerList.
     */
    public ArrayList<String> playerIdList = new ArrayList<>();
    /**
     * Start page read from the arguments. getInt returns 0 when the key is absent, so the pager
     * then opens on the first player.
     */
    public int currentIndex;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void clearCache() {
        viewCache.clear();
    }

    /**
     * Returns the cached view for the id, otherwise searches the current root and caches a match.
     * Before the view exists, or for an id not in the layout, it returns null without caching, so
     * a later call tries the lookup again.
     */
    public final View findCachedView(int id) {
        View view = (View) viewCache.get(id);
        View root;

        if (view == null && (root = getView()) != null && (view = root.findViewById(id)) != null) {
            viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache once the view is gone stops later lookups from returning views from
        // the old hierarchy.
        clearCache();
    }

    @Override
    public final String getCacheKey() {
        return this.simpleName;
    }

    @Override
    public final void initTasks() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.getStringArrayList("25");
        }
        bundle = getArguments();
        if (bundle != null) {
            ArrayList<String> playerIds = bundle.getStringArrayList("54");
            // If no id list is passed, the empty default stays. The adapter reads playerIdList at
            // the same position as playerList and passes no id for a position past its end.
            if (playerIds != null) playerIdList = playerIds;
        }
        ArrayList players = this.playerList;
        bundle = getArguments();
        if (bundle != null) {
            // Players arrive as one serialized list under key "21". If the value is not an
            // ArrayList, the cast fails, the stack trace is printed and playerList stays empty.
            Serializable playerInfo = bundle.getSerializable("21");
            if (playerInfo != null) {
                try {
                    players.addAll((ArrayList) playerInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        bundle = getArguments();
        if (bundle != null) {
            this.currentIndex = bundle.getInt("66");
        }
        ConstraintLayout navigation = (ConstraintLayout) findCachedView(R.id.cl_navigation);
        // The navigation row shows only with two or more players; a single player hides it.
        navigation.setVisibility(players.size() > 1 ? View.VISIBLE : View.GONE);
        TextView pageText = (TextView) findCachedView(R.id.tv_page);
        // The page label is 1-based: currentIndex 2 with five players reads "3/5".
        StringBuilder sb = new StringBuilder();
        sb.append(this.currentIndex + 1);
        sb.append('/');
        sb.append(players.size());
        pageText.setText(sb.toString());
        AppCompatImageView backButton = (AppCompatImageView) findCachedView(R.id.iv_back);
        // The back arrow behaves like the system back button and closes this screen.
        backButton.setOnClickListener(v -> requireActivity().onBackPressed());
        ((ViewPager) findCachedView(R.id.vp_player_info)).addOnPageChangeListener(new PlayerPageChangeListener(this));
        TextView prevButton = (TextView) findCachedView(R.id.btn_prev);
        prevButton.setOnClickListener(new com.tornera.fantasy.main.dashboard.matchdetails.adapter.ClickActionListener(this, 6));
        TextView nextButton = (TextView) findCachedView(R.id.btn_next);
        nextButton.setOnClickListener(new ClickDispatcher(this, 2));
        ViewPager pager = (ViewPager) findCachedView(R.id.vp_player_info);
        FragmentManager fm = this.getChildFragmentManager();
        // The adapter uses the child fragment manager, so the page fragments belong to this
        // fragment. playerList is already filled at this point, so getCount sees its full size.
        pager.setAdapter(new PlayerInfoFragment2.PlayerPagerAdapter(fm));
        ((ViewPager) findCachedView(R.id.vp_player_info)).setCurrentItem(this.currentIndex, false);
        // Fills the header for the page now showing.
        this.updatePlayerInfo();
    }

    /**
     * Sets the header for this screen: the title shows the player info string, and the subtitle
     * timer, notification icon and wallet balance are hidden. It reads the player at the pager's
     * current position, so playerList must hold that position or get throws. The header is the
     * same on every page.
     */
    public final void updatePlayerInfo() {
        Object item = this.playerList.get(((ViewPager) findCachedView(R.id.vp_player_info)).getCurrentItem());
        MyTeamPlayerModel currentPlayerModel = (MyTeamPlayerModel) item;
        ((AppCompatTextView) findCachedView(R.id.txt_title)).setText((CharSequence) this.getString(R.string.player_info));
        ((CountDownTimerTextView) findCachedView(R.id.txt_sub_title)).setVisibility(View.GONE);
        ((AppCompatImageView) findCachedView(R.id.iv_notification)).setVisibility(View.GONE);
        ((ConstraintLayout) findCachedView(R.id.cl_wallet_balance)).setVisibility(View.GONE);
    }

    @Override
    public final void onStatus(int status, int statusCode, String msg) {
        // On any API status the loader is hidden and the message shown, then the screen is closed
        // by a back press if the fragment is still attached to an activity.
        this.hideLoader();
        this.showErrorMessage(msg);
        ComponentActivity activity = this.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }

    }

    @Override
    public final void onMatch(MatchModel matchModel) {
    }

    @Override
    public final void onContestCount(TeamContestCount teamContestCount) {
    }

    @Override
    public final void onLeaderboard(ResLeaderboard leaderboardRes) {
    }

    @Override
    public final void onLeaderboardList(ResLeaderboard leaderboardRes) {
    }

    @Override
    public final void onEmpty() {
    }

    @Override
    public final void onExpertFilters(ResExpertFilters expertFilters) {
    }

    @Override
    public final void onExpertTeam(ExpertTeam expertTeam) {
    }

    @Override
    public final void onMyTeam(ResMyTeam resMyTeam) {
    }

    @Override
    public final void onPlayerInfo(ResPlayerInfo playerInfoResponse) {
    }

    @Override
    public final void onPlayerScore(ResPlayerScore resPlayerScore) {
    }

    @Override
    public final void onPlayerStats(ResPlayerStats playerStatsResponse) {
    }

    @Override
    public final void onHeadToHead(ResHeadToHeadStats headToHeadStatsRes) {
    }

    @Override
    public final void onVenueStats(ResVenueStats venueStatsResponse) {
    }

    @Override
    public final void onRecentResults(ResRecentResultsStats recentResultsStatsRes) {
    }

    @Override
    public final void onSeasonPoints(ResSeasonPoints resSeasonPoints) {
    }

    @Override
    public final void onMatchDetail(ResMatchDetail resMatchDetail) {
    }

    @Override
    public final void onContestDetail(ResContestDetailModel resContestDetailModel) {
    }

    @Override
    public final void onJoinedMatchPlayers(ResJoinedMatchPlayers resJoinedMatchPlayers) {
    }

    @Override
    public final void onTeamPlayers(ResTeamPlayers resTeamPlayers) {
    }

    @Override
    public final void onJoinLeague(ResJoinLeague resJoinLeague) {
    }

    @Override
    public final void onJoinedLeague(ResJoinedLeague resJoinedLeague) {
    }

    @Override
    public final void onSingleJoinedLeague(ResSingleJoinedLeague resSingleJoinedLeague) {
    }

    @Override
    public final void onTeamCreated(ResCreateTeam resCreateTeam) {
    }

    @Override
    public final void onMatchDetailLoaded(ResMatchDetail resMatchDetail) {
    }

    @Override
    public final void onGenericResult(BaseResponse editTeamResponse) {
    }

    @Override
    public final void onGenericError(BaseResponse switchTeamResponse) {
    }

    @Override
    public final void onJoinedPlayersList(ResJoinedMatchPlayers joinedMatchPlayers) {
    }

    @Override
    public final void onGenericSuccess(BaseResponse addBackUpResponse) {
    }

    @Override
    public final void onJsonResult(JsonObject response) {
    }

    @Override
    public final void onJsonPayload(JsonObject pointSystem) {
    }

    public static final class ArgsBuilder {
        /**
         * Builds the argument bundle this fragment reads: players under "21", ids under "54" and
         * the start index under "66", plus a string under "30" and a second id list under "25".
         */
        public static Bundle buildArgs(ArrayList players, ArrayList playerIds, String extra, ArrayList extraIds, int index) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("21", players);
            bundle.putStringArrayList("54", playerIds);
            bundle.putString("30", extra);
            bundle.putStringArrayList("25", extraIds);
            bundle.putInt("66", index);
            return bundle;
        }

        public ArgsBuilder() {
        }
    }

    /**
     * Creates one PlayerInfoFragment per entry of playerList; the page count follows playerList's
     * size.
     */
    public final class PlayerPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        @Override
        public final Fragment getItem(int position) {
            // Each page starts with a copy of all of this fragment's arguments, then has two keys
            // replaced for its own player.
            Fragment fragment = new PlayerInfoFragment();
            fragment.setArguments(new Bundle());
            Bundle arguments = fragment.getArguments();
            if (arguments != null) {
                arguments.putAll(PlayerInfoFragment2.this.getArguments());
            }

            Bundle playerArguments = fragment.getArguments();
            if (playerArguments != null) {
                // Key "21" now holds only this position's player instead of the whole list.
                playerArguments.putSerializable("21", PlayerInfoFragment2.this.playerList.get(position));
            }

            Bundle idArguments = fragment.getArguments();
            if (idArguments != null) {
                // Key "54" changes from the id list to this page's single id, for example null for
                // the third page when only two ids were passed.
                String playerId = position < PlayerInfoFragment2.this.playerIdList.size()
                        ? PlayerInfoFragment2.this.playerIdList.get(position) : null;
                idArguments.putString("54", playerId);
            }

            return fragment;
        }

        @Override
        public final int getCount() {
            return PlayerInfoFragment2.this.playerList.size();
        }

        public PlayerPagerAdapter(FragmentManager fm) {
            super(fm);
        }
    }
    /** Hides the loading indicator (BaseFragment2.hideProgress2). */
    public final void hideLoader() {
        hideProgress2();
    }
}
