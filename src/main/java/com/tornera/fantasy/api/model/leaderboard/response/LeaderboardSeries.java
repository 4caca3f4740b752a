/*
 * Describes one leaderboard series as Gson reads it: id, name, image, column heading, first prize,
 * start and end date strings, category, status, info text, prize breakup and HTML content.
 * eCategory, eStatus and sInfo are final and have no setters, so only the constructor or Gson's
 * reflection fills them. The no-argument constructor gives these three empty strings. The dates
 * stay as raw strings and nothing in this class parses them.
 */
package com.tornera.fantasy.api.model.leaderboard.response;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class LeaderboardSeries implements Serializable {

    @SerializedName("sColumnText")
    private String columnText;

    /**
     * Raw date strings from the server. There are no setters for them, so only deserialisation
     * fills them.
     */
    @SerializedName("dEndDate")
    private String dEndDate;

    @SerializedName("dStartDate")
    private String dStartDate;

    /**
     * Final with no setter, so once Gson sets it from eCategory this class offers no way to change
     * it.
     */
    @SerializedName("eCategory")
    private final String eCategory;

    @SerializedName("eStatus")
    private final String eStatus;

    @SerializedName("sFirstPrize")
    private String first_prize;

    @SerializedName("_id")
    private String id;
    @SerializedName("sImage")
    private String image;
    @SerializedName("sName")
    private String name;

    /**
     * Uses the same PrizeBreakup rows as LeaderboardCategory. Null when aPrizeBreakup is missing.
     */
    @SerializedName("aPrizeBreakup")
    private List<PrizeBreakup> prizeBreakupList;
    /**
     * Final and set to empty by the constructor; read it with getSInfo.
     */
    @SerializedName("sInfo")
    private final String sInfo;
    @SerializedName("sContent")
    private String termsConditionsHtml;

    /**
     * When Gson builds the object through this constructor, a series without eCategory, eStatus or
     * sInfo gets empty strings for them. Every other field stays null when its key is missing.
     */
    public LeaderboardSeries() {
        eCategory = "";
        sInfo = "";
        eStatus = "";
    }

    @Override
    public String toString() {
        // Debug text that leaves out the dates and sInfo and wraps eCategory and eStatus in
        // quotes.
        StringBuilder builder = new StringBuilder("LeaderboardSeries(id=");
        builder.append(this.id);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", first_prize=");
        builder.append(this.first_prize);
        builder.append(", image=");
        builder.append(this.image);
        builder.append(", columnText=");
        builder.append(this.columnText);
        builder.append(", termsConditionsHtml=");
        builder.append(this.termsConditionsHtml);
        builder.append(", prizeBreakupList=");
        builder.append(this.prizeBreakupList);
        builder.append(", eCategory='");
        builder.append(this.eCategory);
        builder.append("', eStatus='");
        builder.append(this.eStatus);
        builder.append("')");
        return builder.toString();
    }

    public final String getColumnText() {
        return this.columnText;
    }

    public final String getDEndDate() {
        return this.dEndDate;
    }

    public final String getDStartDate() {
        return this.dStartDate;
    }

    public final String getECategory() {
        return this.eCategory;
    }

    public final String getEStatus() {
        return this.eStatus;
    }

    public final String getFirst_prize() {
        return this.first_prize;
    }

    public final String getId() {
        return this.id;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getName() {
        return this.name;
    }

    public final List<PrizeBreakup> getPrizeBreakupList() {
        return this.prizeBreakupList;
    }

    public final String getSInfo() {
        return this.sInfo;
    }

    public final String getTermsConditionsHtml() {
        return this.termsConditionsHtml;
    }

    public final void setColumnText(final String columnText) {
        this.columnText = columnText;
    }

    public final void setFirst_prize(final String first_prize) {
        this.first_prize = first_prize;
    }

    public final void setId(final String id) {
        this.id = id;
    }

    public final void setImage(final String image) {
        this.image = image;
    }

    public final void setName(final String name) {
        this.name = name;
    }

    public final void setPrizeBreakupList(final List<PrizeBreakup> prizeBreakupList) {
        this.prizeBreakupList = prizeBreakupList;
    }

    public final void setTermsConditionsHtml(final String termsConditionsHtml) {
        this.termsConditionsHtml = termsConditionsHtml;
    }

}
