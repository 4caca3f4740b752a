package match;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.tornera.fantasy.api.model.match_details.LeaguesModel;
import com.tornera.fantasy.api.model.match_details.MyTeamModel;
import com.tornera.fantasy.api.model.profile.Promocode;
import com.tornera.fantasy.api.model.profile.User;

import java.util.ArrayList;

import kotlin.Pair;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

import app.leaderboard.JoinPaymentSheet;
import network.AppPreferences;

/**
 * The amounts of the join sheet: the entry for the selected teams, the promo discount, the
 * usable bonus and what is left to pay against the wallet (more to pay than the wallet covers opens
 * the deposit screen).
 */
@RunWith(RobolectricTestRunner.class)
public class JoinFeeRulesTest {

    @After
    public void stop() {
        DefaultContextExtKt.stopKoin();
    }

    /** A sheet for teams teams at fee each, bonusPercent % usable as bonus, for the given user. */
    private static JoinPaymentSheet sheet(int teams, double fee, int bonusPercent, boolean discountLeague,
            Double promo, String wallet, String bonus, boolean newUser) {
        User user = new User();
        user.setNCurrentTotalBalance(wallet);
        user.setNCurrentBonus(bonus);
        user.setNewUser(newUser);
        ((AppPreferences) KoinJavaComponent.get(AppPreferences.class)).saveUser(user);
        ArrayList<MyTeamModel> selected = new ArrayList<>();
        for (int i = 0; i < teams; i++) {
            selected.add(new Gson().fromJson("{\"_id\":\"t" + i + "\"}", MyTeamModel.class));
        }
        LeaguesModel league = new Gson().fromJson("{\"bDiscountLeague\":" + discountLeague + "}", LeaguesModel.class);
        JoinPaymentSheet sheet = new JoinPaymentSheet("match-1", bonusPercent, fee, selected, "Mega Contest", league, null);
        if (promo != null) {
            sheet.promoCode = new Promocode();
            sheet.promoCode.setDiscount(promo);
        }
        return sheet;
    }

    private static void assertAmounts(double payable, double fromWallet, Pair<Double, Double> amounts) {
        assertEquals("payable", payable, amounts.getFirst(), 0.001);
        assertEquals("from the wallet", fromWallet, amounts.getSecond(), 0.001);
    }

    @Test
    public void theBonusIsItsShareOfTheEntryAfterPromoCappedByTheBonusHeld() {
        // 3 teams at ₹50 with ₹20 off: 10% of 130 is 13, taken from a bonus of 50.
        JoinPaymentSheet sheet = sheet(3, 50, 10, false, 20.0, "500", "50", false);
        assertEquals(13, sheet.calculateBonusUsage(sheet.selectedTeams), 0.001);
        assertAmounts(117, 117, sheet.calculateAmounts());

        // Only ₹5 of bonus held: 5 is used.
        sheet = sheet(3, 50, 10, false, 20.0, "500", "5", false);
        assertAmounts(125, 125, sheet.calculateAmounts());

        // A new user gets the whole share without holding a bonus.
        sheet = sheet(1, 49, 10, false, null, "500", "0", true);
        assertEquals(4.9, sheet.calculateBonusUsage(sheet.selectedTeams), 0.001);

        // A discount contest sizes the share on one entry whatever the number of teams.
        sheet = sheet(2, 100, 10, true, null, "500", "50", false);
        assertAmounts(190, 190, sheet.calculateAmounts());
    }

    @Test
    public void moreToPayThanTheWalletHoldsIsLeftToDeposit() {
        // Wallet 100 against ₹150 with ₹15 bonus: 135 to pay, only 100 from the wallet.
        JoinPaymentSheet sheet = sheet(1, 150, 10, false, null, "100", "50", false);
        assertAmounts(135, 100, sheet.calculateAmounts());

        // An unreadable balance is an empty wallet.
        sheet = sheet(1, 49, 0, false, null, "n/a", "0", false);
        assertAmounts(49, 0, sheet.calculateAmounts());
    }

    @Test
    public void aPromoAboveTheEntryMakesItFree() {
        JoinPaymentSheet sheet = sheet(1, 25, 0, false, 30.0, "10", "0", false);
        assertAmounts(0, 0, sheet.calculateAmounts());
    }
}
