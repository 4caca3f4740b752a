/*
 * Checks the limits and filters the wallet flows depend on, each test logging in against a fresh
 * FakeBackend and driving a real screen. The deposit tests cover amount bounds and the promocode
 * bonus on DepositAct, another test covers the withdraw screen's bounds, and the last covers the
 * passbook's date filters on TransactionsAct. Both deposit tests start from depositScreen, which
 * waits for the limits line before returning. The assertions read either what the screens show or
 * what the backend recorded through WalletRoutes.
 */
package wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static support.AppLogin.await;
import static support.AppLogin.click;
import static support.AppLogin.idle;
import static support.AppLogin.text;
import static support.AppLogin.type;

import android.app.Activity;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.fantasy.sg11.R;
import com.tornera.fantasy.main.dashboard.profile.activity.TransactionsAct;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;

import app.wallet.DateFilter;
import app.wallet.TransactionFilterDialog;
import stub.backend.FakeBackend;
import stub.backend.WalletRoutes;

/** The rules the wallet jobs rest on, through the same screens. */
@RunWith(RobolectricTestRunner.class)
public class WalletRulesTest {

    private FakeBackend backend;

    @Before
    public void start() {
        backend = FakeBackend.start();
    }

    @After
    public void stop() {
        backend.stop();
        DefaultContextExtKt.stopKoin();
    }

    /**
     * Returns only once the limits line starts with the minimum, so the tests that follow type
     * into a screen that already shows its limits.
     */
    private Activity depositScreen() {
        Activity home = WalletScreens.logIn(backend);
        Activity deposit = WalletScreens.openDeposit(home, backend);
        await("the limits", () -> text(deposit, R.id.tv_max_deposit).startsWith("Min ₹10"));
        return deposit;
    }

    @Test
    public void depositBelowTheMinimumIsRefusedAndAboveTheMaximumIsCut() {
        Activity deposit = depositScreen();
        // 30000 is over the deposit maximum and the field ends up holding 3000, so an amount that
        // is too large is cut, not refused.
        type(deposit, R.id.edt_deposit_amount, "30000");
        assertEquals("3000", text(deposit, R.id.edt_deposit_amount));

        type(deposit, R.id.edt_deposit_amount, "5");
        // 5 is under the ₹10 minimum, yet the breakup still shows it. The refusal comes only on
        // proceed.
        await("the GST breakup for 5", () -> "₹5.0".equals(text(deposit, R.id.tvFinalDepositAmount)));
        click(deposit, R.id.btn_proceed);
        idle();
        // No order is recorded for this mobile number, so the proceed never reached the backend.
        assertEquals(0, WalletRoutes.orderCount(backend.state, WalletScreens.MOBILE));
    }

    @Test
    public void aPromocodeAddsItsBonusToTheBreakupOnlyFromItsMinimum() {
        Activity deposit = depositScreen();
        type(deposit, R.id.edt_deposit_amount, "200");
        await("the GST breakup for 200", () -> "₹200.0".equals(text(deposit, R.id.tvFinalDepositAmount)));
        // The amount before GST is 156.25, and 156.25 × 1.28 = 200, so the ₹200.0 total already
        // includes the tax.
        assertEquals("₹156.25", text(deposit, R.id.tvAmount));

        click(deposit, R.id.tv_applyed_coupon);
        await("the promocodes", () -> WalletScreens.shown(deposit, R.id.item_list));
        type(deposit, R.id.edt_promo_code, "FIRST50");
        click(deposit, R.id.btn_apply);
        await("the code applied", () -> "FIRST50".equals(text(deposit, R.id.tv_applied_promocode_deposit))
                && WalletScreens.shown(deposit, R.id.tvPromoAmount));
        // FIRST50 adds 100 on a deposit of 200, and the final line rises from ₹200.0 to ₹300.0.
        assertEquals("100", text(deposit, R.id.tvPromoAmount));
        assertEquals("₹300.0", text(deposit, R.id.tvFinalDepositAmount));

        // At 50 the code is under its minimum: the breakup shows only ₹50.0 and the applied-code
        // row is hidden.
        type(deposit, R.id.edt_deposit_amount, "50");
        await("the breakup for 50 without the code", () -> "₹50.0".equals(text(deposit, R.id.tvFinalDepositAmount)));
        assertFalse(WalletScreens.shown(deposit, R.id.ll_promocode_applied_deposit));
    }

