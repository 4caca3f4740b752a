/*
 * View model for the complaint and FAQ screens. It exposes a complaint list that starts empty and
 * a one-shot FAQ holder. It submits new complaints through a LiveData-backed coroutine that hands
 * the work to AddComplaintSubmitter.
 */
package app.complaint;

import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tornera.fantasy.api.model.more.response.Complaint;
import com.tornera.fantasy.api.model.more.response.ResAddComplaints;
import com.tornera.fantasy.api.model.more.response.ResComplaintFaq;

import java.io.File;

import java.util.ArrayList;

import app.base2.BaseViewModel;
import app.base2.SingleEventLiveData;
import viewmodel.ComplaintViewModel;

public final class ComplaintFaqViewModel extends BaseViewModel<ComplaintViewModel> {
    public final ComplaintViewModel repo;
    /**
     * Observers see an empty list, not null, before any update.
     */
    public final MutableLiveData<ArrayList<Complaint>> complaints;
    public final SingleEventLiveData<ArrayList<ResComplaintFaq>> faqs;

    public ComplaintFaqViewModel(ComplaintViewModel complaintViewModel) {
        super(complaintViewModel);
        this.repo = complaintViewModel;
        this.complaints = new MutableLiveData<>(new ArrayList());
        this.faqs = new SingleEventLiveData<>();
    }

    /**
     * Raises a complaint (AddComplaintFrag's submit): the image, when there is one, goes to a
     * pre-signed URL first. The answer (null when the upload failed) is emitted once.
     */
    public final LiveData<ResAddComplaints> addComplaintApi(File imageFile, String description, String subject, String category, String subCategory) {
        // Each call returns a new LiveData. The androidx liveData builder runs its block only once
        // the LiveData has an active observer, so nothing is sent until the caller observes the
        // result.
        return CoroutineLiveDataKt.liveData((scope, continuation) ->
                new AddComplaintSubmitter(this, imageFile, description, subject, category, subCategory).invoke(scope, continuation));
    }
}
