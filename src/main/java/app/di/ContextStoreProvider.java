/*
 * Builds the AppPreferences single from the Context held in the container.
 */
package app.di;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import android.content.Context;
import network.AppPreferences;

/**
 * ارائه‌دهنده AppPreferences.
 */
public final class ContextStoreProvider extends Lambda implements Function2 {

    public static final ContextStoreProvider INSTANCE = new ContextStoreProvider();

    public ContextStoreProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope dslScope = (Scope) scope;
        DefinitionParameters params = (DefinitionParameters) parameters;
        // The receiver label names the single kind; parameters are null-checked and otherwise
        // ignored.
        Intrinsics.checkNotNullParameter(dslScope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // Context has no definition in this module, so the container must already hold one before
        // AppPreferences, or anything depending on it such as ItemPickerRepository, is first
        // resolved.
        return new AppPreferences(
                (Context) dslScope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
