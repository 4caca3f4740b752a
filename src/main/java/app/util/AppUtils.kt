package app.util

import android.app.Activity
import android.content.Context
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** KYC field checks, with the few FormatUtils and library helpers the KYC and home code reach through this name. */
object AppUtils {
    private val NAME = Regex("^[A-Za-z][A-Za-z .]*$")
    private val ACCOUNT_NUMBER = Regex("^[0-9]{9,18}$")

    /** A name as on a PAN card: letters, spaces and dots, starting with a letter. */
    @JvmStatic
    fun isValidName(name: String?): Boolean = name != null && NAME.matches(name.trim())

    /** A bank account number: 9 to 18 digits. */
    @JvmStatic
    fun isValidAccountNumber(number: String?): Boolean = number != null && ACCOUNT_NUMBER.matches(number.trim())

    @JvmStatic
    fun bundleOf(vararg pairs: kotlin.Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

    @JvmStatic
    fun shareText(activity: Activity, text: String?) = FormatUtils.shareText(activity, text)

    @JvmStatic
    fun log(message: String?) = FormatUtils.log(message)

    @JvmStatic
    fun isGpsEnabled(context: Context?): Boolean = FormatUtils.isLocationEnabled(context)

    /** Starts [block] in [scope] (the Java form of `scope.launch`; the last argument is the defaults mask). */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block)
}
