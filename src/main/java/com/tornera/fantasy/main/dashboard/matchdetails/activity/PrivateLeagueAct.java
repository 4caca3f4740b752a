/*
 * Reads a match, a league and a join-mode flag from the intent extras in init, then either shows
 * an invite dialog for a private league or builds a two-tab pager for creating a contest or
 * entering a contest code. Init then sets up the header text, the countdown to match start, the
 * wallet balance label, and the back and wallet click handlers. Every view lookup goes through
 * findCachedView, which stores each found View in viewCache by id. The wallet label is refreshed
 * from the config repository both in init and whenever a NavigationState.HiddenState event arrives
 * on the bus. BundleFactory writes extras under the same keys that init reads.
 */
package com.tornera.fantasy.main.dashboard.matchdetails.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.base2.BaseActivity;
import app.base2.TabPagerAdapter;
import app.callbacks.MatchDetailCallbacks;
import app.callbacks2.WalletBalanceDialog;
import com.tornera.fantasy.Screen;
import app.matchdetails.CreateContestFragment;
import app.matchdetails.InviteFriendsDialogFragment;
import app.ui.form.NavigationState;
import app.matchdetails.ui.PrivateLeaguePageListener;
import app.matchdetails.ui.PrivateLeagueTabListener;

import com.fantasy.sg11.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.home.MatchModel;
import com.tornera.fantasy.api.model.home.TeamContestCount;
import com.tornera.fantasy.api.model.leaderboard.response.ResLeaderboard;
import com.tornera.fantasy.api.model.match_details.ExpertTeam;
import com.tornera.fantasy.api.model.match_details.LeaguesModel;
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
import com.tornera.fantasy.api.model.profile.User;
import com.tornera.fantasy.helper.custom.CountDownTimerTextView;
import com.tornera.fantasy.main.dashboard.matchdetails.fragments.JoinPrivateLeagueFrag;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.util.FormatUtils;

public final class PrivateLeagueAct extends BaseActivity implements MatchDetailCallbacks {
  public static final int NONE = 0;

  public final String logTag = "PrivateLeagueAct";

  /**
   * Maps a view id to its View. findCachedView fills it lazily, and because ids with no matching
   * view are never stored, those lookups hit findViewById on every call.
   */
  public final LinkedHashMap viewCache = new LinkedHashMap<>();

  /**
   * Set in init from the serializable extra under key "14". It is null when there are no extras,
   * no such key, or the value is not a MatchModel.
   */
  public MatchModel matchModel;

  /**
   * Set in init from key "18" with the same type guard. Whether it is a private league decides
   * between the invite dialog and the tab pager.
   */
  public LeaguesModel leaguesModel;

  /**
   * True only when extras exist and key "92" holds true, since Bundle.getBoolean returns false for
   * a missing key.
   */
  public boolean joinContestMode;

  /**
   * Pager pages, filled only in the non-private branch of init. Position i here matches tabIcons
   * position i and tabTitles[i].
   */
  public final ArrayList<Fragment> fragments = new ArrayList();

  /**
   * Drawable ids for the tab icons, kept in the same order as fragments.
   */
  public final ArrayList<Integer> tabIcons = new ArrayList<>();

  @Override
  public void onSeasonPoints(@NotNull ResSeasonPoints response) {
    Intrinsics.checkNotNullParameter(response, "response");
  }

  @Override
  public void onVenueStats(@NotNull ResVenueStats venueStatsResponse) {
    Intrinsics.checkNotNullParameter(venueStatsResponse, "venueStatsResponse");
  }

  @Override
  public void onGenericError(@NotNull BaseResponse switchTeamResponse) {
    Intrinsics.checkNotNullParameter(switchTeamResponse, "switchTeamResponse");
  }

  @Override
  public void onMatchDetail(@NotNull ResMatchDetail resMatchDetail) {
    Intrinsics.checkNotNullParameter(resMatchDetail, "resMatchDetail");
  }

  @Override
  public void onJoinedMatchPlayers(@NotNull ResJoinedMatchPlayers response) {
    Intrinsics.checkNotNullParameter(response, "response");
  }

