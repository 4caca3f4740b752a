/*
 * Loads country, state and city lists from a JSON asset picked by the app locale, then answers
 * lookups on them. Construction does all the loading. After that, every method only reads the
 * three lists. States are linked to countries by countryId, and cities to states by stateId. The
 * picker and name-list methods filter on these links to build dependent choices. Lookups that find
 * no match, or run on empty lists, return an empty string or an empty list instead of null.
 */
package com.tornera.fantasy.helper

import android.content.Context

import androidx.annotation.Keep

import app.main.PickerItem

import com.google.gson.Gson
import com.tornera.fantasy.api.model.profile.City
import com.tornera.fantasy.api.model.profile.Country
import com.tornera.fantasy.api.model.profile.State

import org.json.JSONException
import org.koin.core.component.KoinComponent

import app.util.getAppLocale

import java.io.IOException
import java.io.InputStream
import java.util.Locale

@Keep
class CountryHelper(val context: Context) : KoinComponent {
    val countries = ArrayList<Country>()
    val states = ArrayList<State>()
    val cities = ArrayList<City>()

    /**
     * Gson parses the asset into a second CountryHelper that only carries the three lists. Those
     * lists are copied into this instance, so this instance holds the data.
     */
    init {
        try {
            val gson = Gson()
            val helper = gson.fromJson(
                loadJSONFromAsset(),
                CountryHelper::class.java
            ) as CountryHelper
            countries.clear()
            states.clear()
            cities.clear()
            countries.addAll(helper.countries)
            states.addAll(helper.states)
            cities.addAll(helper.cities)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * An English locale reads country.json, and any other locale reads country_bn.json. The whole
     * asset is read into one buffer, and an IOException returns null.
     */
    private fun loadJSONFromAsset(): String? {
        val json: String?
        try {
            val fileName = if (getAppLocale(context).language == Locale("en").language) {
                "country.json"
            } else {
                "country_bn.json"
            }
            val inputStream: InputStream = context.getAssets().open(fileName)
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            json = String(buffer, Charsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }
        return json
    }

    /**
     * Linear search in which the first match wins when ids repeat. An unknown id gives an empty
     * string.
     */
    fun getCountryName(countryID: String): String {
        if (countries.isNotEmpty())
            return countries.firstOrNull { it.id == countryID }?.countryName ?: ""
        return ""
    }

    fun getStateName(stateID: String): String {
        if (states.isNotEmpty())
            return states.firstOrNull { it.id == stateID }?.stateName ?: ""
        return ""
    }

    fun getCityName(cityID: String): String {
        if (cities.isNotEmpty())
            return cities.firstOrNull { it.id == cityID }?.cityName ?: ""
        return ""
    }


    /**
     * The reverse lookups match the exact, case-sensitive name and return an empty string when no
     * name matches.
     */
    fun getCountryID(countryName: String): String {
        if (countries.isNotEmpty())
            return countries.firstOrNull { it.countryName == countryName }?.id ?: ""
        return ""
    }

    fun getStateID(stateName: String): String {
        if (states.isNotEmpty())
            return states.firstOrNull { it.stateName == stateName }?.id ?: ""
        return ""
    }

    fun getCityID(cityName: String): String {
        if (cities.isNotEmpty())
            return cities.firstOrNull { it.cityName == cityName }?.id ?: ""
        return ""
    }

    /**
     * True only for a state with this id whose isRestricted is true. Unknown ids and null flags
     * give false.
     */
    fun isStateRestricted(stateID: String): Boolean {
        return states.firstOrNull { it.isRestricted == true && it.id == stateID }?.isRestricted ?: false
    }

    /**
     * Keeps list order and uses id as itemId and the name as itemTitle.
     */
    fun getCountryItemModel(): ArrayList<PickerItem> {
        val mList = ArrayList<PickerItem>()
        if (countries.isNotEmpty()) {
            for (x in countries) {
                val model = PickerItem().apply {
                    itemId = x.id
                    itemTitle = x.countryName
                }
                mList.add(model)
            }
        }
        return mList
    }

    /**
     * Keeps only the states whose countryId equals the argument, so an unknown country gives an
     * empty list.
     */
    fun getStateItemModel(countryID: String): ArrayList<PickerItem> {
        val mList = ArrayList<PickerItem>()
        if (states.isNotEmpty()) {
            val mStates = ArrayList<State>()
            states.filterTo(mStates) { it.countryId == countryID }
            for (x in mStates) {
                val model = PickerItem().apply {
                    itemId = x.id
                    itemTitle = x.stateName
                }
                mList.add(model)
            }
        }
        return mList
    }

    fun getCityItemModel(stateID: String): ArrayList<PickerItem> {
        val mList = ArrayList<PickerItem>()
        if (cities.isNotEmpty()) {
            val mCities = ArrayList<City>()
            cities.filterTo(mCities) { it.stateId == stateID }
            for (x in mCities) {
                val model = PickerItem().apply {
                    itemId = x.id
                    itemTitle = x.cityName
                }
                mList.add(model)
            }
        }
        return mList
    }

    /**
     * Returns names only, in list order. A chosen name can be mapped back to its id with
     * getStateID.
     */
    fun getStatesFromCountry(countryID: String): ArrayList<String> {
        return if (states.isNotEmpty()) {
            states.asSequence().filter { it.countryId == countryID }.map { it.stateName }
                .toCollection(ArrayList()) as ArrayList<String>
        } else {
            ArrayList()
        }
    }

    fun getCityFromState(stateID: String): ArrayList<String> {
        return if (cities.isNotEmpty()) {
            cities.asSequence().filter { it.stateId == stateID }.map { it.cityName }
                .toCollection(ArrayList()) as ArrayList<String>
        } else {
            ArrayList()
        }
    }
}
