package com.tornera.fantasy.api.model.profile.response

import com.google.gson.annotations.SerializedName

data class GstAmountDetail(
    @SerializedName("nAmountAfterGST") val finalAmount: String?,
    @SerializedName("nGSTAmount") val gst: String?,
    @SerializedName("nPromocodeBonus") val promoCodeBonus: String?="0",
    @SerializedName("nRequestedAmount") val nRequestedAmount: String?="0",
    @SerializedName("nRepayGSTAmount") val nRepayGSTAmount: String?="0",
    @SerializedName("sAmountRePayType") val sAmountRePayType: String?="C", //B/C
    @SerializedName("ePromoAmountType") val ePromoAmountType: String?="C", //B/C
    @SerializedName("sMessage") val sMessage: String?="",
    @SerializedName("sPromocode") val sPromocode: String?=null
) {
    /**
     * Returns "" when neither type is "B"; with both "B" it gives the GST line followed by the
     * promo line.
     */
    fun getBonusMessage():String{
        var message = ""
        if(sAmountRePayType=="B") message = "GST CASH BONUS ₹$nRepayGSTAmount"
        if (ePromoAmountType=="B") message += "<br> <br>PROMO CASH BONUS ₹$promoCodeBonus"
        return message
    }
    fun getCashMessage():String{
        var message = ""
        if(sAmountRePayType=="C") message = "GST CASH ₹$nRepayGSTAmount"
        if (ePromoAmountType=="C") message += "<br> <br>PROMO CASH ₹$promoCodeBonus"
        return message
    }

    /**
     * Example: repay "18" and promo "10", both typed "B", give "28.0"; under type "C" this returns
     * "0.0".
     */
    fun gstBonus():String{
        var bonus = 0.0
        if(sAmountRePayType=="B") bonus = 0.0+(nRepayGSTAmount?.toDouble()?:0.0)
        if(ePromoAmountType=="B") bonus += promoCodeBonus?.toDouble()?:0.0
        return bonus.toString()
    }
    fun gstCash():String{
        var cash =0.0
        if(sAmountRePayType=="C") cash = 0.0+(nRepayGSTAmount?.toDouble()?:0.0)
        if(ePromoAmountType=="C") cash += promoCodeBonus?.toDouble()?:0.0
        return cash.toString()
    }

    /**
     * Adds all three amounts whatever their types, to one decimal: "100", "10" and "18" give
     * "128.0".
     */
    fun returnSum(): String {
        val amount = finalAmount?.toDouble()?:0.0
        val repay = nRepayGSTAmount?.toDouble()?:0.0
        val sum = amount+(promoCodeBonus?.toDouble()?:0.0)+repay
        return String.format("%.1f", sum)
    }
}
