/*
 * Stand-in for the Cashfree payment SDK's error reply (com.cashfree.pg.core.api.utils, not served by
 * the registry): a code and a message.
 */
package com.cashfree.pg.core.api.utils;

public class CFErrorResponse {

    private final String status;
    private final String code;
    private final String message;

    public CFErrorResponse(String status, String code, String message) {
        this.status = status;
        this.code = code;
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
