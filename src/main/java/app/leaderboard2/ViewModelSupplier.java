/*
 * A zero-argument factory that LeaderboardListFragment's lazy calls to get its LeaderboardUseCase
 * through Koin's getViewModel, scoped to the given ViewModelStoreOwner.
 */
package app.leaderboard2;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import belvitra.LeaderboardUseCase;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

public final class ViewModelSupplier extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    public ViewModelSupplier(ViewModelStoreOwner viewModelStoreOwner) {
        super(0);
        this.owner = viewModelStoreOwner;
    }

    @Override
    public final Object invoke() {
        // The KClass tells Koin which view model to resolve. The owner's ViewModelStore keeps one
        // instance per owner, so repeated calls return the same object.
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(LeaderboardUseCase.class);
        return ViewModelStoreOwnerExtKt.getViewModel(this.owner, null, viewModelClass, null);
    }
}
