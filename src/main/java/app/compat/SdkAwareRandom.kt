package app.compat

import kotlin.random.Random
import platform.RandomProvider
import random.DefaultRandom

/**
 * Uses [DefaultRandom] when the SDK level is unknown or at least 34,
 * otherwise falls back to the parent's implementation.
 */
open class SdkAwareRandom : RandomProvider() {

    private object BuildInfo {
        @Suppress("PrivateApi")
        val sdkInt: Int? = runCatching {
            val cls = Class.forName("android.os.Build\$VERSION")
            val field = cls.getField("SDK_INT")
            val value = field.get(null)
            (value as? Int)?.takeIf { it > 0 }
        }.getOrNull()
    }

    private fun isSdkAtLeast(sdk: Int): Boolean {
        // An unknown SDK level is treated as new enough, so DefaultRandom is chosen.
        val current = BuildInfo.sdkInt ?: return true
        return current >= sdk
    }

    override fun createRandom(): Random {
        return if (isSdkAtLeast(34)) {
            DefaultRandom()
        } else {
            super.createRandom()
        }
    }
}
