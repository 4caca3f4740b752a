/*
 * Requests the invoice list and single-invoice downloads and routes transaction replies to a
 * TransactionsView. Each request method enqueues a call with an ApiCallback tagged by a request
 * code and tracks it under the caller's class name. onSuccess maps each code to one typed view
 * method, and onError forwards every failure to onApiError. The apiClient property exposes the
 * same ApiClient so callers can enqueue other transaction calls whose replies arrive here by code.
 */
package app.presenter

import app.api.ApiCallback
import app.api.ApiClient
import app.api.ResponseCallback
import app.base2.BaseActivity
import app.base2.BaseFragment2
import com.tornera.fantasy.api.ResponseError
import com.tornera.fantasy.api.model.BaseResponse
import com.tornera.fantasy.api.model.profile.response.ResPendingWithdrawal
import com.tornera.fantasy.api.model.profile.transactions.ResDepositInvoice
import com.tornera.fantasy.api.model.profile.transactions.ResDownloadInvoice
import com.tornera.fantasy.api.model.profile.transactions.TransactionResponseModel
import app.view.TransactionsView

class TransactionsPresenter(private val transactionsView: TransactionsView) : ResponseCallback<Any> {

    fun getInvoiceList(pageNumber: Int, callerClass: Class<*>) {
        val api = resolveHelper()
        // Pages are requested with a fixed size of 10, and the reply is code 125, delivered to
        // onDepositInvoice.
        val call = api.getServices().getProfileModule()!!.getInvoiceList(pageNumber, 10)
        call.enqueue(ApiCallback(this, 125))
        ApiClient.trackCall(callerClass.simpleName, call)
    }

    /** Downloads one invoice; the reply arrives as code 126 (onDownloadInvoice). */
    fun downloadInvoice(invoiceId: Int, callerClass: Class<*>) {
        val api = resolveHelper()
        val call = api.getServices().getProfileModule()!!.downloadInvoice(invoiceId)
        call.enqueue(ApiCallback(this, 126))
        ApiClient.trackCall(callerClass.simpleName, call)
    }

    /** The ApiClient callers enqueue their own transaction calls on (same as resolveHelper). */
    val apiClient: ApiClient
        get() = resolveHelper()

    fun resolveHelper(): ApiClient {
        // A BaseFragment2 view supplies its cacheManager. Any other view is cast to BaseActivity
        // and throws ClassCastException if it is not one.
        val view = transactionsView
        if (view is BaseFragment2) {
            return view.cacheManager
        } else {
            return (view as BaseActivity).sessionManager
        }
    }

    override fun onSuccess(requestCode: Int, responseCode: Int, responseModel: Any) {
        // Codes 73 and 127 both carry a BaseResponse but reach different view methods. A code not
        // listed here is ignored.
        when (requestCode) {
            20 -> transactionsView.onTransactionList(
                responseModel as TransactionResponseModel
            )
            72 -> transactionsView.onPendingWithdrawal(responseModel as ResPendingWithdrawal)
            73 -> transactionsView.onActionResponse(responseModel as BaseResponse)
            125 -> transactionsView.onDepositInvoice(responseModel as ResDepositInvoice)
            126 -> transactionsView.onDownloadInvoice(responseModel as ResDownloadInvoice)
            127 -> transactionsView.onBaseResponse(responseModel as BaseResponse)
        }
    }

    override fun onError(error: ResponseError, requestCode: Int, responseCode: Int) {
        // A null error message reaches the view as an empty string.
        transactionsView.onApiError(requestCode, responseCode, error.message ?: "")
    }
}
