package home;

import static home.HomeScreens.dialog;
import static home.HomeScreens.fragment;
import static home.HomeScreens.matchCard;
import static home.HomeScreens.shows;
import static home.HomeScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.AppLogin.await;
import static support.AppLogin.text;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fantasy.sg11.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;

import app.leaderboard.HomeFragment;
import com.tornera.fantasy.main.dashboard.HomeAct;
import com.tornera.fantasy.main.dashboard.home.dialog.promo_dialog.PromoDialog;
import stub.backend.FakeBackend;
import stub.backend.HomeRoutes;
import support.AppLogin;

/** The home screen after log-in: sport tabs, match cards, banners, promo pop-up, bell badge. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {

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
    public void homeShowsTheMatchesBannersPromoAndUnreadCount() {
        Activity home = HomeScreens.home(backend);
        assertTrue(home instanceof HomeAct);

        // The cricket tab lists the seeded upcoming matches with their teams and season.
        View card = matchCard(home, "LIO");
        assertEquals("TIG", ((android.widget.TextView) card.findViewById(R.id.tv_team2_name)).getText().toString());
        assertTrue(shows(card, "Stand-in Premier League"));
        View root = home.getWindow().getDecorView();
        assertTrue("sport tabs", shows(root, "Cricket") && shows(root, "Football") && shows(root, "Kabaddi"));

        // The welcome-bonus pop-up is shown once and acknowledged to the server.
        await("the welcome-bonus pop-up", () -> dialog(home, PromoDialog.class) != null);
        View promo = dialog(home, PromoDialog.class).getView();
        assertTrue(shows(promo, "Welcome bonus"));
        assertTrue(shows(promo, "Rs 50 bonus has been added to your wallet."));
        await("the pop-up acknowledgement", () -> HomeRoutes.acknowledgedPopUps(backend.state).size() == 1);
        tap(promo.findViewById(R.id.iv_dismiss_promo));
        await("the pop-up closed", () -> dialog(home, PromoDialog.class) == null);

        // The home banners are on the pager, ordered by position: the refer banner first.
        HomeFragment homeFragment = fragment(home, HomeFragment.class);
        await("the banners", () -> homeFragment.getBanners().size() == 2);
        assertEquals("hb2", homeFragment.getBanners().get(0).getId());

        // The bell shows the unread count: 55 notifications, the last 18 already read.
        await("the unread count", () -> "37".equals(text(home, R.id.notification_badge)));

        // Tapping the card opens the match.
        tap(card.findViewById(R.id.root));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals("com.tornera.fantasy.main.dashboard.matchdetails.activity.MatchDetailAct", next.getComponent().getClassName());
    }

    @Test
    public void theHomeComesBackAfterARotationWithThePromoPopUpOpen() {
        Activity home = HomeScreens.home(backend);
        await("the welcome-bonus pop-up", () -> dialog(home, PromoDialog.class) != null);

        // Turning the device re-creates the home screen and the pop-up on it.
        Activity again = AppLogin.recreate(home);
        // HomeAct puts a new home host in place on every start, so the restored pop-up leaves with
        // the old one; the match cards come back.
        await("the cricket match cards again", () -> matchCard(again, "LIO") != null);
    }
}
