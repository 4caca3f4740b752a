/*
 * Uploads an image for one complaint as a raw application/octet body to the complaint API.
 */
package viewmodel

import com.google.gson.JsonObject
import java.io.File
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class UploadComplaintImageCall(private val repo: ComplaintViewModel, private val complaintId: String, private val file: File) : suspend () -> Response<JsonObject> {
    /**
     * The whole file is read into memory before the request starts, so very large files are held
     * entirely in memory.
     */
    override suspend operator fun invoke() = suspendCoroutineUninterceptedOrReturn<Response<JsonObject>> { repo.complaintApi.uploadComplaintImageOnUrl(complaintId, RequestBody.create("application/octet".toMediaTypeOrNull(), file.readBytes()), it) }
}
