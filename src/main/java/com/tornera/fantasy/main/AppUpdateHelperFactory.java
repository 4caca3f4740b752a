package com.tornera.fantasy.main;

import com.tornera.fantasy.helper.AppUpdateHelper;

import app.functions.a_2;

import ni.k_2;

/**
 * INSTANCE is shared, but each c() call builds a new AppUpdateHelper.
 */
public final class AppUpdateHelperFactory extends k_2 implements a_2 {


    public static final AppUpdateHelperFactory INSTANCE = new AppUpdateHelperFactory();

    public AppUpdateHelperFactory() {
        super(0);
    }

    @Override
    public final Object c() {
        return new AppUpdateHelper();
    }
}
