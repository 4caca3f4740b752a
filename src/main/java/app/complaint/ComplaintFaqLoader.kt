package app.complaint

import com.tornera.fantasy.api.model.more.response.ResComplaintFaqList
import viewmodel.GetFaqsCall

/** Loads the complaint FAQs and posts them to [ComplaintViewModel.faqs]. */
internal class ComplaintFaqLoader(private val viewModel: ComplaintViewModel) {
    /**
     * FAQs are posted only when both the response and its list are non-null; otherwise the
     * previous value stays.
     */
    suspend operator fun invoke() {
        val res = viewModel.repository.processRequest(GetFaqsCall(viewModel.repository, null)) as ResComplaintFaqList?
        res?.complaintFaqList?.let { viewModel.faqs.k(it) }
    }
}
