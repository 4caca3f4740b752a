package app.lanvalor

import app.remote.RemoteConfigSource
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import network.AppPreferences

/**
 * Background device sync ("UDAP"): once the server hands this user a key, the device, app and
 * network details are combined into one JSON payload and posted as a string. Runs in its own
 * scope, so a sync outlives the screen that started it; failures end the sync quietly.
 */
class UdapSync(private val repository: RemoteConfigSource, private val prefs: AppPreferences) {

    /** Starts a sync, as the deposit screen does before a payment. */
    fun syncEntry() {
        sync(false)
    }

    fun sync(isAppLaunch: Boolean) {
        scope.launch(block = InitiateSyncJob(isAppLaunch, this, null))
    }

    suspend fun initiateSync(isAppLaunch: Boolean) {
        // The key and payload calls are the user's own, so a logged-out user has nothing to sync.
        if (!prefs.hasAuthToken()) return
        if (repository.getKeyFromServer().isEmpty()) return
        val payload = combinePayloadJson(this, null, null, null).asJsonObject
        payload.addProperty("is_app_launch", isAppLaunch)
        repository.sendPayloadToServer(payload.toString())
    }

    companion object {
        @JvmField
        val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        /** Combines the parts given; a null part is read from the repository. */
        @JvmStatic
        suspend fun combinePayloadJson(sync: UdapSync, device: JsonElement?, app: JsonObject?, ip: JsonElement?): JsonElement {
            val payload = JsonObject()
            payload.add("device", device ?: sync.repository.getJsonElement())
            payload.add("app", app ?: sync.repository.getAppDetails())
            payload.add("ip", ip ?: sync.repository.getIPDetails())
            return payload
        }
    }
}
