/*
 * Runs the app's networking through its Koin-provided clients against FakeBackend: a series
 * leaderboard load through LeaderboardViewModel, a presigned upload, and a 401 from a signed-in
 * route. Setup registers two users with their tokens in the backend's state. Each test chooses
 * which token, if any, AppPreferences stores, and that decides what the backend answers. OkHttp
 * replies come on other threads, so results are read only after waitFor has drained the main
 * looper until the expected state shows. Recorder collects callbacks as strings so they can be
 * compared exactly.
 */
package data

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.api.ApiCallback
import app.api.ApiClient
import app.api.ApiClient2
import app.api.ResponseCallback
import belvitra.LeaderboardViewModel
import com.google.gson.JsonObject
import com.tornera.fantasy.api.ResponseError
import com.tornera.fantasy.api.model.leaderboard.response.LeaderboardSeries
import com.tornera.fantasy.main.SplashAct
import java.io.File
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import belvitra.SeriesRankLoadContinuation
import network.AppPreferences
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Call
import retrofit2.http.GET
import stub.backend.FakeBackend
import stub.backend.StorageRoutes

/**
 * The app's Retrofit/OkHttp stack against the backend stand-in: the stored token goes out as
 * Authorization, NoAuth calls go without it, a 401 logs the user out.
 */
@RunWith(RobolectricTestRunner::class)
class BackendStackTest {

    /** A call on a signed-in route, made with the app's own Retrofit (as every service is). */
    interface SeriesCall {
        @GET("https://api.gameserver.example/api/user/series-leaderboard/list/v1")
        fun currentSeries(): Call<JsonObject>
    }

    private lateinit var backend: FakeBackend
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    private val koin get() = GlobalContext.get()

    @Before
    fun startBackend() {
        backend = FakeBackend.start()
        // Each signIn maps a token to a mobile number and that mobile to a user. Any token not
        // given here is unknown to the backend, which the 401 test relies on.
        backend.signIn("u-104", "9876543210", "token-104")
        backend.signIn("u-200", "9000000001", "token-200")
    }

    @After
    fun stop() {
        backend.stop()
        stopKoin()
    }

    private fun leaderboard(seriesId: String): LeaderboardViewModel {
        // Sets the series the loader reads, then runs SeriesRankLoadContinuation as the coroutine
        // body on the view model's scope. The load counts as done once isLoading turns false.
        val viewModel = koin.get<LeaderboardViewModel>()
        viewModel.series = LeaderboardSeries().apply { id = seriesId }
        viewModel.viewModelScope.launch(block = SeriesRankLoadContinuation(viewModel, null))
        waitFor { viewModel.isLoading.value == false }
        return viewModel
    }

    @Test
    fun signedInUserGetsTheSeriesRanksWithTheirOwnRow() {
        koin.get<AppPreferences>().saveAuthToken("token-104")

        val viewModel = leaderboard("sl-1")

        val ranks = viewModel.series2.value!!
        // Six ranks arrive in order and only the fourth is the user's. selected2 therefore holds
        // index 3, and selected points at u-104.
        assertEquals(listOf(1, 2, 3, 4, 5, 6), ranks.map { it.userRank })
        assertEquals(listOf(false, false, false, true, false, false), ranks.map { it.isMyRank })
        assertEquals(3, viewModel.selected2.value)
        assertEquals("u-104", viewModel.selected.value!!.id)
        assertEquals("boundaryking", viewModel.liveData2.value!!.first!!.user!!.username)
        assertEquals(false, viewModel.liveData3.value)
        assertEquals(false, viewModel.userRank.value)
    }

    @Test
    fun userWithoutARankHasNoOwnRow() {
        koin.get<AppPreferences>().saveAuthToken("token-200")

        val viewModel = leaderboard("sl-0")

        // A user with no rank still gets one row back. selected2 is -1 because no row is theirs,
        // and liveData3 turns true.
        assertEquals(1, viewModel.series2.value!!.size)
        assertEquals(-1, viewModel.selected2.value)
        assertEquals(true, viewModel.liveData3.value)
    }

    @Test
    fun withoutAStoredTokenTheRanksAreRefused() {
        // No token is saved, so the backend refuses the signed-in route. The ranks stay empty,
        // userRank turns true, and the event carries the session-expired text.
        val viewModel = leaderboard("sl-1")

        assertTrue(viewModel.series2.value!!.isEmpty())
        assertEquals(true, viewModel.userRank.value)
        assertEquals("Your session has expired. Please log in again.", viewModel.event.value!!.message)
    }

    @Test
    fun presignedUploadGoesWithoutTheStoredToken() {
        koin.get<AppPreferences>().saveAuthToken("token-104")
        val file = File(app.cacheDir, "pan.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val listener = Recorder()

        // 131 is passed in, yet the Recorder sees request code 79.
        ApiClient.uploadDocument(koin.get<ApiClient>(), StorageRoutes.uploadUrl("kyc", "pan.jpg"), file, listener, 131, javaClass)
        listener.await()

        // The storage answers an empty body; request 79 reports success with "" instead of a body.
        assertEquals(listOf("success 79 200 "), listener.events)
        assertArrayEquals(byteArrayOf(1, 2, 3), backend.state.uploads["kyc/pan.jpg"])
    }

    @Test
    fun unauthorizedAnswerLogsTheUserOut() {
        val prefs = koin.get<AppPreferences>()
        // A token the backend never registered makes the route answer 401. The app then restarts
        // at SplashAct with CLEAR_TASK and drops the stored token.
        prefs.saveAuthToken("token-unknown-to-the-backend")
        val call = koin.get<ApiClient2>().buildRetrofit().create(SeriesCall::class.java).currentSeries()
        val listener = Recorder()

        call.enqueue(ApiCallback(listener, 5))
        // Polls for the started activity because the 401 is handled on another thread, not inside
        // enqueue.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }

        val started = shadowOf(app).nextStartedActivity
        assertEquals(SplashAct::class.java.name, started.component!!.className)
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertFalse(prefs.hasAuthToken())
        assertTrue("the screen gets no callback for a 401", listener.events.isEmpty())
    }

    /** Records the callbacks a screen would get, in order. */
    class Recorder : ResponseCallback<Any> {
        /**
         * Synchronized because events can be added on a thread other than the one reading them.
         */
        val events: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())
        /**
         * Holds only the latest error, for tests that check its status or message.
         */
        var error: ResponseError? = null

        override fun onError(responseError: ResponseError, requestCode: Int, statusCode: Int) {
            error = responseError
            events.add("error $requestCode $statusCode ${responseError.message}")
        }

        override fun onSuccess(requestCode: Int, statusCode: Int, responseModel: Any) {
            events.add("success $requestCode $statusCode $responseModel")
        }

        /**
         * Returns on the first event. Tests then compare the whole list.
         */
        fun await() = waitFor { events.isNotEmpty() }
    }

    companion object {
        /** Runs posted main-thread work until the condition holds (OkHttp answers on its own threads). */
        fun waitFor(condition: () -> Boolean) {
            // Ten seconds in all, checked after each round. Each round drains posted main-thread
            // work, then sleeps 10 ms so the other threads can post more.
            val deadline = System.currentTimeMillis() + 10_000
            while (!condition()) {
                shadowOf(Looper.getMainLooper()).idle()
                assertTrue("timed out", System.currentTimeMillis() < deadline)
                Thread.sleep(10)
            }
            // One last drain runs whatever the final change posted, so follow-up LiveData updates
            // are in place before the asserts.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
