/*
 * Reads a bundled JSON asset of articles, parses it with Gson into a list and publishes it through
 * LiveData for observers.
 */
package com.p.a_b.viewmode

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.p.a_b.base_bean.bean.GoodArticle
import com.p.a_b.common.AssetUtils

class WeatherChildViewModel : BaseViewModel() {
    val articles = MutableLiveData<List<GoodArticle>>()

    fun loadData(context: Context) {
        launch {
            val jsonText = AssetUtils.read("good_article.json", context)
            val type = object : TypeToken<List<GoodArticle>>() {}.type
            val list: List<GoodArticle> = Gson().fromJson(jsonText, type)
            // postValue can be called from any thread, so the list reaches observers whatever
            // dispatcher launch runs on.
            articles.postValue(list)
        }
    }
}
