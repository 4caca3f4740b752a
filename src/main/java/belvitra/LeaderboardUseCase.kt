package belvitra

import androidx.lifecycle.MutableLiveData
import app.base2.BaseViewModel
import app.base2.SingleEventLiveData
import com.tornera.fantasy.api.model.BaseResponse
import com.tornera.fantasy.api.model.leaderboard.response.LeaderboardSeries

/** The series list screen's state: the current and the recently completed series. */
class LeaderboardUseCase(private val remoteSource: LeaderboardRemoteSource) :
    BaseViewModel<LeaderboardRemoteSource>(remoteSource) {

    @JvmField
    val showShimmer = MutableLiveData<Boolean>()

    /** The same LiveData as [response]: errors of the series calls. */
    @JvmField
    val errorEvent: SingleEventLiveData<BaseResponse> = response

    @JvmField
    val currentSeriesData = MutableLiveData<ArrayList<LeaderboardSeries>>()

    @JvmField
    val completedSeriesData = MutableLiveData<ArrayList<LeaderboardSeries>>()

    /** Loads both lists; a list whose call failed is left as it was. */
    suspend fun loadSeries() {
        isLoading.value = true
        remoteSource.getCurrentSeries()?.seriesList?.let { currentSeriesData.value = it }
        remoteSource.getCompletedSeries()?.seriesList?.let { completedSeriesData.value = it }
        showShimmer.value = false
        isLoading.value = false
    }
}
