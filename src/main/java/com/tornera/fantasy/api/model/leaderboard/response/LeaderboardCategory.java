/*
 * Describes one leaderboard category within a series, as Gson reads it from a detail response: id,
 * name, image, column heading, first prize text, prize breakup rows and HTML content. Every field
 * is nullable and stays unset until Gson or a setter fills it. The class has no logic beyond plain
 * getters and setters.
 */
package com.tornera.fantasy.api.model.leaderboard.response;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class LeaderboardCategory implements Serializable {
    @SerializedName("sColumnText")
    private String columnText;
    /**
     * The first prize is kept as text exactly as the server sends it, not as a number.
     */
    @SerializedName("sFirstPrize")
    private String first_prize;
    @SerializedName("_id")
    private String id;
    @SerializedName("sImage")
    private String image;
    @SerializedName("sName")
    private String name;
    /**
     * Null when aPrizeBreakup is missing. Each PrizeBreakup builds its own rank label through
     * getRank.
     */
    @SerializedName("aPrizeBreakup")
    private List<PrizeBreakup> prizeBreakupList;
    /**
     * The JSON key is sContent. The field name treats it as terms HTML, and the string is stored
     * unchanged.
     */
    @SerializedName("sContent")
    private String termsConditionsHtml;

    public final String getColumnText() {
        return this.columnText;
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
