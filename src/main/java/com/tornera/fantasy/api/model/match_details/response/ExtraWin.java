/*
 * Serializable holder for one string that Gson fills from the "sInfo" key, read and written
 * through a plain getter and setter pair.
 */
package com.tornera.fantasy.api.model.match_details.response;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class ExtraWin implements Serializable {

    @SerializedName("sInfo")
    private String gadgetInfo;

    public final String getGadgetInfo() {
        return this.gadgetInfo;
    }

    public final void setGadgetInfo(String s) {
        this.gadgetInfo = s;
    }


}
