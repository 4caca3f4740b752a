/*
 * Response holding a list of WinningBreakup entries under the data key. The JSON key comes from
 * the annotation, so renaming the winingBreakup field or its accessors does not change parsing.
 */
package com.tornera.fantasy.api.model.private_league.response;

import com.tornera.fantasy.api.model.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class ResWinningBreakup extends BaseResponse {

    @SerializedName("data")
    private List<WinningBreakup> winingBreakup;

    public final List<WinningBreakup> getWiningBreakup() {
        return winingBreakup;
    }

    public final void setWiningBreakup(List<WinningBreakup> list) {
        winingBreakup = list;
    }
}
