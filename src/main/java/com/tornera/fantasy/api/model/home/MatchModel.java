/*
 * Holds one match as the server sends it, each field filled from a JSON key through Gson's
 * @SerializedName, plus values derived from those fields for display and status. The start-date
 * helpers turn closeDateTime into text, and isMatchUpcoming and isPastMatch parse that text back
 * into milliseconds to compare with the clock, so both depend on getMatchStartTime. The win checks
 * read winAmount, winBonus and winGadgetList and combine into isWon and isWonMultiplePrize. The
 * toss checks compare tossWonTeamKey with the ids held by the nested Team objects.
 * specialMatchList and selectedPlayer have no @SerializedName, so Gson maps them by their field
 * names, and callers also set them directly through setters.
 */
package com.tornera.fantasy.api.model.home;

import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.enums.MatchStatus;
import com.tornera.fantasy.api.model.home.response.TossActionType;
import com.tornera.fantasy.api.model.match_details.response.ExtraWin;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.analytics.AnalyticsHelper;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class MatchModel extends BaseResponse {
    /**
     * Filled from the dStartDate key. getMatchStartDate, getMatchStartTime, isMatchUpcoming and
     * isPastMatch all read this field, and when it is null the two status checks both return true.
     */
    @SerializedName("dStartDate")
    private Date closeDateTime;
    /**
     * Raw prize amount that getMegaPriceText scales into Crore or Lakh text. That method unboxes
     * it, so it must be set before the call.
     */
    @SerializedName("nPrice")
    private Double megaPrice;
    @SerializedName("isMegaContest")
    private Boolean isMegacontest = false;
    @SerializedName("bScorecardShow")
    private boolean showScorecard;
    @SerializedName("_id")
    private String id;
    @SerializedName("sSeasonName")
    private String seasonName;
    @SerializedName("oHomeTeam")
    private Team teamA;
    @SerializedName("oAwayTeam")
    private Team teamB;
    @SerializedName("bDisabled")
    private boolean isDisabled;
    @SerializedName("sName")
    private String shortName;
    @SerializedName("sInfo")
    private String matchInfo;
    @SerializedName("sSeasonKey")
    private String seasonKey;
    @SerializedName("sFantasyPost")
    private String postID;
    @SerializedName("eFormat")
    private String matchFormat;
    /**
     * Starts as Upcoming until deserialization or setMatchStatus replaces it. The setter refuses
     * null, so a value set through it is never null.
     */
    @SerializedName("eStatus")
    private MatchStatus matchStatus = MatchStatus.Upcoming;
    @SerializedName("bLineupsOut")
    private boolean lineupsOut;
    @SerializedName("nTeams")
    private int teamsCount;
    @SerializedName("nJoinedLeague")
    private int contestCount;
    @SerializedName("sSponsoredText")
    private String sponsorText;
    @SerializedName("bMatchOnTop")
    private boolean topMatch;
    @SerializedName("sStreamUrl")
    private String streamUrl;
    @SerializedName("sWinning")
    private String winning;
    /**
     * Starts at 0.0. isWonAmount also treats null as 0.0, so only a positive amount counts as a
     * win.
     */
    @SerializedName("nWinnings")
    private Double winAmount = 0.0;
    /**
     * Handled the same way as winAmount: null or 0.0 means no bonus was won, and only a positive
     * value counts.
     */
    @SerializedName("nBonusWin")
    private Double winBonus = 0.0;
    @SerializedName("eTossWinnerAction")
    private TossActionType tossActionType;
    /**
     * Compared with Team.getTeamId, not with Team.getTeamKey, by the two toss checks below.
     */
    @SerializedName("iTossWinnerId")
    private String tossWonTeamKey;
    /**
     * A null list and an empty list both mean no gadgets were won. A non-empty list counts as one
     * prize category, however many entries it holds.
     */
    @SerializedName("aExtraWin")
    private List<ExtraWin> winGadgetList;
    @SerializedName("sKey")
    private String matchKey;
    @SerializedName("sLeagueText")
    private String leagueText;
    @SerializedName("sVenue")
    private String sVenue;
    @SerializedName("bBackupPlayer")
    private Boolean bBackupPlayer;
    @SerializedName("is_gradient_flag")
    private Boolean isGradientFlag = false;
    @SerializedName("bWinningZone")
    private Boolean winningZone = false;
    @SerializedName("isExpertTeam")
    private boolean isExpertTeam;
    @SerializedName("bExpertsApproved")
    private boolean bExpertsApproved;
    @SerializedName("bMatchDelayed")
    private boolean bMatchDelayed;

    //OpinionQuestion
    @SerializedName("bAllowOpinion")
    private boolean bAllowOpinion;
    @SerializedName("sOpinionHeading")
    private String sOpinionHeading = "";
    @SerializedName("nQuestionCount")
    private int nQuestionCount;
    @SerializedName("sOpinionHeadingDesc")
    private String sOpinionHeadingDesc = "";
    /**
     * Optional separate id. getMatchId falls back to id when this is null.
     */
    @SerializedName("iMatchId")
    private String matchId;
    /**
     * Not read from a keyed field. It starts empty, and its setter refuses null, so a value set
     * through the setter is never null.
     */
    private ArrayList<MatchModel> specialMatchList = new ArrayList<>();

    private int selectedPlayer;

    /**
     * Divides by ten million for Crore and by one hundred thousand for Lakh, keeping the double's
     * decimals. For example, 25000000 gives "2.5 Crore", 500000 gives "5.0 Lakh", and 5000 gives
     * "5000" through intValue, which drops any fraction.
     */
    public final String getMegaPriceText() {
        return (megaPrice / 10000000) >= 1 ? megaPrice / 10000000 + " Crore" :
                (megaPrice / 100000) >= 1 ?
                        megaPrice / 100000 + " Lakh" : megaPrice.intValue() + "";
    }

    public final Boolean isMegacontest() {
        return isMegacontest;
    }

    public final String getId() {
        return id;
    }

    public final String getSeasonName() {
        return seasonName;
    }

    public final Team getTeamA() {
        return teamA;
    }

    public final Team getTeamB() {
        return teamB;
    }

    public final Date getCloseDateTime() {
        return closeDateTime;
    }

    public final MatchStatus getMatchStatus() {
        return matchStatus;
    }

    public final String getShortName() {
        return shortName;
    }

    public final String getMatchFormat() {
        return matchFormat;
    }

    public final boolean isDisabled() {
        return isDisabled;
    }

    public final String getSponsorText() {
        return sponsorText;
    }

    public final String getPostID() {
        return postID;
    }

    public final String getStreamUrl() {
        return streamUrl;
    }

    public final String getWinning() {
        return winning;
    }

    public final String getMatchInfo() {
        return matchInfo;
    }

    public final String getSeasonKey() {
        return seasonKey;
    }

    public final boolean getLineupsOut() {
        return lineupsOut;
    }

    public final int getTeamsCount() {
        return teamsCount;
    }

    public final int getContestCount() {
        return contestCount;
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

    public final String getTossWonTeamKey() {
        return tossWonTeamKey;
    }

    public final TossActionType getTossActionType() {
        return tossActionType;
    }

    public final boolean getTopMatch() {
        return topMatch;
    }

    public final boolean getShowScorecard() {
        return showScorecard;
    }

    public final String getMatchKey() {
        return matchKey;
    }

    public final String getLeagueText() {
        return leagueText;
    }

    public final String getSVenue() {
        return sVenue;
    }

    public final Boolean getBBackupPlayer() {
        return bBackupPlayer;
    }

    public final Boolean isGradientFlag() {
        return isGradientFlag;
    }

    public final Boolean getWinningZone() {
        return winningZone;
    }

    public final boolean isExpertTeam() {
        return isExpertTeam;
    }

    public final boolean getBExpertsApproved() {
        return bExpertsApproved;
    }

    public final boolean getBMatchDelayed() {
        return bMatchDelayed;
    }

    public final boolean getBAllowOpinion() {
        return bAllowOpinion;
    }

    public final String getSOpinionHeading() {
        return sOpinionHeading;
    }

    public final int getNQuestionCount() {
        return nQuestionCount;
    }

    public final String getSOpinionHeadingDesc() {
        return sOpinionHeadingDesc;
    }

    /**
     * Falls back in order from matchId to id to the empty string, so callers never receive null.
     * For example, matchId null with id "abc" gives "abc".
     */
    public final String getMatchId() {
        return matchId == null ? id == null ? "" : id : matchId;
    }

    public final ArrayList<MatchModel> getSpecialMatchList() {
        return specialMatchList;
    }

    public final int getSelectedPlayer() {
        return selectedPlayer;
    }

    /**
     * Returns null when closeDateTime is null. Otherwise the day and short month text comes from
     * AnalyticsHelper with the pattern "dd MMM".
     */
    public final String getMatchStartDate() {
        return closeDateTime != null ? AnalyticsHelper.formatDate(closeDateTime, "dd MMM") : null;
    }

    /**
     * Produces the full date and time text that isMatchUpcoming and isPastMatch pass to
     * AnalyticsHelper.parseMillis. Changing this pattern therefore changes what those checks
     * parse.
     */
    public final String getMatchStartTime() {
        return closeDateTime != null ? AnalyticsHelper.formatDate(closeDateTime,
                "MMMM dd, yyyy hh:mm:ss a") : null;
    }

    public final Double getMegaPrice() {
        return megaPrice;
    }

    /**
     * Intrinsics.checkNotNullParameter throws when the argument is null. The three other setters
     * written this way also reject null, while the plain setters below accept it.
     */
    public final void setMatchStatus(MatchStatus matchStatus) {
        Intrinsics.checkNotNullParameter(matchStatus, "<set-?>");
        this.matchStatus = matchStatus;
    }

    public final void setSOpinionHeading(String sOpinionHeading) {
        Intrinsics.checkNotNullParameter(sOpinionHeading, "<set-?>");
        this.sOpinionHeading = sOpinionHeading;
    }

    public final void setSOpinionHeadingDesc(String sOpinionHeadingDesc) {
        Intrinsics.checkNotNullParameter(sOpinionHeadingDesc, "<set-?>");
        this.sOpinionHeadingDesc = sOpinionHeadingDesc;
    }

    public final void setSpecialMatchList(ArrayList<MatchModel> specialMatchList) {
        Intrinsics.checkNotNullParameter(specialMatchList, "<set-?>");
        this.specialMatchList = specialMatchList;
    }

    /**
     * The start text is formatted and then parsed back to milliseconds before the comparison. A
     * missing date returns true. A start time equal to the current time already counts as not
     * upcoming, because the difference is compared with <= 0.
     */
    public final boolean isMatchUpcoming() {
        if (getMatchStartTime() != null) {
            if (AnalyticsHelper.parseMillis(getMatchStartTime()) - System.currentTimeMillis() <= 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * A missing date counts as past. At the exact start millisecond this returns false, because
     * the comparison is a strict <. At that same instant isMatchUpcoming also returns false.
     */
    public final boolean isPastMatch() {
        return getMatchStartTime() == null || AnalyticsHelper.parseMillis(getMatchStartTime()) < System.currentTimeMillis();
    }

    /**
     * A null key returns false. When teamA is null, the key is compared with null and the result
     * is false, because the key is already known to be non-null.
     */
    public final boolean isTeamAWonToss() {
        return tossWonTeamKey != null && Intrinsics.areEqual(tossWonTeamKey, teamA != null ? teamA.getTeamId() : null);
    }

    public final boolean isTeamBWonToss() {
        return tossWonTeamKey != null && Intrinsics.areEqual(tossWonTeamKey, teamB != null ? teamB.getTeamId() : null);
    }

    /**
     * True when any one of the three prize categories (amount, bonus, gadgets) applies.
     */
    public final boolean isWon() {
        return isWonAmount() || isWonBonus() || isWonGadgets();
    }

    public final boolean isWonAmount() {
        double amount = winAmount != null ? winAmount : 0.0;
        return amount > 0.0;
    }

    public final boolean isWonBonus() {
        double bonus = winBonus != null ? winBonus : 0.0;
        return bonus > 0.0;
    }

    public final boolean isWonGadgets() {
        List<?> gadgets = winGadgetList;
        return !(gadgets == null || gadgets.isEmpty());
    }

    /**
     * Counts categories, not items. For example, winAmount 50.0 with a one-entry gadget list gives
     * 2 and returns true, while a list of three gadgets alone gives 1 and returns false.
     */
    public final boolean isWonMultiplePrize() {
        byte prizeCount = 0;
        if (isWonAmount()) {
            ++prizeCount;
        }

        if (isWonBonus()) {
            ++prizeCount;
        }

        if (isWonGadgets()) {
            ++prizeCount;
        }

        return prizeCount > 1;
    }

    /**
     * Counts individual gadget entries, unlike isWonMultiplePrize. A null list counts as size 0.
     */
    public final boolean isWonMultipleGadgets() {
        List<ExtraWin> gadgets = winGadgetList;
        return (gadgets != null ? gadgets.size() : 0) > 1;
    }

    /**
     * True only for exactly one entry. A null or empty list returns false.
     */
    public final boolean isWonSingleGadget() {
        List<ExtraWin> gadgets = winGadgetList;
        return (gadgets != null ? gadgets.size() : 0) == 1;
    }

    public final void setBAllowOpinion(boolean bAllowOpinion) {
        this.bAllowOpinion = bAllowOpinion;
    }

    public final void setBBackupPlayer(Boolean bBackupPlayer) {
        this.bBackupPlayer = bBackupPlayer;
    }

    public final void setBExpertsApproved(boolean bExpertsApproved) {
        this.bExpertsApproved = bExpertsApproved;
    }

    public final void setBMatchDelayed(boolean bMatchDelayed) {
        this.bMatchDelayed = bMatchDelayed;
    }

    public final void setCloseDateTime(Date closeDateTime) {
        this.closeDateTime = closeDateTime;
    }

    public final void setContestCount(int contestCount) {
        this.contestCount = contestCount;
    }

    public final void setDisabled(boolean isDisabled) {
        this.isDisabled = isDisabled;
    }

    public final void setExpertTeam(boolean isExpertTeam) {
        this.isExpertTeam = isExpertTeam;
    }

    public final void setGradientFlag(Boolean isGradientFlag) {
        this.isGradientFlag = isGradientFlag;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setLeagueText(String leagueText) {
        this.leagueText = leagueText;
    }

    public final void setLineupsOut(boolean lineupsOut) {
        this.lineupsOut = lineupsOut;
    }

    public final void setMatchFormat(String matchFormat) {
        this.matchFormat = matchFormat;
    }

    public final void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public final void setMatchInfo(String matchInfo) {
        this.matchInfo = matchInfo;
    }

    public final void setMatchKey(String matchKey) {
        this.matchKey = matchKey;
    }

    public final void setMegaPrice(Double megaPrice) {
        this.megaPrice = megaPrice;
    }

    public final void setMegacontest(Boolean isMegacontest) {
        this.isMegacontest = isMegacontest;
    }

    public final void setNQuestionCount(int nQuestionCount) {
        this.nQuestionCount = nQuestionCount;
    }

    public final void setPostID(String postID) {
        this.postID = postID;
    }

    public final void setSVenue(String sVenue) {
        this.sVenue = sVenue;
    }

    public final void setSeasonKey(String seasonKey) {
        this.seasonKey = seasonKey;
    }

    public final void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    public final void setSelectedPlayer(int selectedPlayer) {
        this.selectedPlayer = selectedPlayer;
    }

    public final void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public final void setShowScorecard(boolean showScorecard) {
        this.showScorecard = showScorecard;
    }

    public final void setSponsorText(String sponsorText) {
        this.sponsorText = sponsorText;
    }

    public final void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public final void setTeamA(Team teamA) {
        this.teamA = teamA;
    }

    public final void setTeamB(Team teamB) {
        this.teamB = teamB;
    }

    public final void setTeamsCount(int teamsCount) {
        this.teamsCount = teamsCount;
    }

    public final void setTopMatch(boolean topMatch) {
        this.topMatch = topMatch;
    }

    public final void setTossActionType(TossActionType tossActionType) {
        this.tossActionType = tossActionType;
    }

    public final void setTossWonTeamKey(String tossWonTeamKey) {
        this.tossWonTeamKey = tossWonTeamKey;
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

    public final void setWinning(String winning) {
        this.winning = winning;
    }

    public final void setWinningZone(Boolean winningZone) {
        this.winningZone = winningZone;
    }

    /**
     * Prints almost every field, including nested teams and the special match list, but leaves out
     * matchId.
     */
    @Override
    public String toString() {
        return "MatchModel(megaPrice=" + this.megaPrice + ", isMegacontest=" + this.isMegacontest + ", id=" + this.id + ", seasonName=" + this.seasonName + ", teamA=" + this.teamA + ", teamB=" + this.teamB + ", closeDateTime=" + this.closeDateTime + ", matchStatus=" + this.matchStatus + ", shortName=" + this.shortName + ", matchFormat=" + this.matchFormat + ", isDisabled=" + this.isDisabled + ", sponsorText=" + this.sponsorText + ", postID=" + this.postID + ", streamUrl=" + this.streamUrl + ", winning=" + this.winning + ", matchInfo=" + this.matchInfo + ", seasonKey=" + this.seasonKey + ", lineupsOut=" + this.lineupsOut + ", teamsCount=" + this.teamsCount + ", contestCount=" + this.contestCount + ", winAmount=" + this.winAmount + ", winBonus=" + this.winBonus + ", winGadgetList=" + this.winGadgetList + ", tossWonTeamKey=" + this.tossWonTeamKey + ", tossActionType=" + this.tossActionType + ", topMatch=" + this.topMatch + ", showScorecard=" + this.showScorecard + ", matchKey=" + this.matchKey + ", leagueText=" + this.leagueText + ", sVenue=" + this.sVenue + ", bBackupPlayer=" + this.bBackupPlayer + ", isGradientFlag=" + this.isGradientFlag + ", winningZone=" + this.winningZone + ", isExpertTeam=" + this.isExpertTeam + ", bExpertsApproved=" + this.bExpertsApproved + ", bMatchDelayed=" + this.bMatchDelayed + ", bAllowOpinion=" + this.bAllowOpinion + ", sOpinionHeading='" + this.sOpinionHeading + "', nQuestionCount=" + this.nQuestionCount + ", sOpinionHeadingDesc='" + this.sOpinionHeadingDesc + "', specialMatchList=" + this.specialMatchList + ", selectedPlayer=" + this.selectedPlayer + ')';
    }

    /**
     * Team data for each side of the match. Its teamId is the value that isTeamAWonToss and
     * isTeamBWonToss match against tossWonTeamKey.
     */
    public final class Team implements Serializable {
        @SerializedName("iTeamId")
        private String teamId;
        @SerializedName("sImage")
        private String teamImage;
        @SerializedName("sName")
        private String teamName;
        @SerializedName("sShortName")
        private String teamShortName;
        @SerializedName("sColorCode")
        private String sColorCode;
        /**
         * The score as a single text value. teamScoreList holds the aScore entries separately.
         */
        @SerializedName("nScore")
        private String teamScore;
        @SerializedName("sKey")
        private String teamKey;
        @SerializedName("aScore")
        private List<String> teamScoreList;

        /**
         * Read by the outer toss checks. A null id never matches a non-null toss key.
         */
        public final String getTeamId() {
            return this.teamId;
        }

        public final String getTeamImage() {
            return this.teamImage;
        }

        public final String getTeamName() {
            return this.teamName;
        }

        public final String getTeamShortName() {
            return this.teamShortName;
        }

        public final String getSColorCode() {
            return this.sColorCode;
        }

        public final String getTeamScore() {
            return this.teamScore;
        }

        public final String getTeamKey() {
            return this.teamKey;
        }

        public final List<String> getTeamScoreList() {
            return this.teamScoreList;
        }

        public final void setSColorCode(String sColorCode) {
            this.sColorCode = sColorCode;
        }

        public final void setTeamId(String teamId) {
            this.teamId = teamId;
        }

        public final void setTeamImage(String teamImage) {
            this.teamImage = teamImage;
        }

        public final void setTeamKey(String teamKey) {
            this.teamKey = teamKey;
        }

        public final void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public final void setTeamScore(String teamScore) {
            this.teamScore = teamScore;
        }

        public final void setTeamScoreList(List<String> teamScoreList) {
            this.teamScoreList = teamScoreList;
        }

        public final void setTeamShortName(String teamShortName) {
            this.teamShortName = teamShortName;
        }
    }
}
