/*
 * Maps analytics screen names (keys) to identifiers of the screens they describe (values). Most
 * values are class simple names, some carry a suffix, and some are fixed strings. There are two
 * reverse lookups, one from a class and one from a string, back to the screen name. The table is
 * built once in the static initializer with Kotlin's mapOf, which keeps insertion order, so both
 * lookups return the first matching key in the order the pairs are listed.
 */
package app.analytics;

import app.auth.verify.ContactVerificationFragment;
import app.auth.verify.LoginFragment;
import app.auth.verify.OtpVerifyFragment;

import app.callbacks2.WalletBalanceDialog;

import app.signup.SignUpFragment;

import kotlin.Pair;

import app.more.MoreFragment;
import app.more.OfferDetailsFrag;
import app.more.OffersFragment;

import app.reminder.MatchReminderDialog;

import app.leaderboard.ContestFilterSheet;
import app.leaderboard.HomeFragment;
import app.leaderboard.JoinPaymentSheet;
import app.leaderboard.LeaderboardFragment;
import app.leaderboard.LineupAnnouncementDialog;
import app.leaderboard.PrizeBreakupFragment;
import app.leaderboard.TeamPickerDialogFragment;
import app.leaderboard.TeamPickerFragment;

import app.leaderboard2.ConditionsFragment;

import app.wallet.BankDetailFragment;
import app.wallet.BankDetailsFragment;
import app.wallet.DepositFragment;
import app.wallet.PaymentOptionsFragment;
import app.profile.options.ProfileFragment;
import app.wallet.PromocodeFragment;
import app.wallet.TransactionFilterDialog;
import app.wallet.WithdrawFragment;

import app.profile.KycVerificationAct;

