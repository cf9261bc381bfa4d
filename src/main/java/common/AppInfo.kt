/*
 * Reads the installed package's version name from PackageManager, giving an empty string when it
 * is null.
 */
package common

import android.content.Context

object AppInfo {
    /**
     * The versionName of the installed package (the manifest's android:versionName).
     */
    @JvmStatic
    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}
