/*
 * Turns one PAN check into a suspend call: kycApi.panVerify receives the continuation and either
 * returns the response or suspends until it resumes.
 */
package viewmodel

import com.tornera.fantasy.api.model.profile.request.ReqPanVerify
import com.tornera.fantasy.api.model.profile.response.ResPanCard
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

/**
 * repo and request are fixed at construction, so every invoke sends the same request.
 */
class PanVerifyCall(private val repo: KycViewModel, private val request: ReqPanVerify) : suspend () -> Response<ResPanCard> {
    /**
     * Forwards the request to kycApi as given; exceptions reach the caller.
     */
    override suspend operator fun invoke() = suspendCoroutineUninterceptedOrReturn<Response<ResPanCard>> { repo.kycApi.panVerify(request, it) }
}
