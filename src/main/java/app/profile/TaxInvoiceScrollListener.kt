/*
 * Requests the next invoice page once the last visible row is within three of the list's end,
 * unless a load is running or the last page has arrived. For example, with 20 rows and index 17
 * visible, 20 <= 20 triggers a load. isLoading is set before the request, so later scroll events
 * cannot issue duplicates.
 */
package app.profile

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tornera.fantasy.main.dashboard.profile.activity.TaxInvoiceDownloadAct

class TaxInvoiceScrollListener(
    private val activity: TaxInvoiceDownloadAct
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Throws if the RecyclerView uses another layout manager type.
        val manager = recyclerView.layoutManager as LinearLayoutManager
        val totalItemCount = manager.itemCount
        val lastVisibleItem = manager.findLastVisibleItemPosition()
        if (!activity.isLoading && !activity.isLastPage) {
            if (totalItemCount <= lastVisibleItem + 3) {
                activity.isLoading = true
                activity.presenter.getInvoiceList(activity.pageNumber, TaxInvoiceScrollListener::class.java)
            }
        }
    }
}
