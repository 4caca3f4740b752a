package app.view;

import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.profile.response.ResPendingWithdrawal;
import com.tornera.fantasy.api.model.profile.transactions.ResDepositInvoice;
import com.tornera.fantasy.api.model.profile.transactions.ResDownloadInvoice;
import com.tornera.fantasy.api.model.profile.transactions.TransactionResponseModel;

/**
 * What TransactionsPresenter hands its view: transactions 20, pending withdrawal 72, cancelled
 * withdrawal 73, invoice list 125, invoice download 126, the reply of code 127, and failures.
 */
public interface TransactionsView {
    void onTransactionList(TransactionResponseModel transactionResponseModel);

    void onPendingWithdrawal(ResPendingWithdrawal resPendingWithdrawal);

    void onActionResponse(BaseResponse baseResponse);

    void onDepositInvoice(ResDepositInvoice resDepositInvoice);

    void onDownloadInvoice(ResDownloadInvoice resDownloadInvoice);

    void onBaseResponse(BaseResponse baseResponse);

    void onApiError(int requestCode, int responseCode, String message);
}
