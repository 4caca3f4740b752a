/*
 * Submits a new complaint through the complaint API and suspends until the response arrives.
 */
package viewmodel

import com.tornera.fantasy.api.model.more.request.ReqAddComplaint
import com.tornera.fantasy.api.model.more.response.ResAddComplaints
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

class AddComplaintCall(private val repo: ComplaintViewModel, private val complaint: ReqAddComplaint) : suspend () -> Response<ResAddComplaints> {
    /**
     * The API call receives the continuation and either returns the response or the suspended
     * marker.
     */
    override suspend operator fun invoke() = suspendCoroutineUninterceptedOrReturn<Response<ResAddComplaints>> { repo.complaintApi.addComplaint(complaint, it) }
}
