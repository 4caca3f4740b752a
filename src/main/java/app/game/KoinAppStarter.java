/*
 * Configuration callback for Koin startup. Given the KoinApplication being built, it registers the
 * FantasyApp instance as the Android context, loads AppModule.appModule and returns Unit.
 */
package app.game;
import org.koin.core.module.Module;

import com.tornera.fantasy.FantasyApp;

import app.di.AppModule;
import org.koin.android.ext.koin.KoinExtKt;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


import org.koin.core.KoinApplication;

public final class KoinAppStarter extends Lambda implements Function1 {
    public final FantasyApp app;

    @Override
    public Object invoke(Object obj) {
        Unit unit;
        KoinApplication koinApplication = (KoinApplication) obj;
        Intrinsics.checkNotNullParameter(koinApplication, "$this$startKoin");
        FantasyApp androidContext = this.app;
        Intrinsics.checkNotNullParameter(androidContext, "androidContext");
        // Register the application context, then the app's modules.
        KoinExtKt.androidContext(koinApplication, androidContext);
        Module modules = AppModule.appModule;
        Intrinsics.checkNotNullParameter(modules, "modules");
        koinApplication.modules(modules);
        unit = Unit.INSTANCE;
        // Function1.invoke must return an object, so the configuration ends with Unit rather than
        // a value.
        return unit;
    }

    public KoinAppStarter(FantasyApp fantasyApp) {
        // Arity 1 matches the single KoinApplication argument.
        super(1);
        this.app = fantasyApp;
    }

}
