/*
 * Asks the complaint API whether the service is under maintenance and suspends until the response
 * arrives.
 */
package viewmodel

import com.tornera.fantasy.api.model.more.response.ResMaintenance
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

class CheckMaintenanceCall(private val repo: ComplaintViewModel) : suspend () -> Response<ResMaintenance> {
    override suspend operator fun invoke() = suspendCoroutineUninterceptedOrReturn<Response<ResMaintenance>> { repo.complaintApi.checkUnderMaintenance(it) }
}
