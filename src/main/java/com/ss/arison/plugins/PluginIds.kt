/*
 * Maps plugin ids to drawable resources from one fixed table, with a shared fallback for every
 * other id.
 */
package com.ss.arison.plugins

import com.future.launcher.hud.R

object PluginIds {

    /**
     * getPreviewRes(25) gives plugin_irm2; any id not listed, such as 1, gives plugin_default.
     */
    private val previews = mapOf(
        25 to R.drawable.plugin_irm2,
        26 to R.drawable.plugin_agent,
        10 to R.drawable.plugin_radar,
        36 to R.drawable.plugin_world_map,
        35 to R.drawable.plugin_globe
    )

    /**
     * A plugin without art of its own shows plugin_default.
     */
    fun getPreviewRes(id: Int): Int = previews[id] ?: R.drawable.plugin_default

    /**
     * The icon is the plugin's preview.
     */
    fun iconRes(id: Int): Int = getPreviewRes(id)
}
