/*
 * Resolves a view-model store on demand: each invoke calls the owner producer, casts its result to
 * ViewModelStoreOwner and returns that owner's store. A producer returning a non-owner throws
 * ClassCastException.
 */
package app.signup;
import kotlin.jvm.functions.Function0;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    @Override
    public final Object invoke() {
        // Calling the producer here rather than in the constructor defers store access until the
        // view model is first requested.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProvider(FragmentOwnerProvider ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
