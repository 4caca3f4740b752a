/*
 * Gson model for the payload of an existence check, holding a type string and a boolean flag.
 */
package com.tornera.fantasy.api.model.login.response;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class CheckExistData implements Serializable {

    /**
     * These defaults stay in place for any key missing from the JSON: an empty type and an exist
     * flag of true.
     */
    public CheckExistData() {
        this.sType = "";
        this.bExist = true;
    }

    @SerializedName("sType")
    private final String sType;
    @SerializedName("bExist")
    private final boolean bExist;

    public final boolean getBExist() {
        return bExist;
    }

    public final String getSType() {
        return sType;
    }
}