  @Override
  public void onTeamPlayers(@NotNull ResTeamPlayers response) {
    Intrinsics.checkNotNullParameter(response, "response");
  }

  @Override
  public void onJoinedLeague(@NotNull ResJoinedLeague resJoinedLeague) {
    Intrinsics.checkNotNullParameter(resJoinedLeague, "resJoinedLeague");
  }

  @Override
  public void onTeamCreated(@NotNull ResCreateTeam resCreateTeam) {
    Intrinsics.checkNotNullParameter(resCreateTeam, "resCreateTeam");
  }

  @Override
  public void onPlayerScore(@NotNull ResPlayerScore resScore) {
    Intrinsics.checkNotNullParameter(resScore, "resScore");
  }

  @Override
  public void onPlayerStats(@NotNull ResPlayerStats playerStatsResponse) {
    Intrinsics.checkNotNullParameter(playerStatsResponse, "playerStatsResponse");
  }

  @Override
  public void onRecentResults(@NotNull ResRecentResultsStats recentResultsStatsRes) {
    Intrinsics.checkNotNullParameter(recentResultsStatsRes, "recentResultsStatsRes");
  }

  @Override
  public void onGenericSuccess(@NotNull BaseResponse addBackUpResponse) {
    Intrinsics.checkNotNullParameter(addBackUpResponse, "addBackUpResponse");
  }

  @Override
  public void onJsonResult(@NotNull JsonObject response) {
    Intrinsics.checkNotNullParameter(response, "response");
  }

  @Override
  public void onGenericResult(@NotNull BaseResponse editTeamResponse) {
    Intrinsics.checkNotNullParameter(editTeamResponse, "editTeamResponse");
  }

  @Override
  public void onContestDetail(@NotNull ResContestDetailModel resMatchDetail) {
    Intrinsics.checkNotNullParameter(resMatchDetail, "resMatchDetail");
  }

  @Override
  public void onPlayerInfo(@NotNull ResPlayerInfo playerInfoResponse) {
    Intrinsics.checkNotNullParameter(playerInfoResponse, "playerInfoResponse");
  }

