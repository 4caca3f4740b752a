/*
 * Rank prize kinds read from the JSON codes R, B and E.
 */
package com.tornera.fantasy.api.model.enums;

import com.google.gson.annotations.SerializedName;

public enum RankType {

    @SerializedName("R")
    Money,
    @SerializedName("B")
    Bonus,
    @SerializedName("E")
    Extra;
}
