/*
 * Lists the user's deposit tax invoices in pages, grouped under date headers, and downloads a
 * tapped invoice through DownloadManager. TransactionsPresenter fetches pages and calls back into
 * onDepositInvoice or onApiError. The scroll listener and pull-to-refresh both ask for the page in
 * pageNumber. isLoading and isLastPage stop overlapping or useless requests, and invoiceItems
 * holds everything loaded so far. After a download is queued, a bottom sheet reports the result,
 * and on success the server is told the invoice was downloaded.
 */
package com.tornera.fantasy.main.dashboard.profile.activity

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.ApiCallback
import app.api.ApiClient
import app.base2.BaseActivity
import app.presenter.TransactionsPresenter
import app.profile.InvoiceDownloadListener
import app.profile.TaxInvoiceClickListener
import app.profile2.InvoiceListAdapter
import com.fantasy.sg11.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textview.MaterialTextView
import com.tornera.fantasy.api.model.BaseResponse
import com.tornera.fantasy.api.model.profile.response.ResPendingWithdrawal
import com.tornera.fantasy.api.model.profile.transactions.InvoiceListItem
import com.tornera.fantasy.api.model.profile.transactions.ResDepositInvoice
import com.tornera.fantasy.api.model.profile.transactions.ResDownloadInvoice
import com.tornera.fantasy.api.model.profile.transactions.TransactionResponseModel
import java.text.SimpleDateFormat
import java.util.Locale
import app.view.TransactionsView

