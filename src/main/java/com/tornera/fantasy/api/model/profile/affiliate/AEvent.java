package com.tornera.fantasy.api.model.profile.affiliate;

import java.io.Serializable;

import ni.j_2;

import rc.b_2;

/**
 * One affiliate entry. Its b_2 strings match the Java field names exactly, unlike several of the
 * request classes.
 */
public final class AEvent implements Serializable {

    public final void setSName(String sName) {
        j_2.f(sName, "<set-?>");
        this.sName = sName;
    }

    /**
     * Primitive fields cannot be null and hold 0 until they are set.
     */
    @b_2("nCurrentBalance")
    private double nCurrentBalance;

    @b_2("nCommissionRate")
    private int nCommissionRate;

    /**
     * Starts as an empty string rather than null.
     */
    @b_2("sName")
    private String sName = "";

    public final int getNCommissionRate() {
        return this.nCommissionRate;
    }

    public final double getNCurrentBalance() {
        return this.nCurrentBalance;
    }

    public final String getSName() {
        return this.sName;
    }

    public final void setNCommissionRate(int nCommissionRate) {
        this.nCommissionRate = nCommissionRate;
    }

    public final void setNCurrentBalance(double nCurrentBalance) {
        this.nCurrentBalance = nCurrentBalance;
    }
}
