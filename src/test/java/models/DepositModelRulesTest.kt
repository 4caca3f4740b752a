/*
 * Parses fixed server JSON with Gson into the deposit response models and checks what their
 * helpers derive from it. The GST case sets the default locale to US and restores the old one in
 * finally, so the formatted numbers don't follow the machine's locale and later tests don't
 * inherit the change. The quick-add case checks that each amount stays paired with its position.
 */
package models

import com.google.gson.Gson
import com.tornera.fantasy.api.model.profile.response.ResFixDepositAmount
import com.tornera.fantasy.api.model.profile.response.ResGstAmount
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

/** The deposit screen's GST summary and quick-add amounts, as read from the server's answers. */
class DepositModelRulesTest {

    @Test
    fun gstRepayAndPromoGoToBonusOrCashByTheirType() {
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.US)
        try {
            val res = Gson().fromJson(
                """{"status":200,"data":{"nAmountAfterGST":"100","nGSTAmount":"18","nRequestedAmount":"118",
                   "nRepayGSTAmount":"18","sAmountRePayType":"B","nPromocodeBonus":"10","ePromoAmountType":"C"}}""",
                ResGstAmount::class.java
            )
            val gst = res.data
            // Repay type "B" puts the repaid 18 GST on the bonus side, and promo type "C" puts the
            // 10 promo bonus on the cash side.
            assertEquals("18.0", gst.gstBonus())
            assertEquals("10.0", gst.gstCash())
            assertEquals("GST CASH BONUS ₹18", gst.getBonusMessage())
            assertEquals("128.0", gst.returnSum())
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun quickAddAmountsKeepTheirChipPosition() {
        val res = Gson().fromJson(
            """{"data":[{"nPosition":2,"sValue":"500"},{"nPosition":1,"sValue":"100"}]}""",
            ResFixDepositAmount::class.java
        )
        // The JSON lists position 2 before 1. The map is keyed by nPosition and map equality
        // ignores order, so this checks the pairing of position and value, not the order.
        assertEquals(mapOf(2 to "500", 1 to "100"), res.data.associate { it.nPosition to it.sValue })
    }
}
