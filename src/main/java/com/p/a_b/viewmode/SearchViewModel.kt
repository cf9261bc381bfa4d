/*
 * Loads the hot-city list for the city picker and exposes it, together with any error, as
 * LiveData. loadHopCities sends one request. Its success callback parses the body with Gson into
 * hopCity, and both a parse failure and a request failure land in error.
 */
package com.p.a_b.viewmode

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.p.a_b.ApiUrls
import com.p.a_b.WeatherHttpClient
import com.p.a_b.base_bean.bean.Citys
import com.p.a_b.base_bean.bean.SearchCityBean

/**
 * The city picker's data: the hot cities from the server, the search result list and the load
 * error.
 */
class SearchViewModel : BaseViewModel() {
    private val hopCity = MutableLiveData<SearchCityBean>()
    private val cityList = MutableLiveData<List<Citys>>()
    private val error = MutableLiveData<Exception>()

    fun getHopCity(): LiveData<SearchCityBean> = hopCity
    /**
     * Unlike the other getters, this one hands out the mutable list, so callers can set it
     * directly.
     */
    fun getCityList(): MutableLiveData<List<Citys>> = cityList
    fun getError(): LiveData<Exception> = error

    fun loadHopCities(context: Context) {
        WeatherHttpClient.instance.get2(ApiUrls.hotCityUrl, object : WeatherHttpClient.ResponseCallback {
            override fun onSuccess(data: String) {
                try {
                    // The value is set, not posted, so these callbacks must run on the main
                    // thread.
                    hopCity.value = Gson().fromJson(data, SearchCityBean::class.java)
                } catch (e: JsonParseException) {
                    error.value = e
                }
            }

            override fun onError(statusCode: Int, e: Exception) {
                error.value = e
            }
        })
    }
}
