/*
 * Bank account details of a user as Gson maps them from the prefixed JSON keys: bank and branch
 * names, IFSC code, account number, holder name and an approval flag. Every field is a nullable
 * object with a plain getter and setter and no checks.
 */
package com.tornera.fantasy.api.model.profile;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class BankUser implements Serializable {

    @SerializedName("sBankName")
    private String bankName;

    @SerializedName("sBranchName")
    private String branchName;

    @SerializedName("sIFSC")
    private String ifsc;

    /**
     * Kept as a String, so the account number's digits arrive exactly as the JSON string holds
     * them, with no numeric conversion.
     */
    @SerializedName("sAccountNo")
    private String bankAccountNo;

    @SerializedName("sAccountHolderName")
    private String bankAccountName;

    /**
     * Boxed Boolean, so it has three states: true, false, or null when the key is absent. Callers
     * must handle null before unboxing it.
     */
    @SerializedName("bIsBankApproved")
    private Boolean bIsBankApproved;

    public final Boolean getBIsBankApproved() {
        return bIsBankApproved;
    }

    public final String getBankAccountName() {
        return bankAccountName;
    }

    public final String getBankAccountNo() {
        return bankAccountNo;
    }

    public final String getBankName() {
        return bankName;
    }

    public final String getBranchName() {
        return branchName;
    }

    public final String getIfsc() {
        return ifsc;
    }

    public final void setBIsBankApproved(Boolean bool) {
        bIsBankApproved = bool;
    }

    public final void setBankAccountName(String str) {
        bankAccountName = str;
    }

    public final void setBankAccountNo(String str) {
        bankAccountNo = str;
    }

    public final void setBankName(String str) {
        bankName = str;
    }

    public final void setBranchName(String str) {
        branchName = str;
    }

    public final void setIfsc(String str) {
        ifsc = str;
    }
}
