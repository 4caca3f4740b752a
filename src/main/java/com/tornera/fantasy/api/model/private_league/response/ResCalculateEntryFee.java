/*
 * Response model for an entry fee calculation. Gson fills the inherited BaseResponse fields and
 * puts the data object into the nested EntryFee. EntryFee holds the price as text, and the creator
 * bonus and its GST as floats.
 */
package com.tornera.fantasy.api.model.private_league.response;

import com.tornera.fantasy.api.model.BaseResponse;

import com.google.gson.annotations.SerializedName;

public final class ResCalculateEntryFee extends BaseResponse {

    @SerializedName("data")
    private EntryFee data;

    public final EntryFee getData() {
        return this.data;
    }

    public final void setData(EntryFee entryFee) {
        this.data = entryFee;
    }

    public static final class EntryFee {

        /**
         * Kept as a String, so callers must parse it before doing arithmetic; the two bonus fields
         * beside it are numeric.
         */
        @SerializedName("nPrice")
        private String entryFee;

        @SerializedName("nCreatorBonus")
        private float creatorBonus;

        /**
         * A primitive float stays 0 when the key is absent, so a missing value reads the same as a
         * zero bonus.
         */
        @SerializedName("nCreatorBonusGst")
        private float creatorBonusGst;

        public final float getCreatorBonus() {
            return this.creatorBonus;
        }

        public final float getCreatorBonusGst() {
            return this.creatorBonusGst;
        }

        public final String getEntryFee() {
            return this.entryFee;
        }

        public final void setCreatorBonus(float f) {
            this.creatorBonus = f;
        }

        public final void setCreatorBonusGst(float f) {
            this.creatorBonusGst = f;
        }

        public final void setEntryFee(String str) {
            this.entryFee = str;
        }
    }
}
