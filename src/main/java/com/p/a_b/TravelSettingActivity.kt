package com.p.a_b

import android.os.Bundle
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

import r3.g_2

class TravelSettingActivity : AppCompatActivity() {
  public override fun onCreate(savedInstanceState: Bundle?) {
    val activity: TravelSettingActivity = this
    super.onCreate(savedInstanceState)
    g_2.i0(activity).o(true).b0(true).E()
    val container: FrameLayout = FrameLayout(activity)
    container.setId(16908290)
    // The container fills its parent and hosts the settings fragment.
    container.setLayoutParams(FrameLayout.LayoutParams(-1, -1))
    activity.setContentView(container)
    // The fragment is created only on a fresh start; on recreation the restored state supplies it,
    // so a second copy is not added.
    if (savedInstanceState == null) {
      val fragment: TravelSettingFragment = TravelSettingFragment.Companion.newInstance()
      activity.v().m().b(container.getId(), fragment).i()
    }
  }

  companion object {
  }
}
