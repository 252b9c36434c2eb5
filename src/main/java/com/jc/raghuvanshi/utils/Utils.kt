/*
 * Reads the installed app's own versionName from the package manager, and writes debug-level log
 * lines under a tag.
 */
package com.jc.raghuvanshi.utils

import android.content.Context
import android.util.Log

object Utils {
    fun getAppVersionName(context: Context): String? =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName

    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
