/*
 * Hosts a new SettingToolFragment in its container on first creation only, using an asynchronous
 * commit, so the add runs later on the main thread rather than inside onCreate.
 */
package com.valbelix.setting

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ralrobex.setting.R

class SettingToolActivity : AppCompatActivity() {
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_setting_tool)
        if (bundle == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, SettingToolFragment()).commit()
        }
    }
}
