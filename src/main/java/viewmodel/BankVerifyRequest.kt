package viewmodel

import com.tornera.fantasy.api.model.profile.request.ReqAddBank
import com.tornera.fantasy.api.model.profile.response.ResBankVerification
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

class BankVerifyRequest(private val repo: KycViewModel, private val request: ReqAddBank) : suspend () -> Response<ResBankVerification> {
    /**
     * Sends the bank details for the penny-drop check as given; exceptions reach the caller.
     */
    override suspend operator fun invoke() = suspendCoroutineUninterceptedOrReturn<Response<ResBankVerification>> { repo.kycApi.bankVerify(request, it) }
}
