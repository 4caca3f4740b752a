package app.match2;
import kotlin.jvm.functions.Function0;

import i2.l0_2;

import kotlin.jvm.internal.Lambda;

public final class HolderValueSupplier extends Lambda implements Function0 {
    public final MatchListAdapter2 adapter;

    @Override
    public final Object invoke() {
        return l0_2.N(this.adapter.context);
    }

    public HolderValueSupplier(MatchListAdapter2 matchListAdapter2) {
        super(0);
        this.adapter = matchListAdapter2;
    }
}
