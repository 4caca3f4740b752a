/*
 * Fetches a key and posts a payload through the UDAP service, asks an IP lookup service for
 * details, and builds JSON descriptions of the app install and the device. The UDAP service is
 * created when first needed from the shared ServiceProvider's Retrofit client and stored back on
 * that provider, so later calls from either network method reuse it. The three network methods
 * turn failures into fallback values (empty string, false, null) but rethrow coroutine
 * cancellation.
 */
package app.remote

import android.os.Build
import app.api.ServiceProvider
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.tornera.fantasy.api.service.UdapModule
import com.tornera.fantasy.udap.remote.IpApiRetrofitInstance
import com.tornera.fantasy.udap.remote.IpApiService
import com.tornera.fantasy.udap.remote.model.dto.PayloadDto
import com.tornera.fantasy.udap.remote.model.dto.KeyDto
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class UdapRepositoryImpl(private val sg11Api: ServiceProvider) : RemoteConfigSource {

    override suspend fun getKeyFromServer(): String {
        // Any failure yields an empty string, the same result
        // as a missing key.
        return try {
            // Create the UDAP service on first use
            if (sg11Api.udapModule == null) {
                // If buildRetrofit returns null, the !! throws and the catch below turns that into
                // an empty key.
                val retrofit = sg11Api.retrofitClient.buildRetrofit()
                sg11Api.udapModule = retrofit!!.create(UdapModule::class.java)
            }
            // The service method takes the continuation directly, so
            // suspendCoroutineUninterceptedOrReturn hands it over; a null module, response, data
            // or key all collapse to an empty string.
            sg11Api.udapModule?.let { suspendCoroutineUninterceptedOrReturn<KeyDto?> { c -> it.fetchKeyFromServer(c) } }?.data?.key.orEmpty()
        } catch (e: Exception) {
            // Cancellation is rethrown so a cancelled caller is not reported as a missing key.
            if (e is CancellationException) throw e
            e.printStackTrace()
            return ""
        }
    }

    override suspend fun getAppDetails(): JsonObject {
        // Suspends until the messaging token task completes; a failed task, a null result or an
        // exception from getInstance all resume with an empty token, so the JSON is still built.
        val token = suspendCoroutine<String> { continuation ->
            try {
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                    continuation.resume(if (task.isSuccessful) task.result.orEmpty() else "")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                continuation.resume("")
            }
        }
        val jsonObject = JsonObject().apply {
            addProperty("bundle_id", "com.fantasy.sg11")
            addProperty("notification_token", token)
            addProperty("version_sdk_int", Build.VERSION.SDK_INT)
            try {
                // The field whose value equals SDK_INT is read; if none matches, the exception
                // is caught and os_version_name is left out.
                val fields = Build.VERSION_CODES::class.java.fields
                // For example, on SDK_INT 33 the matching constant is TIRAMISU; if several
                // constants share the value, whichever field reflection lists first is used.
                val osName: String = fields.first { it.getInt(null) == Build.VERSION.SDK_INT }.name
                addProperty("os_version_name", osName)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return jsonObject
    }

    override suspend fun sendPayloadToServer(body: String): Boolean {
        return try {
            val request = PayloadDto(body)
            // Create the UDAP service on first use
            if (sg11Api.udapModule == null) {
                val retrofit = sg11Api.retrofitClient.buildRetrofit()
                sg11Api.udapModule = retrofit!!.create(UdapModule::class.java)
            }
            // The response is discarded, so true only means no exception was thrown; a null module
            // or a null body still counts as success.
            sg11Api.udapModule?.let { suspendCoroutineUninterceptedOrReturn<JsonObject?> { c -> it.sendPayloadToServer(request, c) } }
            true
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            return false
        }
    }

    override suspend fun getIPDetails(): JsonElement? {
        return try {
            // A new IpApiService is created from the shared instance on every call.
            suspendCoroutineUninterceptedOrReturn<JsonObject?> { IpApiRetrofitInstance.INSTANCE.getInstance().create(IpApiService::class.java).getIpData(it) }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            return null
        }
    }
    override fun getJsonElement(): JsonObject {
        val build = JsonObject().apply {
            // Null Build strings become empty strings, so every key is present with a string
            // value.
            addProperty("id", Build.ID ?: "")
            addProperty("manufacturer", Build.MANUFACTURER ?: "")
            addProperty("model", Build.MODEL ?: "")
            addProperty("device", Build.DEVICE ?: "")
            addProperty("os", "android")
            addProperty("version_sdk_int", Build.VERSION.SDK_INT)
            addProperty("version_codename", Build.VERSION.CODENAME ?: "")
            addProperty("version_release", Build.VERSION.RELEASE ?: "")
            // If one of these reads throws, the properties added before it stay and the rest are
            // skipped.
            try {
                addProperty("hardware", Build.HARDWARE ?: "")
                addProperty("display", Build.DISPLAY ?: "")
                addProperty("product", Build.PRODUCT ?: "")
            } catch (_: Exception) {
            }
        }

        return build
    }
}
