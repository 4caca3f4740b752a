/*
 * Builds the app's Koin module once, when this class is first loaded, by running the shared
 * definitions function over a new module. appModule then exposes that filled module for loading
 * into the container.
 */
package app.di;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.module.Module;

import app.api.ClientConfig;

/**
 * مرجع مرکزی Koin برای ماژول اصلی اپ.
 */
public final class AppModule {

    public static ClientConfig retrofitHolder;

    public static final Module appModule;

    static {
        AppModuleDefinitions moduleDeclaration = AppModuleDefinitions.INSTANCE;
        Intrinsics.checkNotNullParameter(moduleDeclaration, "moduleDeclaration");
        Module module = new Module(false, false);
        moduleDeclaration.invoke(module);
        appModule = module;
    }
}
