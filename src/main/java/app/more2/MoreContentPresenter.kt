/*
 * Starts API calls for the "more" content screens and sends each response, by request code, to the
 * matching show method of a ConditionsView, with errors going to onApiError. Each loader passes
 * its code to ApiCallback, which brings the reply back to onSuccess or onError with that code.
 * onSuccess also handles codes 39, 50, 77 and 40, which no method here requests. The point-system
 * reply is flattened from raw JSON into PointSystem rows, and the API client is taken from the
 * view.
 */
package app.more2

import app.api.ApiCallback
import app.api.ApiClient
import app.api.ResponseCallback
import app.base2.BaseActivity
import app.base2.BaseFragment2
import app.util.FormatUtils
import app.more.ConditionsView
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.tornera.fantasy.api.ResponseError
import com.tornera.fantasy.api.model.enums.ResCss
import com.tornera.fantasy.api.model.home.response.ResScoreCard
import com.tornera.fantasy.api.model.more.response.ResOfferList
import com.tornera.fantasy.api.model.more.response.ResSiteContent
import com.tornera.fantasy.api.model.more.response.ResStaticContent
import com.tornera.fantasy.api.model.pointsdata.pointssystem.PointSystem

class MoreContentPresenter(val view: ConditionsView) : ResponseCallback<Any> {

    override fun onSuccess(requestCode: Int, extra: Int, responseModel: Any) {
        // Codes not listed here are ignored, and no view method is called.
        when (requestCode) {
            39 -> {
                view.showStaticContent(responseModel as ResStaticContent)

            }
            50 -> {
                view.showSiteContent(responseModel as ResSiteContent)

            }
            501 -> {
                view.showCss(responseModel as ResCss)

            }
            102 -> {
                view.showScoreCard(responseModel as ResScoreCard)

            }
            77 -> {
                // A missing data array becomes an empty one, so the view still gets an empty list.
                val jsonArray = FormatUtils.jsonArray(responseModel as JsonElement, "data") ?: JsonArray()
                val pointSystems: ArrayList<PointSystem> = ArrayList<PointSystem>()
                for (obj in jsonArray) {
                    val jsonObject = obj.asJsonObject
                    // An element with nPoint is parsed whole, one with aPoint expands into a row
                    // per inner entry, and one with neither adds nothing. If parsing throws, the
                    // trace is printed and the loop continues, keeping any rows already added from
                    // that element.
                    try {
                        if (jsonObject.has("nPoint")) {
                            jsonObject.has("nPoint")
                            pointSystems.add(FormatUtils.parse(PointSystem::class.java, jsonObject))
                        } else if (jsonObject.has("aPoint")) {
                            val aPoint = FormatUtils.jsonArray(jsonObject, "aPoint") ?: JsonArray()
                            for (nPoint in aPoint) {
                                val nPointObj = nPoint.asJsonObject
                                // Key and name come from the outer object and the range fields
                                // from each inner one. For example, an aPoint of three entries
                                // gives three rows with the same key and name, each with point set
                                // to null.
                                val pointSystem = PointSystem()
                                pointSystem.key = FormatUtils.getString(jsonObject, "sKey")
                                pointSystem.name = FormatUtils.getString(jsonObject, "sName")
                                pointSystem.minimumValue = FormatUtils.getString(nPointObj, "nMinValue")
                                pointSystem.attributeRangeFrom = FormatUtils.getString(nPointObj, "nRangeFrom")
                                pointSystem.attributeRangeTo = FormatUtils.getString(nPointObj, "nRangeTo")
                                pointSystem.bonus = FormatUtils.getString(nPointObj, "nBonus")
                                pointSystem.point = null
                                pointSystems.add(pointSystem)
                            }
                        }
                    } catch (exp: Exception) {
                        exp.printStackTrace()
                    }
                }
                // Grouped by sKey (stable, so the rows of one aPoint entry keep their order): the
                // sticky headers of the point-system list start a section where the name changes.
                pointSystems.sortWith(compareBy { it.key })
                view.showPointSystems(pointSystems)
            }
            40 -> {
                view.showOfferList(responseModel as ResOfferList)
            }
        }
    }

    override fun onError(error: ResponseError, requestCode: Int, extra: Int) {
        view.onApiError(requestCode, extra, error.message ?: "")
    }

    fun getApiHelper(): ApiClient {
        // A BaseFragment2 supplies its cacheManager. Any other view is cast to BaseActivity, which
        // throws if the view is neither.
        return when (view) {
            is BaseFragment2 -> view.cacheManager
            else -> (view as BaseActivity).sessionManager
        }
    }


    /** The name the content screens use for getApiHelper. */
    val apiClient: ApiClient
        get() = getApiHelper()

    fun loadCss(clazz: Class<*>, key: String) {
        val call = getApiHelper().getServices().getMoreModule()!!.getCss(key)
        // Code 501 routes the reply to the ResCss branch of onSuccess. The call is then tracked
        // under the caller's simple class name.
        call.enqueue(ApiCallback(this, 501))
        ApiClient.trackCall(clazz.simpleName, call)
    }

    fun loadScorecard(clazz: Class<*>, matchKey: String?) {
        val call = getApiHelper().getServices().getHomeModule()!!.viewScorecard(matchKey)
        call.enqueue(ApiCallback(this, 102))
        ApiClient.trackCall(clazz.simpleName, call)
    }
}
