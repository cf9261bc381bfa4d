/*
 * Lets the user pick a city and stores it in the saved city list kept under
 * WeatherFragment.CITY_KEY. On start the view model loads a list into hotCities, which the
 * hot-city adapter shows. The keyboard's search action filters that same list and posts the
 * matches to the view model's city list, whose observer fills the search adapter or hides it.
 * Tapping a city in either list calls addCity. In single mode it replaces the saved list; in multi
 * mode it appends with a cap of five and a duplicate check. It then closes the screen.
 */
package com.p.a_b.weather

import DplusApi.EventTracker
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.p.a_b.base_bean.bean.CityBean
import com.p.a_b.base_bean.bean.Citys
import com.p.a_b.base_bean.bean.SearchCityBean
import com.p.a_b.common.databinding.AcAddCityBinding
import com.p.a_b.viewmode.SearchViewModel
import com.p.a_b.weather.base.BaseWeatherActivity
import weatheradapter.CitySearchAdapter
import weatheradapter.HotCityAdapter

class AddCityActivity : BaseWeatherActivity<AcAddCityBinding>() {

    /**
     * Created in initView; while it is null, notify calls are skipped.
     */
    private var searchAdapter: CitySearchAdapter? = null

    private var hotCityAdapter: HotCityAdapter?= null

    /**
     * Backs hotCityAdapter and is the only source that searchCity filters. It is refilled in
     * place, so the adapter keeps the same list object.
     */
    private val hotCities = arrayListOf<Citys>()

    /**
     * Backs searchAdapter; showSearchList replaces its contents in place.
     */
    private val searchCities = arrayListOf<Citys>()

    private val mViewModel: SearchViewModel by lazy {
        ViewModelProvider(this)
            .get(SearchViewModel::class.java)
    }
    /**
     * Mirrors the "saveCurrentItem" preference: read in initView, and written back as true after a
     * city is appended in multi mode.
     */
    private var currentItemSaved = false
    /**
     * Reset to true at the start of each addCity call, then cleared by the duplicate scan if the
     * areaCode is already saved.
     */
    private var cityNotDuplicated = true
    /**
     * Comes from the "isMulti" intent extra and defaults to true; false means the saved list holds
     * only one city.
     */
    private var multiSelect = true


    var tag = AddCityActivity::class.java.simpleName


    private fun onCloseClicked(view: View) {
        finish()
    }

    override fun finish() {
        // Every close route here goes through finish, so the keyboard is hidden on any exit.
        hideKeyboard()
        super.finish()
    }

    override fun initData() {
        mViewModel.loadHopCities(this@AddCityActivity)

        mViewModel.getHopCity().observe(this) {
            handleSearchResult(it)
        }

        mViewModel.getCityList().observe(this) {
            // An empty match list shows a not-found toast and hides the result list rather than
            // showing it empty.
            if (it.size > 0) {
                showSearchList(it)
                viewBinding.rvSearch.visibility = View.VISIBLE
            } else {
                Toast.makeText(this@AddCityActivity, "抱歉未找到当前城市", Toast.LENGTH_SHORT).show()
                viewBinding.rvSearch.visibility = View.GONE
            }
        }

        mViewModel.getError().observe(this) { exception ->
            Toast.makeText(this@AddCityActivity, "请检查当前网络设置", Toast.LENGTH_SHORT).show()
        }
    }

