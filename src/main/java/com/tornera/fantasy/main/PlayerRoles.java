/*
 * Player roles across several sports, which Gson maps from their JSON codes through
 * @SerializedName. Each role carries the string resource of its full display name, read through
 * getFullNameRes.
 */
package com.tornera.fantasy.main;

import com.fantasy.sg11.R;

import com.google.gson.annotations.SerializedName;

public enum PlayerRoles {
    /**
     * Each serialized code equals its constant name, so JSON follows the annotation rather than
     * the constant; Gson reads an unknown code as null.
     */
    @SerializedName("WK")
    WK(R.string.player_role_wk),

    //Cricket
    @SerializedName("ALLR")
    ALLR(R.string.player_role_allr),

    @SerializedName("BATS")
    BATS(R.string.player_role_bats),

    @SerializedName("BWL")
    BWL(R.string.player_role_bwl),

    //Football
    @SerializedName("GK")
    GK(R.string.player_role_gk),

    @SerializedName("DEF")
    DEF(R.string.player_role_def),

    @SerializedName("MID")
    MID(R.string.player_role_mid),

    @SerializedName("FWD")
    FWD(R.string.player_role_fwd),

    //Basketball + hockey
    @SerializedName("C")
    C(R.string.player_role_c),

    @SerializedName("PF")
    PF(R.string.player_role_pf),

    @SerializedName("PG")
    PG(R.string.player_role_pg),

    @SerializedName("SF")
    SF(R.string.player_role_sf),

    @SerializedName("SG")
    SG(R.string.player_role_sg),

    //baseball
    @SerializedName("IF")
    IF(R.string.player_role_if),

    @SerializedName("OF")
    OF(R.string.player_role_of),

    @SerializedName("P")
    P(R.string.player_role_p),

    //kabaddi
    @SerializedName("CT")
    CT(R.string.player_role_ct),

    @SerializedName("RAID")
    RAID(R.string.player_role_raid);

    /**
     * Holds an R.string id, not text, so it has to be resolved through resources before display.
     */
    private final int fullNameRes;

    PlayerRoles(int fullNameRes) {
        this.fullNameRes = fullNameRes;
    }

    public final int getFullNameRes() {
        return fullNameRes;
    }
}
