package com.jc.raghuvanshi.utils

import android.content.Context

/**
 * The app's one SharedPreferences file; getString gives null for a key that was never stored.
 */
class MyPreferences(context: Context) {
    private val preferences = context.getSharedPreferences("raghuvanshi", Context.MODE_PRIVATE)

    fun getString(key: String): String? = preferences.getString(key, null)

    /**
     * apply writes in the background; a null value removes the key.
     */
    fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    fun clear() = preferences.edit().clear().apply()
}
