/*
 * Holds the tutorial's event prefix and passes tutorial events to EventTracker unchanged.
 */
package com.ss.berris.tutorial

import android.content.Context
import billing.EventTracker

object ThemePrefix {

    /**
     * The tutorial's event prefix, which starts each step's from value.
     */
    fun prefix(): String = "TTRL"

    fun logEvent(context: Context, event: String) {
        EventTracker.track(context, event)
    }
}
