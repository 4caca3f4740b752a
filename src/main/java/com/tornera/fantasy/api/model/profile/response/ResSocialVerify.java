/*
 * Response whose "data" object reports whether an OTP was sent and carries an API token string;
 * the outer class only wraps that object alongside the fields from BaseResponse.
 */
package com.tornera.fantasy.api.model.profile.response;

import com.tornera.fantasy.api.model.BaseResponse;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class ResSocialVerify extends BaseResponse {

    @SerializedName("data")
    private ResData data;

    public final ResData getData() {
        return this.data;
    }

    public final void setData(ResData resData) {
        this.data = resData;
    }

    public final class ResData implements Serializable {

        /**
         * The initializer gives FALSE rather than null, but setOtpSent still accepts null, so code
         * that reads getOtpSent should handle null.
         */
        @SerializedName("otp_sent")
        private Boolean otpSent = Boolean.FALSE;

        @SerializedName("api_token")
        private String api_token;

        public final String getApi_token() {
            return this.api_token;
        }

        public final Boolean getOtpSent() {
            return this.otpSent;
        }

        public final void setApi_token(String api_token) {
            this.api_token = api_token;
        }

        public final void setOtpSent(Boolean otpSent) {
            this.otpSent = otpSent;
        }
    }
}
