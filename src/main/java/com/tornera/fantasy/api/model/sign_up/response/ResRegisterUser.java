/*
 * Holds the registration reply that Gson fills from JSON: type, message, a token, and a data
 * object with the new user's id. It does not extend BaseResponse, so type and message are declared
 * here.
 */
package com.tornera.fantasy.api.model.sign_up.response;

import com.google.gson.annotations.SerializedName;

public final class ResRegisterUser {
    public class ResData {

        @SerializedName("_id")
        private String userId;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    @SerializedName("type")
    private String type;

    @SerializedName("message")
    private String message;

    /**
     * The token comes from a body field named Authorization, not from the HTTP response header of
     * that name, because Gson only sees the body.
     */
    @SerializedName("Authorization")
    private String apiToken;

    @SerializedName("data")
    private ResData data;

    public String getApiToken() {
        return apiToken;
    }

    public ResData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public void setApiToken(String apiToken) {
        this.apiToken = apiToken;
    }

    public void setData(ResData data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(String type) {
        this.type = type;
    }
}
