// Stand-in for the ad network's SDK, which cannot be reached here. Its interstitial and rewarded ads
// load and show at once and report through the main looper: a rewarded ad rewards, then closes. A
// test may make the next ad fail to load, or the next rewarded ad close before its reward.
package adnetwork

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.ss.common.ads.Ad

object AdNetwork {

    private var failNextLoad = false
    private var closeNextEarly = false

    fun failNextLoad() {
        failNextLoad = true
    }

    fun closeNextEarly() {
        closeNextEarly = true
    }

    fun createAd(rewarded: Boolean): Ad = NetworkAd(rewarded)

    private class NetworkAd(private val rewarded: Boolean) : Ad() {
        private val main = Handler(Looper.getMainLooper())
        private var unitId = ""
        private var loaded = false

        override fun prepare(activity: Activity, unitId: String) {
            this.unitId = unitId
        }

        override fun load(callback: LoadCallback) {
            val fail = failNextLoad
            failNextLoad = false
            main.post {
                if (fail) {
                    callback.onError("no fill for $unitId")
                } else {
                    loaded = true
                    callback.onLoaded(this)
                }
            }
        }

        override fun show(callback: ShowCallback): Int {
            if (!loaded) return NOT_SHOWN
            loaded = false
            val early = rewarded && closeNextEarly
            if (early) closeNextEarly = false
            main.post {
                callback.onShown(this)
                if (rewarded && !early) callback.onRewarded(this)
                callback.onClosed()
            }
            return shownCode()
        }
    }
}
