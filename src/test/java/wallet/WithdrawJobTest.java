/*
 * Walks the whole withdrawal flow against a fresh FakeBackend: log in, open the withdraw screen
 * from the wallet chip, add a bank account, type an amount and send it, then cancel the pending
 * request from the passbook. addBankAccount runs the bank form as its own activity, built from the
 * intent the withdraw screen started for a result. It then hands that form's result back to the
 * withdraw screen itself with receiveResult. Balances are checked both on screen and in the
 * backend's user record through WalletScreens.balance.
 */
package wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static support.AppLogin.await;
import static support.AppLogin.click;
import static support.AppLogin.idle;
import static support.AppLogin.text;
import static support.AppLogin.type;

import android.app.Activity;
import android.content.Intent;

import com.fantasy.sg11.R;
import com.tornera.fantasy.helper.EditTextLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;

import support.AppLogin;
import stub.backend.FakeBackend;

/**
 * Logged in, the user opens the withdraw screen from the home header's wallet chip, which shows
 * the winnings as available, adds a bank account there, sees the TDS on the amount typed and sends the request; the winnings go down by it, and the passbook's pending withdrawal can
 * be cancelled, which gives them back.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawJobTest {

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

    /** On the bank form the withdraw screen opened: fills it in and saves; returns to the withdraw screen. */
    static void addBankAccount(Activity withdraw) {
        // The add-bank card shows once the saved bank details (none yet) have come.
        await("the add-bank card", () -> WalletScreens.shown(withdraw, R.id.cl_add_bank));
        click(withdraw, R.id.cl_add_bank);
        // The click only records an intent started for a result. The form runs only once
        // AppLogin.launch starts that intent as an activity.
        Intent bankIntent = shadowOf(withdraw).getNextStartedActivityForResult().intent;
        Activity bank = AppLogin.launch(bankIntent, bankIntent.getComponent().getClassName());
        await("the bank form", () -> WalletScreens.shown(bank, R.id.edt_bank_detail_ifsc_code));
        // The bank name is picked from the bank list the form loads.
        await("the bank list", () -> !support.Screens.fragment(bank, app.wallet.BankDetailsFragment.class).bankItems.isEmpty());
        // Tapping the bank-name field opens an ItemPickerDialog fragment that lists the banks
        // loaded for the form.
        click(bank, R.id.edt_bank_detail_bank_name);
        // Returns the laid-out row titled with the wanted bank. It gives null while the picker,
        // its view or its list is absent, so it can be polled until the row appears.
        java.util.function.Supplier<android.view.View> hdfc = () -> {
            app.main.ItemPickerDialog picker = support.Screens.fragment(bank, app.main.ItemPickerDialog.class);
            androidx.recyclerview.widget.RecyclerView rows = picker == null || picker.getView() == null ? null
                    : picker.getView().findViewById(R.id.item_list);
            for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
                android.widget.TextView title = rows.getChildAt(i).findViewById(R.id.title);
                if ("HDFC Bank".contentEquals(title.getText())) {
                    return rows.getChildAt(i);
                }
            }
            return null;
        };
        await("the bank's row", () -> hdfc.get() != null);
        support.Screens.tap(hdfc.get());
        // Picking the row fills the bank-name field, which is read back through
        // EditTextLayout.textOf.
        assertEquals("HDFC Bank", EditTextLayout.textOf(bank.findViewById(R.id.edt_bank_detail_bank_name)));
        setField(bank, R.id.edt_bank_detail_bank_branch_name, "MG Road");
        setField(bank, R.id.edt_bank_detail_bank_account_name, "Ravi Kumar");
        setField(bank, R.id.edt_bank_detail_bank_account_number, "123456789012");
        // The confirmation field gets the same number as the account field.
        setField(bank, R.id.edt_bank_detail_confirm_bank_account_number, "123456789012");
        setField(bank, R.id.edt_bank_detail_ifsc_code, "HDFC0001234");
        click(bank, R.id.btn_save_bank_details);
        // The form finishes itself after a successful save, so its result code and intent are read
        // only after that.
        await("the saved account", bank::isFinishing);
        // Passing the original intent as the request delivers the form's result to the withdraw
        // screen; idle then lets the screen process it.
        shadowOf(withdraw).receiveResult(bankIntent, shadowOf(bank).getResultCode(), shadowOf(bank).getResultIntent());
        idle();
    }

    /**
     * Every id given here must be an EditTextLayout, or the cast throws ClassCastException.
     */
    private static void setField(Activity activity, int id, String value) {
        ((EditTextLayout) activity.findViewById(id)).setText(value);
    }

    @Test
    public void addsABankAccountSeesTheTdsAndWithdraws() {
        Activity home = WalletScreens.logIn(backend);
        Activity withdraw = WalletScreens.openWithdraw(home);
        // Only the winnings, ₹300, count as available, not the ₹776 total.
        assertEquals("₹300", text(withdraw, R.id.tv_available_balance));
        await("the limits", () -> "Min ₹100.0 · Max ₹10,000".equals(text(withdraw, R.id.tvWithdrawMinMax))
                || text(withdraw, R.id.tvWithdrawMinMax).startsWith("Min ₹100"));
        addBankAccount(withdraw);

        // For 250 the screen shows ₹45 TDS, 18% of 250, and ₹205 to be paid: 250 − 45 = 205.
        type(withdraw, R.id.edt_withdraw_amount, "250");
        await("the TDS on 250", () -> WalletScreens.shown(withdraw, R.id.tv_amount_tax_to_govt)
                && "₹45".equals(text(withdraw, R.id.tv_amount_tax_to_govt)));
        assertEquals("₹205", text(withdraw, R.id.tv_withdraw_amount));

        click(withdraw, R.id.btn_proceed_withdraw);
        await("the request's answer", () -> WalletScreens.dialogTitle() != null);
        assertEquals("Withdrawal requested", WalletScreens.dialogTitle());
        // The backend takes the full 250 from the winnings, not the 205 paid out: 300 − 250 = 50.
        assertEquals("50", WalletScreens.balance(backend, "nCurrentWinningBalance"));

        Activity passbook = WalletScreens.open(home, com.tornera.fantasy.main.dashboard.profile.activity.TransactionsAct.class);
        await("the pending withdrawal", () -> WalletScreens.shown(passbook, R.id.ll_pending_withdrawal));
        // The pending message names the requested 250, not the amount after tax.
        assertEquals("Your withdrawal request of ₹250 is pending.", text(passbook, R.id.tv_pending_withdrawal_msg));
        click(passbook, R.id.btn_cancel_withdrawal_request);
        // The cancel asks for confirmation in a platform AlertDialog, and its positive button
        // sends the cancellation.
        android.app.AlertDialog confirm = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(confirm);
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        await("the cancelled request", () -> !WalletScreens.shown(passbook, R.id.ll_pending_withdrawal));
        // Cancelling returns the whole 250, which restores the winnings to 300.
        assertEquals("300", WalletScreens.balance(backend, "nCurrentWinningBalance"));
    }
}
