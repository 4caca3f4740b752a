package app.analytics;

import app.auth.verify.ContactVerificationFragment;
import app.auth.verify.LoginFragment;
import app.auth.verify.OtpVerifyFragment;

import app.callbacks2.WalletBalanceDialog;

import app.signup.SignUpFragment;

import app.kotlin.Pair2;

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
import app.wallet.ProfileFragment;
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

import kotlin.collections.l_2;
import kotlin.collections.u_2;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class ScreenNames {
   public static final Map<String, String> screenNames;

   static {
      String login = LoginFragment.class.getSimpleName();
      String signUp = SignUpFragment.class.getSimpleName();
      String verifyOtp = OtpVerifyFragment.class.getSimpleName();
      String walletPopup = WalletBalanceDialog.class.getSimpleName();
      String home = HomeFragment.class.getSimpleName();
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
      String playerStatsMatch = PlayerStatsFragment.class.getSimpleName();
      String playerStatsContest = PlayerStatsFragment.class.getSimpleName() + "_PlayerStatsContest";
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
      String promocodeDeposit = PromocodeFragment.class.getSimpleName() + "_Deposite";
      String promocodeContest = PromocodeFragment.class.getSimpleName() + "_Contest";
      String depositOptions = PaymentOptionsFragment.class.getSimpleName();
      String withdraw = WithdrawFragment.class.getSimpleName();
      String addBank = BankDetailsFragment.class.getSimpleName();
      String viewBank = BankDetailFragment.class.getSimpleName();
      String transactionsFilter = TransactionFilterDialog.class.getSimpleName();
      String unnamedScreen = KycVerificationAct.class.getSimpleName();
      String emailVerification = ContactVerificationFragment.class.getSimpleName();
      String leaderboardConditions = ConditionsFragment.class.getSimpleName();
      String more = MoreFragment.class.getSimpleName();
      String offerList = OffersFragment.class.getSimpleName();
      String offerDetail = OfferDetailsFrag.class.getSimpleName();
      String webView = "WebView_";
      Map map = u_2.O0(new Pair2[]{new Pair2<>("Splash", "SplashAct"), new Pair2<>("Login", login), new Pair2<>("SignUp", signUp), new Pair2<>("VerifyOTP", verifyOtp), new Pair2<>("NotificationList", "NotificationAct"), new Pair2<>("WalletPopup", walletPopup), new Pair2<>("MatchStreamingLive", "LiveMatchesAct_Live"), new Pair2<>("MatchStreamingCompleted", "LiveMatchesAct_Completed"), new Pair2<>("Home_", home), new Pair2<>("MyUpcoming_", myUpcoming), new Pair2<>("MyLive_", myLive), new Pair2<>("MyCompleted_", myCompleted), new Pair2<>("MatchReminderPopup", matchReminder), new Pair2<>("CreateTeam_SelectPlayers", "CreateTeamsAct"), new Pair2<>("CreateTeam_SelectCVC", "CreateTeamAct2"), new Pair2<>("TeamPreview", "TeamPreviewAct"), new Pair2<>("PlayerSeasonMatches", playerSeasonMatches), new Pair2<>("PlayerPointBifurcation", playerPointBifurcation), new Pair2<>("UpcomingContests", upcomingContests), new Pair2<>("ContestFilterPopup", contestFilter), new Pair2<>("MyContests", myContests), new Pair2<>("MyTeams", myTeams), new Pair2<>("PlayerStatsMatch", playerStatsMatch), new Pair2<>("PlayerStatsContest", playerStatsContest), new Pair2<>("MatchTips", matchTips), new Pair2<>("Scorecard", scorecard), new Pair2<>("PrizeBreakupContest", prizeBreakup), new Pair2<>("LeaderboardContest", leaderboardContest), new Pair2<>("TeamPickerPopup", teamPicker), new Pair2<>("TeamSwitchPopup", teamSwitch), new Pair2<>("CreateContest", createContest), new Pair2<>("WinningBreakup", winningBreakup), new Pair2<>("ShareContest", shareContest), new Pair2<>("JoinContest", "JoinPrivateLeagueFrag"), new Pair2<>("PaymentPopup", paymentPopup), new Pair2<>("BannerDetail", "BannerDetailAct"), new Pair2<>("LineupsOut", lineupsOut), new Pair2<>("TeamComparision", "TeamComparisonAct"), new Pair2<>("Profile", profile), new Pair2<>("Deposit", deposit), new Pair2<>("PromocodeDepositPopup", promocodeDeposit), new Pair2<>("PromocodeContestPopup", promocodeContest), new Pair2<>("DepositOptions", depositOptions), new Pair2<>("Withdraw", withdraw), new Pair2<>("AddBank", addBank), new Pair2<>("ViewBank", viewBank), new Pair2<>("Transactions", "TransactionsAct"), new Pair2<>("TransactionsFilterPopup", transactionsFilter), new Pair2<>("", unnamedScreen), new Pair2<>("EditProfile", "ProfileInfoAct"), new Pair2<>("EmailVerification", emailVerification), new Pair2<>("SerieswiseLeaderboard", "SerieswiseLeaderboard"), new Pair2<>("LastMonthLeaderboard", "LastMonthLeaderboard"), new Pair2<>("AllTimeLeaderboard", "AllTimeLeaderboard"), new Pair2<>("LeaderboardCategories_", "LeaderboardCategories_<SPORT_NAME>"), new Pair2<>("LeaderboardRanks", "BelviTraAct"), new Pair2<>("LeaderboardPrizeBreakup", "LeaderboardPrizeBreakup"), new Pair2<>("LeaderboardConditions", leaderboardConditions), new Pair2<>("More", more), new Pair2<>("PointSystem", "PointSystemAct"), new Pair2<>("OfferList", offerList), new Pair2<>("OfferDetail", offerDetail), new Pair2<>("ComplaintList", "ComplaintListFrag"), new Pair2<>("ComplaintDetail", "ComplaintDetailFrag"), new Pair2<>("AddComplaint", "AddComplaintFrag"), new Pair2<>("WebView_(PAGE_TITLE)", webView)});
      screenNames = map;
   }

   public static final <T> String findScreenName(Class<T> screenClass) {
      Map<String, String> map = screenNames;
      Map<String, String> filteredMap = new LinkedHashMap();

      for (Map.Entry<String, String> entry : map.entrySet()) {
         if (Objects.equals(entry.getValue(), screenClass.getSimpleName())) {
            filteredMap.put(entry.getKey(), entry.getValue());
         }
      }

      Collection<String> keys = filteredMap.keySet();
      return !keys.isEmpty() ? (String) l_2.i0(keys) : null;
   }

   public static final String findScreenKey(String strValue) {
    Map<String, String> map = screenNames;
    Map<String, String> filteredMap = new LinkedHashMap();

    for (Map.Entry<String, String> entry : map.entrySet()) {
        if (Objects.equals(entry.getValue(), strValue)) {
            filteredMap.put(entry.getKey(), entry.getValue());
        }
    }

    Collection<String> keys = filteredMap.keySet();
    return !keys.isEmpty() ? (String) l_2.i0(keys) : null;
}
}
