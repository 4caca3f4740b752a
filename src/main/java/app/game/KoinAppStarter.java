package app.game;
import org.koin.core.module.Module;
import org.koin.core.scope.ScopeDefinition;

import com.tornera.fantasy.FantasyApp;

import app.di.NetworkDefaults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ni.t_2;

import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.logger.Level;

/**
 * Configures the KoinApplication. It registers the Android context module first and then the
 * default network modules.
 */
public final class KoinAppStarter extends Lambda implements Function1 {
    public final FantasyApp app;

    @Override
    public Object invoke(Object obj) {
        Unit unit;
        KoinApplication koinApplication = (KoinApplication) obj;
        Intrinsics.checkNotNullParameter(koinApplication, "$this$startKoin");
        FantasyApp androidContext = this.app;
        Intrinsics.checkNotNullParameter(androidContext, "androidContext");
        // The log call is skipped unless the logger accepts INFO.
        if (koinApplication.koin.logger.c(Level.INFO)) {
            koinApplication.koin.logger.b(Level.INFO, "[init] declare Android Context");
        }
        // Register the application context as its own module.
        yj.b_2 androidContextDeclaration = new yj.b_2(androidContext);
        Module androidModule = new Module(false, false);
        androidContextDeclaration.invoke(androidModule);
        // The context module is loaded here at every log level, before the default modules.
        Koin.b(koinApplication.koin, i2.l0_2.J(androidModule));
        Module modules = NetworkDefaults.defaultModules;
        Intrinsics.checkNotNullParameter(modules, "modules");
        List newModules = i2.l0_2.J(modules);
        // At INFO level the modules are handed to the timed block instead of being loaded
        // directly, and a definition count and duration are logged.
        if (koinApplication.koin.logger.c(Level.INFO)) {
            double duration = t_2.Z(new fk.d_2(koinApplication, newModules));
            Iterable scopeDefinitions = ((HashMap) koinApplication.koin.a.a).values();
            Intrinsics.checkNotNullExpressionValue(scopeDefinitions, "_scopeDefinitions.values");
            ArrayList definitionCounts = new ArrayList<>(kotlin.collections.h_2.a0(scopeDefinitions));
            for (ScopeDefinition scopeDefinition : (Iterable<ScopeDefinition>) scopeDefinitions) {
                definitionCounts.add(Integer.valueOf(scopeDefinition.a.size()));
            }
            int definitionTotal = 0;
            // Totals the definitions across scopes. For example, scopes holding 3 and 5
            // definitions log "loaded 8 definitions".
            for (Number count : (ArrayList<Number>) definitionCounts) {
                definitionTotal += count.intValue();
            }
            String msg = "loaded " + definitionTotal + " definitions - " + duration + " ms";
            Intrinsics.checkNotNullParameter(msg, "msg");
            koinApplication.koin.logger.b(Level.INFO, msg);
            unit = Unit.INSTANCE;
        } else {
            // Below INFO the modules are loaded directly, without timing or logging.
            Koin.b(koinApplication.koin, newModules);
            unit = Unit.INSTANCE;
        }
        return unit;
    }

    public KoinAppStarter(FantasyApp fantasyApp) {
        super(1);
        this.app = fantasyApp;
    }

}
