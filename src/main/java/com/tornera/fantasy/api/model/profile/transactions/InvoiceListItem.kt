/*
 * Models invoice list rows as either a date header or an invoice entry, so a when over this sealed
 * type must handle both.
 */
package com.tornera.fantasy.api.model.profile.transactions

sealed class InvoiceListItem {
    data class DateHeader(val dProcessedDate: String) : InvoiceListItem()
    /**
     * nCash is a String here, but ResDepositInvoice.Data holds it as an Int, so building this row
     * from that record needs a conversion.
     */
    data class InvoiceItem(
        val id: Int,
        val nCash: String,
        val sInvoiceNo: String,
        val dProcessedDate: String
    ) : InvoiceListItem()
}
