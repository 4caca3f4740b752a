/*
 * Holds one affiliate entry's name, commission rate and current balance as Gson reads them from
 * JSON; it is a plain value holder, read and written only through its getters and setters.
 */
package com.tornera.fantasy.api.model.profile.affiliate;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

/**
 * One affiliate entry. Its SerializedName strings match the Java field names exactly, unlike several of the
 * request classes.
 */
public final class AEvent implements Serializable {

    /**
     * Throws when passed null, so this setter can never store null in sName; the int and double
     * setters below have no such check.
     */
    public final void setSName(String sName) {
        Intrinsics.checkNotNullParameter(sName, "<set-?>");
        this.sName = sName;
    }

    @SerializedName("nCurrentBalance")
    private double nCurrentBalance;

    @SerializedName("nCommissionRate")
    private int nCommissionRate;

    @SerializedName("sName")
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