  @Override
  public void init() {
    String teamBShortName = null;
    Bundle b = null;
    Intent intent = getIntent();
    if (intent != null) {
      b = intent.getExtras();
    }
    // A null bundle short-circuits to null here and again below, so a launch without extras leaves
    // both models null and join mode false.
    Serializable obj = b != null ? b.getSerializable("14") : null;
    matchModel = obj instanceof MatchModel ? (MatchModel) obj : null;
    if (b != null) {
      b.getString("15");
    }
    Serializable leagueObj = b != null ? b.getSerializable("18") : null;
    leaguesModel = leagueObj instanceof LeaguesModel ? (LeaguesModel) leagueObj : null;
    joinContestMode = b != null && b.getBoolean("92");
    // With no stored user, null is passed on and setWalletBalance shows "0".
    User walletUser = getConfigRepository().getUser();
    setWalletBalance(walletUser != null ? walletUser.getTotalAmount() : null);
    LeaguesModel selectedLeague = leaguesModel;
    // False when leaguesModel is null, so a launch without a league goes to the tab branch.
    boolean isPrivateLeague = selectedLeague != null && selectedLeague.isPrivateLeague();
    if (isPrivateLeague) {
      // Filled but never handed to the dialog.
      Bundle args = new Bundle();
      LeaguesModel selectedLeague1 = leaguesModel;
      // This check cannot throw here, because the branch is entered only when leaguesModel is
      // non-null.
      Intrinsics.checkNotNull(selectedLeague1);
      args.putString("43", selectedLeague1.getContestCode());
      LeaguesModel selectedLeague2 = leaguesModel;
      Intrinsics.checkNotNull(selectedLeague2);
      args.putString("63", selectedLeague2.getShareLink());
      LeaguesModel selectedLeague3 = leaguesModel;
      new InviteFriendsDialogFragment(selectedLeague3, null, null, false, 14)
              .show(getSupportFragmentManager(), "invite_fraind_pop-up");
    } else {
      // The order matters: index 0 is the create-contest icon and fragment, index 1 is the
      // contest-code icon and fragment. Join mode later selects index 1 by position.
      tabIcons.add(R.drawable.create_contest_selector);
      tabIcons.add(R.drawable.enter_contest_code_selector);
      fragments.add(new CreateContestFragment());
      fragments.add(new JoinPrivateLeagueFrag());
      // The loop below indexes this array by fragment position, so the resource must hold at least
      // fragments.size() entries, two here, or the loop throws ArrayIndexOutOfBoundsException.
      String[] tabTitles = getResources().getStringArray(R.array.create_contest_and_invite);
      Intrinsics.checkNotNullExpressionValue(tabTitles, "resources.getStringArray\u2026reate_contest_and_invite)");
      ((ViewPager) findCachedView(R.id.view_pager_private_contest)).setOffscreenPageLimit(fragments.size());
      ((ViewPager) findCachedView(R.id.view_pager_private_contest)).setAdapter(
              new TabPagerAdapter(getSupportFragmentManager(), fragments, new ArrayList<>(java.util.Arrays.asList(tabTitles)), false));
      ((TabLayout) findCachedView(R.id.tab_private_contest)).setupWithViewPager(
              (ViewPager) findCachedView(R.id.vp_cricket_my_matches_status));
      // Counts fragments so that each tab gets tabTitles[index] and tabIcons.get(index). For
      // example, the second pass sets title 1 and the contest-code icon on tab 1.
      int index = 0;
      for (Object item : fragments) {
        Fragment fragment = (Fragment) item;
        ((TabLayout) findCachedView(R.id.tab_private_contest)).addTab(
                ((TabLayout) findCachedView(R.id.tab_private_contest)).newTab().setText(tabTitles[index]));
        // getTabAt returns null for an index past the tab count, which is why each lookup below is
        // null-checked before the custom layout is applied.
        TabLayout.Tab tabLeft = ((TabLayout) findCachedView(R.id.tab_private_contest)).getTabAt(index);
        if (tabLeft != null) {
          tabLeft.setCustomView(R.layout.privete_league_custom_tab);
        }
        TabLayout.Tab tabLeft2 = ((TabLayout) findCachedView(R.id.tab_private_contest)).getTabAt(index);
        if (tabLeft2 != null) {
          // getCustomView is null when setCustomView was skipped. Every level is guarded, so a
          // missing tab, layout or view leaves the icon unset rather than throwing.
          View customView = tabLeft2.getCustomView();
          if (customView != null) {
            View findViewById = customView.findViewById(R.id.tab_left_icon);
            if (findViewById != null) {
              ((ImageView) findViewById).setImageResource(tabIcons.get(index));
            }
          }
        }
        TabLayout.Tab tabLeft3 = ((TabLayout) findCachedView(R.id.tab_private_contest)).getTabAt(index);
        View tabCustomView;
        TextView textView;
        // Assigns tabCustomView inside the condition, so the text lookup runs only when both the
        // tab and its custom view exist.
        if (tabLeft3 != null && (tabCustomView = tabLeft3.getCustomView()) != null) {
          textView = (TextView) tabCustomView.findViewById(R.id.tab_right_text);
        } else {
          textView = null;
        }
        if (textView != null) {
          textView.setText(tabTitles[index]);
        }
        index++;
      }
      ((ViewPager) findCachedView(R.id.view_pager_private_contest)).addOnPageChangeListener(new PrivateLeaguePageListener(this));
      ((TabLayout) findCachedView(R.id.tab_private_contest)).addOnTabSelectedListener(new PrivateLeagueTabListener(this, tabTitles));
    }
    // Join mode jumps to the contest-code tab and hides the tab strip, the timer and the wallet
    // block, then retitles the header. If fewer than two tabs exist, for example after the
    // private-league branch, getTabAt(1) is null and nothing is selected.
    if (joinContestMode) {
      TabLayout.Tab join = ((TabLayout) findCachedView(R.id.tab_private_contest)).getTabAt(1);
      if (join != null) {
        join.select();
      }
      ((FrameLayout) findViewById(R.id.fl_tab_view)).setVisibility(View.GONE);
      ((CountDownTimerTextView) findCachedView(R.id.tv_timer_title)).setVisibility(View.GONE);
      ConstraintLayout walletBalanceView = (ConstraintLayout) findCachedView(R.id.cl_wallet_balance);
      // Throws if cl_wallet_balance was not found in the layout, instead of failing later on
      // setVisibility.
      Intrinsics.checkNotNullExpressionValue(walletBalanceView, "cl_wallet_balance");
      walletBalanceView.setVisibility(View.GONE);
      ((TextView) findCachedView(R.id.tv_match_header)).setText(getText(R.string.join_contest));
    }
    MatchModel currentMatch = matchModel;
    // The countdown starts only when both the match and its start time are non-null. In join mode
    // it still starts, even though the timer view is hidden.
    if (currentMatch != null) {
      String matchStartTime = currentMatch.getMatchStartTime();
      if (matchStartTime != null) {
        CountDownTimerTextView timerView = (CountDownTimerTextView) findCachedView(R.id.tv_timer_title);
        Intrinsics.checkNotNullExpressionValue(timerView, "tv_timer_title");
        CountDownTimerTextView.startCountDown(timerView, matchStartTime, false, 2);
      }
    }
    // Outside join mode the header shows team A against team B. A missing match, team or short
    // name leaves that format argument null.
    if (!joinContestMode) {
      TextView view1 = (TextView) findCachedView(R.id.tv_match_header);
      Object[] formatArgs = new Object[2];
      MatchModel match = matchModel;
      MatchModel.Team teamA;
      String teamAShortName;
      if (match != null && (teamA = match.getTeamA()) != null) {
        teamAShortName = teamA.getTeamShortName();
      } else {
        teamAShortName = null;
      }
      formatArgs[0] = teamAShortName;
      MatchModel match2 = matchModel;
      if (match2 != null) {
        MatchModel.Team teamB = match2.getTeamB();
        if (teamB != null) {
          teamBShortName = teamB.getTeamShortName();
        }
      }
      formatArgs[1] = teamBShortName;
      view1.setText(getString(R.string.eam_a_vs_team_b, formatArgs));
    }
    ((AppCompatImageView) findCachedView(R.id.iv_back)).setOnClickListener(v -> onBackPressed());
    ((ConstraintLayout) findCachedView(R.id.cl_wallet_balance)).setOnClickListener(v -> {
      // Each tap creates a new dialog labelled with the private-contest screen label.
      WalletBalanceDialog walletBalanceDialog = new WalletBalanceDialog(Screen.PRIVATE_CONTEST.getLabel());
      walletBalanceDialog.show(getSupportFragmentManager(), "Wallet Balance Popup");
    });
  }

