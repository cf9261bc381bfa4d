/*
 * Hosts one fragment, chosen by the "fragment_type" intent extra, inside a full-size FrameLayout
 * built in code, with ImmersionBar fitting system windows and using dark status-bar text. The
 * sealed FragmentType objects carry no data; only their class simple names are used, as the
 * strings onCreate compares the extra against.
 */
package com.p.a_b

import android.os.Bundle
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.gyf.immersionbar.ImmersionBar

class TreasureActivity : AppCompatActivity() {
  public override fun onCreate(savedInstanceState: Bundle?) {
    val activity: TreasureActivity = this
    super.onCreate(savedInstanceState)
    ImmersionBar.with(activity).fitsSystemWindows(true).statusBarDarkFont(true).init()
    val container: FrameLayout = FrameLayout(activity)
    container.setId(16908290)
    container.setLayoutParams(FrameLayout.LayoutParams(-1, -1))
    activity.setContentView(container)
    // The choice and the add run only on first creation; on recreation the fragment manager
    // restores the existing fragment instead.
    if (savedInstanceState == null) {
      val fragment: Fragment
      val fragmentType: String? = activity.getIntent()
          .getStringExtra("fragment_type")
      // The "fragment_type" extra must equal the simple name of a FragmentType object; a
      // missing or unmatched value falls back to VRFragment.
      fragment = if (fragmentType == FragmentType.VrType::class.java.simpleName) {
        VRFragment.Companion.newInstance()
      } else if (fragmentType == FragmentType.ViewpointType::class.java.simpleName) {
        // ViewpointFragment comes from getOrCreate, while VRFragment uses newInstance and the
        // other branches call constructors directly.
        ViewpointFragment.Companion.getOrCreate()
      } else if (fragmentType == FragmentType.ToolsType::class.java.simpleName) {
        ToolsFragment()
      } else if (fragmentType == FragmentType.TravelAroundType::class.java.simpleName) {
        TravelAroundFragment()
      } else if (fragmentType == FragmentType.WeatherType::class.java.simpleName) {
        // Matching is exact, case-sensitive string equality: an extra of "WeatherType" picks
        // com.p.a_b.weather.WeatherFragment, while "weathertype" falls through to the last branch.
        com.p.a_b.weather.WeatherFragment()
      } else if (fragmentType == FragmentType.TravelType::class.java.simpleName) {
        TravelFragment()
      } else if (fragmentType == FragmentType.CalendarType::class.java.simpleName) {
        com.p.a_b.weather.WeatherCalendarFragment()
      } else if (fragmentType == FragmentType.InfoType::class.java.simpleName) {
        InfoFragment()
      } else if (fragmentType == FragmentType.BusStopsType::class.java.simpleName) {
        BusStopsFragment()
      } else {
        VRFragment.Companion.newInstance()
      }
      activity.supportFragmentManager.beginTransaction().add(container.getId(), fragment).commit()
    }
  }

  companion object {
  }

  /**
   * Adding a subclass here changes nothing unless onCreate gets a matching branch.
   */
  sealed class FragmentType {
    object VrType : FragmentType()

    object ViewpointType : FragmentType()

    object ToolsType : FragmentType()

    object TravelAroundType : FragmentType()

    object BusStopsType : FragmentType()

    object WeatherType : FragmentType()

    object TravelType : FragmentType()

    object CalendarType : FragmentType()

    object InfoType : FragmentType()
  }
}
