package viewmodel

import com.tornera.fantasy.api.model.profile.response.ResKYCDetail
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

class KycDetailRequest(private val repo: KycViewModel) : suspend () -> Response<ResKYCDetail> {
    /**
     * Requests the user's KYC documents and their statuses; the result is returned unchanged.
     */
    override suspend operator fun invoke() = suspendCoroutineUninterceptedOrReturn<Response<ResKYCDetail>> { repo.kycApi.getKYCDocDetails(it) }
}
