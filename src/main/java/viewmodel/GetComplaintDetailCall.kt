/*
 * Fetches a single complaint by its id from the complaint API, suspending until the response is
 * ready.
 */
package viewmodel

import com.tornera.fantasy.api.model.more.response.ResComplaintDetail
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

class GetComplaintDetailCall(private val repo: ComplaintViewModel, private val complaintId: String) : suspend () -> Response<ResComplaintDetail> {
    override suspend operator fun invoke() = suspendCoroutineUninterceptedOrReturn<Response<ResComplaintDetail>> { repo.complaintApi.getComplaint(complaintId, it) }
}
