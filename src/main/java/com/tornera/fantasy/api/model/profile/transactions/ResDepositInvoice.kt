package com.tornera.fantasy.api.model.profile.transactions

import rc.b_2

data class ResDepositInvoice(

    @b_2("data")
    val `data`: List<Data>,

    @b_2("message")
    val message: String,

    @b_2("status")
    val status: Int,

    ) {

    /**
     * nCash is an Int here but a String in InvoiceListItem.InvoiceItem, so building a row from an
     * entry needs a conversion.
     */
    data class Data(

        @b_2("dProcessedDate")
        val dProcessedDate: String,

        @b_2("ePaymentStatus")
        val ePaymentStatus: String,

        @b_2("iUserId")
        val iUserId: String,

        @b_2("id")
        val id: Int,

        @b_2("nCash")
        val nCash: Int,

        @b_2("nInvoiceDownloads")
        val nInvoiceDownloads: Int,

        @b_2("sInvoiceNo")
        val sInvoiceNo: String,

        @b_2("sInvoiceUrl")
        val sInvoiceUrl: String,

        )
}
