/*
 * Models the OTP verification response that Gson builds from JSON. Besides the inherited
 * BaseResponse fields, the key data becomes a ResData, and its key json becomes a Json that
 * carries the type and message strings. Callers reach the message through
 * getData().getJson().getMessage(). Each step can be null, because Gson leaves a field unset when
 * its key is missing.
 */
package com.tornera.fantasy.api.model.sign_up.response;

import com.tornera.fantasy.api.model.BaseResponse;

import com.google.gson.annotations.SerializedName;

public final class ResOTPVerify extends BaseResponse {

    public class ResData {

        @SerializedName("json")
        private Json json;

        public Json getJson() {
            return json;
        }

        public void setJson(Json json) {
            this.json = json;
        }
    }

    public class Json {
        @SerializedName("type")
        private String type;

        @SerializedName("message")
        private String message;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    @SerializedName("data")
    private ResData data;

    public ResData getData() {
        return data;
    }

    public void setData(ResData data) {
        this.data = data;
    }
}