import app.matchdetails.ContestListFragment;
import app.matchdetails.CreateContestFragment;
import app.matchdetails.InviteFriendsDialogFragment;
import app.matchdetails.MyContestsFragment;
import app.matchdetails.MyTeamsFragment;
import app.matchdetails.PlayerInfoFragment2;
import app.matchdetails.PlayerSeasonInfoFragment;
import app.matchdetails.PlayerStatsFragment;
import app.matchdetails.WebViewFragment;
import app.matchdetails.WinningBreakupFragment;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class ScreenNames {
   /**
    * Several keys share one value, so a reverse lookup can match more than one entry, and only the
    * earliest listed key is returned.
    */
   public static final Map<String, String> screenNames;

   static {
      String login = LoginFragment.class.getSimpleName();
      String signUp = SignUpFragment.class.getSimpleName();
      String verifyOtp = OtpVerifyFragment.class.getSimpleName();
      String walletPopup = WalletBalanceDialog.class.getSimpleName();
      String home = HomeFragment.class.getSimpleName();
      // myUpcoming, myLive and myCompleted all equal HomeFragment's simple name, so "Home_",
      // "MyUpcoming_", "MyLive_" and "MyCompleted_" share a value.
      // findScreenName(HomeFragment.class) therefore returns "Home_", the first of them.
      String myUpcoming = HomeFragment.class.getSimpleName();
      String myLive = HomeFragment.class.getSimpleName();
      String myCompleted = HomeFragment.class.getSimpleName();
      String matchReminder = MatchReminderDialog.class.getSimpleName();
      String playerSeasonMatches = PlayerSeasonInfoFragment.class.getSimpleName();
      String playerPointBifurcation = PlayerInfoFragment2.class.getSimpleName();
      String upcomingContests = ContestListFragment.class.getSimpleName();
      String contestFilter = ContestFilterSheet.class.getSimpleName();
      String myContests = MyContestsFragment.class.getSimpleName();
      String myTeams = MyTeamsFragment.class.getSimpleName();
      // The match variant is the bare simple name and the contest variant adds a suffix.
      // findScreenName(PlayerStatsFragment.class) returns "PlayerStatsMatch", and the contest
      // entry is reached only through findScreenKey with the suffixed string.
      String playerStatsMatch = PlayerStatsFragment.class.getSimpleName();
      String playerStatsContest = PlayerStatsFragment.class.getSimpleName() + "_PlayerStatsContest";
      // The suffixes let one fragment class back two screens. Its bare simple name matches neither
      // value, so these entries are found only by findScreenKey with the exact suffixed string.
      String matchTips = WebViewFragment.class.getSimpleName() + "_MatchTips";
      String scorecard = WebViewFragment.class.getSimpleName() + "_Scorecard";
      String prizeBreakup = PrizeBreakupFragment.class.getSimpleName();
      String leaderboardContest = LeaderboardFragment.class.getSimpleName();
      String teamPicker = TeamPickerFragment.class.getSimpleName();
      String teamSwitch = TeamPickerDialogFragment.class.getSimpleName();
      String createContest = CreateContestFragment.class.getSimpleName();
      String winningBreakup = WinningBreakupFragment.class.getSimpleName();
      String shareContest = InviteFriendsDialogFragment.class.getSimpleName();
      String paymentPopup = JoinPaymentSheet.class.getSimpleName();
      String lineupsOut = LineupAnnouncementDialog.class.getSimpleName();
      String profile = ProfileFragment.class.getSimpleName();
      String deposit = DepositFragment.class.getSimpleName();
      // The suffixes "_Deposite" and "_Contest" must match exactly what callers pass to
      // findScreenKey, and changing either breaks that lookup.
      String promocodeDeposit = PromocodeFragment.class.getSimpleName() + "_Deposite";
      String promocodeContest = PromocodeFragment.class.getSimpleName() + "_Contest";
      String depositOptions = PaymentOptionsFragment.class.getSimpleName();
      String withdraw = WithdrawFragment.class.getSimpleName();
      String addBank = BankDetailsFragment.class.getSimpleName();
      String viewBank = BankDetailFragment.class.getSimpleName();
      String transactionsFilter = TransactionFilterDialog.class.getSimpleName();
      // This value is paired with an empty key, so findScreenName(KycVerificationAct.class)
      // returns an empty string rather than null. Callers that test only for null treat it as
      // found.
      String unnamedScreen = KycVerificationAct.class.getSimpleName();
      String emailVerification = ContactVerificationFragment.class.getSimpleName();
      String leaderboardConditions = ConditionsFragment.class.getSimpleName();
      String more = MoreFragment.class.getSimpleName();
      String offerList = OffersFragment.class.getSimpleName();
      String offerDetail = OfferDetailsFrag.class.getSimpleName();
      String webView = "WebView_";
      // Values given as literals, such as "SplashAct", are matched only when a class's simple name
      // or the string passed in is exactly equal to them. Keys must stay distinct because mapOf
      // keeps only the last pair for a repeated key, which would silently drop an earlier screen.
      Map map = MapsKt.mapOf(new Pair[]{new Pair<>("Splash", "SplashAct"), new Pair<>("Login", login), new Pair<>("SignUp", signUp), new Pair<>("VerifyOTP", verifyOtp), new Pair<>("NotificationList", "NotificationAct"), new Pair<>("WalletPopup", walletPopup), new Pair<>("MatchStreamingLive", "LiveMatchesAct_Live"), new Pair<>("MatchStreamingCompleted", "LiveMatchesAct_Completed"), new Pair<>("Home_", home), new Pair<>("MyUpcoming_", myUpcoming), new Pair<>("MyLive_", myLive), new Pair<>("MyCompleted_", myCompleted), new Pair<>("MatchReminderPopup", matchReminder), new Pair<>("CreateTeam_SelectPlayers", "CreateTeamsAct"), new Pair<>("CreateTeam_SelectCVC", "CreateTeamAct2"), new Pair<>("TeamPreview", "TeamPreviewAct"), new Pair<>("PlayerSeasonMatches", playerSeasonMatches), new Pair<>("PlayerPointBifurcation", playerPointBifurcation), new Pair<>("UpcomingContests", upcomingContests), new Pair<>("ContestFilterPopup", contestFilter), new Pair<>("MyContests", myContests), new Pair<>("MyTeams", myTeams), new Pair<>("PlayerStatsMatch", playerStatsMatch), new Pair<>("PlayerStatsContest", playerStatsContest), new Pair<>("MatchTips", matchTips), new Pair<>("Scorecard", scorecard), new Pair<>("PrizeBreakupContest", prizeBreakup), new Pair<>("LeaderboardContest", leaderboardContest), new Pair<>("TeamPickerPopup", teamPicker), new Pair<>("TeamSwitchPopup", teamSwitch), new Pair<>("CreateContest", createContest), new Pair<>("WinningBreakup", winningBreakup), new Pair<>("ShareContest", shareContest), new Pair<>("JoinContest", "JoinPrivateLeagueFrag"), new Pair<>("PaymentPopup", paymentPopup), new Pair<>("BannerDetail", "BannerDetailAct"), new Pair<>("LineupsOut", lineupsOut), new Pair<>("TeamComparision", "TeamComparisonAct"), new Pair<>("Profile", profile), new Pair<>("Deposit", deposit), new Pair<>("PromocodeDepositPopup", promocodeDeposit), new Pair<>("PromocodeContestPopup", promocodeContest), new Pair<>("DepositOptions", depositOptions), new Pair<>("Withdraw", withdraw), new Pair<>("AddBank", addBank), new Pair<>("ViewBank", viewBank), new Pair<>("Transactions", "TransactionsAct"), new Pair<>("TransactionsFilterPopup", transactionsFilter), new Pair<>("", unnamedScreen), new Pair<>("EditProfile", "ProfileInfoAct"), new Pair<>("EmailVerification", emailVerification), new Pair<>("SerieswiseLeaderboard", "SerieswiseLeaderboard"), new Pair<>("LastMonthLeaderboard", "LastMonthLeaderboard"), new Pair<>("AllTimeLeaderboard", "AllTimeLeaderboard"), new Pair<>("LeaderboardCategories_", "LeaderboardCategories_<SPORT_NAME>"), new Pair<>("LeaderboardRanks", "BelviTraAct"), new Pair<>("LeaderboardPrizeBreakup", "LeaderboardPrizeBreakup"), new Pair<>("LeaderboardConditions", leaderboardConditions), new Pair<>("More", more), new Pair<>("PointSystem", "PointSystemAct"), new Pair<>("OfferList", offerList), new Pair<>("OfferDetail", offerDetail), new Pair<>("ComplaintList", "ComplaintListFrag"), new Pair<>("ComplaintDetail", "ComplaintDetailFrag"), new Pair<>("AddComplaint", "AddComplaintFrag"), new Pair<>("WebView_(PAGE_TITLE)", webView)});
      screenNames = map;
   }

   /**
    * Scans every entry, copies those whose value equals the class's simple name into an
    * order-keeping map, and returns that map's first key, or null when nothing matches. Each call
    * walks the whole table.
    */
   public static final <T> String findScreenName(Class<T> screenClass) {
      Map<String, String> map = screenNames;
      Map<String, String> filteredMap = new LinkedHashMap();

      for (Map.Entry<String, String> entry : map.entrySet()) {
         // The comparison uses only the simple name, so two classes with the same simple name in
         // different packages resolve to the same screen name.
         if (Objects.equals(entry.getValue(), screenClass.getSimpleName())) {
            filteredMap.put(entry.getKey(), entry.getValue());
         }
      }

      Collection<String> keys = filteredMap.keySet();
      return !keys.isEmpty() ? (String) CollectionsKt.first(keys) : null;
   }

   /**
    * Works like findScreenName but compares values with the given string. For example,
    * "LiveMatchesAct_Live" yields "MatchStreamingLive". The match is exact and case-sensitive. A
    * null argument matches no entry, because every value in the table is non-null, so it returns
    * null.
    */
   public static final String findScreenKey(String strValue) {
    Map<String, String> map = screenNames;
    Map<String, String> filteredMap = new LinkedHashMap();

    for (Map.Entry<String, String> entry : map.entrySet()) {
        if (Objects.equals(entry.getValue(), strValue)) {
            filteredMap.put(entry.getKey(), entry.getValue());
        }
    }

    Collection<String> keys = filteredMap.keySet();
    return !keys.isEmpty() ? (String) CollectionsKt.first(keys) : null;
}
}
