/*
 * Fetches the complaint FAQ list from the view model's repository and stores it in faqs.
 */
package app.complaint

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.tornera.fantasy.api.model.more.response.ResComplaintFaqList
import viewmodel.GetFaqsCall

/** Loads the complaint FAQs and posts them to [ComplaintFaqViewModel.faqs]. */
internal class ComplaintFaqLoader(private val viewModel: ComplaintFaqViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val res = viewModel.repo.processRequest(GetFaqsCall(viewModel.repo)) as ResComplaintFaqList?
        res?.complaintFaqList?.let { viewModel.faqs.value = it }
    }
}
