/*
 * Fetches the complaint FAQ list from the complaint API and suspends until the response arrives.
 */
package viewmodel

import com.tornera.fantasy.api.model.more.response.ResComplaintFaqList
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

class GetFaqsCall(private val repo: ComplaintViewModel) : suspend () -> Response<ResComplaintFaqList> {
    override suspend operator fun invoke() = suspendCoroutineUninterceptedOrReturn<Response<ResComplaintFaqList>> { repo.complaintApi.getFaqList(it) }
}
