/*
 * Carries a financial-year string and ten boxed Double amounts that Gson fills from JSON keys
 * named by each @SerializedName. Nothing here computes or checks a value: the getters and setters
 * only read and write fields, so any relation between the amounts comes from whatever produced the
 * JSON. Every amount is a Double rather than a double, so a key missing from the payload leaves
 * its field null, and callers that unbox must handle that.
 */
package com.tornera.fantasy.api.model.profile.transactions;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class TdsCalculation implements Serializable {
    /**
     * Kept as the raw string from the payload; nothing in this class parses it into a date or a
     * range.
     */
    @SerializedName("dFinancialYear")
    private String dFinancialYear;
    /**
     * The annotation string, not the field name, fixes the JSON key, so a field can be renamed
     * while the key stays the same; changing the string stops the field from matching the payload.
     */
    @SerializedName("nAmountAfterTax")
    private Double nAmountAfterTax;
    @SerializedName("nOpeningBalanceOfYear")
    private Double nOpeningBalanceOfYear;
    /**
     * Stored as received; the class does not say whether it is a fraction or a whole-number
     * percent, and no other field here is derived from it.
     */
    @SerializedName("nPercentage")
    private Double nPercentage;
    @SerializedName("nRequestedAmount")
    private Double nRequestedAmount;
    @SerializedName("nTDSAmount")
    private Double nTDSAmount;
    @SerializedName("nTaxFreeAmount")
    private Double nTaxFreeAmount;
    @SerializedName("nTaxableAmount")
    private Double nTaxableAmount;
    @SerializedName("nTotalDepositedAmount")
    private Double nTotalDepositedAmount;
    @SerializedName("nTotalProcessedAmount")
    private Double nTotalProcessedAmount;
    @SerializedName("nTotalWithdrawalAmount")
    private Double nTotalWithdrawalAmount;

    public final String getDFinancialYear() {
        return dFinancialYear;
    }

    public final Double getNAmountAfterTax() {
        return nAmountAfterTax;
    }

    public final Double getNOpeningBalanceOfYear() {
        return nOpeningBalanceOfYear;
    }

    public final Double getNPercentage() {
        return nPercentage;
    }

    public final Double getNRequestedAmount() {
        return nRequestedAmount;
    }

    public final Double getNTDSAmount() {
        return nTDSAmount;
    }

    public final Double getNTaxFreeAmount() {
        return nTaxFreeAmount;
    }

    public final Double getNTaxableAmount() {
        return nTaxableAmount;
    }

    public final Double getNTotalDepositedAmount() {
        return nTotalDepositedAmount;
    }

    public final Double getNTotalProcessedAmount() {
        return nTotalProcessedAmount;
    }

    public final Double getNTotalWithdrawalAmount() {
        return nTotalWithdrawalAmount;
    }

    /**
     * Setters accept null, which is also the state Gson leaves for an absent key.
     */
    public final void setDFinancialYear(String dFinancialYear) {
        this.dFinancialYear = dFinancialYear;
    }

    public final void setNAmountAfterTax(Double nAmountAfterTax) {
        this.nAmountAfterTax = nAmountAfterTax;
    }

    public final void setNOpeningBalanceOfYear(Double nOpeningBalanceOfYear) {
        this.nOpeningBalanceOfYear = nOpeningBalanceOfYear;
    }

    public final void setNPercentage(Double nPercentage) {
        this.nPercentage = nPercentage;
    }

    public final void setNRequestedAmount(Double nRequestedAmount) {
        this.nRequestedAmount = nRequestedAmount;
    }

    public final void setNTDSAmount(Double nTDSAmount) {
        this.nTDSAmount = nTDSAmount;
    }

    public final void setNTaxFreeAmount(Double nTaxFreeAmount) {
        this.nTaxFreeAmount = nTaxFreeAmount;
    }

    public final void setNTaxableAmount(Double nTaxableAmount) {
        this.nTaxableAmount = nTaxableAmount;
    }

    public final void setNTotalDepositedAmount(Double nTotalDepositedAmount) {
        this.nTotalDepositedAmount = nTotalDepositedAmount;
    }

    public final void setNTotalProcessedAmount(Double nTotalProcessedAmount) {
        this.nTotalProcessedAmount = nTotalProcessedAmount;
    }

    public final void setNTotalWithdrawalAmount(Double nTotalWithdrawalAmount) {
        this.nTotalWithdrawalAmount = nTotalWithdrawalAmount;
    }
}
