package belvitra

import androidx.lifecycle.MutableLiveData
import app.base2.BaseViewModel
import app.base2.SingleEventLiveData
import com.tornera.fantasy.api.model.BaseResponse
import com.tornera.fantasy.api.model.leaderboard.response.LeaderboardRank
import com.tornera.fantasy.api.model.leaderboard.response.LeaderboardSeries
import network.AppPreferences

/** The series leaderboard screen's state: the ranks of one series and the user's own rank. */
class LeaderboardViewModel(private val remoteSource: LeaderboardRemoteSource, private val prefs: AppPreferences) :
    BaseViewModel<LeaderboardRemoteSource>(remoteSource) {

    /** The series shown, handed over by the detail screen. */
    @JvmField
    var series: LeaderboardSeries? = null

    /** The ranks; the list adapter holds this list, so it is refilled in place and posted again. */
    @JvmField
    val series2 = MutableLiveData(ArrayList<LeaderboardRank>())

    /** Shimmer shown while the ranks load. */
    @JvmField
    val liveData1 = MutableLiveData<Boolean>()

    /** The same LiveData as [response]: errors of the rank calls. */
    @JvmField
    val event: SingleEventLiveData<BaseResponse> = response

    /** True when the series has no ranks yet. */
    @JvmField
    val userRank = MutableLiveData<Boolean>()

    /** The user's own rank, shown in the sticky rows. */
    @JvmField
    val selected = MutableLiveData<LeaderboardRank>()

    /** The user's position in the rank list, -1 when the user is not in it. */
    @JvmField
    val selected2 = MutableLiveData<Int>()

    /** The first three ranks, for the winner cards. */
    @JvmField
    val liveData2 = MutableLiveData<Triple<LeaderboardRank?, LeaderboardRank?, LeaderboardRank?>>()

    /** True when the user has no rank in this series, so the sticky rows stay hidden. */
    @JvmField
    val liveData3 = MutableLiveData<Boolean>()

    suspend fun loadRanks() {
        val seriesId = series?.id ?: return
        liveData1.value = true
        val ranks = remoteSource.getSeriesRanks(seriesId)?.rankList ?: ArrayList()
        val myRank = remoteSource.getMyRank(seriesId)?.myRank
        // The user's own row: the server's my-rank answer names it, else the stored profile does.
        val userId = myRank?.id ?: prefs.getUser()?.id
        ranks.forEach { it.isMyRank = userId != null && it.id == userId }
        val list = series2.value!!
        list.clear()
        list.addAll(ranks)
        liveData2.value = Triple(ranks.getOrNull(0), ranks.getOrNull(1), ranks.getOrNull(2))
        userRank.value = ranks.isEmpty()
        liveData3.value = myRank == null
        myRank?.let {
            it.isMyRank = true
            selected.value = it
        }
        selected2.value = ranks.indexOfFirst { it.isMyRank }
        isLoading.value = false
        liveData1.value = false
        series2.value = list
    }
}
