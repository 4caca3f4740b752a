/*
 * Holds a user's profile, wallet balances and league statistics as Gson reads them from server
 * JSON, with each field bound to a server key through SerializedName. Most amounts and counts
 * arrive as strings, while verification flags, league counts and loyalty points are primitives
 * that read false or 0 when a key is absent. The derived views build on these fields:
 * getDisplayName picks the name to show, isProfileFilled reuses it together with phone
 * verification, birth date, state and gender, and getTotalAmount parses the total balance to scale
 * it. Setters change fields in place, so these views reflect the new values on their next call.
 */
package com.tornera.fantasy.api.model.profile;

import java.io.Serializable;
import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

import app.util.FormatUtils;

public final class User implements Serializable {
    @SerializedName("iCountryId")
    private String countryId;

    @SerializedName("_id")
    private String id;

    @SerializedName("sName")
    private String name;

    @SerializedName("sMobNum")
    private String phone;

    @SerializedName("sEmail")
    private String email;

    @SerializedName("sProPic")
    private String profilePic;

    @SerializedName("bIsEmailVerified")
    private boolean emailVerify;

    @SerializedName("bIsMobVerified")
    private boolean phoneVerify;

    @SerializedName("sReferCode")
    private String referCode;

    @SerializedName("sAddress")
    private String address;

    @SerializedName("dDob")
    private String dob;

    @SerializedName("iCityId")
    private String cityId;

    @SerializedName("eGender")
    private GenderEnum gender;

    @SerializedName("sUsername")
    private String username;

    @SerializedName("nPinCode")
    private String pin;

    @SerializedName("iStateId")
    private String stateId;

    /**
     * Boxed rather than primitive, so it can hold null if setDeposit(null) is called; when the
     * JSON omits bIsDeposit, the FALSE initializer stays because Gson builds the object through
     * the default constructor.
     */
    @SerializedName("bIsDeposit")
    private Boolean isDeposit = Boolean.FALSE;

    /**
     * The balances and the totals below are kept as text exactly as received; only the total
     * balance is parsed, and only in getTotalAmount.
     */
    @SerializedName("nCurrentTotalBalance")
    private String nCurrentTotalBalance;

    @SerializedName("nCurrentDepositBalance")
    private String nCurrentDepositBalance;

    @SerializedName("nCurrentWinningBalance")
    private String nCurrentWinningBalance;

    @SerializedName("nCurrentBonus")
    private String nCurrentBonus;

    @SerializedName("bIsAffiliateUser")
    private boolean bIsAffiliateUser;

    @SerializedName("sReferLink")
    private String referLink;

    @SerializedName("nTotalMatch")
    private String totalMatch;

    @SerializedName("nTotalJoinLeague")
    private int totalJoinLeague;

    /**
     * Unlike its neighbours, this key has no type prefix, so the JSON must send exactly
     * totalLeaguesWon.
     */
    @SerializedName("totalLeaguesWon")
    private int totalLeaguesWon;

    /**
     * The JSON key nTotalWinnings maps onto a field with a different name, so a rename must keep
     * the annotation value, not the field name.
     */
    @SerializedName("nTotalWinnings")
    private String nTotalWinningAmount;

    @SerializedName("nLeagueCreatorCom")
    private String nLeagueCreatorCom;

    @SerializedName("nLoyaltyPoints")
    private int nLoyaltyPoints;

    @SerializedName("nTotalDepositCount")
    private String nTotalDepositCount;

    /**
     * Maps a key string to an integer count; it stays null when the JSON has no such object.
     */
    @SerializedName("oJoinLeagueCountDetail")
    private HashMap<String, Integer> oJoinLeagueCountDetail;

    @SerializedName("isNewUser")
    private boolean isNewUser;

    /**
     * Falls back from name to username, and treats null and empty alike, so a name of "" still
     * yields the username; the result is never null, only "" when both are missing.
     */
    public final String getDisplayName() {
        if (name != null && name.length() != 0) {
            return name;
        } else if (username != null && username.length() != 0) {
            return username;
        } else {
            return "";
        }
    }

