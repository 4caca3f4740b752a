/*
 * View model for a complaint's detail screen. It turns on a loading flag and starts a coroutine in
 * the view-model scope that fetches one complaint by id through ComplaintDetailLoader.
 */
package app.complaint;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.base2.BaseViewModel;
import app.base2.SingleEventLiveData;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import viewmodel.ComplaintViewModel;

public final class ComplaintStatusViewModel extends BaseViewModel<ComplaintViewModel> {
    public final ComplaintViewModel repo;
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public final SingleEventLiveData errorEvent = new SingleEventLiveData();

    public ComplaintStatusViewModel(ComplaintViewModel complaintViewModel) {
        super(complaintViewModel);
        this.repo = complaintViewModel;
    }

    /**
     * Loads one complaint for the detail screen (ComplaintDetailFrag); the loading flag is on until
     * it arrives, and the complaint is posted to errorEvent.
     */
    public final void loadComplaintDetails(String complaintId) {
        // setValue runs synchronously, so this must be called on the main thread, and observers
        // see the loading flag before the coroutine starts.
        loadingState.setValue(true);
        // The job belongs to viewModelScope, so it is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new ComplaintDetailLoader(this, complaintId).invoke(continuation));
    }
}
