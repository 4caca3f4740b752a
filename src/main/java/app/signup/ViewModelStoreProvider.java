package app.signup;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import ni.j_2;
import ni.k_2;

public final class ViewModelStoreProvider extends k_2 implements mi.a_2 {
    public final mi.a_2 ownerProducer;

    @Override
    public final Object c() {
        // The store is looked up each call. The owner must be a ViewModelStoreOwner, or the cast
        // throws.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.c()).getViewModelStore();
        j_2.e(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProvider(FragmentOwnerProvider ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
