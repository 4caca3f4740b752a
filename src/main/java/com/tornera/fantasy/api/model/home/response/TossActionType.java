/*
 * Toss choice read from the wire strings BAT and BOWLING. The constant names differ from those
 * strings.
 */
package com.tornera.fantasy.api.model.home.response;

import com.google.gson.annotations.SerializedName;

public enum TossActionType {
    @SerializedName("BAT")
    Bat,

    @SerializedName("BOWLING")
    Ball
}
