/*
 * One team's standing in a contest, parsed by Gson: points, rank, owner IDs, team name and what it
 * won. A win comes in three kinds: a cash amount, a bonus amount and a list of extra gadget
 * prizes. The isWon* methods turn these raw fields into yes/no answers. Each of them treats null
 * as "nothing won", so none of them throws on missing JSON keys. isWon and isWonMultiplePrize
 * build on the three single-kind checks.
 */
package com.tornera.fantasy.api.model.match_details;

import com.tornera.fantasy.api.model.match_details.response.ExtraWin;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class ContestAffiliatedTeams implements Serializable {

    @SerializedName("nTotalPoints")
    private String totalPoints;
    @SerializedName("nRank")
    private String rank;
    @SerializedName("iUserTeamId")
    private String iUserTeamId;
    @SerializedName("iUserId")
    private String iUserId;
    @SerializedName("nPrice")
    private Double winAmount;
    /**
     * Starts at 0.0, so a missing "nBonusWin" reads as no bonus. An explicit JSON null still
     * stores null, and isWonBonus covers that case.
     */
    @SerializedName("nBonusWin")
    private Double winBonus = 0.0;
    @SerializedName("bTeamWinningZone")
    private Boolean isInWinningZone = Boolean.FALSE;
    @SerializedName("aExtraWin")
    private List<ExtraWin> winGadgetList;
    @SerializedName("sTeamName")
    private String teamName;

    // True when more than one kind of prize (amount, bonus, gadgets) was won
    public final boolean isWonMultiplePrize() {
        // Counts the kinds won, one each for amount, bonus and gadgets, and reports true only
        // above one. Example: amount 50.0, bonus 0.0, one gadget gives a count of 1, then a total
        // of 2, so the result is true. Amount 50.0 alone gives 1, so the result is false.
        boolean won = isWonAmount();
        byte result = 0;
        byte count = won ? (byte) 1 : 0;
        if (isWonBonus()) {
            ++count;
        }

        byte total = count;
        if (isWonGadgets()) {
            total = (byte) (count + 1);
        }

        if (total > 1) {
            result = 1;
        }

        return result != 0;
    }

    public final String getIUserId() {
        return iUserId;
    }

    public final String getIUserTeamId() {
        return iUserTeamId;
    }

    public final String getRank() {
        return rank;
    }

    public final String getTeamName() {
        return teamName;
    }

    public final String getTotalPoints() {
        return totalPoints;
    }

    public final Double getWinAmount() {
        return winAmount;
    }

    public final Double getWinBonus() {
        return winBonus;
    }

    public final List<ExtraWin> getWinGadgetList() {
        return winGadgetList;
    }

    public final Boolean isInWinningZone() {
        return isInWinningZone;
    }


    /**
     * True if any one of the three kinds was won. The checks stop at the first hit.
     */
    public final boolean isWon() {
        return isWonAmount() || isWonBonus() || isWonGadgets();
    }

    public final boolean isWonAmount() {
        // A null amount counts as 0.0, and only a strictly positive value counts as a win, so 0.0
        // and negative amounts both return false.
        double d = winAmount != null ? winAmount.doubleValue() : 0.0;
        return d > 0.0;
    }

    public final boolean isWonBonus() {
        double d = winBonus != null ? winBonus.doubleValue() : 0.0;
        return d > 0.0;
    }

    public final boolean isWonGadgets() {
        List gadgets = winGadgetList;
        // A null list and an empty list both mean no gadget prize.
        return !(gadgets == null || gadgets.isEmpty());
    }

    public final boolean isWonMultipleGadgets() {
        // A null list counts as size 0, so this and isWonSingleGadget are both false when no
        // gadgets came back. Exactly one gadget makes isWonSingleGadget true and this false.
        int i = winGadgetList != null ? winGadgetList.size() : 0;
        return i > 1;
    }

    public final boolean isWonSingleGadget() {
        return (winGadgetList != null ? winGadgetList.size() : 0) == 1;
    }

    public final void setIUserId(String iUserId) {
        this.iUserId = iUserId;
    }

    public final void setIUserTeamId(String iUserTeamId) {
        this.iUserTeamId = iUserTeamId;
    }

    public final void setInWinningZone(Boolean isInWinningZone) {
        this.isInWinningZone = isInWinningZone;
    }

    public final void setRank(String rank) {
        this.rank = rank;
    }


    public final void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public final void setTotalPoints(String totalPoints) {
        this.totalPoints = totalPoints;
    }

    public final void setWinAmount(Double winAmount) {
        this.winAmount = winAmount;
    }

    public final void setWinBonus(Double winBonus) {
        this.winBonus = winBonus;
    }

    public final void setWinGadgetList(List<ExtraWin> winGadgetList) {
        this.winGadgetList = winGadgetList;
    }
}
