/*
 * Drives the wallet balance dialog under Robolectric against a fresh FakeBackend per test: it logs
 * in through WalletScreens.logIn, shows WalletBalanceDialog on the home activity and reads its
 * text views, then presses Add cash and checks the intent the home activity started. The After
 * step stops both the backend and Koin so that nothing carries into the next test.
 */
package wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static support.AppLogin.await;
import static support.AppLogin.idle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fantasy.sg11.R;
import com.tornera.fantasy.main.dashboard.profile.activity.DepositAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;

import app.callbacks2.WalletBalanceDialog;
import stub.backend.FakeBackend;

/**
 * Logged in, the wallet dialog shows the profile's total, deposit, winnings and bonus, and its
 * Add cash opens the deposit screen with the total balance.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletBalanceJobTest {

    private FakeBackend backend;

    @Before
    public void start() {
        backend = FakeBackend.start();
    }

    @After
    public void stop() {
        backend.stop();
        // Koin keeps its context in a global holder, so it is stopped here to keep it from
        // carrying into the next test.
        DefaultContextExtKt.stopKoin();
    }

    @Test
    public void showsTheBalancesAndAddCashOpensDeposit() {
        FragmentActivity home = (FragmentActivity) WalletScreens.logIn(backend);
        // The home wallet chip shows this dialog (HomeWalletClickListener kind 0).
        WalletBalanceDialog dialog = new WalletBalanceDialog("Home");
        dialog.show(home.getSupportFragmentManager(), "wallet");
        // show only commits a fragment transaction, so the dialog's view exists only after that
        // has run; reading it earlier would fail.
        await("the wallet dialog", () -> dialog.getView() != null);

        // The total is the sum of the other three: 451 + 300 + 25 = 776.
        assertEquals("₹776", text(dialog, R.id.tv_total_balance));
        assertEquals("₹451", text(dialog, R.id.tv_deposit_balance));
        assertEquals("₹300", text(dialog, R.id.tv_win_balance));
        assertEquals("₹25", text(dialog, R.id.tv_cash_bonus));

        dialog.getView().findViewById(R.id.btn_add_cash).performClick();
        idle();
        // The KYC check ends with the dialog either closed or its progress bar hidden, and either
        // one ends the wait.
        await("the KYC check's answer", () -> dialog.getView() == null
                || dialog.getView().findViewById(R.id.pb_add_cash).getVisibility() != View.VISIBLE);
        // Robolectric records each intent the activity starts; this returns and removes the oldest
        // one, which should be the deposit screen.
        Intent next = shadowOf((Activity) home).getNextStartedActivity();
        assertEquals(DepositAct.class.getName(), next.getComponent().getClassName());
        // Extra "62" carries the total as a bare number, with no rupee sign.
        assertEquals("776", next.getStringExtra("62"));
    }

    /**
     * Throws if the dialog has no view yet or the id is missing from its layout.
     */
    private static String text(WalletBalanceDialog dialog, int id) {
        return ((TextView) dialog.getView().findViewById(id)).getText().toString();
    }
}
