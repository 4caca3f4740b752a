/*
 * Wraps the KYC API's Aadhaar verification as a suspending call.
 */
package viewmodel

import com.tornera.fantasy.api.model.profile.request.ReqAadharVerify
import com.tornera.fantasy.api.model.profile.response.ResAadhaarCard
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

class AadharVerifyCall(private val repo: KycViewModel, private val request: ReqAadharVerify) : suspend () -> Response<ResAadhaarCard> {
    /**
     * The continuation is passed straight to the API, which either returns the response at once or
     * suspends and resumes it later.
     */
    override suspend operator fun invoke() = suspendCoroutineUninterceptedOrReturn<Response<ResAadhaarCard>> { repo.kycApi.aadharVerify(request, it) }
}
