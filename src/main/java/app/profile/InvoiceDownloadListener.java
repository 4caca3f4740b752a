/*
 * Requests a tax invoice download when an invoice row is acted on. It sends the download call for
 * the given id through the presenter's profile service. It then records the invoice number and id
 * on the activity.
 */
package app.profile;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.presenter.TransactionsPresenter;
import app.profile2.InvoiceListAdapter;
import com.tornera.fantasy.api.service.ProfileModule;
import com.tornera.fantasy.main.dashboard.profile.activity.TaxInvoiceDownloadAct;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;

public final class InvoiceDownloadListener implements InvoiceListAdapter.InvoiceClickListener {
    public final TaxInvoiceDownloadAct activity;

    public InvoiceDownloadListener(TaxInvoiceDownloadAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onInvoiceAction(int invoiceId, String invoiceNumber) {
        // A null invoice number throws here, before any request is sent.
        Intrinsics.checkNotNullParameter(invoiceNumber, "invoiceNumber");
        int i = TaxInvoiceDownloadAct.DEFAULT_PAGE;
        TransactionsPresenter presenter = activity.getPresenter();
        presenter.getClass();
        ApiClient apiClient = presenter.resolveHelper();
        apiClient.getClass();
        ProfileModule profileModule = apiClient.getServices().getProfileModule();
        Intrinsics.checkNotNull(profileModule);
        Call call = profileModule.downloadInvoice(invoiceId);
        call.enqueue(new ApiCallback<>(presenter, 126));
        ApiClient.trackCall(InvoiceDownloadListener.class.getSimpleName(), call);
        // These are stored after the call is queued, so the activity holds the number and id of
        // the most recently requested invoice.
        activity.invoiceNumber = invoiceNumber;
        activity.invoiceId = invoiceId;
    }
}
