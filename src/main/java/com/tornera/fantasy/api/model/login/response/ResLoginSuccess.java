/*
 * Response to a login call. The token is read from the "Authorization" key, and the "data" object
 * is parsed into the nested ResData, which carries only the OTP-sent flag.
 */
package com.tornera.fantasy.api.model.login.response;

import com.tornera.fantasy.api.model.BaseResponse;

import com.google.gson.annotations.SerializedName;

public final class ResLoginSuccess extends BaseResponse {

    /**
     * The JSON key is "Authorization", not a name matching the field, so renaming the field is
     * harmless but changing the annotation breaks parsing.
     */
    @SerializedName("Authorization")
    private String apiToken;
    @SerializedName("data")
    private ResData data;

    public final String getApiToken() {
        return apiToken;
    }

    public final ResData getData() {
        return data;
    }

    public final void setApiToken(String apiToken) {
        this.apiToken = apiToken;
    }

    public final void setData(ResData data) {
        this.data = data;
    }

    public final class ResData {
        /**
         * Starts as Boolean.FALSE, and the "nOtpSend" value replaces it when Gson finds that key.
         */
        @SerializedName("nOtpSend")
        private Boolean otpSent = Boolean.FALSE;

        public final Boolean getOtpSent() {
            return otpSent;
        }

        public final void setOtpSent(Boolean otpSent) {
            this.otpSent = otpSent;
        }
    }
}
