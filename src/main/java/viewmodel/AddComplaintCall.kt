package viewmodel

import com.tornera.fantasy.api.model.more.request.ReqAddComplaint

class AddComplaintCall(private val repo: ComplaintRepo, private val complaint: ReqAddComplaint)  {
    /**
     * Sends the complaint as given; exceptions from the API reach the caller.
     */
    suspend operator fun invoke() = repo.complaintApi.addComplaint(complaint)
}
