package viewmodel

import com.tornera.fantasy.api.model.profile.response.ResAadharRule
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

class AadharRuleRequest(private val repo: KycViewModel) : suspend () -> Response<ResAadharRule> {
    /**
     * Requests the Aadhaar rule (the cash or bonus offered for verifying); returned unchanged.
     */
    override suspend operator fun invoke() = suspendCoroutineUninterceptedOrReturn<Response<ResAadharRule>> { repo.kycApi.getAadharRule(it) }
}