  /**
   * Returns the view for an id, calling findViewById only on a cache miss. For example, the first
   * call for tv_balance finds and stores the view, and later calls return the stored one. An id
   * with no view returns null and is not stored.
   */
  public final View findCachedView(int num) {
    LinkedHashMap map = viewCache;
    View view = (View) map.get(num);
    if (view == null) {
      view = findViewById(num);
      if (view != null) {
        map.put(num, view);
      } else {
        view = null;
      }
    }
    return view;
  }

  @Override
  public void onJoinLeague(@NotNull ResJoinLeague resJoinLeague) {
    Intrinsics.checkNotNullParameter(resJoinLeague, "resJoinLeague");
  }

  @Override
  public void onLeaderboard(@NotNull ResLeaderboard response) {
    Intrinsics.checkNotNullParameter(response, "response");
  }

  @Override
  public void onSingleJoinedLeague(@NotNull ResSingleJoinedLeague resSingleJoinedLeague) {
    Intrinsics.checkNotNullParameter(resSingleJoinedLeague, "resSingleJoinedLeague");
  }

  @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
  public final void onBusEvent(@NotNull NavigationState event) {
    Intrinsics.checkNotNullParameter(event, "event");
    if (event instanceof NavigationState.HiddenState) {
      User user = getConfigRepository().getUser();
      setWalletBalance(user != null ? user.getTotalAmount() : null);
    }
  }

