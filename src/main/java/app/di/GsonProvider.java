package app.di;

import com.google.gson.GsonBuilder;

/**
 * ارائه‌دهنده Gson سفارشی.
 */
public final class GsonProvider extends ni.k_2 implements mi.p_2 {

    public static final GsonProvider INSTANCE = new GsonProvider();

    public GsonProvider() {
        super(2);
    }

    @Override
    public final Object l(Object scope, Object parameters) {
        qk.b_2 dslScope = (qk.b_2) scope;
        nk.a_2 params = (nk.a_2) parameters;
        ni.j_2.f(dslScope, "$this$single");
        ni.j_2.f(params, "it");
        GsonBuilder gson = new GsonBuilder();
        // 'Z' is quoted, so it matches only a literal letter. Times are read in the default time
        // zone, with no offset applied.
        gson.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        return gson.create();
    }
}
