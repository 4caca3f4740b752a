/*
 * Confirms cancellation of a pending withdrawal on the transactions screen. On confirm it shows
 * progress and takes the withdrawal id held by the activity. It then sends a cancel request
 * through the profile service of the presenter's API client, and the presenter handles the
 * response through ApiCallback.
 */
package app.profile;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.presenter.TransactionsPresenter;
import com.tornera.fantasy.api.model.profile.response.PendingWithdrawal;
import com.tornera.fantasy.api.service.ProfileModule;
import com.tornera.fantasy.main.dashboard.profile.activity.TransactionsAct;
import kotlin.jvm.internal.Intrinsics;
import network.OnWithdrawalCancelListener;
import retrofit2.Call;

public final class CancelWithdrawalListener implements OnWithdrawalCancelListener {
    public final TransactionsAct activity;

    public CancelWithdrawalListener(TransactionsAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        // Progress is shown before the request is queued; hiding it is left to whatever handles
        // the response.
        this.activity.showProgress();
        String str = null;
        TransactionsPresenter transactionsPresenter = (TransactionsPresenter) this.activity.presenter.getValue();
        PendingWithdrawal pendingWithdrawal = this.activity.pendingWithdrawal;
        if (pendingWithdrawal != null) {
            str = pendingWithdrawal.getWithdrawId();
        }
        // With no pending withdrawal, or one without an id, an empty id is sent rather than the
        // request being skipped.
        if (str == null) {
            str = "";
        }
        transactionsPresenter.getClass();
        ApiClient apiClient = transactionsPresenter.resolveHelper();
        apiClient.getClass();
        ProfileModule profileModule = apiClient.getServices().getProfileModule();
        Intrinsics.checkNotNull(profileModule);
        Call call = profileModule.cancelTransaction(str);
        call.enqueue(new ApiCallback<>(transactionsPresenter, 73));
        // The queued call is registered under this class's simple name.
        ApiClient.trackCall(CancelWithdrawalListener.class.getSimpleName(), call);
    }
}
