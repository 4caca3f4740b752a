/*
 * Collects bank account details to send as a request, with each Java field mapped to a JSON key by
 * its SerializedName. The setters store whatever they are given, including null, and nothing here
 * checks format or length, so any validation has to happen before these values are set.
 */
package com.tornera.fantasy.api.model.profile.request;

import com.google.gson.annotations.SerializedName;

public final class ReqAddBankDetails {

    @SerializedName("sBranchName")
    private String branchName;

    @SerializedName("sIFSC")
    private String ifsc;

    /**
     * Java names differ from the SerializedName strings: bankAcName pairs with "sAccountHolderName" and acNo
     * pairs with "sAccountNo". Every field starts null.
     */
    @SerializedName("sAccountHolderName")
    private String bankAcName;

    @SerializedName("sAccountNo")
    private String acNo;

    @SerializedName("sBankName")
    private String bankName;

    public final String getAcNo() {
        return this.acNo;
    }

    public final String getBankAcName() {
        return this.bankAcName;
    }

    public final String getBankName() {
        return this.bankName;
    }

    public final String getBranchName() {
        return this.branchName;
    }

    public final String getIfsc() {
        return this.ifsc;
    }

    /**
     * Under Gson's default settings, a field that is still null when this object is serialized is
     * left out of the JSON, so an unset detail is simply omitted.
     */
    public final void setAcNo(String acNo) {
        this.acNo = acNo;
    }

    public final void setBankAcName(String bankAcName) {
        this.bankAcName = bankAcName;
    }

    public final void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public final void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public final void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }
}