class TaxInvoiceDownloadAct : BaseActivity(), TransactionsView,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Zero-based index of the next page to request. It only moves forward in onDepositInvoice, so
     * after an error the same page is asked for again.
     */
    var pageNumber = DEFAULT_PAGE
    /**
     * Set when a next-page request starts from scrolling, and cleared by either the success
     * callback or the error callback; while set, scrolling sends no more requests.
     */
    var isLoading = false
    /**
     * Set once a page comes back with fewer than pageSize invoices; only onRefresh clears it.
     */
    var isLastPage = false
    /**
     * Invoice id sent with the download acknowledgement in showDownloadResult.
     */
    @JvmField var invoiceId = 0
    private val viewCache = mutableMapOf<Int, View>()
    private val screenName = TaxInvoiceDownloadAct::class.java.simpleName
    val presenter by lazy { TransactionsPresenter(this) }
    /**
     * Date headers and invoice rows from all pages loaded so far, in display order; it is cleared
     * on refresh.
     */
    private val invoiceItems = ArrayList<InvoiceListItem>()
    /**
     * Number of invoices counted on a page. Header rows are not counted.
     */
    private val pageSize = 10
    /**
     * Used in the download title and file name, e.g. "Invoice_<number>.pdf".
     */
    @JvmField var invoiceNumber = ""

    companion object {
        const val DEFAULT_PAGE = 0
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_tax_invoice_download
    }

    override fun init() {
        findViewCached(R.id.layout_no_data_invoice)!!.findViewById<AppCompatImageView>(R.id.iv_no_data)
            .setImageResource(R.drawable.ic_no_data_point_system)
        findViewCached(R.id.layout_no_data_invoice)!!.findViewById<TextView>(R.id.tv_no_data_message).text=getString(R.string.tax_invoices_will_be_available_once_you_deposit_cash)
        (findViewCached(R.id.txt_title) as AppCompatTextView).text=getString(R.string.tax_invoice)
        // Loads the first page, which is DEFAULT_PAGE here.
        presenter.getInvoiceList(pageNumber, TaxInvoiceDownloadAct::class.java)
        (findViewCached(R.id.iv_back) as AppCompatImageView).setOnClickListener { onBackPressed() }

        // A tapped invoice is downloaded through InvoiceDownloadListener, which keeps its number and id here.
        val adapter = InvoiceListAdapter(invoiceItems, InvoiceDownloadListener(this))
        (findViewCached(R.id.rv_invoice_list) as RecyclerView).adapter = adapter
        (findViewCached(R.id.rv_invoice_list)as RecyclerView).layoutManager = LinearLayoutManager(this)

        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                if (!isLoading && !isLastPage) {
                    // Fires once the last item is on screen, e.g. 10 items with 6 visible starting
                    // at position 4 gives 6 + 4 >= 10. A negative first position means no row is
                    // laid out yet.
                    if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
                        (findViewCached(R.id.progress_load_more_tax) as ProgressBar?)?.visibility =
                            View.VISIBLE
                        isLoading = true
                        // Request the next page
                        presenter.getInvoiceList(pageNumber,TaxInvoiceDownloadAct::class.java)
                    }
                }
            }
        }
        (findViewCached(R.id.rv_invoice_list) as RecyclerView).addOnScrollListener(scrollListener)
        (findViewCached(R.id.swipe_refresh_layout) as SwipeRefreshLayout).setOnRefreshListener(this)

    }

    override fun onRefresh() {
        // Starts again from page 0 and allows loading more pages. The list is emptied and the
        // adapter told before the new request is sent.
        pageNumber=0
        isLastPage = false
        invoiceItems.clear()
        (findViewCached(R.id.rv_invoice_list) as RecyclerView?)?.adapter?.notifyDataSetChanged()
        presenter.getInvoiceList(pageNumber,TaxInvoiceDownloadAct::class.java)
        (findViewCached(R.id.swipe_refresh_layout) as SwipeRefreshLayout).isRefreshing = false // Hide the refreshing indicator

    }

    override fun getSessionId(): String {
        return screenName
    }

    override fun getDefaultScreenTag(): String? {
        return null
    }

    // Only views that were found are cached
    private fun findViewCached(id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            // Returns null without caching when the id is not in the layout.
            cached = findViewById<View>(id) ?: return null
            viewCache[id] = cached
        }
        return cached
    }

    //----------------------------Presenter callbacks----------------------
    override fun onTransactionList(transactionResponseModel: TransactionResponseModel) {
    }

    override fun onDepositInvoice(response: ResDepositInvoice) {
        // Hides both the full-screen progress and the load-more spinner for any page result.
        hideProgress()
        (findViewCached(R.id.progress_load_more_tax) as ProgressBar).visibility = View.GONE
        (findViewCached(R.id.iv_download_all) as ImageView).setOnClickListener(TaxInvoiceClickListener())
        // The empty view shows only when this page and every earlier page are empty, so an empty
        // later page keeps the list shown.
        findViewCached(R.id.layout_no_data_invoice)!!.visibility = if (response.data.isEmpty() && invoiceItems.isEmpty()) View.VISIBLE else View.GONE
        (findViewCached(R.id.rv_invoice_list)as RecyclerView).visibility = if (response.data.isNotEmpty() || invoiceItems.isNotEmpty()) View.VISIBLE else View.GONE
        isLoading = false
        val invoices = response.data ?: listOf()
        // Server times are parsed with this pattern and shown with the day-month-year pattern
        // below, so invoices from the same day fall into one group whatever their time.
        val inputDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val outputDateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
        // Group the invoices by processed date
        val groupedInvoices = invoices.groupBy {
            val date = inputDateFormat.parse(it.dProcessedDate)!!
            outputDateFormat.format(date)
        }
        val mappedList = mutableListOf<InvoiceListItem>()
        // groupBy keeps the order of first appearance, so groups follow the server's order.
        groupedInvoices.forEach { (date, invoices) ->
            // Add the date header for the group, unless the previous page ended on the same day
            if (mappedList.isNotEmpty() || (invoiceItems.lastOrNull() as? InvoiceListItem.InvoiceItem)?.dProcessedDate != date)
                mappedList.add(InvoiceListItem.DateHeader(date))

            // Add each invoice under the header
            invoices.forEach { invoice ->
                mappedList.add(
                    InvoiceListItem.InvoiceItem(
                        id = invoice.id,
                        nCash = "₹" + invoice.nCash,
                        sInvoiceNo = invoice.sInvoiceNo,
                        dProcessedDate = date
                    )
                )
            }
        }
        // Only the appended range is announced, e.g. 12 existing rows and 8 new ones give an
        // insert at 12 with count 8.
        val newItemStartIndex = invoiceItems.size
        invoiceItems.addAll(mappedList)
        (findViewCached(R.id.rv_invoice_list)as RecyclerView).adapter?.notifyItemRangeInserted(newItemStartIndex,mappedList.size)
        // Handle pagination
        pageNumber++
        if (invoices.size < pageSize) {
            // No more data to load
            isLastPage = true
        }
    }

    override fun onDownloadInvoice(response: ResDownloadInvoice) {
        // Download URL returned for the invoice chosen through InvoiceDownloadListener.
        val response = response.data.sFileUrl
        val title = "Invoice_$invoiceNumber"
        try {
            val uri = Uri.parse(response)
            val request = DownloadManager.Request(uri)
            //Set title and description
            request.setTitle(title)
            request.setDescription("Saving $title")

            // To notify the Client that the file is being downloaded
            request.allowScanningByMediaScanner()
            // Keeps the system notification visible after the download finishes.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // Saves into the shared Downloads folder under the title plus ".pdf".
            request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                "$title.pdf"
            )

            //Get DownloadManager Service
            val downloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager

            //Enqueue the Download
            downloadManager.enqueue(request)
            // Success here means the request was queued with DownloadManager, not that the file
            // has finished downloading.
            showDownloadResult(true)
        } catch (exp: Exception) {
            // Any exception from parsing, building or queueing the request shows the failure sheet
            // instead.
            showDownloadResult(false)
            exp.printStackTrace()
        }
    }

    override fun onPendingWithdrawal(response: ResPendingWithdrawal) {
    }

    override fun onActionResponse(response: BaseResponse) {
        Log.e("ACK---1", response.toString())
    }

    override fun onBaseResponse(response: BaseResponse) {
    }

    override fun onApiError(code: Int, requestId: Int, message: String) {
        // Clears the loading flag so scrolling can ask for the same page again.
        isLoading = false
        // Empty view and list visibility depend only on what was loaded before this failure.
        findViewCached(R.id.layout_no_data_invoice)!!.visibility = if (invoiceItems.isEmpty()) View.VISIBLE else View.GONE
        (findViewCached(R.id.rv_invoice_list)as RecyclerView).visibility = if (invoiceItems.isNotEmpty()) View.VISIBLE else View.GONE
        hideProgress()
        (findViewCached(R.id.progress_load_more_tax) as ProgressBar).visibility = View.GONE
        showErrorSnackbar(message)
    }

    private fun showDownloadResult(responseSuccess: Boolean) {
        val dialog = BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme)
        val v = View.inflate(this, R.layout.dialog_invoice_download, null)
        if (responseSuccess) {
            v.findViewById<TextView>(R.id.tv_dialog_title).text=getString(R.string.download_successful)
            v.findViewById<AppCompatImageView>(R.id.iv_invoice_download_status).setImageResource(R.drawable.ic_download_invoice_success)
            v.findViewById<AppCompatTextView>(R.id.tv_invoice_download_message).text=getString(R.string.invoice_downloaded_successfully)
            // Acknowledge the download to the server
            val module = presenter.apiClient.services.profileModule!!
            val call = module.acknowledgeDownload(invoiceId)
            call.enqueue(ApiCallback(presenter, 127))
            // Registers the call with ApiClient under this activity's simple name.
            ApiClient.trackCall(TaxInvoiceDownloadAct::class.java.simpleName, call)
        }else{
            v.findViewById<TextView>(R.id.tv_dialog_title).text=getString(R.string.download_failed)
            v.findViewById<AppCompatImageView>(R.id.iv_invoice_download_status).setImageResource(R.drawable.ic_download_invoice_success)
            v.findViewById<AppCompatTextView>(R.id.tv_invoice_download_message).text=getString(R.string.there_was_an_issue_in_processing_your_invoice_please_try_again_or_contact_support)
        }
        dialog.setContentView(v)
        // The sheet stays open until the okay button dismisses it.
        v.findViewById<MaterialTextView>(R.id.button_okay_invoice).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
