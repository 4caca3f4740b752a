package app.complaint

import com.tornera.fantasy.api.model.more.response.ResComplaintDetail
import viewmodel.GetComplaintDetailCall

/** Complaint detail loader: posts the complaint to [ComplaintDetailViewModel.errorEvent]. */
internal class ComplaintDetailLoader(
    private val viewModel: ComplaintDetailViewModel,
    private val complaintId: String,
) {
    /**
     * The complaint is posted only when both the response and its complaint are non-null; loading
     * is cleared either way.
     */
    suspend operator fun invoke() {
        val res = viewModel.repository.processRequest(GetComplaintDetailCall(viewModel.repository, complaintId, null)) as ResComplaintDetail?
        res?.complaint?.let { viewModel.errorEvent.k(it) }
        viewModel.loadingState.k(false)
    }
}
