/*
 * Function1 adapter that wraps a KycFeatureClickHandler so DebouncedClickListener can call it.
 * Each call casts the argument to View, checks it is not null, forwards it and returns Unit.
 */
package network;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.wallet.KycFeatureClickHandler;

public final class ViewActionAdapter extends Lambda implements Function1 {

    public final Function1<View, Unit> action;

    public ViewActionAdapter(KycFeatureClickHandler handler) {
        super(1);
        this.action = handler;
    }

    @Override
    public final Object invoke(Object o) {
        // An argument that is not a View throws ClassCastException.
        View it = (View)o;
        Intrinsics.checkNotNullParameter(it, "it");
        this.action.invoke(it);
        return Unit.INSTANCE;
    }

}
