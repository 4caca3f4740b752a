/*
 * Represents one transaction entry that Gson fills from JSON: three Float amounts, two date
 * strings kept unparsed, identifiers, remarks and two type strings. The only logic is isCredit,
 * which reads the type field; everything else is a plain accessor. The id field has a getter but
 * no setter, so it gets a value only through deserialization.
 */
package com.tornera.fantasy.api.model.profile.transactions;

import java.io.Serializable;
import java.util.Locale;

import com.google.gson.annotations.SerializedName;

import kotlin.text.StringsKt;

public final class Transaction implements Serializable {
    /**
     * Amounts are boxed Floats, so a key missing from the JSON leaves the field null.
     */
    @SerializedName("nAmount")
    private Float amount;
    @SerializedName("nBonus")
    private Float bonus;
    @SerializedName("nCash")
    private Float cash;
    @SerializedName("dCreatedAt")
    private String createdAt;
    @SerializedName("dActivityDate")
    private String date;
    @SerializedName("iTransactionId")
    private String iTransactionId;
    @SerializedName("id")
    private String id;
    @SerializedName("sRemarks")
    private String remarks;
    @SerializedName("eTransactionType")
    private String transactionType;
    @SerializedName("eType")
    private String type;

    /**
     * Lowercases type with the device's default locale and then compares it case-sensitively to
     * "cr", so "CR" or "Cr" give true, while "credit", " cr" or a null type give false. Any other
     * value yields false.
     */
    public final boolean isCredit() {
        // Copied to a local so that the null check and the lowercasing both act on the same
        // reference.
        String type = this.type;
        boolean credit = false;
        if (type != null) {
            Locale locale = Locale.getDefault();
            String lowerType = type.toLowerCase(locale);
            credit = StringsKt.equals(lowerType, "cr", false);
        }
        return credit;
    }

    public final Float getAmount() {
        return this.amount;
    }

    public final Float getBonus() {
        return this.bonus;
    }

    public final Float getCash() {
        return this.cash;
    }

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getITransactionId() {
        return this.iTransactionId;
    }

    public final String getId() {
        return this.id;
    }

    public final String getRemarks() {
        return this.remarks;
    }

    public final String getTransactionType() {
        return this.transactionType;
    }

    public final String getType() {
        return this.type;
    }

    public final void setAmount(Float amount) {
        this.amount = amount;
    }

    public final void setBonus(Float bonus) {
        this.bonus = bonus;
    }

    public final void setCash(Float cash) {
        this.cash = cash;
    }

    public final void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final void setITransactionId(String iTransactionId) {
        this.iTransactionId = iTransactionId;
    }

    public final void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public final void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
