package com.valbelix.setting

import androidx.appcompat.app.AppCompatActivity

/**
 * The base of the settings, policy and about screens; each inflates its own binding in onCreate.
 */
open class BaseSetActivity : AppCompatActivity()
