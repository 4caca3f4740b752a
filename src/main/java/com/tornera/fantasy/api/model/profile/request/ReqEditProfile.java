package com.tornera.fantasy.api.model.profile.request;

import rc.b_2;

/**
 * Every field is boxed or a reference, so each one starts null and can stay unset.
 */
public final class ReqEditProfile {

    /**
     * fullName pairs with "sName" and myAddress pairs with "sAddress". Renaming the Java fields
     * does not change these strings.
     */
    @b_2("sName")
    private String fullName;

    @b_2("eGender")
    private String gender;

    @b_2("iStateId")
    private Integer stateId;

    @b_2("iCityId")
    private Integer cityId;

    /**
     * The date of birth is a plain String, and no format is enforced here.
     */
    @b_2("dDob")
    private String dob;

    @b_2("iCountryId")
    private Integer countryId;

    @b_2("sAddress")
    private String myAddress;

    /**
     * Held as a Long, so a pin code loses any leading zero. For example, "012345" is held as
     * 12345.
     */
    @b_2("nPinCode")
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