    @Test
    public void aWithdrawalAboveTheWinningsIsCutAndBelowTheMinimumRefused() {
        Activity home = WalletScreens.logIn(backend);
        Activity withdraw = WalletScreens.openWithdraw(home);
        // The seeded user's winnings are 300, so typing 400 leaves only 40 in the field.
        await("the limits", () -> text(withdraw, R.id.tvWithdrawMinMax).startsWith("Min ₹100"));
        type(withdraw, R.id.edt_withdraw_amount, "400");
        assertEquals("40", text(withdraw, R.id.edt_withdraw_amount));
        type(withdraw, R.id.edt_withdraw_amount, "90");
        // 90 is under the ₹100 minimum, yet the breakup still shows ₹90 and 0 tax. The minimum is
        // enforced only on proceed, as the next steps check.
        assertEquals("₹90", text(withdraw, R.id.tv_withdraw_amount));
        assertEquals("0", text(withdraw, R.id.tv_amount_tax_to_govt));
        type(withdraw, R.id.edt_withdraw_amount, "50");
        withdraw.findViewById(R.id.btn_proceed_withdraw).performClick();
        // The refusal is checked as text anywhere in the window's views.
        await("the minimum's message", () -> support.Screens.shows(withdraw.getWindow().getDecorView(), "Minimum withdrawal is ₹100"));
    }

    @Test
    public void aDateRangeOrPresetNarrowsThePassbook() {
        Activity home = WalletScreens.logIn(backend);
        TransactionsAct passbook = (TransactionsAct) WalletScreens.open(home, TransactionsAct.class);
        // The seeded passbook holds 8 entries before any filter is applied.
        await("the entries", () -> PassbookJobTest.rows(passbook).size() == 8);

        click(passbook, R.id.btn_filter);
        // The sheet is found by the tag the passbook shows it under. This month plus Apply sets
        // the activity's public filter field.
        TransactionFilterDialog sheet = (TransactionFilterDialog) ((FragmentActivity) passbook)
                .getSupportFragmentManager().findFragmentByTag("Transaction Filter Dialog");
        ((CheckBox) sheet.getView().findViewById(R.id.rb_this_month)).performClick();
        sheet.getView().findViewById(R.id.btn_apply).performClick();
        idle();
        assertEquals(DateFilter.ThisMonth.INSTANCE, passbook.filter);
        Calendar monthStart = DateFilter.todayCalendar();
        monthStart.set(Calendar.DAY_OF_MONTH, 1);
        // The request carries dStartDate in whole seconds: the first day of the month from
        // DateFilter.todayCalendar, in millis divided by 1000.
        String expectedStart = "dStartDate=" + monthStart.getTimeInMillis() / 1000;
        await("the month's query", () -> WalletRoutes.passbookQueries(backend.state).stream().anyMatch(q -> q.contains(expectedStart)));

        Calendar from = Calendar.getInstance();
        from.set(2024, Calendar.JANUARY, 1, 0, 0, 0);
        Calendar to = Calendar.getInstance();
        to.set(2024, Calendar.JANUARY, 31, 23, 59, 59);
        // The filter is set back to All first, so the range is applied on its own and not on top
        // of the month preset.
        passbook.filter = DateFilter.All.INSTANCE;
        // The listener is called directly with the range the sheet would pass, a Pair of start and
        // end millis.
        new app.profile.TransactionFilterListener(passbook).invoke(
                new DateFilter.DateRange(new kotlin.Pair<>(from.getTimeInMillis(), to.getTimeInMillis())));
        // Of the 8 entries, 4 fall in the range, a contest entry and a deposit among them.
        await("January only", () -> PassbookJobTest.rows(passbook).size() == 4);
        assertTrue(PassbookJobTest.rows(passbook).contains("Joined a contest"));
        assertTrue(PassbookJobTest.rows(passbook).contains("Deposit"));
    }
}
