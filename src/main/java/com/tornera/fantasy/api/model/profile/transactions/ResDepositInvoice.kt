/*
 * Maps the deposit invoice list response that Gson parses, where each SerializedName key equals
 * its property name and data holds one Data record per invoice.
 */
package com.tornera.fantasy.api.model.profile.transactions

import com.google.gson.annotations.SerializedName

data class ResDepositInvoice(

    @SerializedName("data")
    val `data`: List<Data>,

    @SerializedName("message")
    val message: String,

    @SerializedName("status")
    val status: Int,

    ) {

    /**
     * Gson fills these fields by reflection, so a key missing from the JSON can leave a non-null
     * property null at runtime.
     */
    data class Data(

        @SerializedName("dProcessedDate")
        val dProcessedDate: String,

        @SerializedName("ePaymentStatus")
        val ePaymentStatus: String,

        @SerializedName("iUserId")
        val iUserId: String,

        @SerializedName("id")
        val id: Int,

        @SerializedName("nCash")
        val nCash: Int,

        @SerializedName("nInvoiceDownloads")
        val nInvoiceDownloads: Int,

        @SerializedName("sInvoiceNo")
        val sInvoiceNo: String,

        @SerializedName("sInvoiceUrl")
        val sInvoiceUrl: String,

        )
}
