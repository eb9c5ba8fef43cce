/*
 * The contract every ad follows: prepare with a unit id, load with a LoadCallback, then show with
 * a ShowCallback, where the returned code says whether the ad went on screen.
 */
package com.ss.common.ads

import android.app.Activity

/**
 * One ad of the ad network: prepared with its unit id, loaded, then shown once. Results arrive
 * through the main looper.
 */
abstract class Ad {

    interface LoadCallback {
        fun onError(msg: String)

        fun onLoaded(ad: Ad)
    }

    interface ShowCallback {
        fun onShown(ad: Ad)

        fun onClicked(ad: Ad)

        /**
         * A rewarded ad was watched to its end; onClosed follows.
         */
        fun onRewarded(ad: Ad) {
        }

        fun onClosed()
    }

    abstract fun prepare(activity: Activity, unitId: String)

    abstract fun load(callback: LoadCallback)

    /**
     * [shownCode] when the ad goes on screen, [NOT_SHOWN] when it was not loaded.
     */
    abstract fun show(callback: ShowCallback): Int

    companion object {
        const val NOT_SHOWN = 0

        /**
         * A function returning 1, set against the constant 0 for NOT_SHOWN; compare show's result
         * with it.
         */
        fun shownCode(): Int = 1
    }
}
