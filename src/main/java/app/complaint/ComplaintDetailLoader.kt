/*
 * Fetches one complaint by id and publishes it on the view model's errorEvent. A null response or
 * a missing complaint leaves errorEvent as it was.
 */
package app.complaint

import com.tornera.fantasy.api.model.more.response.ResComplaintDetail
import viewmodel.GetComplaintDetailCall

/** Complaint detail loader: posts the complaint to [ComplaintStatusViewModel.errorEvent]. */
internal class ComplaintDetailLoader(
    private val viewModel: ComplaintStatusViewModel,
    private val complaintId: String,
) {
    suspend operator fun invoke() {
        val res = viewModel.repo.processRequest(GetComplaintDetailCall(viewModel.repo, complaintId)) as ResComplaintDetail?
        res?.complaint?.let { viewModel.errorEvent.value = it }
        // Loading is cleared whether or not a complaint came back.
        viewModel.loadingState.value = false
    }
}
