/*
 * Holds one contest (league) as decoded by Gson from the API's JSON keys, and derives from it the
 * figures shown about that contest: free slots, whether it is full, the payout text, the winner
 * share as a percent and whether a user may join again. Most members are plain accessors over the
 * mapped fields. The derived methods read only those fields, so their results change as soon as a
 * setter or updateLeagueDetails rewrites a field. The class is Serializable, so any object it
 * holds in its fields has to be Serializable as well to be written out with it.
 */
package com.tornera.fantasy.api.model.match_details;

import network.BonusCalculator;


import com.tornera.fantasy.api.model.enums.CashbackType;
import com.tornera.fantasy.api.model.enums.MatchStatus;
import com.tornera.fantasy.api.model.match_details.response.ResJoinLeague;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import com.google.gson.annotations.SerializedName;

import selection.SubtypeSelectedListener;

import app.util.FormatUtils;

public class LeaguesModel implements Serializable {

    //region Variables
    @SerializedName("sName")
    private String contestName;

    @SerializedName("_id")
    private String matchLeagueId;

    @SerializedName("nMax")
    private int maxEntry;

    @SerializedName("nMin")
    private int minEntry;

    @SerializedName("sFairPlay")
    private String sFairPlay;

    @SerializedName("nJoined")
    private int totalEntries;

    /**
     * Read back by both isPoolLeague and isPercentageLeague, and written by setPoolLeague.
     */
    @SerializedName("bPoolPrize")
    private boolean isPoolLeague;

    @SerializedName("nPrice")
    private Double price;

    @SerializedName("nTotalPayout")
    private Double totalPayout;

    /**
     * When this is non-null, currentPayout formats it directly; when it is null, currentPayout
     * falls back to the Crore or lakh text built from totalPayout.
     */
    @SerializedName("nCurrentTotalPayout")
    private Double nCurrentTotalPayout;

    @SerializedName("nPosition")
    private int position;

    @SerializedName("bPrivateLeague")
    private boolean isPrivateLeague;

    /**
     * The empty-string default is kept when the key is absent, because Gson builds the object
     * through the default constructor before it sets fields.
     */
    @SerializedName("sFilterCategory")
    private String filterCategory = "";

    @SerializedName("sShareLink")
    private String shareLink;

    @SerializedName("sShareCode")
    private String contestCode;

    @SerializedName("oLeagueCategory")
    private LeagueCategory leagueCategory;

    @SerializedName("aLeaguePrize")
    private ArrayList<LeaguePrice> resLeaguePrize;

    @SerializedName("currLeaguePrize")
    private ArrayList<LeaguePrice> resCurrLeaguePrize;

    @SerializedName("nBonusUtil")
    private Integer bonusUtil;

    @SerializedName("bMultipleEntry")
    private boolean isMultipleEntry;

    @SerializedName("bUnlimitedJoin")
    private boolean isUnlimitedJoin;

    /**
     * Boxed, so isFlexible can return null when the key is missing; callers must not unbox it
     * blindly.
     */
    @SerializedName("bFlexiblePrize")
    private Boolean isFlexible;

    /**
     * isAllowJoin treats null as a limit of 0, so a null limit blocks any join that depends on the
     * limit.
     */
    @SerializedName("nTeamJoinLimit")
    private Integer teamJoinLimit;

    /**
     * Read through getTotalWinnersCount, which turns null into 0 for the percentage maths.
     */
    @SerializedName("nWinnersCount")
    private Integer totalWinnersCount;

    @SerializedName("bConfirmLeague")
    private boolean isConfirmLeague;

    @SerializedName("nDeductPercent")
    private Double deductPercent;

    @SerializedName("eCashbackType")
    private CashbackType cashbackType = CashbackType.Cash;

    @SerializedName("bCashbackEnabled")
    private boolean isCashbackEnabled;

    @SerializedName("nCashbackAmount")
    private String cashbackAmount = "";

