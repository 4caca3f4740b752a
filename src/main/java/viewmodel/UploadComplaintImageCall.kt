package viewmodel

import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class UploadComplaintImageCall(private val repo: ComplaintRepo, private val complaintId: String, private val file: File)  {
    /**
     * Reads the whole file into memory, then sends its bytes as the request body.
     */
    suspend operator fun invoke() = repo.complaintApi.uploadComplaintImageOnUrl(complaintId, RequestBody.create("application/octet".toMediaTypeOrNull(), file.readBytes()))
}
