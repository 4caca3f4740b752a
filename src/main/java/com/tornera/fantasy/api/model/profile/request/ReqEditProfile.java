/*
 * Request body for editing a user profile: name, gender, date of birth, address, pin code, and
 * country, state and city ids, each sent under its SerializedName key. Every field is a String or
 * boxed type that starts null, so a caller sets only the values it needs, and under Gson's default
 * settings the unset ones are omitted from the JSON.
 */
package com.tornera.fantasy.api.model.profile.request;

import com.google.gson.annotations.SerializedName;

public final class ReqEditProfile {

    @SerializedName("sName")
    private String fullName;

    @SerializedName("eGender")
    private String gender;

    @SerializedName("iStateId")
    private Integer stateId;

    @SerializedName("iCityId")
    private Integer cityId;

    /**
     * The date of birth is a plain String, and the class imposes no date format, so whatever
     * format the caller writes is sent unchanged.
     */
    @SerializedName("dDob")
    private String dob;

    @SerializedName("iCountryId")
    private Integer countryId;

    @SerializedName("sAddress")
    private String myAddress;

    /**
     * A Long rather than a String, so the pin code is sent as a JSON number and any leading zero
     * cannot be kept.
     */
    @SerializedName("nPinCode")
    private Long pin;

    public final Integer getCityId() {
        return this.cityId;
    }

    public final Integer getCountryId() {
        return this.countryId;
    }

    public final String getDob() {
        return this.dob;
    }

    public final String getFullName() {
        return this.fullName;
    }

    public final String getGender() {
        return this.gender;
    }

    public final String getMyAddress() {
        return this.myAddress;
    }

    public final Long getPin() {
        return this.pin;
    }

    public final Integer getStateId() {
        return this.stateId;
    }

    public final void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public final void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public final void setDob(String dob) {
        this.dob = dob;
    }

    public final void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public final void setGender(String gender) {
        this.gender = gender;
    }

    public final void setMyAddress(String myAddress) {
        this.myAddress = myAddress;
    }

    public final void setPin(Long pin) {
        this.pin = pin;
    }

    public final void setStateId(Integer stateId) {
        this.stateId = stateId;
    }
}
