package app.match2;

import i2.l0_2;

import ni.k_2;

public final class HolderValueSupplier extends k_2 implements mi.a_2 {
    public final MatchListAdapter2 adapter;

    @Override
    public final Object c() {
        return l0_2.N(this.adapter.context);
    }

    public HolderValueSupplier(MatchListAdapter2 matchListAdapter2) {
        super(0);
        this.adapter = matchListAdapter2;
    }
}
