/*
 * Asks the complaint API for an upload location for a local image by posting the file's name and
 * content type as JSON, returning the typed response.
 */
package viewmodel

import android.webkit.MimeTypeMap
import com.tornera.fantasy.api.model.more.response.ResGetImagePath
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.File

class AddComplaintImageCall(private val repo: ComplaintViewModel, private val file: File) : suspend () -> Response<ResGetImagePath> {
    override suspend operator fun invoke() : Response<ResGetImagePath> {
        // Flat key/value pairs, with the content type guessed from the extension; for photo.jpg
        // this gives image/jpeg, and an unknown type becomes an empty string.
        val params = arrayOf("sFileName", file.name, "sContentType", MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.absolutePath)) ?: "")
        val reqBody : HashMap<Any, Any> = hashMapOf()
        // Each even index is a key and the next index is its value, so the array must keep an even
        // length.
        params.forEachIndexed { index, anyVal ->
            if (index % 2 == 0) {
                reqBody[anyVal] = params[index + 1]
            }
        }
        val json= JSONObject(reqBody as Map<*, *>)
        val jsonObjectString = json.toString() //make to toString() so you can get the json string of map
        val postBody = jsonObjectString.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // The continuation goes to the API, which returns the response or resumes later.
        return suspendCoroutineUninterceptedOrReturn { repo.complaintApi.getUrlToUploadComplaintImage(postBody, it) }
    }
}
