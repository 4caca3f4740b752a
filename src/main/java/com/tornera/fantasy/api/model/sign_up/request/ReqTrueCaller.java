/*
 * Holds three request strings sent as JSON under the keys sUserAuthCode, sCodeVerifier and
 * ePlatform, with no Parcel support. Instances come either from the three-argument constructor or
 * from the empty constructor followed by setters.
 */
package com.tornera.fantasy.api.model.sign_up.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ReqTrueCaller {
    @SerializedName("ePlatform")
    private String ePlatform;
    @SerializedName("sCodeVerifier")
    private String sCodeVerifier;
    @SerializedName("sUserAuthCode")
    private String sUserAuthCode;

    public ReqTrueCaller() {
        // Mask 7 is binary 111, which covers bits 1, 2 and 4, so all three fields start null.
        this(null, null, null, 7, null);
    }

    public final String getEPlatform() {
        return this.ePlatform;
    }

    public final String getSCodeVerifier() {
        return this.sCodeVerifier;
    }

    public final String getSUserAuthCode() {
        return this.sUserAuthCode;
    }

    public final void setEPlatform(String ePlatform) {
        this.ePlatform = ePlatform;
    }

    public final void setSCodeVerifier(String sCodeVerifier) {
        this.sCodeVerifier = sCodeVerifier;
    }

    public final void setSUserAuthCode(String sUserAuthCode) {
        this.sUserAuthCode = sUserAuthCode;
    }

    /**
     * The parameter order is auth code, verifier, platform, which differs from the getter order;
     * positional calls must follow this order.
     */
    public ReqTrueCaller(String sUserAuthCode, String sCodeVerifier, String ePlatform) {
        this.sUserAuthCode = sUserAuthCode;
        this.sCodeVerifier = sCodeVerifier;
        this.ePlatform = ePlatform;
    }

    // Each set bit in defaultsMask replaces the matching argument with null.
    public ReqTrueCaller(String sUserAuthCode, String sCodeVerifier, String ePlatform, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? null : sUserAuthCode, (defaultsMask & 2) != 0 ? null : sCodeVerifier, (defaultsMask & 4) != 0 ? null : ePlatform);
    }
}
