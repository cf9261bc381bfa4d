/*
 * Hosts one SettingToolFragment2 in the container of the setting layout; this activity extends
 * AppCompatActivity directly rather than BaseSetActivity.
 */
package com.valbelix.setting

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ralrobex.setting.R
import com.ralrobex.setting.databinding.ActivitySettingToolBinding

class SettSetActivity : AppCompatActivity() {

    private var binding: ActivitySettingToolBinding? = null

    private fun getBinding(): ActivitySettingToolBinding {
        return binding!!
    }

    override fun onCreate(instance: Bundle?) {
        super.onCreate(instance)

        binding = ActivitySettingToolBinding.inflate(layoutInflater)
        setContentView(getBinding().root)

        // This runs only on first creation; a recreated activity keeps its restored fragment.
        if (instance == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(
                R.id.container,
                SettingToolFragment2.getInstance()
            )
            // Runs the add synchronously, so the fragment is in the manager before onCreate
            // returns, and skips the state-loss check that commitNow would otherwise apply.
            transaction.commitNowAllowingStateLoss()
        }
    }
}
