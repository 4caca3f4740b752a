package data

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import app.api.ApiCallback
import app.api.ApiClient2
import com.fantasy.sg11.R
import com.google.gson.JsonObject
import com.google.gson.stream.MalformedJsonException
import data.BackendStackTest.Recorder
import java.io.EOFException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.asResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import stub.backend.FakeBackend

/** How ApiCallback turns answers and failures into what a screen is told, and the empty-body rule. */
@RunWith(RobolectricTestRunner::class)
class ApiCallbackRulesTest {

    interface Missing {
        @GET("https://api.gameserver.example/api/user/no-such-thing/v1")
        fun get(): Call<JsonObject>
    }

    private lateinit var backend: FakeBackend
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * A getter, not a stored value, so each access reads whatever ApiClient2 the current Koin
     * context holds, never one left over from an earlier test.
     */
    private val client get() = GlobalContext.get().get<ApiClient2>()

    @Before
    fun startBackend() {
        backend = FakeBackend.start()
    }

    @After
    fun stop() {
        backend.stop()
        stopKoin()
    }

    /**
     * Only builds the call. Tests either enqueue it or pass it to ApiCallback's handlers as the
     * call argument without sending it.
     */
    private fun call() = client.buildRetrofit().create(Missing::class.java).get()

    @Test
    fun errorAnswerReportsTheServerMessageStatusAndHttpCode() {
        val listener = Recorder()

        call().enqueue(ApiCallback(listener, 42))
        // The answer comes on another thread; await drains the main looper until the Recorder
        // holds an event.
        listener.await()

        // The event reads as request code 42, then HTTP status 404, then the message taken from
        // the server's JSON body.
        assertEquals(listOf("error 42 404 No such endpoint on the stand-in: GET api.gameserver.example/api/user/no-such-thing/v1"), listener.events)
        assertEquals(404, listener.error!!.status)
    }

    @Test
    fun errorAnswerWithAnHtmlBodyReportsTheReasonPhrase() {
        val listener = Recorder()
        val page = Response.error<JsonObject>(502, "<html><body>Bad Gateway</body></html>".toResponseBody("text/html".toMediaType()))

        // The HTML body has no JSON message to read, so the text falls back to the response's
        // reason phrase, which Response.error sets to "Response.error()".
        ApiCallback<JsonObject>(listener, 42).onResponse(call(), page)

        assertEquals(listOf("error 42 502 Response.error()"), listener.events)
    }

    @Test
    fun failuresBecomeFixedMessagesWithCodeZero() {
        // Each failure gets a fresh Recorder. Exactly one error event with request code 7 and
        // status 0 must arrive, and its message is returned.
        fun messageFor(failure: Throwable): String {
            val listener = Recorder()
            ApiCallback<JsonObject>(listener, 7).onFailure(call(), failure)
            assertEquals(1, listener.events.size)
            assertTrue(listener.events[0], listener.events[0].startsWith("error 7 0 "))
            return listener.error!!.message!!
        }

        // A timeout and an unknown host get fixed wording. A MalformedJsonException has its own
        // message added after the colon. Any other IOException gets the generic text.
        assertEquals("Server Time out. Please try again.", messageFor(SocketTimeoutException("read timed out")))
        assertEquals("Server down. Please try again.", messageFor(UnknownHostException("api")))
        assertEquals("some character are malformed in JSON : bad", messageFor(MalformedJsonException("bad")))
        assertEquals("Internal Server Error", messageFor(IOException("reset")))
    }

    @Test
    fun offlineFailureIsReportedAsNoConnection() {
        // With no default network and no active network info the device looks offline. That check
        // wins over the exception's type: a timeout is still reported as no connection.
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setDefaultNetworkActive(false)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val listener = Recorder()

        ApiCallback<JsonObject>(listener, 7).onFailure(call(), SocketTimeoutException())

        assertEquals(app.getString(R.string.error_internet_connection), listener.error!!.message)
    }

    @Test
    fun cancelledCallReportsNothing() {
        val listener = Recorder()
        val call = call()
        // Cancelling first means onFailure sees a cancelled call, and for that it reports nothing
        // to the listener.
        call.cancel()

        ApiCallback<JsonObject>(listener, 7).onFailure(call, IOException("Canceled"))

        assertTrue(listener.events.isEmpty())
    }

    @Test
    fun onlyADeclaredEmptyBodyConvertsToNull() {
        val retrofit = client.buildRetrofit()
        // The converter Retrofit picks for JsonObject is the one the app registered on its client.
        val converter = retrofit.responseBodyConverter<JsonObject>(JsonObject::class.java, arrayOf())
        val json = "application/json".toMediaType()

        // A body that declares length zero becomes null instead of failing. A non-empty JSON body
        // parses normally.
        assertNull(converter.convert("".toResponseBody(json)))
        assertEquals(1, converter.convert("{\"a\":1}".toResponseBody(json))!!.get("a").asInt)
        // An unknown length (-1) still goes to Gson, which finds nothing to read.
        val unknownLength: ResponseBody = Buffer().asResponseBody(json, -1)
        assertThrows(EOFException::class.java) { converter.convert(unknownLength) }
    }
}