    @SerializedName("nMinCashbackTeam")
    private int minCashbackTeam;

    @SerializedName("currFillText")
    private String currFillText = "";

    @SerializedName("nPayablePrice")
    private Double payablePrice;

    // User joined teams
    @SerializedName("userJoined")
    private List<ContestAffiliatedTeams> contestAffiliatedTeams;

    @SerializedName("bDiscountLeague")
    private boolean isDiscountLeague;

    /**
     * hasLoyaltyPoints reads null here as 0, so null and 0 both mean no points.
     */
    @SerializedName("nLoyaltyPoint")
    private Integer loyaltyPoints = 0;

    /**
     * Not bound to an API key name; it is changed only through setExpanded and read by isExpanded.
     */
    private boolean isExpanded;
    //endregion

    public final Double getPayablePrice() {
        return this.payablePrice;
    }

    public final void setPayablePrice(Double payablePrice) {
        this.payablePrice = payablePrice;
    }

    public final String getCurrFillText() {
        return this.currFillText;
    }

    public final void setCurrFillText(String currFillText) {
        this.currFillText = currFillText;
    }

    public final int getMinCashbackTeam() {
        return this.minCashbackTeam;
    }

    public final void setMinCashbackTeam(int minCashbackTeam) {
        this.minCashbackTeam = minCashbackTeam;
    }

    public final String getCashbackAmount() {
        return this.cashbackAmount;
    }

    public final void setCashbackAmount(String cashbackAmount) {
        this.cashbackAmount = cashbackAmount;
    }

    public final boolean isCashbackEnabled() {
        return this.isCashbackEnabled;
    }

    public final void setCashbackEnabled(boolean isCashbackEnabled) {
        this.isCashbackEnabled = isCashbackEnabled;
    }

    public final CashbackType getCashbackType() {
        return this.cashbackType;
    }

    public final Double getDeductPercent() {
        return this.deductPercent;
    }

    public final void setCashbackType(CashbackType cashbackType) {
        this.cashbackType = cashbackType;
    }

    public final void setDeductPercent(Double deductPercent) {
        this.deductPercent = deductPercent;
    }

    public final boolean isConfirmLeague() {
        return this.isConfirmLeague;
    }

    public final Integer getBonusUtil() {
        return this.bonusUtil;
    }

    public final LeagueCategory getLeagueCategory() {
        return this.leagueCategory;
    }

    public final String getSFairPlay() {
        return this.sFairPlay;
    }

    public final void setSFairPlay(String sFairPlay) {
        this.sFairPlay = sFairPlay;
    }

    public final boolean isUnlimitedJoin() {
        return this.isUnlimitedJoin;
    }

    public final Boolean isFlexible() {
        return this.isFlexible;
    }

    public final Integer getTeamJoinLimit() {
        return this.teamJoinLimit;
    }

    public final boolean isMultipleEntry() {
        return this.isMultipleEntry;
    }

    public final void setPoolLeague(boolean poolLeague) {
        this.isPoolLeague = poolLeague;
    }

    public final String getFilterCategory() {
        return this.filterCategory;
    }

    public final void setFilterCategory(String filterCategory) {
        this.filterCategory = filterCategory;
    }

    public final String getShareLink() {
        return this.shareLink;
    }

    public final String getContestCode() {
        return this.contestCode;
    }

    public final void setResLeaguePrize(ArrayList<LeaguePrice> resLeaguePrize) {
        this.resLeaguePrize = resLeaguePrize;
    }

    public final ArrayList<LeaguePrice> getResLeaguePrize() {
        return this.resLeaguePrize;
    }

    public final ArrayList<LeaguePrice> getResCurrLeaguePrize() {
        return this.resCurrLeaguePrize;
    }

    public final void setResCurrLeaguePrize(ArrayList<LeaguePrice> resCurrLeaguePrize) {
        this.resCurrLeaguePrize = resCurrLeaguePrize;
    }

