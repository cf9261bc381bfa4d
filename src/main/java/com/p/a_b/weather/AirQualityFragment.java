/*
 * Shows the current air-quality readings, temperature and weather icon for one city, and wires the
 * tiles that open related pages. The city arrives as a Serializable argument that onCreateView
 * reads into cityBean before delegating view creation to the base class. loadData first resolves
 * that city's name to a location, then issues two separate requests keyed by the location id: one
 * fills the pollutant details, the other the temperature and icon. loadData dereferences cityBean,
 * so it relies on the arguments having been read first.
 */
package com.p.a_b.weather;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.p.a_b.ExtendedinformationActivity;
import com.p.a_b.WeatherUtils;
import com.p.a_b.base_bean.bean.CityBean;
import com.p.a_b.common.databinding.ToolsFrAirQualityChildBinding;
import com.p.a_b.http.WeatherBeanInfo;
import com.p.a_b.http.WeatherCityBean;

import java.text.DecimalFormat;

public class AirQualityFragment extends BaseWeatherFragment<ToolsFrAirQualityChildBinding> {

    /**
     * Pattern "0.##" prints at most two fraction digits and drops trailing zeros, so 3.50 becomes
     * "3.5" and 4.0 becomes "4".
     */
    public DecimalFormat decimalFormat = new DecimalFormat("0.##");

    /**
     * Filled from the "bean" argument in onCreateView; stays null when the fragment has no
     * arguments, which would make loadData throw.
     */
    public CityBean cityBean;

    /**
     * The key "bean" must match the one onCreateView reads back.
     */
    public static AirQualityFragment newInstance(CityBean cityBean) {
        AirQualityFragment fragment = new AirQualityFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", cityBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void loadData() {
        // Both data requests below depend on the id this lookup returns, so nothing is shown until
        // it succeeds.
        WeatherUtils.Companion.lookupCityLocation(cityBean.getCityName(), new WeatherUtils.CityLocationListener() {
            @Override
            public void onSuccess(WeatherCityBean.CityLocation cityLocation) {
                // A null location or any failure callback leaves every view as it was, since the
                // onFail bodies are empty.
                if (cityLocation != null) {
                    // Neither request waits for the other in this code, so each can fill its own
                    // views even when the other fails.
                    WeatherUtils.Companion.getWeatherAirNow(cityLocation.getId(), new WeatherUtils.WeatherAirListener() {
                        @Override
                        public void onSuccess(WeatherBeanInfo beanInfo) {
                            // 处理空气质量
                            showAirQuality(beanInfo);
                        }

                        @Override
                        public void onFail() {

                        }
                    });

                    WeatherUtils.Companion.getWeatherNow(cityLocation.getId(), new WeatherUtils.WeatherNowListener() {
                        @Override
                        public void onSuccess(WeatherBeanInfo beanInfo) {
                            // 显示当前温度和天气图标
                            getBinding().airStatusTxt.setText(beanInfo.getNow().getTemp());
                            // The icon is picked from the weather's text description, not from a
                            // code.
                            WeatherUtils.Companion.setWeatherIcon(beanInfo.getNow().getText(), getBinding().airStatusImg);
                        }

                        @Override
                        public void onFail() {

                        }
                    });

                }
            }

            @Override
            public void onFail() {

            }
        });
    }

    @Override
    public void onBindingReady(ToolsFrAirQualityChildBinding binding) {
        // The local asset page path and its title travel as the extras "url" and "title".
        binding.homeItemLayout2.setOnClickListener(v -> {
            // 打开WebView加载页面
            Intent intent = new Intent(requireActivity(), WeatherWebViewActivity.class);
            // 加载本地网页
            intent.putExtra("url", "file:///android_asset/ershisijieqi/index.html");
            intent.putExtra("title", "24节气");
            startActivity(intent);
        });

        binding.homeItemLayout3.setOnClickListener(v -> {
            // 暂无操作

        });

        // This tile and the next start the same activity and differ only in the integer passed, 0
        // here and 1 there.
        binding.homeItemLayoutYinyang.setOnClickListener(v -> {
            ExtendedinformationActivity.Companion.start(requireActivity(), 0);
        });

        binding.homeItemLayoutYali.setOnClickListener(v -> {
            ExtendedinformationActivity.Companion.start(requireActivity(), 1);
        });
    }

    /**
     * A null result returns early and keeps earlier values; getNow() is used without a null check,
     * so a result lacking it throws.
     */
    public final void showAirQuality(final WeatherBeanInfo beanInfo) {
        if (beanInfo == null) {
            return;
        }
        getBinding().layoutAirQualityDetails.pm25.setText(beanInfo.getNow().getPm2p5());
        getBinding().layoutAirQualityDetails.pm10.setText(beanInfo.getNow().getPm10());
        getBinding().layoutAirQualityDetails.no2.setText(beanInfo.getNow().getNo2());
        getBinding().layoutAirQualityDetails.co2.setText(beanInfo.getNow().getCo());
        getBinding().layoutAirQualityDetails.so2.setText(beanInfo.getNow().getSo2());
        getBinding().layoutAirQualityDetails.o3.setText(beanInfo.getNow().getO3());

        // The category is shown after a fixed label, while the level number goes to its own view.
        getBinding().airQualityStatus.setText("空气质量：" + beanInfo.getNow().getCategory());
        getBinding().airQualityNum.setText(beanInfo.getNow().getLevel());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read before super.onCreateView so cityBean is set by the time the base class builds the
        // view.
        if (getArguments() != null) {
            cityBean = (CityBean) getArguments().getSerializable("bean");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
