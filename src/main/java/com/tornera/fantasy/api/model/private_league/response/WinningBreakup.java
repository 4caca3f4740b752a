package com.tornera.fantasy.api.model.private_league.response;

import com.tornera.fantasy.api.model.BaseResponse;

import java.util.ArrayList;

import rc.b_2;

/**
 * One named breakup option with its own rank-range list. Note that the JSON keys ("_id",
 * "aPrizeBreakups") differ from the field names.
 */
public final class WinningBreakup extends BaseResponse {

    @b_2("_id")
    private String id;

    @b_2("nPrizeNo")
    private Integer prizeNo;

    @b_2("sTitle")
    private String title;

    @b_2("aPrizeBreakups")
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
