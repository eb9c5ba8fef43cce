/*
 * Keeps one plugin id per numbered slot in the plugins preferences file, under keys such as slot_2
 * for slot 2.
 */
package com.ss.arison.plugins

import android.content.Context

/**
 * The plugin shown in each slot of the console.
 */
class PluginManager(context: Context) {

    /**
     * Writes go through apply(), so a later getSlot sees the new id at once.
     */
    private val prefs = context.getSharedPreferences("plugins", Context.MODE_PRIVATE)

    /**
     * id -1 empties the slot.
     */
    fun setPlugin(slot: Int, id: Int) = prefs.edit().putInt("slot_$slot", id).apply()

    /**
     * The plugin id in the slot, -1 when none.
     */
    fun getSlot(slot: Int): Int = prefs.getInt("slot_$slot", -1)
}
