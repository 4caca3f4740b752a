package viewmodel

import com.tornera.fantasy.api.model.profile.request.ReqAadharVerify

class AadharVerifyCall(private val repo: KycRepo, private val request: ReqAadharVerify) {
    /**
     * Forwards the request to kycApi as given; exceptions reach the caller.
     */
    suspend operator fun invoke() = repo.kycApi.aadharVerify(request)
}
