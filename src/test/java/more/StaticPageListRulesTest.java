package more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static support.AppLogin.await;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.tornera.fantasy.main.dashboard.more.MoreWebViewAct;

import app.more.MoreFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import stub.backend.FakeBackend;
import support.AppLogin;

/**
 * The CMS list of MoreFragment. Nothing in the app starts this screen, so it is hosted here
 * on its own, after a login through the app: pages without a category by priority, one
 * expandable row per category, the point system first, offers second, complaints last.
 */
@RunWith(RobolectricTestRunner.class)
public class StaticPageListRulesTest {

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
    public void pagesByPriorityAndCategoryBetweenTheBuiltInRows() {
        AppLogin.logInFromStart(backend);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MoreFragment()).commitNow();
        await("the pages", () -> rows(host).size() == 6);
        List<String> expected = new ArrayList<>();
        expected.add(host.getString(R.string.more_option_point_system));
        expected.add(host.getString(R.string.offers_title));
        expected.add("About Us");
        expected.add("Responsible Play");
        expected.add("Legal");
        expected.add(host.getString(R.string.complaints_and_feedback));
        assertEquals(expected, rows(host));
        assertNull(MoreScreens.findText(host, "Terms & Conditions"));

        MoreScreens.clickText(host, "Legal");
        assertNotNull("a category opens in place", MoreScreens.findText(host, "Terms & Conditions"));
        assertNotNull(MoreScreens.findText(host, "Privacy Policy"));

        // A page inside a category opens as web content too, from its own row of the nested list.
        MoreScreens.clickText(host, "Terms & Conditions");
        Intent terms = shadowOf(host).getNextStartedActivity();
        assertEquals(MoreWebViewAct.class.getName(), terms.getComponent().getClassName());
        assertEquals("Terms & Conditions", terms.getStringExtra("27"));
        assertEquals("<h1>Terms &amp; Conditions</h1><p>Play fair: one account per person.</p>", terms.getStringExtra("28"));

        MoreScreens.clickText(host, "About Us");
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(MoreWebViewAct.class.getName(), page.getComponent().getClassName());
        assertEquals("About Us", page.getStringExtra("27"));
        assertEquals("<h1>About Us</h1><p>A fantasy sports game for cricket fans.</p>", page.getStringExtra("28"));
        // The web page screen shows that HTML under the common CSS, with the page's title.
        Activity shown = AppLogin.launch(page, MoreWebViewAct.class.getName());
        assertEquals("About Us", AppLogin.text(shown, R.id.txt_title));
        ShadowWebView web = shadowOf((WebView) shown.findViewById(R.id.webview));
        await("the page, once the common CSS is in", () -> web.getLastLoadDataWithBaseURL() != null);
        assertEquals("<style> body { font-family: sans-serif; color: #222222; } h1 { font-size: 18px; } </style> "
                + "<h1>About Us</h1><p>A fantasy sports game for cricket fans.</p>", web.getLastLoadDataWithBaseURL().data);
    }

    /** The titles of the top-level rows, in order. */
    private static List<String> rows(Activity host) {
        List<String> titles = new ArrayList<>();
        RecyclerView list = host.findViewById(R.id.rv_more_option);
        if (list == null) {
            return titles;
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_option_title);
            titles.add(title.getText().toString());
        }
        return titles;
    }
}
