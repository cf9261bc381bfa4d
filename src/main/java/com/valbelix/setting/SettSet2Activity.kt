/*
 * Hosts a SettingTool2Fragment in the container of the shared setting layout.
 */
package com.valbelix.setting

import android.os.Bundle
import com.ralrobex.setting.R
import com.ralrobex.setting.databinding.ActivitySettingToolBinding

class SettSet2Activity : BaseSetActivity() {

    private var binding: ActivitySettingToolBinding? = null

    private fun getBinding(): ActivitySettingToolBinding {
        return binding!!
    }

    override fun onCreate(instance: Bundle?) {
        super.onCreate(instance)

        binding = ActivitySettingToolBinding.inflate(layoutInflater)
        setContentView(getBinding().root)

        // This runs only on a fresh onCreate; a saved state restores the fragment.
        if (instance == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(
                R.id.container,
                SettingTool2Fragment.newInstance()
            )
            // Runs the add at once, so the fragment is in the manager before onCreate returns, and
            // allows state loss, so no exception is thrown if state was already saved.
            transaction.commitNowAllowingStateLoss()
        }
    }
}
