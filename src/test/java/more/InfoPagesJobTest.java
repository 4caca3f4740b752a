package more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.AppLogin.await;
import static support.AppLogin.text;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.fantasy.sg11.R;
import com.google.android.material.tabs.TabLayout;
import com.tornera.fantasy.main.dashboard.more.MoreWebViewAct;
import com.tornera.fantasy.main.dashboard.more.OfferAct;
import com.tornera.fantasy.main.dashboard.more.PointSystemAct;

import app.leaderboard.PointSystemFragment;
import app.more.OfferDetailsFrag;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import stub.backend.FakeBackend;
import stub.backend.MoreRoutes;

/**
 * The info pages of the profile menu: terms in the web page screen, the offers and an offer's
 * details, and the fantasy point system by cricket format, from the More screen of the profile
 * tab. (The "Share app" row is in ProfileFragment's lists built only without IS_RMG_ENABLED,
 * where the home screen shows CoinProfileFragment instead; the shown tab shares the app through
 * Refer & Earn.)
 */
@RunWith(RobolectricTestRunner.class)
public class InfoPagesJobTest {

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

    @Test
    public void termsOpenInTheWebPageScreen() {
        Activity home = MoreScreens.homeOnProfileTab(backend);
        Activity page = MoreScreens.openMenuRow(home, R.string.terms_condition);
        assertTrue(page instanceof MoreWebViewAct);
        assertEquals("Terms & Conditions", text(page, R.id.txt_title));
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.webview));
        await("the page, once the common CSS is in", () -> web.getLastLoadedUrl() != null);
        assertEquals("https://company.example/terms-and-conditions-app", web.getLastLoadedUrl());
    }

    @Test
    public void offersListAndAnOffersDetails() {
        Activity home = MoreScreens.homeOnProfileTab(backend);
        Activity offers = MoreScreens.openMenuRow(home, R.string.offers_title);
        assertTrue(offers instanceof OfferAct);
        await("the offers", () -> MoreScreens.findText(offers, "Welcome bonus") != null);
        assertNotNull(MoreScreens.findText(offers, "Earn Rs 50 for every friend who joins"));

        MoreScreens.clickText(offers, "Welcome bonus");
        ShadowWebView web = shadowOf((WebView) offers.findViewById(R.id.webview));
        await("the offer's details", () -> web.getLastLoadDataWithBaseURL() != null);
        Fragment shown = ((FragmentActivity) offers).getSupportFragmentManager().findFragmentById(R.id.fm_container);
        assertTrue(shown instanceof OfferDetailsFrag);
        // The details lie over the list in the same container: read the details' own header.
        View details = shown.requireView();
        assertEquals("Welcome bonus", ((android.widget.TextView) details.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("Get 100% bonus on your first deposit", ((android.widget.TextView) details.findViewById(R.id.tv_offer_description)).getText().toString());
        String html = web.getLastLoadDataWithBaseURL().data;
        assertTrue("the common CSS comes first", html.startsWith("<style> ") && html.contains(" </style> "));
        assertTrue(html.endsWith("<p>Deposit up to Rs 500 and get the same amount as bonus.</p>"));
    }

    @Test
    public void thePointSystemShowsEachFormatsOwnRules() {
        Activity home = MoreScreens.homeOnProfileTab(backend);
        Activity points = MoreScreens.openMenuRow(home, R.string.more_option_point_system);
        assertTrue(points instanceof PointSystemAct);
        await("the ODI rules", () -> rowsOf(points, "ODI").contains("Century bonus"));
        assertFalse(rowsOf(points, "ODI").contains("Six bonus"));

        TabLayout formats = points.findViewById(R.id.tabLayout);
        assertEquals("ODI", formats.getTabAt(0).getText().toString());
        assertEquals("T20", formats.getTabAt(2).getText().toString());
        formats.getTabAt(2).select();
        await("the T20 rules", () -> rowsOf(points, "T20").contains("Six bonus"));
        List<String> t20 = rowsOf(points, "T20");
        assertFalse(t20.contains("Century bonus"));
        // The strike-rate bonus comes as ranges, each row a range with its bonus.
        assertTrue(t20.contains("170 - 200"));
        assertTrue(t20.contains("150 - 170"));
        assertEquals("a format is asked for when its tab is first shown",
                "[\"ODI\",\"T20\"]", MoreRoutes.pointFormatsAsked(backend.state).toString());
    }

    /**
     * The real-money profile tab shares the app through its Refer & Earn row: a user who is not an
     * affiliate gets the share sheet with a text carrying the user's own referral code and link.
     */
    @Test
    public void referAndEarnSharesTheAppWithTheUsersCode() {
        Activity home = support.AppLogin.logInFromStart(backend);
        String profile = home.getString(R.string.tab_title_profile);
        await("the profile tab", () -> MoreScreens.findText(home, profile) != null);
        MoreScreens.clickText(home, profile);
        String refer = home.getString(R.string.refer_n_earn);
        await("the Refer & Earn row", () -> MoreScreens.findText(home, refer) != null);
        while (shadowOf(home).getNextStartedActivity() != null) {
            // What the home screen started before the tap (the notification permission).
        }
        MoreScreens.clickText(home, refer);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Join me on SG11! Use my referral code RAVI1001 to sign up: https://link.sampleapp.example/invite?shareCode=RAVI1001",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The texts of the rows the point-system page of the format shows. */
    static List<String> rowsOf(Activity activity, String format) {
        List<String> rows = new ArrayList<>();
        PointSystemFragment page = pageOf(((FragmentActivity) activity).getSupportFragmentManager(), format);
        View view = page == null ? null : page.getView();
        if (view != null) {
            // Laid out tall enough for every row, as if the user scrolled through the list.
            View list = view.findViewById(R.id.rv_point_system);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            for (android.widget.TextView t : MoreScreens.textViews(list)) {
                rows.add(t.getText().toString());
            }
        }
        return rows;
    }

    private static PointSystemFragment pageOf(FragmentManager fm, String format) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof PointSystemFragment && f.getArguments() != null && format.equals(f.getArguments().getString("30"))) {
                return (PointSystemFragment) f;
            }
            if (f.isAdded()) {
                PointSystemFragment inner = pageOf(f.getChildFragmentManager(), format);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }
}
