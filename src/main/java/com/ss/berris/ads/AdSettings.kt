/*
 * Names ad placements and turns them into unit ids: placement themes in package p gives p.themes.
 */
package com.ss.berris.ads

import android.content.Context

object AdSettings {

    /**
     * The placement of the interstitial that may follow an unlock dialog.
     */
    fun interstitialSlot(): String = "interstitial_unlock"

    /**
     * The ad network's unit id of a placement in this app.
     */
    fun unitId(context: Context, placement: String): String = "${context.packageName}.$placement"
}
