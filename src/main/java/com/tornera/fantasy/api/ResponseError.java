/*
 * Holds a numeric status and a message text, read and written through plain accessors, with @Keep
 * asking the Android build to retain the class.
 */
package com.tornera.fantasy.api;

import androidx.annotation.Keep;

@Keep
public final class ResponseError {
    private int status;
    private String message;

    public final int getStatus() {
        return status;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final String getMessage() {
        return message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }
}
