/*
 * Base class for API response bodies: Gson fills the "message" and "status" JSON keys into these
 * fields, which UrlResponse and ResCss inherit.
 */
package com.tornera.fantasy.api.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class BaseResponse implements Serializable {
    @SerializedName("message")
    private String message = "";

    @SerializedName("status")
    private int status;

    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setStatus(int status) {
        this.status = status;
    }
}
