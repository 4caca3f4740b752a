/*
 * Holds one fantasy team as decoded by Gson, with its players, backup players, points, rank and
 * winnings. It derives display text from those fields: the summed player credits, the team label,
 * the rounded points and a tooltip. The tooltip joins each kind of win (amount, bonus, gadgets)
 * with "<br>" breaks. The isWon* checks treat null or zero values and null or empty lists as "not
 * won", and both the tooltip and isWonMultiplePrize are built on them. Equality and hashing use
 * only userId.
 */
package com.tornera.fantasy.api.model.match_details;

import android.content.Context;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.match_details.request.ReqBackupTeam;
import com.tornera.fantasy.api.model.match_details.response.ExtraWin;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import app.util.FormatUtils;

public class MyTeamModel implements Serializable {

    @SerializedName("_id")
    private String teamId;

    @SerializedName("iUserTeamId")
    private String userTeamId;

    @SerializedName("iUserId")
    private String userId;

    @SerializedName("iMatchId")
    private String matchId;

    @SerializedName("sTeamName")
    private String teamName;

    /**
     * Starts as an empty list so getCredits can loop over it when the JSON carries no players.
     * setPlayerList rejects null, which keeps this list non-null through that path.
     */
    @SerializedName("aPlayers")
    private ArrayList<MyTeamPlayerModel> playerList = new ArrayList<MyTeamPlayerModel>();

    @SerializedName("aBackupPlayers")
    private ArrayList<ReqBackupTeam> aBackupPlayers = new ArrayList<>();

    @SerializedName("nTotalPoints")
    private double totalPoints;

    @SerializedName("sUserName")
    private String username;

    @SerializedName("sProPic")
    private String profilePic;

    /**
     * rank starts at 0 and winBonus at 0.0. These defaults stay in place when the keys are absent.
     */
    @SerializedName("nRank")
    private Integer rank = 0;

    /**
     * Mapped from the "nPrice" key. isWonAmount counts a win only when this is above 0.
     */
    @SerializedName("nPrice")
    private Double winAmount;

    @SerializedName("nBonusWin")
    private Double winBonus = 0.0;

    @SerializedName("aExtraWin")
    private List<ExtraWin> winGadgetList;

    @SerializedName("nPickedCount")
    private String nPickedCount;

    @SerializedName("lType")
    private String lType;

    private boolean isFromView;
    private boolean isMyTeam;

    @Override
    public boolean equals(Object o) {
        // Teams are equal only when their userId values match, using a null-safe comparison, so
        // two teams of the same user count as equal in sets and list lookups.
        return Intrinsics.areEqual(userId, o instanceof MyTeamModel ? ((MyTeamModel) o).userId : null);
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal objects always get the same
        // hash.
        return userId != null ? userId.hashCode() : 0;
    }

    public final String getCredits() {
        double totalCredits = 0;
        for (MyTeamPlayerModel modelPlayers : playerList) {
            // A player whose getPlayerPoints is null adds 0. The sum is then formatted by
            // FormatUtils.formatDecimal with the arguments 2 and 2.
            totalCredits += (modelPlayers.getPlayerPoints() != null ? modelPlayers.getPlayerPoints() : 0.0f);
        }
        return FormatUtils.formatDecimal(totalCredits,2,2);
    }

    public final String getTeamDisplayName() {
        // With both values set the result reads like "user1 (T1)", with only the team name it is
        // "T1", and with no team name it is an empty string even if a username exists.
        if (username != null && teamName != null) return username + " (" + teamName + ")";
        else if (teamName != null) return teamName;
        return "";
    }

    public final String getTeamPoints() {
        double number = totalPoints;
        // "##.#" keeps at most one fraction digit and drops a trailing zero, so 50.0 prints as
        // "50" and 87.25 as "87.2" under DecimalFormat's default half-even rounding.
        DecimalFormat formatter = new DecimalFormat("##.#");
        String output = formatter.format(number);
        return output;
    }

    public final String getWonTooltipText(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String text = "";
        // The parts are added in a fixed order: amount, then bonus, then gadgets. Each "<br>" is
        // inserted only when text already exists, so there is never a leading break.
        if (isWonAmount()) {
            text = String.valueOf(winAmount != null ? FormatUtils.formatDecimal(winAmount,2,2) : null);
        }
        if (isWonBonus()){
            if (text.length() > 0) text += "<br>";
            // The bonus goes into the R.string.won_bonus resource string, which is why a Context
            // is required.
            text = (text + context.getString(R.string.won_bonus, winBonus != null ? FormatUtils.formatDecimal(winBonus,2,2) : null));
        }
        if (isWonGadgets()){
            if (text.length() > 0) text += "<br>";
            // Each ExtraWin is shown through its toString and joined with "<br>". The limit of -1
            // means the list is never cut short with "...". A null list adds nothing.
            text += (winGadgetList != null ? CollectionsKt.joinToString(winGadgetList, "<br>", "", "", -1, "...", null) : null) != null ? (winGadgetList != null ? CollectionsKt.joinToString(winGadgetList, "<br>", "", "", -1, "...", null) : null) : "";
        }
        return text;
    }

