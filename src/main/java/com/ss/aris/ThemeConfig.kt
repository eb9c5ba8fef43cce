/*
 * Reads the base text colour and terminal typeface from stored settings and joins them as JSON;
 * with nothing stored, the colour is Color.WHITE, which is -1 as an int.
 */
package com.ss.aris

import android.graphics.Color
import com.ss.aris.open.console.functionality.ITextureAris
import indi.shinado.piping.config.InternalConfigs
import org.json.JSONObject

/**
 * The theme as stored now: read when the ThemeConfig is made.
 */
class ThemeConfig {

    /**
     * Uses ArisApp.context, so a ThemeConfig made before the application's onCreate throws.
     */
    private val configs = InternalConfigs(ArisApp.context)

    val textColor: Int = configs.getTextColor(ITextureAris.ColorType.BASE, Color.WHITE)

    val typeface: String = configs.getTerminalTypeface("Consolas.ttf")

    /**
     * The theme as one value that the launcher syncs to its other screens.
     */
    val syncValue: String
        get() = JSONObject().put("textColor", textColor).put("typeface", typeface).toString()
}
