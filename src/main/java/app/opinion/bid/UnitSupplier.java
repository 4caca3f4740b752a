package app.opinion.bid;

import app.kotlin.n_2;
import app.functions.a_2;
import ni.k_2;

/**
 * Singleton with no fields. c returns n_2.a on every call.
 */
public final class UnitSupplier extends k_2 implements a_2 {
    public static final UnitSupplier INSTANCE = new UnitSupplier();

    public UnitSupplier() {
        super(0);
    }

    @Override
    public Object c() {
        return n_2.a;
    }
}