    public final boolean isWonAmount() {
        return (winAmount != null ? winAmount : 0.0) > 0.0;
    }

    public final boolean isWonBonus() {
        return (winBonus != null ? winBonus : 0.0) > 0.0;
    }

    public final boolean isWonGadgets() {
        return !(winGadgetList == null || winGadgetList.isEmpty());
    }

    public final boolean isWonSingleGadget() {
        return (winGadgetList != null ? winGadgetList.size() : 0) == 1;
    }

    public final boolean isWonMultipleGadgets() {
        return ((winGadgetList != null ? winGadgetList.size() : 0)) > 1;
    }

    public final boolean isWonMultiplePrize() {
        byte prizeCount = 0;
        // Counts how many kinds of prize were won, from 0 to 3. For example, amount plus gadgets
        // gives 2, which returns true.
        prizeCount = (byte)(isWonAmount() ? 1 : prizeCount);
        prizeCount = (byte)(isWonBonus() ? prizeCount + 1 : prizeCount);
        prizeCount = (byte)(isWonGadgets() ? prizeCount + 1 : prizeCount);
        return prizeCount > 1;
    }

    public final boolean isWon() {
        return isWonAmount() || isWonBonus() || isWonGadgets();
    }

    public final void setPlayerList(ArrayList<MyTeamPlayerModel> players) {
        // Rejects null with an exception, so getCredits never loops over a null player list set
        // through this method.
        Intrinsics.checkNotNullParameter( players, "<set-?>");
        this.playerList = players;
    }

    public final void setABackupPlayers(ArrayList<ReqBackupTeam> backupPlayers) {
        Intrinsics.checkNotNullParameter(backupPlayers, "<set-?>");
        this.aBackupPlayers = backupPlayers;
    }

    public final ArrayList<ReqBackupTeam> getABackupPlayers() {
        return this.aBackupPlayers;
    }

    public final String getLType() {
        return this.lType;
    }

    public final void setLType(String lType) {
        this.lType = lType;
    }

    public final String getMatchId() {
        return this.matchId;
    }

    public final void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public final String getNPickedCount() {
        return this.nPickedCount;
    }

    public final void setNPickedCount(String nPickedCount) {
        this.nPickedCount = nPickedCount;
    }

    public final ArrayList<MyTeamPlayerModel> getPlayerList() {
        return this.playerList;
    }

    public final String getProfilePic() {
        return this.profilePic;
    }

    public final void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public final Integer getRank() {
        return this.rank;
    }

    public final void setRank(Integer rank) {
        this.rank = rank;
    }

    public final String getTeamId() {
        // Falls back from teamId to userTeamId and then to an empty string, so callers never get
        // null.
        return this.teamId != null ? this.teamId : (this.userTeamId != null ? this.userTeamId : "");
    }

    public final void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public final String getTeamName() {
        return this.teamName;
    }

    public final void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public final double getTotalPoints() {
        return this.totalPoints;
    }

    public final void setTotalPoints(double totalPoints) {
        this.totalPoints = totalPoints;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final String getUserTeamId() {
        return this.userTeamId;
    }

    public final void setUserTeamId(String userTeamId) {
        this.userTeamId = userTeamId;
    }

    public final String getUsername() {
        return this.username;
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    public final Double getWinAmount() {
        return this.winAmount;
    }

    public final void setWinAmount(Double winAmount) {
        this.winAmount = winAmount;
    }

    public final List<ExtraWin> getWinGadgetList() {
        return this.winGadgetList;
    }

    public final void setWinGadgetList(List<ExtraWin> winGadgetList) {
        this.winGadgetList = winGadgetList;
    }

    public final Double getWinBonus() {
        return this.winBonus;
    }

    public final void setWinBonus(Double winBonus) {
        this.winBonus = winBonus;
    }

    public final boolean isFromView() {
        return this.isFromView;
    }

    public final void setFromView(boolean isFromView) {
        this.isFromView = isFromView;
    }

    public final boolean isMyTeam() {
        return this.isMyTeam;
    }

    public final void setMyTeam(boolean isMyTeam) {
        this.isMyTeam = isMyTeam;
    }

    @Override
    public String toString() {
        return "MyTeamModel(userTeamId=" + this.userTeamId + ", userId=" + this.userId + ", matchId=" + this.matchId + ", teamName=" + this.teamName + ", playerList=" + this.playerList + ", aBackupPlayers=" + this.aBackupPlayers + ", totalPoints=" + this.totalPoints + ", username=" + this.username + ", profilePic=" + this.profilePic + ", rank=" + this.rank + ", winAmount=" + this.winAmount + ", winBonus=" + this.winBonus + ", winGadgetList=" + this.winGadgetList + ", nPickedCount=" + this.nPickedCount + ", lType=" + this.lType + ", isFromView=" + this.isFromView + ", isMyTeam=" + this.isMyTeam + ")";
    }
}
