/*
 * Reads a whole asset as UTF-8 text. use closes the stream even when reading throws.
 */
package com.p.a_b.common

import android.content.Context

object AssetUtils {
    /** The text of an asset file (UTF-8). */
    fun read(name: String, context: Context): String =
        context.assets.open(name).bufferedReader(Charsets.UTF_8).use { it.readText() }
}
