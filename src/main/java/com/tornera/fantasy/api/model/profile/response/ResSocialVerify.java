package com.tornera.fantasy.api.model.profile.response;

import com.tornera.fantasy.api.model.BaseResponse;

import java.io.Serializable;

import rc.b_2;

public final class ResSocialVerify extends BaseResponse {

    @b_2("data")
    private ResData data;

    public final ResData getData() {
        return this.data;
    }

    public final void setData(ResData resData) {
        this.data = resData;
    }

    /**
     * Non-static inner class, so each instance needs an enclosing ResSocialVerify.
     */
    public final class ResData implements Serializable {

        /**
         * Starts as FALSE, but the setter still accepts null.
         */
        @b_2("otp_sent")
        private Boolean otpSent = Boolean.FALSE;

        /**
         * Stays null until set.
         */
        @b_2("api_token")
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
