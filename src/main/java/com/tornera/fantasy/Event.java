/*
 * Names the app's trackable events, each mapped to a fixed display string. getLabel, getValue and
 * getEventName all return the same field, so callers using any of them see identical text.
 * Changing one constant's string changes it for every caller at once. Labels are kept exactly as
 * written, with their case and spacing, so KYC_OPENED_EVENT always yields "KYC opened".
 */
package com.tornera.fantasy;

public enum Event {
    LOGIN_EVENT("Login"),
    OTP_EVENT("OTP"),
    RESEND_OTP_EVENT("Resend OTP"),
    SIGNUP_EVENT("SignUp"),
    TERMS_CLICK_EVENT("T&C clicked"),
    PRIVACY_CLICK_EVENT("Privacy policy clicked"),
    WALLET_CLICK_EVENT("Wallet clicked"),
    TAB_SELECTED_EVENT("Tab selected"),
    MATCH_SELECTED_EVENT("Match selected"),
    CREATE_TEAM_EVENT("Create team"),
    SAVE_TEAM_EVENT("Save team"),
    CONTEST_VIEW_CLICK_EVENT("Contest view click"),
    CONTEST_JOIN_CLICK_EVENT("Contest join click"),
    CONTEST_JOIN_SUCCESS_EVENT("Contest join success"),
    LEADERBOARD_CLICK_EVENT("Leaderboard click"),
    MY_MATCH_CLICK_EVENT("My matches click"),
    KYC_OPENED_EVENT("KYC opened"),
    KYC_UPLOAD_EVENT("KYC upload"),
    KYC_SUCCESS_EVENT("KYC success"),
    DEPOSIT_OPENED_EVENT("DepositOpened"),
    DEPOSIT_ADD_CLICK_EVENT("DepositAddClicked"),
    DEPOSIT_COMPLETE_EVENT("DepositComplete"),
    WITHDRAW_OPEN_EVENT("Withdraw opened"),
    ADD_BANK_EVENT("Add bank"),
    WITHDRAW_SUBMITTED_EVENT("Withdraw submitted"),
    REFERRAL_CODE_SHARE_EVENT("Referral code share"),
    PRIVATE_CONTEST_JOIN("Private contest join"),
    CREATE_PRIVATE_CONTEST("Create private contest"),
    COMPLAINT_FEEDBACK_SUBMIT("complaint/feedback submit"),
    MATCH_REMINDER("Match reminder"),
    BANNER_SELECTED("Banner selected"),
    APP_SOFT_UPDATE("App soft update"),
    APP_FORCE_UPDATE("App force update"),
    VIEW_TRANSACTION("View transaction"),
    LOCATION_ERROR("Location error"),
    DOCUMENT_PROCEED("Document proceed"),
    AADHAR_SUBMIT_DETAILS("Aadhar number submitted"),
    AADHAR_UPLOAD("Aadhar upload image clicked"),
    AADHAR_IMAGE_SUBMIT(" Aadhar image submitted"),
    CONTACT_US("KYC Contact Us"),
    PAN_SUBMIT_DETAILS("PAN Number details submitted"),
    PAN_KYC_CLICKED("PAN submit clicked"),
    PAN_VERIFIED("PAN verified"),
    PAN_FAILED("PAN verification failed"),
    PAN_UPLOAD("PAN upload image clicked"),
    PAN_IMAGE_SUBMIT("PAN image submitted"),
    BANK_SUBMIT_DETAILS("Bank details  submitted"),
    BANK_UPLOAD("Bank upload image clicked"),
    BANK_IMAGE_SUBMIT("Bank upload image submitted"),
    WITHDRAW_REQUEST_SUBMIT("Withdraw request submit"),
    WITHDRAW_CHANGE_BANK("Withdraw change bank clicked"),
    WITHDRAW_VIEW_TDS_CALCULATIONS("Withdraw view tds calculations");

    /**
     * Set once by the constructor and final, so each constant's string is fixed for the life of
     * the process.
     */
    private final String value;

    Event(String value) {
        this.value = value;
    }

    /**
     * Returns the string exactly as listed above, with no trimming or case change. Any leading or
     * doubled spaces inside a label come back as well.
     */
    public final String getLabel() {
        return this.value;
    }

    /** The same string as getLabel, under the name Kotlin callers read it by (`.value`). */
    public final String getValue() {
        return this.value;
    }

    /** The same string as getLabel, under the name the match list reads it by (`.eventName`). */
    public final String getEventName() {
        return this.value;
    }
}
