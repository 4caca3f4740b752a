/*
 * Outcomes of a league-join request, matched by Gson against uppercase result strings such as
 * "INSUFFICIENT_BALANCE".
 */
package com.tornera.fantasy.api.model.enums;

import com.google.gson.annotations.SerializedName;

public enum JoinLeagueResponseType {

    @SerializedName("SUCCESS")
    Success,

    @SerializedName("REFRESH_LEAGUE")
    RefreshLeague,

    @SerializedName("INSUFFICIENT_BALANCE")
    InsufficientBalance,

    @SerializedName("OTHER")
    Other;
}
