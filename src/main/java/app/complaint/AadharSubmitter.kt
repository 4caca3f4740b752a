package app.complaint

import com.tornera.fantasy.api.model.profile.request.ReqAadharVerify
import com.tornera.fantasy.api.model.profile.response.ResAadhaarCard
import viewmodel.AadharVerifyCall

/** Sends the Aadhaar verification request to the backend, then applies the response. */
class AadharSubmitter(private val viewModel: KycVerificationViewModel) {

    suspend operator fun invoke() {
        val vm = viewModel
        // The request carries only the Aadhaar page index, as a trimmed string.
        val params = ReqAadharVerify(
            vm.aadhaarPageIndex.value.toString().trim(),
        )
        val repo = vm.repository
        val resAadhaarCard =
            repo.execute(AadharVerifyCall(repo, params)) as? ResAadhaarCard
        // A null or differently typed result skips the handler, but loading is still cleared.
        resAadhaarCard?.let { vm.handleAadhaarResponse(it) }
        vm.loading.value = false
    }
}