    // Shows the total balance in crores or lakhs when it is large enough.
    public final String getTotalAmount() {
        // The string must hold a number, since Double.parseDouble throws on null or non-numeric
        // text; the comparison divides rather than comparing to 10000000 directly, so exactly
        // 10000000 gives 1.0 and takes this branch.
        if (Double.parseDouble(nCurrentTotalBalance) / 10000000 >= 1) {
            StringBuilder builder = new StringBuilder();
            // For 25000000 the quotient is 2.5, which FormatUtils.formatDecimal receives with the
            // arguments 2 and 2 before " Crore" is appended.
            builder.append(FormatUtils.formatDecimal(Double.parseDouble(nCurrentTotalBalance) / 10000000, 2, 2));
            builder.append(" Crore");
            return builder.toString();
        } else if (Double.parseDouble(nCurrentTotalBalance) / 100000 >= 1) {
            StringBuilder builder = new StringBuilder();
            builder.append(FormatUtils.formatDecimal(Double.parseDouble(nCurrentTotalBalance) / 100000, 2, 2));
            builder.append(" Lakh");
            return builder.toString();
        } else {
            // Below 100000 no scaling or formatting is applied, and String.valueOf on a double
            // always adds a decimal part, so "99999" comes back as "99999.0".
            return String.valueOf(Double.parseDouble(nCurrentTotalBalance));
        }
    }

    // True while any of the required profile details is still missing.
    public final boolean isProfileFilled() {
        // Because the name check goes through getDisplayName, a username alone satisfies it; email
        // verification, city and pin play no part, and one unverified phone is enough to return
        // true even when every other detail is present.
        return getDisplayName().length() == 0 || !phoneVerify
                || dob == null || dob.length() == 0
                || stateId == null || stateId.length() == 0
                || gender == null || gender.name().length() == 0;
    }

    public final boolean isDepositFirstTime() {
        // Only Boolean.TRUE counts, so both FALSE and a null value give false.
        return Boolean.TRUE.equals(isDeposit);
    }

    public final boolean isJoinLeagueFirstTime() {
        // Zero is also the value when the JSON carries no nTotalJoinLeague key.
        return totalJoinLeague == 0;
    }

    public final String getAddress() {
        return address;
    }

    public final boolean getBIsAffiliateUser() {
        return bIsAffiliateUser;
    }

    public final String getCityId() {
        return cityId;
    }

    public final String getCountryId() {
        return countryId;
    }

    public final String getDob() {
        return dob;
    }

    public final String getEmail() {
        return email;
    }

    public final boolean getEmailVerify() {
        return emailVerify;
    }

    public final GenderEnum getGender() {
        return gender;
    }

    public final String getId() {
        return id;
    }

    public final String getNCurrentBonus() {
        return nCurrentBonus;
    }

    public final String getNCurrentDepositBalance() {
        return nCurrentDepositBalance;
    }

    public final String getNCurrentTotalBalance() {
        return nCurrentTotalBalance;
    }

    public final String getNCurrentWinningBalance() {
        return nCurrentWinningBalance;
    }

    public final String getNLeagueCreatorCom() {
        return nLeagueCreatorCom;
    }

    public final int getNLoyaltyPoints() {
        return nLoyaltyPoints;
    }

    public final String getNTotalDepositCount() {
        return nTotalDepositCount;
    }

    public final String getNTotalWinningAmount() {
        return nTotalWinningAmount;
    }

    public final String getName() {
        return name;
    }

    /**
     * Returns the stored map itself, so changes a caller makes to it are seen by this User.
     */
    public final HashMap<String, Integer> getOJoinLeagueCountDetail() {
        return oJoinLeagueCountDetail;
    }

    public final String getPhone() {
        return phone;
    }

