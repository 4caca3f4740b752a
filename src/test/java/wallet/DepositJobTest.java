/*
 * End-to-end Robolectric tests of the add-cash screen against a local fake backend. Each test gets
 * a fresh backend, logs in through WalletScreens, and waits with await for asynchronous server
 * data before touching the screen. The result dialog's title and the balance read back from the
 * backend show what the checkout status led to. Whether the order counts as paid is set on the
 * backend state before Proceed is pressed.
 */
package wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.AppLogin.await;
import static support.AppLogin.click;
import static support.AppLogin.text;

import android.app.Activity;
import android.widget.EditText;

import com.fantasy.sg11.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;

import stub.backend.FakeBackend;
import stub.backend.WalletRoutes;

/**
 * Logged in, the user adds cash: a quick-amount chip fills the amount, the GST breakup comes
 * back for it, Proceed creates the order and the checkout (the payment stand-in) hands it back; the
 * status the app then asks for decides the dialog and the balance.
 */
@RunWith(RobolectricTestRunner.class)
public class DepositJobTest {

    /**
     * A new backend is started for each test, so seeded and paid state never carries over.
     */
    private FakeBackend backend;

    @Before
    public void start() {
        backend = FakeBackend.start();
    }

    @After
    public void stop() {
        backend.stop();
        // Koin keeps one global context, and stopping it lets the next test's application start it
        // again.
        DefaultContextExtKt.stopKoin();
    }

    /**
     * Returns the deposit screen with the second quick amount applied and its GST breakup loaded,
     * ready for Proceed.
     */
    private Activity depositScreenWith500(Activity home) {
        Activity deposit = WalletScreens.openDeposit(home, backend);
        // The chips add to the amount within the limits, so they are used once both have come.
        await("the quick amounts and the limits", () -> "+₹500".equals(text(deposit, R.id.tv_add_second_amount))
                && text(deposit, R.id.tv_max_deposit).startsWith("Min ₹10"));
        click(deposit, R.id.tv_add_second_amount);
        // The chip's amount is written into the amount field as the plain number "500".
        assertEquals("500", text(deposit, R.id.edt_deposit_amount));
        // The breakup card is not enough, because it can be visible before its total reflects the
        // chosen amount.
        await("the GST breakup", () -> WalletScreens.shown(deposit, R.id.cv_gst_detail)
                && "₹500.0".equals(text(deposit, R.id.tvFinalDepositAmount)));
        return deposit;
    }

    @Test
    public void aDepositMaximumOfZeroLetsAnyAmountBeTyped() {
        // The seeded maximum is set before login opens the screen, so the screen reads a zero
        // limit.
        backend.state.seed("wallet").getAsJsonObject("settings").getAsJsonObject("Deposit").addProperty("nMax", 0);
        Activity deposit = WalletScreens.openDeposit(WalletScreens.logIn(backend), backend);
        await("the limits", () -> text(deposit, R.id.tv_max_deposit).startsWith("Min ₹10"));

        ((EditText) deposit.findViewById(R.id.edt_deposit_amount)).setText("500");

        // The typed 500 stays as entered, so a zero maximum does not clip or reject the amount.
        assertEquals("500", text(deposit, R.id.edt_deposit_amount));
    }

    @Test
    public void unpaidCheckoutShowsPendingAndLeavesTheBalance() {
        Activity home = WalletScreens.logIn(backend);
        // The balance is read from the backend, not the screen, so the comparison shows whether
        // the backend credited anything.
        String before = WalletScreens.balance(backend, "nCurrentTotalBalance");
        Activity deposit = depositScreenWith500(home);
        assertEquals("₹109.37", text(deposit, R.id.tvGstAmount));

        // With no payment marked, the status the app asks for is not paid.
        click(deposit, R.id.btn_proceed);

        await("the deposit result", () -> WalletScreens.dialogTitle() != null);
        assertEquals("Deposit pending", WalletScreens.dialogTitle());
        assertEquals(before, WalletScreens.balance(backend, "nCurrentTotalBalance"));
    }

    @Test
    public void paidCheckoutShowsSuccessAndTheBalanceGrows() {
        Activity home = WalletScreens.logIn(backend);
        double before = Double.parseDouble(WalletScreens.balance(backend, "nCurrentTotalBalance"));
        Activity deposit = depositScreenWith500(home);
        // Marking the order paid before Proceed makes the status lookup after checkout report
        // success.
        WalletRoutes.markPaid(backend.state);

        click(deposit, R.id.btn_proceed);

        await("the deposit result", () -> WalletScreens.dialogTitle() != null);
        assertEquals("Deposit successful", WalletScreens.dialogTitle());
        assertTrue(WalletScreens.dialogMessage().contains("500"));
        // The balance grows by exactly the deposit, within a small tolerance for double
        // arithmetic.
        assertEquals(before + 500, Double.parseDouble(WalletScreens.balance(backend, "nCurrentTotalBalance")), 0.001);
    }
}
