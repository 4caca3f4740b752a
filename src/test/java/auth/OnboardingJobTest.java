/*
 * Checks the onboarding content shown before login: the banner pager on the login screen and the
 * separate walkthrough activity. The banner test reads the pager's adapter and indicator, then
 * waits for the current page to advance with no input. The walkthrough test launches its activity
 * by class name and taps Next through both pages until the activity finishes.
 */
package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.AppLogin.await;
import static support.AppLogin.click;
import static support.AppLogin.shown;
import static support.AppLogin.text;
import static support.AppLogin.view;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.fantasy.sg11.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;

import app.auth.verify.LoginFragment;
import stub.backend.FakeBackend;
import support.AppLogin;

/** The onboarding banners on the login screen, and the walkthrough pages. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingJobTest {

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
    public void newUserSeesTheBannerPagerThatTurnsByItself() {
        Activity splash = AppLogin.openLoginScreen();
        assertTrue(AuthScreens.current(splash) instanceof LoginFragment);
        assertTrue(shown(splash, R.id.cl_onboarding));
        ViewPager pager = view(splash, R.id.vp_onboarding_banner);
        // Three banners with one mirror page on each side, starting on the first real page.
        assertEquals(5, pager.getAdapter().getCount());
        // The indicator has one tab per real banner, so it counts 3 while the adapter counts 5.
        assertEquals(3, ((TabLayout) view(splash, R.id.tab_onboarding_indicator)).getTabCount());
        int first = pager.getCurrentItem();
        // await keeps the main looper running, so the pager's own timed turn happens without any
        // swipe.
        await("the banner to turn", () -> pager.getCurrentItem() != first);
        // The turn must be one step forward, for example from page 1 to page 2, not a jump or a
        // wrap to a mirror page.
        assertEquals(first + 1, pager.getCurrentItem());
    }

    @Test
    public void walkThroughShowsItsPagesAndNextClosesItOnTheLast() {
        // The activity is started by class name with a plain intent, apart from any start-up flow.
        Activity walk = AppLogin.launch(new Intent(), "com.tornera.fantasy.main.prelogin.walkthrough.WalkThroughAct");
        ViewPager pager = view(walk, R.id.vp_walk_through);
        assertEquals(2, pager.getAdapter().getCount());
        await("the first page", () -> "Create your team".equals(text(walk, R.id.tv_walk_through_title)));
        // The first Next moves from page 0 to page 1, the last of the two.
        click(walk, R.id.tv_next);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(AuthScreens.showsText(walk, "Join contests"));
        assertTrue("Skip is not offered on the last page", !shown(walk, R.id.tv_skip));
        click(walk, R.id.tv_next);
        // Next on the last page closes the activity instead of paging on.
        assertTrue(walk.isFinishing());
    }
}
