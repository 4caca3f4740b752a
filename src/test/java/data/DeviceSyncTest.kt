/*
 * Checks that UdapSync.syncEntry, with a signed-in token saved, makes the backend store exactly
 * one payload. Its app, device and ip sections and its launch flag must hold the expected values.
 * The backend keeps the payloads under its device_sync seed as an array of strings, and each
 * string is parsed back into a JSON object.
 */
package data

import app.api.ApiClient2
import app.lanvalor.UdapSync
import com.google.gson.JsonParser
import network.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stub.backend.FakeBackend

/** The background device sync posts one payload built from the device, app and ip-api parts. */
@RunWith(RobolectricTestRunner::class)
class DeviceSyncTest {

    private lateinit var backend: FakeBackend
    private val koin get() = GlobalContext.get()

    @Before
    fun startBackend() {
        backend = FakeBackend.start()
        backend.signIn("u-104", "9876543210", "token-104")
    }

    @After
    fun stop() {
        backend.stop()
        stopKoin()
    }

    private fun payloads() = backend.state.seed("device_sync").getAsJsonArray("payloads")

    @Test
    fun signedInUserSyncPostsTheCombinedPayload() {
        koin.get<AppPreferences>().saveAuthToken("token-104")
        // The sync uses the client the app's other calls have built (saving a token resets it).
        koin.get<ApiClient2>().buildRetrofit()

        koin.get<UdapSync>().syncEntry()
        // Reads the count under the backend state's lock and waits for exactly one payload. If
        // more than one arrives, the condition never holds and the wait times out.
        BackendStackTest.waitFor { synchronized(backend.state) { payloads().size() == 1 } }

        // Each array element is the payload as a string, so it is parsed again before its fields
        // are read.
        val payload = JsonParser.parseString(payloads()[0].asString).asJsonObject
        assertEquals("com.fantasy.sg11", payload.getAsJsonObject("app").get("bundle_id").asString)
        assertEquals("android", payload.getAsJsonObject("device").get("os").asString)
        assertEquals("India", payload.getAsJsonObject("ip").get("country").asString)
        assertEquals(false, payload.get("is_app_launch").asBoolean)
    }
}
