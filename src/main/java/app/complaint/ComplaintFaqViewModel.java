package app.complaint;

import androidx.lifecycle.MutableLiveData;

import com.tornera.fantasy.api.model.more.response.Complaint;
import com.tornera.fantasy.api.model.more.response.ResComplaintFaq;

import java.util.ArrayList;

import app.base2.BaseViewModel;
import app.base2.SingleEventLiveData;
import viewmodel.ComplaintViewModel;

public final class ComplaintFaqViewModel extends BaseViewModel<ComplaintViewModel> {
    public final ComplaintViewModel repo;
    public final MutableLiveData<ArrayList<Complaint>> complaints;
    /**
     * FAQ results are published through a SingleEventLiveData, unlike the complaint list.
     */
    public final SingleEventLiveData<ArrayList<ResComplaintFaq>> faqs;

    public ComplaintFaqViewModel(ComplaintViewModel complaintViewModel) {
        super(complaintViewModel);
        this.repo = complaintViewModel;
        // The complaint list starts as an empty list, not null, so observers can read it before
        // any load finishes.
        this.complaints = new MutableLiveData<>(new ArrayList());
        this.faqs = new SingleEventLiveData<>();
    }
}
