package app.complaint;

import androidx.lifecycle.MutableLiveData;

import app.base2.BaseViewModel;
import app.base2.SingleEventLiveData;
import viewmodel.ComplaintViewModel;

/**
 * Holds the loading flag and error event for the complaint status screen. repo is the same object
 * handed to the base class.
 */
public final class ComplaintStatusViewModel extends BaseViewModel<ComplaintViewModel> {
    public final ComplaintViewModel repo;
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public final SingleEventLiveData errorEvent = new SingleEventLiveData();

    public ComplaintStatusViewModel(ComplaintViewModel complaintViewModel) {
        super(complaintViewModel);
        this.repo = complaintViewModel;
    }
}
