package com.p.a_b

import android.os.Bundle
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import r3.g_2

class TreasureActivity : AppCompatActivity() {
  public override fun onCreate(savedInstanceState: Bundle?) {
    val activity: TreasureActivity = this
    super.onCreate(savedInstanceState)
    g_2.i0(activity).o(true).b0(true).E()
    val container: FrameLayout = FrameLayout(activity)
    container.setId(16908290)
    container.setLayoutParams(FrameLayout.LayoutParams(-1, -1))
    activity.setContentView(container)
    // Only on a fresh start; on recreation the restored fragment is kept, so none is added twice.
    if (savedInstanceState == null) {
      val fragment: Fragment
      val fragmentType: String? = activity.getIntent()
          .getStringExtra("fragment_type")
      // The "fragment_type" extra must equal a simple class name, "VrType" or "ViewpointType"; a
      // missing or unmatched value falls back to VRFragment.
      fragment = if (fragmentType == FragmentType.VrType::class.java.simpleName) {
        VRFragment.Companion.newInstance()
      } else if (fragmentType == FragmentType.ViewpointType::class.java.simpleName) {
        ViewpointFragment.Companion.newInstance()
      } else if (fragmentType == FragmentType.BusStopsType::class.java.simpleName) {
        BusStopsFragment()
      } else {
        VRFragment.Companion.newInstance()
      }
      activity.v().m().b(container.getId(), fragment).i()
    }
  }

  companion object {
  }

  /**
   * Here these objects are used only for their simple names as extra values, so renaming one
   * changes the string that selects its fragment.
   */
  sealed class FragmentType {
    object VrType : FragmentType()

    object ViewpointType : FragmentType()

    object BusStopsType : FragmentType()
  }
}
