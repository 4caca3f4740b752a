/*
 * Builds a bank verification request from the view model's ocrValue and panPageIndex, sends it
 * through the repository, and hands a ResBankVerification result to handleBankResponse before
 * clearing loading.
 */
package app.complaint

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.tornera.fantasy.api.model.profile.request.ReqAddBank
import com.tornera.fantasy.api.model.profile.response.ResBankVerification
import viewmodel.BankVerifyRequest

/** Sends the bank-verification payload to the backend, then applies the response. */
class BankSubmitter(private val viewModel: KycVerificationViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        val params =
            ReqAddBank(
                vm.ocrValue.get().toString().trim(),
                vm.panPageIndex.get().toString(),
            )
        val repo = vm.repository
        val resBankVerification =
            repo.processRequest(BankVerifyRequest(repo, params)) as? ResBankVerification
        resBankVerification?.let { vm.handleBankResponse(it) }
        vm.loading.value = false
    }
}
