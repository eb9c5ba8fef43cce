/*
 * Reads values that plugins stored in the plugin_settings preferences file; this class only reads,
 * and NAME is public so tests can write the same file.
 */
package com.ss.berris.impl

import android.content.Context

/**
 * Values that plugins store, such as the wallpaper under the app's package name.
 */
class PluginSettings(context: Context) {

    private val prefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    /**
     * A colour int as text, or an image URI; null when nothing is stored.
     */
    fun getPluginValue(key: String): String? = prefs.getString(key, null)

    companion object {
        const val NAME = "plugin_settings"
    }
}
