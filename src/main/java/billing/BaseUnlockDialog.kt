/*
 * Specialises the base dialog for unlocking one item: it fixes the window to full width and
 * content height, counts the rewarded ads that load, and lets the caller start the ad path
 * directly.
 */
package billing

import android.app.Activity
import android.util.Log
import android.view.View
import com.future.launcher.hud.R

/**
 * A dialog that unlocks one item by a rewarded ad ([earnPoints]) or by going premium. With
 * [embedCampaign] the campaign is part of the dialog, so showing the dialog displays it.
 */
open class BaseUnlockDialog(activity: Activity, from: String, private val embedCampaign: Boolean) :
    BaseDialog(activity, from, false, R.style.MGDialog, true) {

    /**
     * Counts loads over the dialog's whole life: after the first load it is 1 and isLoaded is
     * false; after the second it is 2 and isLoaded is true.
     */
    private var adsLoaded = 0

    /**
     * True once a rewarded ad of this dialog loaded before the current one.
     */
    val isLoaded: Boolean
        get() = adsLoaded > 1

    init {
        setWrapContent(true)
    }

    fun setLayout(id: Int) {
        setContentView(id)
    }

    fun showPreview() {
        refreshStyle()
        if (embedCampaign) onCampaignDisplayed()
    }

    fun setPremiumVisible(b: Boolean) {
        findViewById<View>(R.id.btn_go_premium)?.visibility = if (b) View.VISIBLE else View.GONE
    }

    fun earnPoints() {
        // Goes straight to onLoading, skipping the premium check that onLoad makes.
        onLoading()
    }

    override fun onLoaded() {
        adsLoaded++
        super.onLoaded()
    }

    open fun onDismiss() {
        dismiss()
    }

    fun log(msg: String) {
        Log.d("UnlockDialog", "$from: $msg")
    }
}
