/*
 * Checks the guest path into login. Each test starts a fresh fake backend, launches InnerLoginAct
 * with an empty intent, and checks that the login fragment is its only screen. It then logs in
 * there and expects HomeAct. After each test the backend and the global Koin context are stopped,
 * so the next test's start() begins from nothing.
 */
package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.AppLogin.shown;

import android.app.Activity;
import android.content.Intent;

import com.fantasy.sg11.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;

import app.auth.verify.LoginFragment;
import com.tornera.fantasy.main.dashboard.HomeAct;
import com.tornera.fantasy.main.dashboard.InnerLoginAct;
import stub.backend.FakeBackend;
import support.AppLogin;

/**
 * A guest's login-only action opens InnerLoginAct, which shows the login screen alone, and
 * logging in there leads home.
 */
@RunWith(RobolectricTestRunner.class)
public class GuestJobTest {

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
    public void loginOnlyActionOpensTheLoginScreen() {
        AppLogin.initFirebase();
        // The intent the login-only actions start (BaseActivity/BaseFragment2.launchActivity).
        Activity login = AppLogin.launch(new Intent(), InnerLoginAct.class.getName());
        assertTrue(shown(login, R.id.edt_mobile_number));
        assertTrue(AuthScreens.current(login) instanceof LoginFragment);
        // A back stack of zero entries means the login fragment is the base screen, not one pushed
        // over another screen.
        assertEquals(0, ((InnerLoginAct) login).getSupportFragmentManager().getBackStackEntryCount());

        Activity home = AppLogin.logIn(backend, login, AppLogin.REGISTERED_MOBILE);
        assertTrue(home instanceof HomeAct);
    }
}
