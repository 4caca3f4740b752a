/*
 * Pairs a bank account number with its IFSC code.
 */
package com.tornera.fantasy.api.model.profile.request

data class ReqAddBank(
    val bankAccountNumber: String,
    val bankIfscCode: String
)
