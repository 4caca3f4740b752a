/*
 * Error value with a code and message and Kotlin-style equality, hashing and text form.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResponse {
    public final int code;
    public final String message;

    public ErrorResponse() {
        // This is the only constructor and both fields are final, so every instance holds code 1
        // and "Unknown error", and all instances compare equal.
        this.code = 1;
        this.message = "Unknown error";
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorResponse)) {
            return false;
        }
        ErrorResponse errorResponse = (ErrorResponse) obj;
        if (this.code != errorResponse.code) {
            return false;
        }
        // Null-safe comparison, reached only when both codes match.
        return Intrinsics.areEqual(this.message, errorResponse.message);
    }

    public final int hashCode() {
        // With the fixed fields this is 31 (1 × 31) plus the hash of "Unknown error".
        return this.message.hashCode() + (this.code * 31);
    }

    public final String toString() {
        return "ErrorResponse(code=" + this.code + ", message=" + this.message + ")";
    }
}
