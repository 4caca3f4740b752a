/*
 * End-to-end Robolectric test of the passbook against the local fake backend. It logs in, opens
 * the passbook, reads its rows through rows(), which lays out the list so every row is attached,
 * switches to the bonus tab, and then makes a paid deposit. The passbook's download button opens
 * the invoice screen, which is launched from the recorded intent. The test then checks that
 * tapping an invoice queues a DownloadManager request for that invoice's file.
 */
package wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.AppLogin.await;
import static support.AppLogin.click;
import static support.AppLogin.idle;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.google.android.material.tabs.TabLayout;
import com.tornera.fantasy.main.dashboard.profile.activity.TransactionsAct;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;

import support.AppLogin;
import stub.backend.FakeBackend;
import stub.backend.WalletRoutes;

/**
 * Logged in, the passbook lists the user's entries under day headers, the Bonus tab keeps only
 * bonus entries, and after a paid deposit its tax invoice is listed and downloaded through the
 * DownloadManager.
 */
@RunWith(RobolectricTestRunner.class)
public class PassbookJobTest {

    /**
     * A fresh backend per test, so the paid deposit below starts from the seeded entries.
     */
    private FakeBackend backend;

    @Before
    public void start() {
        backend = FakeBackend.start();
    }

    @After
    public void stop() {
        backend.stop();
        // Clears the global Koin context so a later test can start the app again.
        DefaultContextExtKt.stopKoin();
    }

    /** The texts of the list's rows: day headers and entry descriptions, in order. */
    static List<String> rows(Activity passbook) {
        RecyclerView list = passbook.findViewById(R.id.rv_transactions);
        // Zero specs mean unspecified size, and the tall layout that follows gives room for every
        // row to be attached as a child, since only attached children are read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView header = list.getChildAt(i).findViewById(R.id.tv_transaction_date);
            TextView desc = list.getChildAt(i).findViewById(R.id.tv_trans_desc);
            // A row with a date view counts as a day header and any other row is read as an entry
            // description, so every row must have one of the two.
            out.add(header != null ? header.getText().toString() : desc.getText().toString());
        }
        return out;
    }

    @Test
    public void listsFiltersByTabAndDownloadsAnInvoice() {
        Activity home = WalletScreens.logIn(backend);
        Activity passbook = WalletScreens.open(home, TransactionsAct.class);
        // Eight rows in all, counting headers and entries, with a day header first and its first
        // entry right after it.
        await("the entries", () -> rows(passbook).size() == 8);
        assertEquals("05 March 2024", rows(passbook).get(0));
        assertEquals("Contest winnings", rows(passbook).get(1));

        TabLayout tabs = passbook.findViewById(R.id.tl_filter);
        // Tabs count from zero, and the third tab leaves one day header and one bonus entry.
        tabs.getTabAt(2).select();
        await("the bonus entries", () -> rows(passbook).size() == 2);
        assertEquals("Welcome bonus", rows(passbook).get(1));

        // The payment is marked paid first, so this deposit succeeds and adds an invoice.
        WalletRoutes.markPaid(backend.state);
        Activity deposit = WalletScreens.openDeposit(home, backend);
        await("the quick amounts and the limits", () -> "+₹100".equals(AppLogin.text(deposit, R.id.tv_add_first_amount))
                && AppLogin.text(deposit, R.id.tv_max_deposit).startsWith("Min ₹10"));
        // The first quick amount puts ₹100 in the field, which is the invoice amount checked
        // below.
        click(deposit, R.id.tv_add_first_amount);
        await("the GST breakup", () -> WalletScreens.shown(deposit, R.id.cv_gst_detail));
        click(deposit, R.id.btn_proceed);
        await("the deposit", () -> "Deposit successful".equals(WalletScreens.dialogTitle()));

        click(passbook, R.id.btn_download);
        // Robolectric records started activities without launching them, so the invoice screen is
        // launched here from the recorded intent's class.
        Intent next = shadowOf(passbook).getNextStartedActivity();
        Activity invoices = AppLogin.launch(next, next.getComponent().getClassName());
        RecyclerView list = invoices.findViewById(R.id.rv_invoice_list);
        // Two invoices after the deposit, with the new ₹100 one at position 1.
        await("the invoice", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // An exact size is needed so both invoice rows are attached and can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        assertEquals("₹100", ((TextView) list.getChildAt(1).findViewById(R.id.text_invoice_amount)).getText().toString());
        list.getChildAt(1).findViewById(R.id.iv_invoice_download).performClick();
        // Idling runs the work the click queued before the download manager is checked.
        idle();
        DownloadManager dm = (DownloadManager) invoices.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadowDm = shadowOf(dm);
        await("the queued download", () -> shadowDm.getRequestCount() == 1);
        // The request's URI ends with the wallet invoice file for this deposit, so the right
        // invoice was queued.
        assertTrue(shadowOf(shadowDm.getRequest(shadowDm.getRequestCount() - 1)).getUri().toString().endsWith("/files/wallet/invoice-INV1001.pdf"));
    }
}