  /**
   * Shows the balance through the wallet_amount_no_space string. A null or empty input gives "0",
   * for example after init when no user is stored. Any other value goes through
   * FormatUtils.formatAmount first.
   */
  public final void setWalletBalance(@Nullable String walletBalance) {
    boolean isEmpty = walletBalance == null || walletBalance.length() == 0;
    if (isEmpty) {
      ((TextView) findCachedView(R.id.tv_balance)).setText(getString(R.string.wallet_amount_no_space, "0"));
    } else {
      ((TextView) findCachedView(R.id.tv_balance)).setText(getString(R.string.wallet_amount_no_space, FormatUtils.formatAmount(walletBalance)));
    }
  }

  @Override
  public void onLeaderboardList(@NotNull ResLeaderboard response) {
    Intrinsics.checkNotNullParameter(response, "response");
  }

  @Override
  public void onJoinedPlayersList(@NotNull ResJoinedMatchPlayers response) {
    Intrinsics.checkNotNullParameter(response, "response");
  }

  @Override
  public void onMatchDetailLoaded(@NotNull ResMatchDetail resMatchDetail) {
    Intrinsics.checkNotNullParameter(resMatchDetail, "resMatchDetail");
  }

  @Override
  public void onHeadToHead(@NotNull ResHeadToHeadStats headToHeadStatsRes) {
    Intrinsics.checkNotNullParameter(headToHeadStatsRes, "headToHeadStatsRes");
  }

  @Override
  public void onJsonPayload(@NotNull JsonObject pointSystem) {
    Intrinsics.checkNotNullParameter(pointSystem, "pointSystem");
  }

  @Override
  public void onMyTeam(ResMyTeam myTeamResponse) {
  }

  @Override
  public void onEmpty() {
  }

  @Override
  public void onContestCount(TeamContestCount countResponse) {
  }

  @Override
  public String getDefaultScreenTag() {
    // No default screen tag is supplied; the base class gets null.
    return null;
  }

  @Override
  public void onStatus(int status, int statusType, String message) {
  }

  @Override
  public String getSessionId() {
    // Reuses logTag, so every instance reports the same session id.
    return logTag;
  }

  @Override
  public int getLayoutResId() {
    // The layout that must contain every id passed to findCachedView, or those casts and setters
    // fail.
    return R.layout.act_private_league;
  }

  @Override
  public void onMatch(MatchModel matchModel) {
  }

  @Override
  public void onExpertTeam(ExpertTeam teamsResponse) {
  }

  @Override
  public void onExpertFilters(ResExpertFilters filters) {
  }

  /**
   * Builds the extras that init reads, under the same keys: "14" for the match, "15" for the user
   * id, "18" for the league and "92" for join mode.
   */
  public static final class BundleFactory {
    // Bits set in mask make the matching argument fall back to null.
    public static Bundle buildArgs(@Nullable MatchModel matchModel, @Nullable String userId, @Nullable LeaguesModel leaguesModel, int mask) {
      // Only bits 1 and 4 are tested. For example, mask 5 stores null for both the match and the
      // league, while mask 2 keeps both, since no bit of 2 is checked.
      MatchModel first = (mask & 1) != 0 ? null : matchModel;
      LeaguesModel findClass = (mask & 4) != 0 ? null : leaguesModel;
      Bundle mapBundle = new Bundle();
      mapBundle.putSerializable("14", first);
      // The user id is stored as given whatever the mask, and init reads this key without keeping
      // the value.
      mapBundle.putString("15", userId);
      mapBundle.putSerializable("18", findClass);
      mapBundle.putString("54", null);
      mapBundle.putString("55", null);
      // Always false, so a screen started with this bundle never runs in join mode.
      mapBundle.putBoolean("92", false);
      return mapBundle;
    }

  }

}