    override fun initListener() {


        viewBinding.tvClose.setOnClickListener {onCloseClicked(it) }

        //输入框确认开始搜索
        viewBinding.etSearch.setOnEditorActionListener(object: TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the keyboard's search action starts a search and consumes the event. Other
                // actions return false so default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchCity()
                    return true
                }
                return false
            }

        })
    }

    override fun initView() {
        currentItemSaved = SharedPrefUtil.getValue(this@AddCityActivity, "saveCurrentItem", false) as Boolean
        multiSelect = intent.getBooleanExtra("isMulti", true)
        setupTransparentStatusBar()
        searchAdapter = CitySearchAdapter(this, searchCities, { city ->
            addCity(city)
        })
        viewBinding.rvSearch.adapter=searchAdapter


        hotCityAdapter = HotCityAdapter(hotCities) { hopCity ->
            addCity(hopCity)
        }
        viewBinding.rvHotCity.adapter = hotCityAdapter
        afterInit()

    }

    private fun afterInit() {

    }

    /**
     * 隐藏键盘
     */
    private fun hideKeyboard() {
        val view = currentFocus
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * 添加城市
     */
    fun addCity(city: Citys) {
        cityNotDuplicated=true
        // The city id becomes the areaCode string that the duplicate check compares, e.g. id 101
        // gives "101".
        val cityBean = CityBean(city.id.toString() + "", city.district, false)
        // A missing stored list starts out empty, so the first add works in either mode.
        var cityBeans =
            SharedPrefUtil.loadList(this@AddCityActivity, WeatherFragment.CITY_KEY) ?: arrayListOf()

        //添加城市有限制，最多只能添加五个城市
        run {
            // In multi-select mode the cap of 5 is checked before the duplicate scan, so a full
            // list shows the cap message even for a city already in it.
            if (multiSelect && cityBeans.size >= 5) {
                Toast.makeText(this@AddCityActivity, "最多能添加5个", Toast.LENGTH_SHORT).show()
                // run is inline, so this return leaves addCity itself and nothing is saved.
                return
            }
            for (bean in cityBeans) {
                if (bean.areaCode == cityBean.areaCode) {
                    cityNotDuplicated = false
                }
            }

            // Single mode ignores the duplicate flag: the stored list is cleared and holds just
            // this city, even if it was already there.
            if (!multiSelect) {
                cityBeans.clear()
                cityBeans.add(cityBean)

                SharedPrefUtil.saveList(
                    this@AddCityActivity,
                    WeatherFragment.CITY_KEY,
                    cityBeans
                )
                //添加城市完成
                finish()
            } else {

                // Example: with three stored cities and a new areaCode not among them, the list
                // grows to four, is saved, and the screen closes.
                if (!cityNotDuplicated) {
                    Toast.makeText(this@AddCityActivity, "相同的城市已存在", Toast.LENGTH_SHORT).show()
                } else {

                    cityBeans.add(cityBean)
                    SharedPrefUtil.saveList(
                        this@AddCityActivity,
                        WeatherFragment.CITY_KEY,
                        cityBeans
                    )
                    currentItemSaved = cityBeans.isNotEmpty() && cityBeans.size > 0
                    finish()
                    SharedPrefUtil.putValue(this, "saveCurrentItem", currentItemSaved)
                    finish()
                }
            }
        }
    }

    /**
     * 搜索定位城市
     */
    private fun searchCity() {
        // Blank input does nothing. Matching is a substring test on district over the loaded
        // hot-city list only, with no server query.
        val searchKey = viewBinding.etSearch.text.toString()

        val searchList = ArrayList<Citys>()
        if (searchKey.isNotEmpty()) {
            // If that list has not loaded yet, the user is asked to retry later instead of getting
            // an empty result.
            if (hotCities.size > 0) {
                for (city in hotCities) {
                    if (city.district.contains(searchKey)) {
                        searchList.add(city)
                    }
                }
                // Posting to the view model's list sends the matches through the observer in
                // initData, which shows them or reports that none were found.
                mViewModel.getCityList().postValue(searchList)
            } else {
                Toast.makeText(this@AddCityActivity, "请稍后再查询", Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun handleSearchResult(result: SearchCityBean) {
        val cities = ArrayList<Citys>()
        // Copies the response's result into a fresh list before replacing the contents of
        // hotCities.
        cities.addAll(result.result)

        hotCities.clear()
        hotCities.addAll(cities)

        hotCityAdapter?.notifyDataSetChanged()
    }

    fun showSearchList(cities: List<Citys>) {
        viewBinding.rvSearch.visibility = View.VISIBLE

        //更新adapter数据
        searchCities.clear()
        searchCities.addAll(cities)
        searchAdapter?.notifyDataSetChanged()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key logs a "weather_back" event through EventTracker and closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventTracker.getInstance().trackEvent("weather_back")
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }

}
