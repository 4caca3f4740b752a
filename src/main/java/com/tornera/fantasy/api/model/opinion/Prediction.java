/*
 * Holds one prediction: its text, a trade count and a PredictionCategory. The constructor takes
 * the count and the text, while the category starts as MATCHED, so every newly built object is
 * MATCHED until setCategory changes it.
 */
package com.tornera.fantasy.api.model.opinion;

import com.google.gson.annotations.SerializedName;
import com.tornera.fantasy.main.opinion.utils.PredictionCategory;

import java.io.Serializable;

public final class Prediction implements Serializable {

    @SerializedName("nReferralCount")
    private String predictionText = "";

    @SerializedName("nReferralCount")
    private Integer tradeCount = 0;

    /**
     * Starts as MATCHED; setCategory is the only member here that changes it.
     */
    private PredictionCategory category = PredictionCategory.MATCHED;

    /**
     * The int argument is boxed into the Integer field, and the field initializers run before
     * these assignments overwrite them.
     */
    public Prediction(int tradeCount, String predictionText) {
        this.tradeCount = tradeCount;
        this.predictionText = predictionText;
    }

    public PredictionCategory getCategory() {
        return category;
    }

    public void setCategory(PredictionCategory category) {
        this.category = category;
    }

    public String getPredictionText() {
        return predictionText;
    }

    public Integer getTradeCount() {
        return tradeCount;
    }

    public void setPredictionText(String predictionText) {
        this.predictionText = predictionText;
    }

    public void setTradeCount(Integer tradeCount) {
        this.tradeCount = tradeCount;
    }
}
