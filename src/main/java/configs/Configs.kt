/*
 * Reads remote settings from the remote_configs preferences file; this class only reads. Key names
 * come from companion functions, so readers and the tests that write the file use one spelling.
 */
package configs

import android.content.Context
import com.ss.aris.ArisApp

/**
 * Remote settings, read from the values last fetched and kept in "remote_configs"; a key never
 * fetched gives the caller's default, and a switch is off.
 */
class Configs {

    fun getInt(context: Context, key: String, def: Int): Int = prefs(context).getInt(key, def)

    fun isEnabled(context: Context, key: String, def: Boolean): Boolean = prefs(context).getBoolean(key, def)

    /**
     * Takes no context and reads ArisApp.context, so it works only after the application's
     * onCreate.
     */
    fun isSwitchOn(key: String): Boolean = prefs(ArisApp.context).getBoolean(key, false)

    private fun prefs(context: Context) = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    companion object {
        const val NAME = "remote_configs"

        /**
         * Hours without ads that one rewarded ad buys.
         */
        fun removeAdKey() = "remove_ad_hours"

        // The default paired with removeAdKey: 24 hours.
        fun removeAdDefault() = 24

        /**
         * Displays of the apply-for-free campaign after which it replaces the unlock dialog.
         */
        fun apply4FreeTimesKey() = "apply_4_free_times"

        fun campaignEnabledKey() = "campaign_enabled"

        fun applyDirectlyKey() = "apply_directly"

        fun adOnKey() = "ad_on"
    }
}
