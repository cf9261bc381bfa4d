/*
 * Hosts a single TravelSettingFragment in a full-size FrameLayout created in code, after
 * ImmersionBar is set to fit system windows with dark status-bar text.
 */
package com.p.a_b

import android.os.Bundle
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

import com.gyf.immersionbar.ImmersionBar

class TravelSettingActivity : AppCompatActivity() {
  public override fun onCreate(savedInstanceState: Bundle?) {
    val activity: TravelSettingActivity = this
    super.onCreate(savedInstanceState)
    ImmersionBar.with(activity).fitsSystemWindows(true).statusBarDarkFont(true).init()
    val container: FrameLayout = FrameLayout(activity)
    container.setId(16908290)
    container.setLayoutParams(FrameLayout.LayoutParams(-1, -1))
    activity.setContentView(container)
    // Adds the fragment only on first creation; after recreation the fragment manager restores it,
    // so adding again would stack a duplicate.
    if (savedInstanceState == null) {
      val fragment: TravelSettingFragment = TravelSettingFragment.Companion.newInstance()
      activity.supportFragmentManager.beginTransaction().add(container.getId(), fragment).commit()
    }
  }

  companion object {
  }
}
