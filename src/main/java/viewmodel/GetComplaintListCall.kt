/*
 * Fetches one page of complaints, passing page and page size through unchanged to the complaint
 * API.
 */
package viewmodel

import com.tornera.fantasy.api.model.more.response.ResComplainList
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

class GetComplaintListCall(private val repo: ComplaintViewModel, private val page: Int, private val pageSize: Int) : suspend () -> Response<ResComplainList> {
    override suspend operator fun invoke() = suspendCoroutineUninterceptedOrReturn<Response<ResComplainList>> { repo.complaintApi.getComplaintList(page, pageSize, it) }
}
