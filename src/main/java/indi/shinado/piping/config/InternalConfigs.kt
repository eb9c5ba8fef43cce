/*
 * Reads and writes the launcher's settings in the internal_configs preferences file, one key per
 * setting. Int setters share put, the others call edit directly, and all of them use apply().
 * Several keys are built from an argument, such as a colour role or a campaign name, so one pair
 * of methods serves many stored values. ThemeConfig and the tests read the same file through new
 * instances.
 */
package indi.shinado.piping.config

import android.content.Context
import com.ss.aris.open.console.functionality.ITextureAris

/**
 * The launcher's stored settings. Every setter writes through at once, so a new InternalConfigs
 * (or ThemeConfig) sees it. Getters take the value to give when nothing is stored.
 */
class InternalConfigs(context: Context) {

    private val prefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    var resultView: Int
        get() = prefs.getInt("result_view", 0)
        set(value) = put("result_view", value)

    /**
     * A missing or null value reads as the empty string.
     */
    var initText: String
        get() = prefs.getString("init_text", null) ?: ""
        set(value) = prefs.edit().putString("init_text", value).apply()

    fun getKeyboardButtonColor(def: Int) = prefs.getInt("keyboard_button_color", def)

    fun setKeyboardButtonColor(color: Int) = put("keyboard_button_color", color)

    fun getKeyboardStyle(def: Int) = prefs.getInt("keyboard_style", def)

    fun setKeyboardStyle(style: Int) = put("keyboard_style", style)

    fun getKeyboardTextColor(def: Int) = prefs.getInt("keyboard_text_color", def)

    fun setKeyboardTextColor(color: Int) = put("keyboard_text_color", color)

    fun setShowPlugins(show: Boolean) = prefs.edit().putBoolean("show_plugins", show).apply()

    /**
     * The key holds the role's enum name: BASE is stored as text_color_BASE.
     */
    fun getTextColor(type: ITextureAris.ColorType, def: Int) = prefs.getInt("text_color_$type", def)

    fun setTextColor(type: ITextureAris.ColorType, color: Int) = put("text_color_$type", color)

    fun getConsoleStyle(def: Int) = prefs.getInt("console_style", def)

    fun setConsoleStyle(style: Int) = put("console_style", style)

    fun getTextSize(def: Int) = prefs.getInt("text_size", def)

    fun setTextSize(size: Int) = put("text_size", size)

    fun getTerminalTypeface(def: String): String = prefs.getString("terminal_typeface", null) ?: def

    fun setTerminalTypeface(typeface: String) = prefs.edit().putString("terminal_typeface", typeface).apply()

    fun getConsoleIdeStyle(def: Int) = prefs.getInt("console_ide_style", def)

    fun setConsoleIdeStyle(style: Int) = put("console_ide_style", style)

    fun getCampaignDisplayTimes(campaign: String) = prefs.getInt("campaign_times_$campaign", 0)

    /**
     * Reads, then writes: the first display takes the count from 0 to 1.
     */
    fun addCampaignDisplayTime(campaign: String) = put("campaign_times_$campaign", getCampaignDisplayTimes(campaign) + 1)

    fun getCampaignLastDisplayTime(campaign: String, def: Long) = prefs.getLong("campaign_last_$campaign", def)

    /**
     * Stamps the wall clock in ms; until this first runs, getCampaignLastDisplayTime returns def.
     */
    fun updateCampaignLastDisplayTime(campaign: String) =
        prefs.edit().putLong("campaign_last_$campaign", System.currentTimeMillis()).apply()

    /**
     * apply() updates the in-memory values at once and writes the file later, so a read right
     * after sees the new value.
     */
    private fun put(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    companion object {
        const val NAME = "internal_configs"
    }
}
