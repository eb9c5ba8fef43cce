/*
 * Shows a dialog that offers to unlock content by watching a rewarded ad, picks its layout from
 * the `from` tag, and reports one IConfigBridge.Status to the caller when it closes. A caller
 * passes a callback to showWithCallback, which stores it and then calls showDialog. The overridden
 * ad lifecycle hooks (onLoading, onLoaded, onWatched, onRewarded, onFailed, onCampaignDisplayed)
 * each write the current step into status. On dismissal, routeStatus reads that status and then
 * reports it, shows a stored interstitial, or hands off to the apply-for-free campaign flow. A
 * purchase through the premium button skips all of this and reports PURCHASED.
 */
package com.ss.berris.store

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import billing.BaseUnlockDialog
import billing.BillingInfo
import billing.BillingManager
import billing.EventTracker

import com.future.launcher.hud.R
import com.ss.arison.plugins.PluginIds
import com.ss.arison.plugins.PluginManager
import com.ss.berris.PurchaseHelper.PurchaseResult
import com.ss.berris.ads.AdPolicy
import com.ss.berris.ads.AdSettings
import com.ss.berris.impl.PluginSettings
import com.ss.berris.tracking.AdTracker
import com.ss.common.WrapImageLoader
import com.ss.common.ads.Ad
import com.ss.common.ads.AdProvider
import com.ss.views.CodingTextView

import configs.Configs

import indi.shinado.piping.bridge.IConfigBridge
import indi.shinado.piping.config.InternalConfigs
import indi.shinado.piping.utils.DisplayUtil

/**
 * `from` chooses the layout and most branches below, and `preview` is the image source given to
 * WrapImageLoader for the screenshot or plugin preview view.
 */
