/*
 * Response to a join request. It nests a Data object under "data", which pairs a result kind from
 * JoinLeagueResponseType, read from "sKey", with a JoinLeagueDetail read from "oValue". The detail
 * holds an amount, error messages and a joined count. Callers read getData().getSKey() to choose a
 * case, then use the detail for that case's values.
 */
package com.tornera.fantasy.api.model.match_details.response;

import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.enums.JoinLeagueResponseType;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ResJoinLeague extends BaseResponse {

    public static final class Data {

        @SerializedName("oValue")
        private JoinLeagueDetail leagueDetails;
        /**
         * Starts as Other, so a reply without "sKey" still gives a non-null kind.
         */
        @SerializedName("sKey")
        private JoinLeagueResponseType sKey = JoinLeagueResponseType.Other;

        public final JoinLeagueDetail getLeagueDetails() {
            return this.leagueDetails;
        }

        public final JoinLeagueResponseType getSKey() {
            return this.sKey;
        }

        public final void setLeagueDetails(JoinLeagueDetail joinLeagueDetail) {
            this.leagueDetails = joinLeagueDetail;
        }

        public final void setSKey(JoinLeagueResponseType joinLeagueResponseType) {
            // Null is refused here, but Gson writes the field directly during parsing and skips
            // this check.
            Intrinsics.checkNotNullParameter(joinLeagueResponseType, "<set-?>");
            this.sKey = joinLeagueResponseType;
        }


    }

    public static final class JoinLeagueDetail {

        /**
         * Kept as text, so callers must parse the amount before doing arithmetic on it.
         */
        @SerializedName("nAmount")
        private String amountNeeded;
        /**
         * Null when "aErrors" is absent; the getter returns the array itself, not a copy.
         */
        @SerializedName("aErrors")
        private String[] errorMessages;
        /**
         * Primitive int, so a missing "nJoined" leaves 0.
         */
        @SerializedName("nJoined")
        private int totalEntries;

        public final String getAmountNeeded() {
            return this.amountNeeded;
        }

        public final String[] getErrorMessages() {
            return this.errorMessages;
        }

        public final int getTotalEntries() {
            return this.totalEntries;
        }

        public final void setAmountNeeded(String str) {
            this.amountNeeded = str;
        }

        public final void setErrorMessages(String[] strArr) {
            this.errorMessages = strArr;
        }

        public final void setTotalEntries(int i) {
            this.totalEntries = i;
        }


    }

    @SerializedName("data")
    private Data data;

    public final Data getData() {
        return this.data;
    }

    public final void setData(Data data) {
        this.data = data;
    }


}
