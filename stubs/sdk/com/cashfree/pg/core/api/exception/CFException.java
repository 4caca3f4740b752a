/*
 * Stand-in for the Cashfree payment SDK's checked exception (com.cashfree.pg.core.api.exception,
 * not served by the registry): the app's ResponseCallback.onSuccess declares it.
 */
package com.cashfree.pg.core.api.exception;

public class CFException extends Exception {

    public CFException(String message) {
        super(message);
    }
}