    public final String getContestName() {
        return this.contestName;
    }

    public final String getMatchLeagueId() {
        return this.matchLeagueId;
    }

    public final void setMatchLeagueId(String leagueId) {
        this.matchLeagueId = leagueId;
    }

    public final int getMaxEntry() {
        return this.maxEntry;
    }

    public final void setMaxEntry(int maxEntry) {
        this.maxEntry = maxEntry;
    }

    public final int getMinEntry() {
        return this.minEntry;
    }

    public final void setMinEntry(int minEntry) {
        this.minEntry = minEntry;
    }

    public final int getTotalEntries() {
        return this.totalEntries;
    }

    public final void setTotalEntries(int totalEntries) {
        this.totalEntries = totalEntries;
    }

    public final boolean isPoolLeague() {
        return this.isPoolLeague;
    }

    public final Double getPrice() {
        return this.price;
    }

    public final void setPrice(Double price) {
        this.price = price;
    }

    public final Double getTotalPayout() {
        return this.totalPayout;
    }

    public final void setTotalPayout(Double totalPayout) {
        this.totalPayout = totalPayout;
    }

    public final int getPosition() {
        return this.position;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final boolean isPrivateLeague() {
        return this.isPrivateLeague;
    }

    public final boolean isPercentageLeague() {
        return this.isPoolLeague;
    }

    public final void setNCurrentTotalPayout(Double nCurrentTotalPayout) {
        this.nCurrentTotalPayout = nCurrentTotalPayout;
    }

    public final Double getNCurrentTotalPayout() {
        return nCurrentTotalPayout;
    }

    public final void compare(SubtypeSelectedListener $this$compare, SubtypeSelectedListener... items) {
        Intrinsics.checkNotNullParameter($this$compare, "<this>");
        Intrinsics.checkNotNullParameter(items, "a");
        new SubtypeSelectedListener(items[0].start, items[items.length - 1].end);
    }

    // Check if contest is full

    public final int getRemainingEntries() {
        // Can go negative if more entries are reported than the maximum, e.g. max 10 and joined 12
        // gives -2.
        return this.maxEntry - this.totalEntries;
    }

    public final boolean isLeagueFull() {
        // Uses <= 0 rather than == 0 so that a negative remainder also counts as full, and so does
        // a maxEntry of 0.
        return this.getRemainingEntries() <= 0;
    }

    public final String currentPayout() {
        // With no current payout, this method returns the same Crore, lakh or plain-number text
        // that getTotalPayoutAmount builds.
        if (this.nCurrentTotalPayout == null) {
            return getTotalPayoutAmount();
        } else {
            // The fractional part decides the format: 1500.0 leaves 0 and prints as "1500", while
            // 1500.75 leaves 0.75 and prints as "1500.8" with one decimal. String.format uses the
            // default locale, so the decimal mark may differ by device.
            Float decimalCheck = (float) (this.nCurrentTotalPayout % 1);
            if (decimalCheck == 0.0f) {
                return String.format("%.0f", nCurrentTotalPayout);
            } else {
                return String.format("%.1f", nCurrentTotalPayout);
            }
        }
    }

    public final int getWinnerPercentageInNumber() {
        int returnValue = 0;
        try {
            // Winner share as a whole percent, e.g. 3 winners out of 10 max entries gives 0.3 *
            // 100 = 30. If the rounding throws, for example on the NaN from 0 winners over 0 max
            // entries, the catch leaves the result at 0.
            returnValue = MathKt.roundToInt((getTotalWinnersCount() / (float) maxEntry) * 100f);
        } catch (Exception exception) {
        }
        return returnValue;
    }

    public final boolean hasLoyaltyPoints() {
        // Null is read as 0, so only a positive count returns true.
        return (this.loyaltyPoints != null ? this.loyaltyPoints : 0) > 0;
    }

    public final Double getTotalPayoutAmount(MatchStatus matchStatus) {
        Intrinsics.checkNotNullParameter(matchStatus, "matchStatus");
        return this.totalPayout;
    }

    public final String getTotalPayoutAmount() {
        // 10,000,000 is the Crore unit. A quotient of at least 1 picks the Crore text, and the
        // (int) cast truncates, so 25,000,000 becomes "2 Crore".
        Double de = this.totalPayout == null ? null : this.totalPayout / 10000000;
        final String resultValue;
        if (de != null && de >= 1) {
            resultValue = (this.totalPayout == null ? null : (int) (this.totalPayout / 10000000)) + " Crore";
        } else {

            // 100,000 is the lakh unit. Amounts from 100,000 up to just under 10,000,000 go to
            // BonusCalculator.formatLakh as a truncated int.
            Double de1 = this.totalPayout == null ? null : this.totalPayout / 100000;
            if (de1 != null && de1 >= 1) {
                resultValue = BonusCalculator.formatLakh((int) this.totalPayout.doubleValue());
            } else {
                // Amounts under 100,000 are shown as the truncated whole number, e.g. 50,000.9
                // becomes "50000".
                resultValue = String.valueOf(this.totalPayout == null ? null : (int) this.totalPayout.doubleValue());
            }
        }
        // All three branches pass their text through FormatUtils.formatAmountText before it is
        // returned.
        return FormatUtils.formatAmountText(resultValue);

    }

    public final Integer getTotalWinnersCount() {
        // Never returns null, which lets getWinnerPercentageInNumber divide it without a null
        // check.
        return this.totalWinnersCount == null ? Integer.valueOf(0) : this.totalWinnersCount;
    }

    public final String getWinnerPercentage() {
        return String.valueOf(this.getWinnerPercentageInNumber());
    }

    public final boolean isAllowJoin(JoinedLeague joinedLeague) {
        // A null joinedLeague means no join yet, so the answer is true. In an unlimited-join
        // league only the count matters: it must be below teamJoinLimit, and fullness is ignored.
        // Otherwise the league must not be full and must allow multiple entry, and then either be
        // private or have a count below the limit. Example: limit 3, joined 2, not full,
        // multi-entry gives true; at joined 3 it is true only if private; a single-entry league
        // already joined gives false.
        return joinedLeague != null ? (this.isUnlimitedJoin ? joinedLeague.getJoinCount() < (this.teamJoinLimit != null ? this.teamJoinLimit : 0) : !this.isLeagueFull() && (this.isMultipleEntry && this.isPrivateLeague || this.isMultipleEntry && joinedLeague.getJoinCount() < (this.teamJoinLimit != null ? this.teamJoinLimit : 0))) : true;
    }

    public final Integer getLoyaltyPoints() {
        return this.loyaltyPoints;
    }

    public final void setLoyaltyPoints(Integer loyaltyPoints) {
        this.loyaltyPoints = loyaltyPoints;
    }

    public final boolean isDiscountLeague() {
        return this.isDiscountLeague;
    }

    public final boolean isExpanded() {
        return this.isExpanded;
    }

    public final void setExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

    public final List<ContestAffiliatedTeams> getContestAffiliatedTeams() {
        return this.contestAffiliatedTeams;
    }

    public final void setContestAffiliatedTeams(List<ContestAffiliatedTeams> contestAffiliatedTeams) {
        this.contestAffiliatedTeams = contestAffiliatedTeams;
    }

    public final void updateLeagueDetails(ResJoinLeague.JoinLeagueDetail joinLeagueDetail) {
        if (joinLeagueDetail != null) {
            // Only the entry count is copied from the join response, so isLeagueFull and
            // getRemainingEntries reflect the new join. A null detail leaves the model unchanged.
            this.totalEntries = joinLeagueDetail.getTotalEntries();
        }
    }
}
