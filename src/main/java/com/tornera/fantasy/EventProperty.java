/*
 * Names the property keys attached to events, each mapped to a fixed display string. getLabel,
 * getValue and getKey all return the same final field, so the three are interchangeable. Some
 * constants share a string, so the string alone does not identify the constant. For example,
 * TIME_LEFT and TIME_LEFT_MIN both give "Time left".
 */
package com.tornera.fantasy;

public enum EventProperty {
    SUCCESS("Success"),
    ALREADY_REGISTERED("Already registered"),
    RESEND_COUNT("Resend count"),
    USERNAME("Username"),
    EMAIL("Email"),
    HAS_REFERRAL("Has referral"),
    SOURCE("Source"),
    NAME("Name"),
    MATCH_ID("Match ID"),
    SPORT("Sport"),
    MATCH_INDEX("Match index"),
    MATCH_START_DATE("Match start date"),
    TIME_LEFT("Time left"),
    /**
     * Same string as TIME_LEFT, so a lookup from label back to constant cannot tell these two
     * apart.
     */
    TIME_LEFT_MIN("Time left"),
    FIRST_TEAM("First team"),
    SECOND_TEAM("Second team"),
    MEGA_PRIZE("Mega prize"),
    LEAGUE_NAME("League name"),
    CONTEST_ID("Contest ID"),
    TEAM_COUNT("Team count"),
    TEAM_CREATION_FLOW("Team creation flow"),
    CONTENT_ID("Content ID"),
    PRIZE_POOL("Prize pool"),
    TOTAL_ENTRIES("Total spots"),
    SPOTS_FILLED("Spots filled"),
    ENTRY_PRICE("Entry price"),
    CONFIRMED("Confirmed"),
    WIN_PERCENTAGE("Win percentage"),
    BONUS("Bonus"),
    MAX_TEAMS("Max trams"),
    /**
     * Shares "Sport" with SPORT above; both constants produce the same key text.
     */
    Sport("Sport"),
    PROMOCODE("Promocode"),
    REJOIN("Rejoin"),
    MATCH_STATE("Match state"),
    CONTEST_TYPE("Contest type"),
    SERIES_NAME("Series name"),
    SERIES_ID("Series ID"),
    BALANCE("Balance"),
    AMOUNT("Amount"),
    ENTRY_SOURCE("Entry source"),
    WINNING_BALANCE("Winning balance"),
    BANK_DETAIL_AVAILABLE("Bank details available"),
    BANK_NAME("Bank name"),
    MEDIUM("Medium"),
    STATUS("Status"),
    DOCUMENT("document"),
    TYPE("Type"),
    REMINDER_TYPE("Reminder type"),
    INDEX("Index"),
    ERROR("error"),
    BATSMAN_COUNT("Batsman count"),
    ALL_ROUNDER_COUNT("all round count"),
    WK_COUNT("WK count"),
    BOWLER_COUNT("Bowler count"),
    CAPTAIN("Captain"),
    VICE_CAPTAIN("Vice captain"),
    BLOCK("Block"),
    ENTERED_WITHDRAW_AMOUNT("Entered withdraw amount"),
    ACTUAL_WITHDRAW_AMOUNT("Actual withdraw amount"),
    TAX_ON_WITHDRAW_AMOUNT("Tax on withdraw amount"),
    WITHDRAW_CHANGE_BANK_CLICKED("Change bank clicked"),
    WITHDRAW_VIEW_TDS_CALCULATIONS_CLICKED("view tds calculations clicked"),
    COUNT("Count");

    /**
     * Final and set only by the constructor, so the key text of each constant cannot change at
     * runtime.
     */
    private final String value;

    EventProperty(String value) {
        this.value = value;
    }

    public final String getLabel() {
        return this.value;
    }

    /** The same string as getLabel, under the name Kotlin callers read it by (`.value`). */
    public final String getValue() {
        return this.value;
    }

    /** The same string as getLabel, under the name the match list reads it by (`.key`). */
    public final String getKey() {
        return this.value;
    }
}
