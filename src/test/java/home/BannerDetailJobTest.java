package home;

import static home.HomeScreens.follow;
import static home.HomeScreens.fragment;
import static home.HomeScreens.shows;
import static home.HomeScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.AppLogin.await;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.fantasy.sg11.R;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;

import app.leaderboard.HomeFragment;
import app.wallet.DepositFragment;
import com.tornera.fantasy.main.dashboard.home.activity.BannerDetailAct;
import stub.backend.FakeBackend;
import stub.backend.HomeRoutes;

/** A deposit banner's detail screen and its call to action, reached from the home banner. */
@RunWith(RobolectricTestRunner.class)
public class BannerDetailJobTest {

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
     * The page on screen once the pager shows the given item. The screen's own timer turns the pager every 5 s;
     * it is stopped first (again if a banner refresh started it anew), so the page can't turn before the tap.
     */
    private static View pageAt(Object screen, String timer, ViewPager pager, int item) throws ReflectiveOperationException {
        Field field = screen.getClass().getDeclaredField(timer);
        field.setAccessible(true);
        do {
            ((CountDownTimer) field.get(screen)).cancel();
            pager.setCurrentItem(item, false);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        } while (pager.getCurrentItem() != item);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() - pager.getPaddingLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page of the banner pager is on screen");
    }

    @Test
    public void depositBannerDetailShowsItsTextAndLeadsToDeposit() throws ReflectiveOperationException {
        Activity home = HomeScreens.home(backend);
        await("the banners", () -> fragment(home, HomeFragment.class).getBanners().size() == 2);

        // Deposits need a verified Aadhaar (otherwise the app stops at its KYC prompt): this user's
        // is accepted.
        synchronized (backend.state) {
            com.google.gson.JsonObject kyc = new com.google.gson.JsonObject();
            for (String doc : new String[] {"oAadhaar", "oPan", "oBank"}) {
                com.google.gson.JsonObject d = new com.google.gson.JsonObject();
                d.addProperty("eStatus", "A");
                kyc.add(doc, d);
            }
            backend.state.usersByMobile.get(support.AppLogin.REGISTERED_MOBILE).add("oKyc", kyc);
        }

        // The deposit banner of the home pager: the tap is counted and leads to the deposit screen.
        // With two banners the pager pads both ends, so banner i sits on page i + 1.
        HomeFragment homeTab = fragment(home, HomeFragment.class);
        tap(pageAt(homeTab, "pagerTimer", homeTab.getView().findViewById(R.id.vp_home_banner), 2));
        await("the banner tap counted", () -> HomeRoutes.bannerTaps(backend.state, "hb1") == 1);
        await("the deposit screen", () -> shadowOf(home).peekNextStartedActivity() != null);
        Activity deposit = follow(home);
        assertEquals("com.tornera.fantasy.main.dashboard.profile.activity.DepositAct", deposit.getClass().getName());

        // The deposit screen's own banner opens its detail.
        await("the deposit banners", () -> deposit.findViewById(R.id.vp_home_banner) != null
                && ((ViewPager) deposit.findViewById(R.id.vp_home_banner)).getAdapter() != null
                && ((ViewPager) deposit.findViewById(R.id.vp_home_banner)).getAdapter().getCount() > 0);
        tap(pageAt(fragment(deposit, DepositFragment.class), "bannerTimer", deposit.findViewById(R.id.vp_home_banner), 1));
        Activity detail = follow(deposit);
        assertTrue(detail instanceof BannerDetailAct);
        View root = detail.getWindow().getDecorView();
        assertTrue(HomeScreens.texts(root).toString(), shows(root, "Get 10% extra on your first deposit."));
        assertEquals("Deposit", support.AppLogin.text(detail, R.id.txt_title));
        assertEquals("Deposit", support.AppLogin.text(detail, R.id.btn_proceed));

        // Its call to action: after the KYC check, the deposit screen for a result.
        tap(detail.findViewById(R.id.btn_proceed));
        await("the deposit screen from the detail", () -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent next = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals("com.tornera.fantasy.main.dashboard.profile.activity.DepositAct", next.getComponent().getClassName());
    }
}