    public final boolean getPhoneVerify() {
        return phoneVerify;
    }

    public final String getPin() {
        return pin;
    }

    public final String getProfilePic() {
        return profilePic;
    }

    public final String getReferCode() {
        return referCode;
    }

    public final String getReferLink() {
        return referLink;
    }

    public final String getStateId() {
        return stateId;
    }

    public final int getTotalJoinLeague() {
        return totalJoinLeague;
    }

    public final int getTotalLeaguesWon() {
        return totalLeaguesWon;
    }

    public final String getTotalMatch() {
        return totalMatch;
    }

    public final String getUsername() {
        return username;
    }

    /**
     * May return null, unlike isDepositFirstTime, which folds null into false.
     */
    public final Boolean isDeposit() {
        return isDeposit;
    }

    public final boolean isNewUser() {
        return isNewUser;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setBIsAffiliateUser(boolean bIsAffiliateUser) {
        this.bIsAffiliateUser = bIsAffiliateUser;
    }

    public final void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public final void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    /**
     * Feeds isDepositFirstTime; passing null makes isDeposit() return null.
     */
    public final void setDeposit(Boolean isDeposit) {
        this.isDeposit = isDeposit;
    }

    public final void setDob(String dob) {
        this.dob = dob;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setEmailVerify(boolean emailVerify) {
        this.emailVerify = emailVerify;
    }

    public final void setGender(GenderEnum gender) {
        this.gender = gender;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setNCurrentBonus(String nCurrentBonus) {
        this.nCurrentBonus = nCurrentBonus;
    }

    public final void setNCurrentDepositBalance(String nCurrentDepositBalance) {
        this.nCurrentDepositBalance = nCurrentDepositBalance;
    }

    /**
     * getTotalAmount parses this value on every call, so a value set here must be numeric text.
     */
    public final void setNCurrentTotalBalance(String nCurrentTotalBalance) {
        this.nCurrentTotalBalance = nCurrentTotalBalance;
    }

    public final void setNCurrentWinningBalance(String nCurrentWinningBalance) {
        this.nCurrentWinningBalance = nCurrentWinningBalance;
    }

    public final void setNLeagueCreatorCom(String nLeagueCreatorCom) {
        this.nLeagueCreatorCom = nLeagueCreatorCom;
    }

    public final void setNLoyaltyPoints(int nLoyaltyPoints) {
        this.nLoyaltyPoints = nLoyaltyPoints;
    }

    public final void setNTotalDepositCount(String nTotalDepositCount) {
        this.nTotalDepositCount = nTotalDepositCount;
    }

    public final void setNTotalWinningAmount(String nTotalWinningAmount) {
        this.nTotalWinningAmount = nTotalWinningAmount;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setNewUser(boolean isNewUser) {
        this.isNewUser = isNewUser;
    }

    public final void setOJoinLeagueCountDetail(HashMap<String, Integer> oJoinLeagueCountDetail) {
        this.oJoinLeagueCountDetail = oJoinLeagueCountDetail;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Setting this to true removes one of the conditions that make isProfileFilled return true.
     */
    public final void setPhoneVerify(boolean phoneVerify) {
        this.phoneVerify = phoneVerify;
    }

    public final void setPin(String pin) {
        this.pin = pin;
    }

    public final void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public final void setReferCode(String referCode) {
        this.referCode = referCode;
    }

    public final void setReferLink(String referLink) {
        this.referLink = referLink;
    }

    public final void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public final void setTotalJoinLeague(int totalJoinLeague) {
        this.totalJoinLeague = totalJoinLeague;
    }

    public final void setTotalLeaguesWon(int totalLeaguesWon) {
        this.totalLeaguesWon = totalLeaguesWon;
    }

    public final void setTotalMatch(String totalMatch) {
        this.totalMatch = totalMatch;
    }

    /**
     * Used by getDisplayName whenever name is null or empty.
     */
    public final void setUsername(String username) {
        this.username = username;
    }
}
