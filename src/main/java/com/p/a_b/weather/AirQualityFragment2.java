/*
 * Shows one page per saved city in a ViewPager, with a row of dots as a page indicator and a
 * header row above it. loadCities clears the old pages and reads the city list stored under
 * "city". For a non-empty list it then builds the dots, fills the header from the first city and
 * creates one child page per city. Page selection rebuilds the dots and the header. onResume
 * reloads the list when its stored contents changed, then restores the page index saved under
 * "fragment_position".
 */
package com.p.a_b.weather;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.p.a_b.base_bean.bean.CityBean;
import com.p.a_b.common.R;
import com.p.a_b.common.databinding.ToolsFrAirQualityBinding;

import java.util.ArrayList;
import java.util.List;

import com.p.a_b.common.DensityUtils;

public class AirQualityFragment2 extends BaseWeatherFragment<ToolsFrAirQualityBinding> implements
    ViewPager.OnPageChangeListener {
  public static AirQualityFragment2 instance;
  public List<CityBean> cities = new ArrayList<>();
  public List<Fragment> fragments = new ArrayList<>();
  public ViewPager mPager;

  /**
   * Lazily creates one instance and keeps it in the static field, so every later call returns that
   * same object.
   */
  public static AirQualityFragment2 getInstance() {
    if (instance == null) {
      instance = new AirQualityFragment2();
    }
    return instance;
  }

  @Override public void loadData() {
    loadCities();
  }

  /**
   * Enables only the dot at position; getChildAt returns null for an index out of range, so a bad
   * position changes nothing.
   */
  public final void selectDot(int position) {
    View view = getBinding().llRound.getChildAt(position);
    if (view != null) {
      view.setEnabled(true);
    }
  }

  public final void loadCities() {
    // The old lists are emptied and the adapter notified before the list is replaced, because the
    // adapter holds this same fragments list and would otherwise still count the old pages.
    if (cities != null) cities.clear();
    fragments.clear();
    if (mPager != null && mPager.getAdapter() != null) mPager.getAdapter().notifyDataSetChanged();
    cities = SharedPrefUtil.loadList(getAppContext(), "city");
    // A null or empty stored list returns here, which leaves the pager without pages and the
    // previous dots in place.
    if (cities == null) {
      return;
    }
    if (cities.size() == 0) {
      return;
    }
    buildIndicator(0);
    showFirstLocation();
    // This needs mPager, which is only assigned in onBindingReady.
    setupViewPager();
  }

  public final void showFirstLocation() {
    CityBean cityBean = cities.get(0);
    updateLocation(cityBean);
  }

  /**
   * Each call rebuilds every dot from scratch. With 3 cities and position 1, it creates three
   * disabled 4dp dots with 10px side margins and then enables the second.
   */
  public final void buildIndicator(int position) {
    getBinding().llRound.removeAllViews();
    int rawDxy = DensityUtils.INSTANCE.dpToPx(4.0F);
    LinearLayout.LayoutParams params =
        new LinearLayout.LayoutParams(rawDxy, rawDxy);
    params.rightMargin = params.leftMargin = 10;
    params.gravity = Gravity.CENTER_HORIZONTAL;
    for (int i = 0; i < cities.size(); i++) {
      View view = new View(getActivity());
      view.setBackgroundResource(R.drawable.bg);
      view.setEnabled(false);
      getBinding().llRound.addView(view, params);
    }
    if (cities.size() >= 1) {
      getBinding().llRound.setVisibility(View.VISIBLE);
    } else {
      getBinding().llRound.setVisibility(View.GONE);
    }
    selectDot(position);
  }

  @Override public void onBindingReady(ToolsFrAirQualityBinding b) {
    mPager = b.viewPager;
  }

  public final void setupViewPager() {
    for (CityBean city : cities) {
      fragments.add(AirQualityFragment.newInstance(city));
    }
    CityPagerAdapter adapter = new CityPagerAdapter(getChildFragmentManager(), fragments);
    mPager.setAdapter(adapter);
    // The pager does not save its own state; the page is restored from preferences in onResume
    // instead.
    mPager.setSaveEnabled(false);
    mPager.addOnPageChangeListener(this);
    mPager.setOffscreenPageLimit(5);
  }

  public final void updateLocation(CityBean cityBean) {
    getBinding().tvLocation.setText("生活指南");
    if (cityBean.isLocal()) {
      getBinding().ivLoc.setVisibility(View.VISIBLE);
    } else {
      getBinding().ivLoc.setVisibility(View.GONE);
    }
  }

  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override public void onPageSelected(int position) {
    buildIndicator(position);
    updateLocation(cities.get(position));
  }

  @Override public void onPageScrollStateChanged(int state) {

  }

  @Override public void onResume() {
    super.onResume();
    List<CityBean> citybeans = SharedPrefUtil.loadList(getAppContext(), "city");
    if (citybeans != null) {
      // List.hashCode is computed from its elements, so a reload happens only when the stored
      // cities hash differently from the shown ones.
      if (cities == null || citybeans.hashCode() != cities.hashCode()) {
        loadCities();
      }
    }
    int mFragmentPosition = (Integer) SharedPrefUtil.getValue(getActivity(), "fragment_position", 0);
    getBinding().viewPager.setCurrentItem(mFragmentPosition);
  }

  public class CityPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> pageFragments;

    public CityPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
      super(fm);
      this.pageFragments = fragments;
    }

    @Override public Fragment getItem(int position) {
      return pageFragments.get(position);
    }

    @Override public int getCount() {
      return pageFragments.size();
    }

    /**
     * The id comes from the fragment object rather than the position. FragmentPagerAdapter tags
     * cached fragments by this id, so recreated fragments are not confused with old ones at the
     * same index.
     */
    @Override public long getItemId(int position) {
      return pageFragments.get(position).hashCode();
    }
  }
}
