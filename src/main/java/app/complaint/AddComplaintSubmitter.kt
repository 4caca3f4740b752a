/*
 * Submits a complaint through the view model's repository. When a file is given, it first asks for
 * an upload target, keeps the returned path and uploads the file to the returned URL. Only then
 * does it send the complaint with that path. A returned complaint is put at the front of the
 * shared complaints list, and the response is emitted to the LiveData scope. isLoading is raised
 * at the start and cleared before each return.
 */
package app.complaint

import android.util.Log
import androidx.lifecycle.LiveDataScope
import com.tornera.fantasy.api.model.more.request.ReqAddComplaint
import com.tornera.fantasy.api.model.more.response.Complaint
import com.tornera.fantasy.api.model.more.response.ResAddComplaints
import com.tornera.fantasy.api.model.more.response.ResGetImagePath
import com.tornera.fantasy.api.model.more.response.S3Image
import viewmodel.AddComplaintCall
import viewmodel.AddComplaintImageCall
import viewmodel.UploadComplaintImageCall
import java.io.File

/** Submits a new complaint, uploading the image first when one is given. */
internal class AddComplaintSubmitter(
    private val viewModel: ComplaintFaqViewModel,
    private val imageFile: File?,
    private val name: String,
    private val email: String,
    private val phone: String,
    private val message: String,
) {
    suspend operator fun invoke(scope: LiveDataScope<ResAddComplaints?>) {
        viewModel.isLoading.value = true
        val repo = viewModel.repo
        var imagePath: String? = null
        if (imageFile != null) {
            val imgRes = repo.processRequest(AddComplaintImageCall(repo, imageFile)) as ResGetImagePath?
            val image: S3Image? = imgRes?.image
            imagePath = image?.sPath
            val url = image?.sUrl
            // If no upload URL comes back, the submission stops and nothing is emitted.
            if (url == null) { viewModel.isLoading.value = false; return }
            val ok = repo.processBooleanRequest(UploadComplaintImageCall(repo, url, imageFile)) as Boolean
            Log.e("IMAGE-----------", ok.toString())
            // A failed upload emits null, and the complaint is not sent.
            if (!ok) { scope.emit(null); viewModel.isLoading.value = false; return }
        }
        // imagePath stays null when no file was given.
        val req = ReqAddComplaint(name, email, phone, message, imagePath)
        val res = repo.processRequest(AddComplaintCall(repo, req)) as ResAddComplaints?
        res?.data?.let { data:Complaint->
            val list = viewModel.complaints.value as ArrayList<Complaint>
            // Index 0 puts the newest complaint at the top.
            list.add(0, data)
            viewModel.complaints.postValue(viewModel.complaints.value)
        }
        scope.emit(res)
        viewModel.isLoading.value = false
    }
}
