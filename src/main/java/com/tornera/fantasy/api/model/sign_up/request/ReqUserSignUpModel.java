/*
 * Gathers the thirteen strings of a sign-up request for Gson, with JSON keys set by
 * @SerializedName. Five fields (name, email, mobNum, referCode, sDeviceId) can be changed through
 * setters. The other eight are final and have no setters, so Java callers can set them only
 * through a constructor, which means a password or social token must be passed at construction.
 * The empty constructor routes through the masked constructor to make every field null. The class
 * is Serializable but has no Parcel support.
 */
package com.tornera.fantasy.api.model.sign_up.request;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ReqUserSignUpModel implements Serializable {
    @SerializedName("sName")
    private String name;
    @SerializedName("sEmail")
    private String email;
    @SerializedName("sLogin")
    private String mobNum;
    @SerializedName("sReferCode")
    private String referCode;
    @SerializedName("sDeviceId")
    private String sDeviceId;

    /**
     * Final fields are serialized like the others; under Gson's default settings, a null field is
     * left out of the JSON.
     */
    @SerializedName("sUsername")
    private final String sUserName;
    @SerializedName("sPassword")
    private final String password;
    @SerializedName("sCode")
    private final String code;
    @SerializedName("sSocialToken")
    private final String sSocialToken;
    @SerializedName("sSocialType")
    private final String socialType;
    @SerializedName("sPayLoad")
    private final String payload;
    @SerializedName("sSignature")
    private final String signature;
    @SerializedName("sSignatureAlgorithm")
    private final String signatureAlgorithm;

    public ReqUserSignUpModel() {
        // Mask 8191 is 2^13 − 1, binary thirteen ones, so each of the thirteen arguments is
        // replaced with null.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, 8191, null);
    }

    public final String getCode() {
        return code;
    }

    public final String getEmail() {
        return email;
    }

    public final String getMobNum() {
        return mobNum;
    }

    public final String getName() {
        return name;
    }

    public final String getPassword() {
        return password;
    }

    public final String getPayload() {
        return payload;
    }

    public final String getReferCode() {
        return referCode;
    }

    public final String getSDeviceId() {
        return sDeviceId;
    }

    public final String getSSocialToken() {
        return sSocialToken;
    }

    public final String getSUserName() {
        return sUserName;
    }

    public final String getSignature() {
        return signature;
    }

    public final String getSignatureAlgorithm() {
        return signatureAlgorithm;
    }

    public final String getSocialType() {
        return socialType;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setMobNum(String mobNum) {
        this.mobNum = mobNum;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setReferCode(String referCode) {
        this.referCode = referCode;
    }

    public final void setSDeviceId(String sDeviceId) {
        this.sDeviceId = sDeviceId;
    }

    /**
     * The parameter order differs from the field declaration order: socialType, payload, signature
     * and signatureAlgorithm come before sSocialToken, which is last. Positional callers must
     * follow this list, not the field list.
     */
    public ReqUserSignUpModel(String name, String email, String mobNum, String referCode, String sDeviceId, String sUserName, String password, String code, String socialType, String payload, String signature, String signatureAlgorithm, String sSocialToken) {
        this.name = name;
        this.email = email;
        this.mobNum = mobNum;
        this.referCode = referCode;
        this.sDeviceId = sDeviceId;
        this.sUserName = sUserName;
        this.password = password;
        this.code = code;
        this.socialType = socialType;
        this.payload = payload;
        this.signature = signature;
        this.signatureAlgorithm = signatureAlgorithm;
        this.sSocialToken = sSocialToken;
    }

    // Each set bit in defaultsMask replaces the matching argument with null.
    public ReqUserSignUpModel(String name, String email, String mobNum, String referCode, String sDeviceId, String sUserName, String password, String code, String socialType, String payload, String signature, String signatureAlgorithm, String sSocialToken, int defaultsMask, DefaultConstructorMarker marker) {
        // Bits follow constructor parameter positions: bit 256 (position 9) nulls socialType and
        // bit 4096 (position 13) nulls sSocialToken, so a mask of 6 passes null for email and
        // mobNum only.
        this((defaultsMask & 1) != 0 ? null : name, (defaultsMask & 2) != 0 ? null : email, (defaultsMask & 4) != 0 ? null : mobNum, (defaultsMask & 8) != 0 ? null : referCode, (defaultsMask & 16) != 0 ? null : sDeviceId, (defaultsMask & 32) != 0 ? null : sUserName, (defaultsMask & 64) != 0 ? null : password, (defaultsMask & 128) != 0 ? null : code, (defaultsMask & 256) != 0 ? null : socialType, (defaultsMask & 512) != 0 ? null : payload, (defaultsMask & 1024) != 0 ? null : signature, (defaultsMask & 2048) != 0 ? null : signatureAlgorithm, (defaultsMask & 4096) != 0 ? null : sSocialToken);
    }
}
