/*
 * Fetches the Aadhaar rule reward, writes a cash or bonus offer text into the view model's
 * aadhaarNumber, then passes the response data to an ActionRunnable.
 */
package app.complaint

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import android.os.Handler
import app.callbacks2.ActionRunnable
import com.tornera.fantasy.api.model.profile.response.ResAadharRule
import viewmodel.AadharRuleRequest

/** Aadhar rule bonus: AadharRuleRequest -> ResAadharRule.Data -> ActionRunnable. */
internal class AadharRuleLoader(private val viewModel: KycVerificationViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val res = viewModel.repository.processRequest(AadharRuleRequest(viewModel.repository)) as ResAadharRule?
        val data = res?.data
        // With nAmount 50, "C" gives "Get 50 Cash" and "B" gives "Get 50 Bonus"; any other type or
        // a null response keeps the previous text.
        if (data?.eType == "C") viewModel.aadhaarNumber.value = "Get ${data?.nAmount} Cash"
        else if (data?.eType == "B") viewModel.aadhaarNumber.value = "Get ${data?.nAmount} Bonus"
        // Runs on the calling thread's Looper after 100 ms, even when data is null.
        Handler().postDelayed(
            ActionRunnable(data, viewModel, 2),
            100)
    }
}
