/*
 * Carries five user strings (name, email, login, refer code, device id) in two forms: as JSON
 * through Gson's @SerializedName keys, and as an Android Parcel through writeToParcel and CREATOR.
 * The Parcel path writes and reads the five strings by position, so writeToParcel,
 * createFromParcel and the five-argument constructor must keep the same order. The no-argument
 * constructor goes through the masked constructor so that every field starts null, and setters
 * then fill them in.
 */
package com.tornera.fantasy.api.model.sign_up.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ReqCheckUserModel implements Parcelable {
    /**
     * Android looks up this static field by name to rebuild instances from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<ReqCheckUserModel> CREATOR = new Creator();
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

    public static final class Creator implements Parcelable.Creator<ReqCheckUserModel> {
        @Override
        public final ReqCheckUserModel createFromParcel(Parcel parcel) {
            // Reads the strings in the order writeToParcel wrote them (name, email, mobNum,
            // referCode, sDeviceId), which is also the constructor's parameter order; a null
            // written by writeString comes back as null.
            return new ReqCheckUserModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final ReqCheckUserModel[] newArray(int size) {
            return new ReqCheckUserModel[size];
        }
    }

    public ReqCheckUserModel() {
        // Mask 31 is binary 11111, which sets bits 1, 2, 4, 8 and 16, so all five arguments become
        // null.
        this(null, null, null, null, null, 31, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getMobNum() {
        return this.mobNum;
    }

    public final String getName() {
        return this.name;
    }

    public final String getReferCode() {
        return this.referCode;
    }

    public final String getSDeviceId() {
        return this.sDeviceId;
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

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        parcel.writeString(this.email);
        parcel.writeString(this.mobNum);
        parcel.writeString(this.referCode);
        parcel.writeString(this.sDeviceId);
    }

    public ReqCheckUserModel(String name, String email, String mobNum, String referCode, String sDeviceId) {
        this.name = name;
        this.email = email;
        this.mobNum = mobNum;
        this.referCode = referCode;
        this.sDeviceId = sDeviceId;
    }

    // Each set bit in defaultsMask replaces the matching argument with null.
    public ReqCheckUserModel(String name, String email, String mobNum, String referCode, String sDeviceId, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? null : name, (defaultsMask & 2) != 0 ? null : email, (defaultsMask & 4) != 0 ? null : mobNum, (defaultsMask & 8) != 0 ? null : referCode, (defaultsMask & 16) != 0 ? null : sDeviceId);
    }
}
