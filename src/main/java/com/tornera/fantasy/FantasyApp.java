/*
 * Application class that sets up process-wide state when the app starts. onCreate stores the
 * instance in a static field and installs a client config whose onUnauthorized callback clears
 * stored preferences and opens SplashAct in a fresh task. It then starts Koin and launches a
 * GameLauncher coroutine on GlobalScope with two lazily built injectors. DeviceIdHelper reads the
 * Android ID through the static instance, so it needs onCreate to have run first. Any throwable
 * raised in onCreate is rethrown unchanged through sneakyThrow.
 */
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

import androidx.multidex.MultiDex;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.tornera.fantasy.helper.AppUpdateHelper;
import com.tornera.fantasy.main.SplashAct;

import app.di.AppModule;


import java.io.File;
import java.util.HashSet;

import kotlin.LazyThreadSafetyMode;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import network.AppPreferences;

import app.game.BooleanFlags;
import app.game.ComponentCallbacksInjector;
import startup.GameLauncher;
import app.game.KoinAppStarter;
import app.game.ServiceInjector;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import org.koin.core.context.DefaultContextExtKt;

import kotlinx.coroutines.GlobalScope;

public final class FantasyApp extends Application {
    /**
     * Set at the start of onCreate and never cleared. Code that reads it before then, such as
     * DeviceIdHelper, sees null.
     */
    public static FantasyApp instance;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs MultiDex unless the VM already supports it
        MultiDex.install(base);
    }

    @Override
    public final void onCreate() {
        try {
            super.onCreate();
            instance = this;
            if (!"release".equals("release")) {
                Boolean hasAnalytics = BooleanFlags.HAS_FEATURE_FIREBASE_ANALYTICS;
                if (hasAnalytics.booleanValue()) {
                    // Disables analytics collection
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
                    Boolean collectionEnabled = Boolean.FALSE;
                    firebaseAnalytics.setAnalyticsCollectionEnabled(collectionEnabled);
                    FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false);
                }
            }
            // The callback below runs whenever the client reports an unauthorized response, so
            // this assignment must happen before any request is made.
            AppModule.retrofitHolder = new ClientConfig() {

                @Override
                public final void onUnauthorized() {
                    Context context = FantasyApp.this;
                    Context applicationContext = context.getApplicationContext();
                    // Stored preferences are wiped before navigation, so the restarted screen
                    // finds no saved state from the rejected session.
                    new AppPreferences(applicationContext).resetPreferences();
                    Context applicationContext2 = context.getApplicationContext();
                    Intent intent = new Intent(applicationContext2, SplashAct.class);
                    // New task, clearing the existing back stack
                    intent.addFlags(268435456);
                    intent.addFlags(32768);
                    // Starting an activity from a non-activity context needs the new-task flag,
                    // which is why that flag is added above.
                    context.startActivity(intent);
                }
            };
            KoinAppStarter koinAppStarter = new KoinAppStarter(this);
            // Koin is started before the lazies below are built, so their injectors can resolve
            // from an already running container.
            DefaultContextExtKt.startKoin(koinAppStarter);
            LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
            // SYNCHRONIZED mode builds each value only once, even if several threads read it at
            // the same moment.
            Lazy lazy = LazyKt.lazy(lazyThreadSafetyMode, new ComponentCallbacksInjector(this));
            Lazy lazy2 = LazyKt.lazy(lazyThreadSafetyMode, new ServiceInjector(this));
            // Launched on GlobalScope, so onCreate returns without waiting, and the coroutine is
            // not bound to any component's lifecycle.
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GameLauncher(lazy, lazy2, null));
            AppUpdateHelper.appContext = this;
        } catch (Throwable throwable) {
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

        /**
         * Reads the ID through FantasyApp.instance, so calling this before onCreate fails on a
         * null context. A null result from Settings becomes "".
         */
        public static String getAndroidId() {
            Context fantasyApp = FantasyApp.instance;
            String string = Settings.Secure.getString(fantasyApp.getApplicationContext().getContentResolver(), "android_id");
            if (string == null) {
                return "";
            }
            return string;
        }
    }
}
