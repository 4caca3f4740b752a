package app.di;

import app.api.ClientConfig;

/**
 * مرجع مرکزی Koin برای ماژول اصلی اپ.
 */
public final class AppModule {

    public static ClientConfig retrofitHolder;

    /**
     * Built once when the class loads, by running AppModuleDefinitions against a fresh module.
     */
    public static final mk.a_2 appModule;

    static {
        AppModuleDefinitions moduleDeclaration = AppModuleDefinitions.INSTANCE;
        ni.j_2.f(moduleDeclaration, "moduleDeclaration");
        mk.a_2 module = new mk.a_2(false, false);
        moduleDeclaration.invoke(module);
        appModule = module;
    }
}
