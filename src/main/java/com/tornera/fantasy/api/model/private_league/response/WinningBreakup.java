/*
 * One prize breakup entry made of an id, a prize number, a title and a list of WinningPrice rank
 * bands, each band giving a percentage for a rank range. It extends BaseResponse, so the inherited
 * response fields are parsed alongside these.
 */
package com.tornera.fantasy.api.model.private_league.response;

import com.tornera.fantasy.api.model.BaseResponse;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class WinningBreakup extends BaseResponse {

    @SerializedName("_id")
    private String id;

    /**
     * Boxed Integer, so it is null rather than 0 when the key is missing.
     */
    @SerializedName("nPrizeNo")
    private Integer prizeNo;

    @SerializedName("sTitle")
    private String title;

    /**
     * Declared as ArrayList rather than List, so Gson builds an ArrayList here and the setter
     * accepts only that type.
     */
    @SerializedName("aPrizeBreakups")
    private ArrayList<WinningPrice> prizeBreakups;

    public final String getId() {
        return id;
    }

    public final ArrayList<WinningPrice> getPrizeBreakups() {
        return prizeBreakups;
    }

    public final Integer getPrizeNo() {
        return prizeNo;
    }

    public final String getTitle() {
        return title;
    }

    public final void setId(String str) {
        id = str;
    }

    public final void setPrizeBreakups(ArrayList<WinningPrice> arrayList) {
        prizeBreakups = arrayList;
    }

    public final void setPrizeNo(Integer num) {
        prizeNo = num;
    }

    public final void setTitle(String str) {
        title = str;
    }
}
