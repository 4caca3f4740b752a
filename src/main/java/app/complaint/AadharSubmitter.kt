/*
 * Builds an Aadhaar verification request from the trimmed aadhaarPageIndex value, sends it through
 * the view model's repository, and passes a typed response to handleAadhaarResponse before
 * clearing the loading flag.
 */
package app.complaint

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.tornera.fantasy.api.model.profile.request.ReqAadharVerify
import com.tornera.fantasy.api.model.profile.response.ResAadhaarCard
import viewmodel.AadharVerifyCall

/** Sends the Aadhaar verification request to the backend, then applies the response. */
class AadharSubmitter(private val viewModel: KycVerificationViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        val params = ReqAadharVerify(
            vm.aadhaarPageIndex.get().toString().trim(),
        )
        val repo = vm.repository
        val resAadhaarCard =
            repo.processRequest(AadharVerifyCall(repo, params)) as? ResAadhaarCard
        resAadhaarCard?.let { vm.handleAadhaarResponse(it) }
        vm.loading.value = false
    }
}
