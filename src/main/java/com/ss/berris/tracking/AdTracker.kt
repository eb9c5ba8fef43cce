/*
 * Records three ad events per placement through EventTracker: for placement themes they are
 * ad_themes_load, ad_themes_failed: plus the message, and ad_themes_loaded.
 */
package com.ss.berris.tracking

import android.content.Context
import billing.EventTracker

class AdTracker(private val context: Context) {

    fun startLoad(placement: String) {
        EventTracker.track(context, "ad_${placement}_load")
    }

    fun onLoadFailed(placement: String, msg: String) {
        EventTracker.track(context, "ad_${placement}_failed: $msg")
    }

    fun onLoaded(placement: String) {
        EventTracker.track(context, "ad_${placement}_loaded")
    }
}
