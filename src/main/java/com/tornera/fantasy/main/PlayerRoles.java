package com.tornera.fantasy.main;

import com.fantasy.sg11.R;

import rc.b_2;

/**
 * Each constant pairs the code in its annotation with the string resource of the role's full name;
 * constants are grouped by sport, and C serves both basketball and hockey.
 */
public enum PlayerRoles {
    @b_2("WK")
    WK(R.string.player_role_wk),

    //Cricket
    @b_2("ALLR")
    ALLR(R.string.player_role_allr),

    @b_2("BATS")
    BATS(R.string.player_role_bats),

    @b_2("BWL")
    BWL(R.string.player_role_bwl),

    //Football
    @b_2("GK")
    GK(R.string.player_role_gk),

    @b_2("DEF")
    DEF(R.string.player_role_def),

    @b_2("MID")
    MID(R.string.player_role_mid),

    @b_2("FWD")
    FWD(R.string.player_role_fwd),

    //Basketball + hockey
    @b_2("C")
    C(R.string.player_role_c),

    @b_2("PF")
    PF(R.string.player_role_pf),

    @b_2("PG")
    PG(R.string.player_role_pg),

    @b_2("SF")
    SF(R.string.player_role_sf),

    @b_2("SG")
    SG(R.string.player_role_sg),

    //baseball
    @b_2("IF")
    IF(R.string.player_role_if),

    @b_2("OF")
    OF(R.string.player_role_of),

    @b_2("P")
    P(R.string.player_role_p),

    //kabaddi
    @b_2("CT")
    CT(R.string.player_role_ct),

    @b_2("RAID")
    RAID(R.string.player_role_raid);

    private final int fullNameRes;

    PlayerRoles(int fullNameRes) {
        this.fullNameRes = fullNameRes;
    }

    /**
     * Returns a resource id, not text; resolve it through a Context.
     */
    public final int getFullNameRes() {
        return fullNameRes;
    }
}