open class RewardUnlockDialog(
    activity: Activity,
    from: String,
    val preview: String,
    embedCampaign: Boolean = false

) : BaseUnlockDialog(activity, from, embedCampaign) {

    /**
     * Holds the last step reached in the ad flow and starts at NONE; onDismiss and routeStatus
     * decide from it what the caller receives.
     */
    protected var status = IConfigBridge.Status.NONE
    /**
     * Does nothing until showWithCallback replaces it, so calling showDialog directly reports no
     * result.
     */
    private var statusCallback: (IConfigBridge.Status) -> Unit = {}
    /**
     * Cleared only by withoutCampaign; shouldShowCampaign checks it first.
     */
    private var campaignEnabled = true


    private val configs = InternalConfigs(activity)
    /**
     * Assigned only in loadInterstitialAd's success callback; while it is null, showLoadedAd
     * reports the status right away.
     */
    private var loadedAd: Ad? = null
    private var adTracker = AdTracker(activity)

    /**
     * Makes sure the "reward not finished" hint is typed only once, even if onWatched fires again.
     */
    private var hintShown: Boolean = false

    open fun showDialog() {
        EventTracker.track(activity, "f_${from}_show")

        // The campaign replaces the dialog only when the campaign is allowed and has already been
        // shown at least the configured number of times (default 2); otherwise the normal dialog
        // is built.
        val showCampaign = shouldShowCampaign() && isDisplayLimitReached()
        if (showCampaign) {
            showCampaignAd()
            return
        }

        // Pairs of tags share a layout, and any unlisted tag falls back to the themes layout.
        val layoutId: Int
        when (from) {
            "unlock1" -> layoutId = R.layout.dialog_earn_point_4_the_other_plugin
            "unlock2" -> layoutId = R.layout.dialog_earn_point_4_the_other_plugin
            "EP" -> layoutId = R.layout.dialog_earn_point_to_unlock
            "applyKeyboard" -> layoutId = R.layout.dialog_loading_rewarded_ads
            "keyboard" -> layoutId = R.layout.dialog_earn_point_4_keyboard
            "plugin1" -> layoutId = R.layout.dialog_earn_point_4_plugins_v3
            "plugin2" -> layoutId = R.layout.dialog_earn_point_4_plugins_v3
            "removeAd" -> layoutId = R.layout.dialog_remove_ad_by_ad
            else -> layoutId = R.layout.dialog_earn_point_4_themes
        }

        setLayout(layoutId)
        // The configured remove-ad count is formatted into the HTML label, so the text follows the
        // remote value instead of a fixed number.
        if ("removeAd" == from) {
            val watchAdTv = findViewById<TextView>(R.id.watch_ad_tv)
            watchAdTv?.text = Html.fromHtml(context.resources.getString(R.string.remove_ads_by_watching_ads,
                    Configs().getInt(context, Configs.removeAdKey(), Configs.removeAdDefault())))
        }


        val themeScreenshot = findViewById<ImageView>(R.id.theme_screenshot)

        // Slides the screenshot in from 100dp on the left; layouts without theme_screenshot skip
        // this.
        themeScreenshot?.let {
            WrapImageLoader.getInstance().displayImage(preview, it)
            it.translationX = DisplayUtil.dip2px(context, -100f).toFloat()
            it.animate()
                    .alpha(1f)
                    .translationX(0f)
                    .setDuration(300)
                    .setInterpolator(DecelerateInterpolator())
                    .start()
        }

        if (from == "EP") {
            val hintTv = findViewById<TextView>(R.id.hint_tv)
            if (hintTv != null)
                hintTv.text = Html.fromHtml(context.getString(R.string.unlock_widget_watching_ad,
                        BillingInfo.unlockWidgetArg()))
        }

        // Plugin layouts show two slots: the preview goes into one slot, and the other slot shows
        // the icon of the plugin already installed there.
        if (arrayOf("plugin1", "plugin2", "unlock1", "unlock2").contains(from)) {
            val yourPlugin = 1
            val otherPlugin = 2

            val settings = PluginSettings(activity)
            val wallpaper = settings.getPluginValue(activity.packageName)
            val manager = PluginManager(activity)
            val wallpaperView = findViewById<ImageView>(R.id.wallpaper)
            // A wallpaper value that parses as an int is used as a solid colour, for example
            // "-16777216" becomes opaque black; any other string goes to the image loader.
            try {
                val color = Integer.parseInt(wallpaper)
                if (wallpaperView != null)
                    wallpaperView.setImageDrawable(ColorDrawable(color))
            } catch (e: Exception) {
                // not a color value, load it as an image instead
                WrapImageLoader.getInstance().displayImage(wallpaper, wallpaperView)

            }

            val iconView: ImageView
            val previewView: ImageView

            val slot: Int
            val offset: Float

            // plugin1/unlock1 preview into the plugin1 view, slide in from -100dp, and show slot
            // 2's icon; plugin2/unlock2 mirror this with slot 1 and +100dp. The `!!` means these
            // layouts must contain both views.
            when (from) {
                "plugin1", "unlock1" -> {
                    slot = otherPlugin
                    offset = -100f
                    iconView = findViewById<ImageView>(R.id.plugin2)!!
                    previewView = findViewById<ImageView>(R.id.plugin1)!!
                }
                else -> {
                    slot = yourPlugin
                    offset = 100f
                    iconView = findViewById<ImageView>(R.id.plugin1)!!
                    previewView = findViewById<ImageView>(R.id.plugin2)!!
                }
            }

            val plugin = resolveSlotId(slot, manager.getSlot(slot))
            iconView.setImageResource(PluginIds.iconRes(plugin))
            WrapImageLoader.getInstance().displayImage(preview, previewView)
            previewView.translationX = DisplayUtil.dip2px(context, offset).toFloat()
            previewView.animate()
                    .alpha(1f)
                    .translationX(0f)
                    .setDuration(300)
                    .setInterpolator(DecelerateInterpolator())
                    .start()
        }

        // Listeners are bound after the views are filled. For applyKeyboard the loading state is
        // entered at once, with no click needed.
        bindClickListeners()
        showPreview()

        if ("applyKeyboard" == from)
            onLoading()
    }

    /**
     * An id of -1 means the slot is empty, so a per-slot default from integer resources is used;
     * for example, slot 2 with id -1 returns slot2_default_id. Any slot other than 1 takes the
     * slot 2 default.
     */
    private fun resolveSlotId(slot:Int, id: Int): Int {
        if (id == -1) {
            val defRes = if (slot == 1) R.integer.slot1_default_id
            else R.integer.slot2_default_id
            return context.resources.getInteger(defRes)
        } else return id
    }

    /**
     * Preloads an interstitial for the placement from AdSettings so routeStatus can show it at
     * dismissal; if no provider is created, nothing loads and loadedAd stays null.
     */
    private fun loadInterstitialAd() {
        val placement = AdSettings.interstitialSlot()
        val format = AdSettings.unitId(context, placement)
        val provider = AdProvider.createInterstitial()

        if (provider != null) {
            provider.prepare(activity, format)
            adTracker.startLoad(placement)
            log( "loading ad...." + placement + ", " + format)
            provider.load(object : Ad.LoadCallback {
                override fun onError(msg: String) {
                    log("ad error: $msg")
                    adTracker.onLoadFailed(placement, msg)
                }

                override fun onLoaded(ad: Ad) {
                    log("ad loaded")
                    adTracker.onLoaded(placement)
                    // The provider, not the callback's ad argument, is stored, and showLoadedAd
                    // later calls show on it.
                    this@RewardUnlockDialog.loadedAd = provider
                }
            })
        }
    }


    /**
     * Compares how many times the apply_4_free campaign has been recorded with the remote
     * threshold, which defaults to 2.
     */
    private fun isDisplayLimitReached(): Boolean {
        return configs.getCampaignDisplayTimes("apply_4_free") >= Configs().getInt(context,
                Configs.apply4FreeTimesKey(), 2)
    }

    /**
     * Campaigns are blocked while withoutCampaign has been called, for the listed tags, or when
     * the remote flag (default on) is off. Subclasses may override this.
     */
    open fun shouldShowCampaign(): Boolean {
        val IN_USE_CAMPAIGN = arrayOf("keyboard", "unlock1", "unlock2",
                "EP", "removeAd")

        return campaignEnabled
                && !IN_USE_CAMPAIGN.contains(from)
                && Configs().isEnabled(context,
                Configs.campaignEnabledKey(), true)
    }

    /**
     * Returns this so it can be chained; it must be called before showWithCallback to have any
     * effect.
     */
    fun withoutCampaign(): RewardUnlockDialog {
        campaignEnabled = false
        return this
    }

    private fun showLoadedAd() {
        // With no loaded ad, show is never called and showResult stays null.
        val showResult = loadedAd?.show(object : Ad.ShowCallback {
            override fun onClosed() {
                statusCallback(this@RewardUnlockDialog.status)
            }

            override fun onShown(ad: Ad) {

            }

            override fun onClicked(ad: Ad) {
            }
        })

        // Only a show result equal to Ad.shownCode() counts as displayed.
        val display = Ad.shownCode()

        // when no ad was shown the status is reported right away, otherwise once the ad closes
        if (showResult == null || showResult != display) {
            statusCallback(this@RewardUnlockDialog.status)
            return
        }
    }

    fun bindClickListeners() {
        // Tapping earn starts the base class's reward flow.
        val btnEarn = findViewById<View>(R.id.btn_earn_points)
        btnEarn?.setOnClickListener { earnPoints() }

        val btnUnlock = findViewById<View>(R.id.btn_go_premium)
        btnUnlock?.setOnClickListener {
            // Only a single or VIP purchase closes the dialog, with PURCHASED; any other result
            // leaves it open.
            BillingManager.UnlockFlow.unlock(activity, from) {
                when (it) {
                    PurchaseResult.PURCHASED_SINGLE, PurchaseResult.PURCHASED_VIP -> {
                        status = IConfigBridge.Status.PURCHASED
                        onDismiss()
                    }
                    else -> {
                    }
                }
            }
        }

        // The premium button is bound but then hidden.
        setPremiumVisible(false)

        val cancel = findViewById<View>(R.id.btn_cancel)
        cancel?.setOnClickListener { onDismiss() }

    }

    override fun onDismiss() {
        super.onDismiss()
        log("on dismiss -> $status")
        // PURCHASED goes straight to the caller, and every other status goes through routeStatus,
        // which may show an ad before reporting.
        if (status == IConfigBridge.Status.PURCHASED) statusCallback(status)
        else
            routeStatus()
    }

    override fun onLoading() {
        status = IConfigBridge.Status.LOADING
        super.onLoading()

    }

    override fun onFailed() {
        status = IConfigBridge.Status.FAILED
        super.onFailed()
    }

    override fun onCampaignDisplayed() {
        status = IConfigBridge.Status.CAMPAIGN_DISPLAYED
        super.onCampaignDisplayed()
    }

    /**
     * The status is set after super.onWatched(), so anything super reads still sees the previous
     * status.
     */
    override fun onWatched() {
        super.onWatched()
        status = IConfigBridge.Status.WATCHED

        // applyKeyboard has no apply step, so a watched ad ends the dialog right away.
        if ("applyKeyboard" == from) {
            onDismiss()
        } else {
            if (!hintShown) {
                hintShown = true
                val hint = findViewById<CodingTextView>(R.id.hint_ctv)
                hint?.typeText(context.getString(R.string.reward_not_finish), CodingTextView.Style.defaultStyle(),
                        {})
            }
        }

    }

    /**
     * REWARDED is only an in-between value here: every branch below either moves to APPLIED or
     * waits for the user to tap the apply button.
     */
    override fun onRewarded() {
        status = IConfigBridge.Status.REWARDED
        if ("applyKeyboard" == from) {
            status = IConfigBridge.Status.APPLIED
            onDismiss()
            return
        }

        if ("removeAd" == from) {
            // A separate confirmation dialog shows the configured remove-ad count and stays up on
            // its own after this dialog is dismissed.
            val d = Dialog(context, R.style.MGDialog)
            d.setContentView(R.layout.dialog_ads_removed_by_ads)
            d.show()

            val textView: TextView = d.findViewById<TextView>(R.id.console_ad_removed_tv)
            textView.text = Html.fromHtml(context.getString(R.string.msg_console_ad_removed,
                    Configs().getInt(context, Configs.removeAdKey(), Configs.removeAdDefault())))

            d.findViewById<View>(R.id.btn_ok).setOnClickListener { d.dismiss() }
            status = IConfigBridge.Status.APPLIED
            onDismiss()
        } else if (Configs().isSwitchOn(Configs.applyDirectlyKey())) {
            status = IConfigBridge.Status.APPLIED
            onDismiss()
        } else {
            val earnButton = findViewById<View>(R.id.btn_earn_points)
            earnButton?.isEnabled = false
            val hintCtv = findViewById<CodingTextView>(R.id.hint_ctv)

            // When hint_ctv is missing, the safe call yields null and the elvis branch sets the
            // button label at once.
            hintCtv?.typeText(context.getString(R.string.ready_to_apply), CodingTextView.Style.defaultStyle()) { setButtonLabel() }
                    ?: setButtonLabel()
        }

    }


    /**
     * After the label finishes typing, the earn button is enabled again, and its listener is
     * replaced so that a tap now applies (APPLIED) instead of starting another ad.
     */
    fun setButtonLabel(labelRes: Int = R.string.apply) {
        val buttonCtv = findViewById<CodingTextView>(R.id.button_ctv)
        buttonCtv?.typeText(context.getString(labelRes), CodingTextView.Style.defaultStyle(), {
            val earnBtn = findViewById<View>(R.id.btn_earn_points)
            earnBtn?.isEnabled = true

            earnBtn?.setOnClickListener {
                status = IConfigBridge.Status.APPLIED
                onDismiss()
            }
        })
    }

    override fun onLoaded() {
        super.onLoaded()

        status = IConfigBridge.Status.LOADED

        // The interstitial load runs only when AdPolicy allows it for this placement and the
        // interstitial slot, so a later dismissal can show it.
        if (!isLoaded && AdPolicy.shouldLoad(placement(), AdSettings.interstitialSlot())) {
            log("load interstitial ad")
            loadInterstitialAd()
        }

    }

    /**
     * Checks in order: APPLIED, then FAILED, then CAMPAIGN_DISPLAYED. Any other status (NONE,
     * LOADING, LOADED, WATCHED, REWARDED) tries the campaign, then an interstitial, and otherwise
     * reports AD_NOT_DISPLAYED. showLoadedAd reports the current status, not AD_NOT_DISPLAYED.
     */
    private fun routeStatus() {
        log( "showAds: $status")

        val AD_ON = Configs().
                isSwitchOn(Configs.adOnKey())

        if (status == IConfigBridge.Status.APPLIED) {
            if (AD_ON) showLoadedAd()
            else statusCallback(IConfigBridge.Status.APPLIED)
        } else if (status == IConfigBridge.Status.FAILED) statusCallback(IConfigBridge.Status.FAILED)
        else if (status == IConfigBridge.Status.CAMPAIGN_DISPLAYED) {
            statusCallback(IConfigBridge.Status.CAMPAIGN_DISPLAYED)
        } else if (shouldShowCampaign()) {
            showCampaignAd()
        } else if (AD_ON) showLoadedAd()
        else
            statusCallback(IConfigBridge.Status.AD_NOT_DISPLAYED)

    }

    private fun showCampaignAd() {
        // Only an APPLIED result from the free flow updates the campaign's last display time, and
        // every other result reaches the caller as AD_NOT_DISPLAYED.
        ApplyFreeFlow(activity, from, preview).start(false) {
            log( "apply4free -> $it")

            if (it == IConfigBridge.Status.APPLIED) {
                statusCallback(IConfigBridge.Status.APPLIED)
                configs.updateCampaignLastDisplayTime("apply_4_free")
            } else
                statusCallback(IConfigBridge.Status.AD_NOT_DISPLAYED)

        }
    }

    /**
     * The callback must be stored before showDialog runs, because the campaign path inside
     * showDialog can report through it.
     */
    fun showWithCallback(then: (IConfigBridge.Status) -> Unit) {
        statusCallback = then
        showDialog()
    }
}
