package com.tornera.fantasy;
import kotlin.Lazy;
import kotlin.LazyKt;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.provider.Settings;
import android.util.Log;

import app.api.ClientConfig;

import com.google.android.gms.internal.measurement.e1_2;
import com.google.android.gms.internal.measurement.x1_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tornera.fantasy.helper.AppUpdateHelper;
import com.tornera.fantasy.main.SplashAct;

import app.di.AppModule;

import org.koin.core.KoinApplication;

import java.io.File;
import java.util.HashSet;

import kotlin.LazyThreadSafetyMode;

import na.d_2;

import network.AppPreferences;

import app.game.BooleanFlags;
import app.game.ComponentCallbacksInjector;
import startup.GameLauncher;
import app.game.KoinAppStarter;
import app.game.ServiceInjector;

import ua.e_2;

import jobs.core.t0_2;

/**
 * Application entry point: it installs MultiDex, starts Koin once, sets up logout handling and
 * launches startup work.
 */
public final class FantasyApp extends Application {
    /**
     * Set in onCreate and null before that, so readers such as DeviceIdHelper must not run
     * earlier.
     */
    public static FantasyApp instance;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs MultiDex unless the VM already supports it
        HashSet installed = o1.a_2.a;
        Log.i("MultiDex", "Installing application");
        if (o1.a_2.b) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
        } else {
            try {
                ApplicationInfo applicationInfo;
                try {
                    // Test contexts may throw here. That is treated as having no ApplicationInfo,
                    // and patching is skipped.
                    applicationInfo = base.getApplicationInfo();
                } catch (RuntimeException e) {
                    Log.w("MultiDex",
                            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                            e);
                    applicationInfo = null;
                }
                if (applicationInfo == null) {
                    Log.i("MultiDex",
                            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                    // Returns without logging "install done", and app start continues unpatched.
                    return;
                }
                o1.a_2.b(base, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
            } catch (Exception e) {
                Log.e("MultiDex", "MultiDex installation failure", e);
                // Any install failure is rethrown unchecked, so the app does not finish starting.
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
            Log.i("MultiDex", "install done");
        }
    }

    @Override
    public final void onCreate() {
        try {
            super.onCreate();
            // Set right after super.onCreate so that every later step here can already read it.
            instance = this;
            if (!"release".equals("release")) {
                Boolean hasAnalytics = BooleanFlags.HAS_FEATURE_FIREBASE_ANALYTICS;
                if (hasAnalytics.booleanValue()) {
                    // Disables analytics collection
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
                    Boolean collectionEnabled = Boolean.FALSE;
                    x1_2 analyticsClient = firebaseAnalytics.a;
                    analyticsClient.b(new e1_2(analyticsClient, collectionEnabled, 0));
                    e_2 crashlytics = d_2.c().b(e_2.class);
                    if (crashlytics != null) {
                        crashlytics.a();
                    } else {
                        throw new NullPointerException("FirebaseCrashlytics component is not present.");
                    }
                }
            }
            // The logout handler clears stored preferences, then restarts at SplashAct.
            AppModule.retrofitHolder = new ClientConfig() {

                @Override
                public final void onLogout() {
                    Context context = FantasyApp.this;
                    Context applicationContext = context.getApplicationContext();
                    new AppPreferences(applicationContext).resetPreferences();
                    Context applicationContext2 = context.getApplicationContext();
                    // This is an application context, which can start an activity only with the
                    // new-task flag.
                    Intent intent = new Intent(applicationContext2, SplashAct.class);
                    // New task, clearing the existing back stack
                    intent.addFlags(268435456);
                    // The clear-task flag only takes effect together with the new-task flag above,
                    // so dropping either leaves old screens on the back stack.
                    intent.addFlags(32768);
                    context.startActivity(intent);
                }
            };
            KoinAppStarter koinAppStarter = new KoinAppStarter(this);
            // The check and the start share one lock, so a second start throws "A Koin Application
            // has already been started" instead of running twice.
            synchronized (x7.a_2.e) {
                KoinApplication init = KoinApplication.a_2.a();
                if (x7.a_2.d == null) {
                    x7.a_2.d = init.a;
                    koinAppStarter.invoke(init);
                    init.a();
                } else {
                    throw new jk.b_2("A Koin Application has already been started", 1);
                }
            }
            // SYNCHRONIZED makes each injector initialize once, even if several threads touch it
            // first.
            LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
            Lazy lazy = LazyKt.lazy(lazyThreadSafetyMode, new ComponentCallbacksInjector(this));
            Lazy lazy2 = LazyKt.lazy(lazyThreadSafetyMode, new ServiceInjector(this));
            l6.b_2.A0(t0_2.a, null, new GameLauncher(lazy, lazy2, null), 3);
            AppUpdateHelper.appContext = this;
        } catch (Throwable throwable) {
            // Every Throwable, checked or not, leaves onCreate as is, without being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void onTerminate() {
        super.onTerminate();
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class DeviceIdHelper {

        public static String getAndroidId() {
            // Requires onCreate to have run; otherwise instance is null and this throws.
            Context fantasyApp = FantasyApp.instance;
            String string = Settings.Secure.getString(fantasyApp.getApplicationContext().getContentResolver(), "android_id");
            if (string == null) {
                // Never returns null: a missing ANDROID_ID becomes the empty string.
                return "";
            }
            return string;
        }
    }
}
