package app.base2

import com.fantasy.sg11.R
import com.google.gson.Gson
import com.tornera.fantasy.api.model.BaseResponse
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import kotlin.reflect.KClass
import network.NetworkChecker
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Response

/**
 * Failures are reported through responseLiveData; callers only get null or false.
 */
abstract class BaseRepository : KoinComponent {
    private val gson: Gson by inject()
    @JvmField
    val responseLiveData = SingleEventLiveData<BaseResponse>()

    /**
     * Processes a Retrofit API call and returns the response data.
     * If the request fails or encounters an error, an appropriate error response is posted to [responseLiveData].
     *
     * @param call The Retrofit suspend function call to be processed.
     * @return The response data, or null if an error occurred.
     */
    suspend fun <T> processRequest(call: suspend () -> Response<T>?): T? {
        try {
            // No call is made while offline, and the error is reported with status 400.
            if (!connectivityHelper.isNetworkAvailable()) {
                responseLiveData.postValue(BaseResponse().apply {
                    message = connectivityHelper.context.getString(R.string.error_internet_connection)
                    status = 400
                })
                return null
            }
            val response = call()

            // A null or unsuccessful response goes to the error branch; a null response falls to
            // status 400.
            if (response != null && response.isSuccessful) {
                val data = response.body()
                // An HTTP success whose BaseResponse status is not 200 is treated as an error.
                // Non-BaseResponse bodies, including a null body, are returned unchecked.
                if (data is BaseResponse) {
                    if (data.getStatus() != 200) {
                        responseLiveData.postValue(data)
                        return null
                    }
                }
                return data
            } else {
                // Handle error response by parsing the error body and posting it to responseLiveData
                return when (response?.code()) {
                    409 -> {
                        // A parsed error body is posted as-is; the fallback carries status 409.
                        var error = response?.let { parseError(it, BaseResponse::class) }
                        if (error == null) {
                            error = BaseResponse().apply {
                                message = message ?: "Something went wrong"
                                status = 409
                            }
                        }
                        responseLiveData.postValue(error)
                        return null
                    }

                    else -> {
                        // Every other code is posted from the parsed body, or with a fallback of
                        // status 400.
                        var error = response?.let { parseError(it, BaseResponse::class) }
                        if (error == null) {
                            error = BaseResponse().apply {
                                message = "Something went wrong"
                                status = 400
                            }
                        }
                        responseLiveData.postValue(error)
                        return null
                    }
                }
            }
        } catch (th: Throwable) {
            if (th is CancellationException) throw th
            th.printStackTrace()
            // Handle exceptions by posting an error response to responseLiveData
            responseLiveData.postValue(BaseResponse().apply {
                // Connectivity is checked again here, so an exception caused by losing the network
                // gets the connection message.
                message =
                    if (connectivityHelper.isNetworkAvailable()) "Something went wrong" else connectivityHelper.context.getString(
                        R.string.error_internet_connection
                    )
                status = 400
            })

            // Return null to indicate an error
            return null
        }
    }

    /**
     * Same reporting as processRequest, but the call must return a non-null Response.
     */
    suspend fun <T> processBooleanRequest(call: suspend () -> Response<T>): Boolean {
        try {
            if (!connectivityHelper.isNetworkAvailable()) {
                responseLiveData.postValue(BaseResponse().apply {
                    message = connectivityHelper.context.getString(R.string.error_internet_connection)
                    status = 400
                })
                return false
            }
            val response = call()

            if (!response.isSuccessful) {
                // Handle error response by parsing the error body and posting it to responseLiveData
                val error = parseError(response, BaseResponse::class) ?: BaseResponse().apply {
                    message = "Something went wrong"
                    status = 400
                }
                responseLiveData.postValue(error)
                return false
            }

            val data = response.body()
            if (data is BaseResponse && data.getStatus() != 200) {
                responseLiveData.postValue(data)
                return false
            }
            // This is always true at this point, because unsuccessful responses returned earlier.
            return response.isSuccessful
        } catch (th: Throwable) {
            if (th is CancellationException) throw th
            th.printStackTrace()
            // Handle exceptions by posting an error response to responseLiveData
            responseLiveData.postValue(BaseResponse().apply {
                message =
                    if (connectivityHelper.isNetworkAvailable()) "Something went wrong" else connectivityHelper.context.getString(
                        R.string.error_internet_connection
                    )
                status = 400
            })

            return false
        }
    }


    /**
     * Parses an error response body and returns a [BaseResponse] object.
     *
     * @param response The Retrofit [Response] object containing the error response.
     * @return The [BaseResponse] object representing the parsed error response, or `null` if parsing failed.
     */
    @Throws(IOException::class)
    private fun <T : BaseResponse> parseError(response: Response<*>, clazz: KClass<T>): T? {
        return if (!response.isSuccessful) {
            // Only unsuccessful responses are parsed. ResponseBody.string() consumes the body, so
            // it can be read once.
            response.errorBody()?.let { errorBody ->
                errorBody.string()?.let { errorBodyString ->
                    @Suppress("UNCHECKED_CAST")
                    gson.fromJson(errorBodyString, clazz.java)
                }
            }
        } else null
    }

    /**
     * Resolved lazily through Koin on first use, so declaring it after the methods that use it is
     * fine.
     */
    private val connectivityHelper: NetworkChecker by inject()


}
