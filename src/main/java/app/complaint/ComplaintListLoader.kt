/*
 * Fetches one page of complaints for the given limit and offset and merges it into the view
 * model's existing complaints list in place.
 */
package app.complaint

import com.tornera.fantasy.api.model.more.response.Complaint
import com.tornera.fantasy.api.model.more.response.ResComplainList
import viewmodel.GetComplaintListCall

/** Loads paged complaint list, replaces or appends per offset. */
internal class ComplaintListLoader(
    private val viewModel: ComplaintFaqViewModel,
    private val limit: Int,
    private val offset: Int,
) {
    suspend operator fun invoke() {
        val res = viewModel.repo.processRequest(GetComplaintListCall(viewModel.repo, limit, offset)) as ResComplainList?
        val list = res?.data as List<Complaint>?
        if (list != null && list.size < limit) {
            // A short page needs no extra handling here.
        }
        // Offset 0 is a fresh load, so old entries are dropped first; with limit 20, offset 20
        // appends after them. A null response at offset 0 leaves the list empty.
        if (offset == 0) (viewModel.complaints.value as ArrayList<Complaint>).clear()
        if (list != null) (viewModel.complaints.value as ArrayList<Complaint>).addAll(list)
        // The same changed list is posted again so its observers are notified.
        viewModel.complaints.postValue(viewModel.complaints.value)
        viewModel.isLoading.value = false
    }
}
