/*
 * Base for dialogs that show a locked choice: it sizes the window from two flags and runs the
 * unlock sequence. Each step is an open method that calls the next, so a subclass can hook or
 * replace any one step. The only state the steps share is rewardedAd, which is set when a load
 * succeeds and read when the ad is shown. onApply is reached straight from onLoad for premium
 * users, or from onRewarded for everyone else.
 */
package billing

import android.app.Activity
import android.app.Dialog
import android.view.ViewGroup
import com.ss.berris.ads.AdSettings
import com.ss.common.ads.Ad
import com.ss.common.ads.AdProvider

/**
 * The launcher's dialog: window size, the back key, and "apply after unlock". A locked choice is
 * unlocked by premium or by a rewarded ad: [onLoad] -> [onLoading] -> [onLoaded] (the ad shows) ->
 * [onRewarded], or [onWatched] when the ad closes before its reward, or [onFailed] when none loads.
 */
abstract class BaseDialog(
    val activity: Activity,
    val from: String,
    cancelable: Boolean,
    themeResId: Int,
    private var fullWidth: Boolean
) : Dialog(activity, themeResId) {

    private var wrapContent = false
    /**
     * Stays null until a load succeeds; calling onLoaded before that shows nothing and calls no
     * hook.
     */
    private var rewardedAd: Ad? = null

    init {
        setCancelable(cancelable)
    }

    fun setFullWidth(b: Boolean) {
        fullWidth = b
    }

    fun setWrapContent(b: Boolean) {
        wrapContent = b
    }

    /**
     * Applies the window size and shows the dialog.
     */
    fun refreshStyle() {
        // Width follows fullWidth, but height follows wrapContent the other way round: with both
        // flags false the window is WRAP_CONTENT wide and MATCH_PARENT tall. Both flags are read
        // only here, so they must be set before this call.
        window?.setLayout(
            if (fullWidth) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
            if (wrapContent) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
        )
        show()
    }

    /**
     * onBack runs first; the dialog then closes only when it is cancelable.
     */
    override fun onBackPressed() {
        onBack()
        super.onBackPressed()
    }

    open fun onBack() {
    }

    fun isUnlocked(): Boolean = BillingManager.isPremium()

    open fun placement(): String = from

    /**
     * Unlock with an ad: premium applies at once, anyone else watches a rewarded ad first.
     */
    open fun onLoad() {
        if (isUnlocked()) onApply() else onLoading()
    }

    open fun onLoading() {
        val ad = AdProvider.createRewarded() ?: return onFailed()
        // The unit id is the package name, a dot and placement(): for placement themes in package
        // p it is p.themes. Overriding placement() therefore changes which unit loads.
        ad.prepare(activity, AdSettings.unitId(context, placement()))
        ad.load(object : Ad.LoadCallback {
            override fun onError(msg: String) = onFailed()

            override fun onLoaded(ad: Ad) {
                rewardedAd = ad
                this@BaseDialog.onLoaded()
            }
        })
    }

    /**
     * Shows the loaded rewarded ad.
     */
    open fun onLoaded() {
        // Local to this one show: onClosed reads it to tell an ad closed after its reward from one
        // closed early, so onWatched never follows onRewarded.
        var rewarded = false
        rewardedAd?.show(object : Ad.ShowCallback {
            override fun onShown(ad: Ad) {
            }

            override fun onClicked(ad: Ad) {
            }

            override fun onRewarded(ad: Ad) {
                rewarded = true
                this@BaseDialog.onRewarded()
            }

            override fun onClosed() {
                if (!rewarded) onWatched()
            }
        })
    }

    open fun onRewarded() {
        onApply()
    }

    open fun onWatched() {
    }

    open fun onFailed() {
    }

    open fun onCampaignDisplayed() {
    }

    /**
     * Applies the choice once it is unlocked.
     */
    open fun onApply() {
    }
}
