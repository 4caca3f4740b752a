package startup

import app.ui.form.FlagState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import viewmodel.CheckMaintenanceCall
import viewmodel.ComplaintViewModel

/**
 * The start-up job FantasyApp launches in GlobalScope: asks the backend whether it is under
 * maintenance and hands the answer to FlagState.enabled, which every BaseActivity observes
 * (CallbackObserver tag 0 shows the full-screen maintenance dialog while it is true).
 */
class GameLauncher(
    private val complaintRepo: Lazy<ComplaintViewModel>,
    private val flagState: Lazy<FlagState>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private val checkMaintenance: suspend () -> Unit = {
        val repo = complaintRepo.value
        // Failures are reported through the repository and count as "not under maintenance".
        val response = repo.processRequest { CheckMaintenanceCall(repo)() }
        flagState.value.enabled.postValue(response?.data?.bIsMaintenanceMode == true)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        checkMaintenance.startCoroutineUninterceptedOrReturn(completion)
}
