/*
 * Drives the unlock dialog in Robolectric. Each test opens it for a caller name, presses its
 * buttons, and checks the layout text, any dialogs that follow, and the status reported to
 * showWithCallback. Remote settings are set by writing the remote_configs file directly.
 * AdNetwork.closeNextEarly and failNextLoad prepare the next ad before a press.
 */
package com.ss.berris.store

import adnetwork.AdNetwork
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import billing.BillingManager
import com.future.launcher.hud.R
import com.ss.arison.plugins.PluginManager
import com.ss.berris.PurchaseHelper.PurchaseResult
import com.ss.berris.idle
import com.ss.berris.impl.PluginSettings
import com.ss.berris.press
import configs.Configs
import indi.shinado.piping.bridge.IConfigBridge.Status
import indi.shinado.piping.config.InternalConfigs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RewardUnlockDialogTest {

    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * An android.resource URI of a packaged drawable, so setImageURI can load it without any
     * network or file.
     */
    private val preview = "android.resource://com.future.launcher.hud/drawable/plugin_globe"
    /**
     * The last status the callback reported; null means nothing has been reported yet.
     */
    private var status: Status? = null

    /**
     * Puts the purchase back to unpaid after every test, so the VIP purchase made in one test does
     * not carry into the next.
     */
    @After
    fun unpaid() = BillingManager.setPurchase(PurchaseResult.NOT_PURCHASED)

    private fun open(from: String, campaign: Boolean = true): RewardUnlockDialog {
        val dialog = RewardUnlockDialog(activity, from, preview)
        if (!campaign) dialog.withoutCampaign()
        dialog.showWithCallback { status = it }
        // Runs the work the show posted, so the dialog is on screen before the test looks at it.
        idle()
        return dialog
    }

    private fun remote(key: String, value: Any) {
        val prefs = activity.getSharedPreferences(Configs.NAME, 0).edit()
        // Int values go in as ints; anything else is cast to Boolean and throws if it is not one.
        // commit() writes at once, so the next open reads the value.
        if (value is Int) prefs.putInt(key, value) else prefs.putBoolean(key, value as Boolean)
        prefs.commit()
    }

    private fun text(dialog: Dialog, id: Int) = dialog.findViewById<TextView>(id).text.toString()

    private fun drawableRes(dialog: Dialog, id: Int) =
        shadowOf(dialog.findViewById<ImageView>(id).drawable).createdFromResId

    @Test
    fun eachCallerOpensItsLayoutWithThePreview() {
        for (from in listOf("themes", "keyboard", "EP")) {
            val dialog = open(from)
            assertNotNull(dialog.findViewById<ImageView>(R.id.theme_screenshot).drawable)
            dialog.dismiss()
        }
        // getLatestDialog still returns the dismissed EP dialog, the last one shown; its hint must
        // mention 24 hours, the value BillingInfo.unlockWidgetArg gives.
        assertTrue(text(ShadowDialog.getLatestDialog(), R.id.hint_tv).contains("24 hours"))

        // Slot 2 gets plugin 25, which PluginIds maps to plugin_irm2; the wallpaper is stored as a
        // colour int in text, here Color.BLUE written as -16776961.
        PluginManager(activity).setPlugin(2, 25)
        activity.getSharedPreferences(PluginSettings.NAME, 0).edit()
            .putString(activity.packageName, Color.BLUE.toString()).commit()
        val plugin1 = open("plugin1")
        assertEquals(R.drawable.plugin_irm2, drawableRes(plugin1, R.id.plugin2))
        assertNotNull(plugin1.findViewById<ImageView>(R.id.plugin1).drawable)
        assertEquals(Color.BLUE, (plugin1.findViewById<ImageView>(R.id.wallpaper).drawable as ColorDrawable).color)

        // Replaces the colour with an image URI, so the wallpaper must now be an image rather than
        // a ColorDrawable.
        activity.getSharedPreferences(PluginSettings.NAME, 0).edit().putString(activity.packageName, preview).commit()
        val unlock2 = open("unlock2")
        // Slot 1 is empty, so its default plugin shows.
        assertEquals(R.drawable.plugin_default, drawableRes(unlock2, R.id.plugin1))
        assertNotNull(unlock2.findViewById<ImageView>(R.id.wallpaper).drawable)
    }

    @Test
    fun rewardTurnsTheButtonIntoApply() {
        val dialog = open("themes")
        press(dialog, R.id.btn_earn_points)
        // press runs only what is due at once; idle(2000) lets the ad steps due within two seconds
        // run, and still nothing is reported before the second press.
        idle(2000)
        assertEquals(activity.getString(R.string.ready_to_apply), text(dialog, R.id.hint_ctv))
        assertEquals(activity.getString(R.string.apply), text(dialog, R.id.button_ctv))
        assertNull(status)

        press(dialog, R.id.btn_earn_points)
        assertEquals(Status.APPLIED, status)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun applyDirectlyReportsAppliedOnTheReward() {
        remote(Configs.applyDirectlyKey(), true)
        // With apply_directly on, a single press reports APPLIED without any longer idle, so the
        // result must arrive among the tasks already due.
        press(open("plugin2"), R.id.btn_earn_points)
        assertEquals(Status.APPLIED, status)
    }

    @Test
    fun adClosedBeforeItsRewardHintsOnceAndStaysOpen() {
        val dialog = open("unlock1")
        AdNetwork.closeNextEarly()
        press(dialog, R.id.btn_earn_points)
        idle(2000)
        assertEquals(activity.getString(R.string.reward_not_finish), text(dialog, R.id.hint_ctv))

        // Set up again before the second press; this time the hint must stay as it was, the dialog
        // must stay open and nothing may be reported.
        AdNetwork.closeNextEarly()
        press(dialog, R.id.btn_earn_points)
        assertEquals(activity.getString(R.string.reward_not_finish), text(dialog, R.id.hint_ctv))
        assertTrue(dialog.isShowing)
        assertNull(status)
    }

    @Test
    fun removeAdConfirmsWithTheConfiguredHours() {
        // 12 replaces the default of 24 from Configs.removeAdDefault, so both the dialog and its
        // confirmation must show 12 hours.
        remote(Configs.removeAdKey(), 12)
        val dialog = open("removeAd")
        assertTrue(text(dialog, R.id.watch_ad_tv).contains("12 hours"))
        press(dialog, R.id.btn_earn_points)

        // The newest dialog is the confirmation the press opened; by then the status is already
        // APPLIED.
        val confirm = ShadowDialog.getLatestDialog()
        assertTrue(confirm.isShowing)
        assertTrue(text(confirm, R.id.console_ad_removed_tv).contains("12 hours"))
        assertEquals(Status.APPLIED, status)
    }

    @Test
    fun applyKeyboardPlaysTheAdAtOnce() {
        open("applyKeyboard")
        // This caller reports APPLIED from the open alone, with no press; with an early-closed ad,
        // the second dialog is no longer showing after its open.
        assertEquals(Status.APPLIED, status)

        AdNetwork.closeNextEarly()
        val early = open("applyKeyboard", campaign = false)
        assertFalse(early.isShowing)
    }

    @Test
    fun premiumIsUnpaidUntilATestBuysIt() {
        val dialog = open("themes")
        press(dialog, R.id.btn_go_premium)
        assertTrue(dialog.isShowing)
        assertNull(status)

        // Unpaid, the premium button leaves the dialog open and reports nothing. After a VIP
        // purchase, with ad_on switched on, the same press reports PURCHASED, and the newest
        // dialog is still this one, so no other dialog opened.
        BillingManager.setPurchase(PurchaseResult.PURCHASED_VIP)
        remote(Configs.adOnKey(), true)
        press(dialog, R.id.btn_go_premium)
        assertEquals(Status.PURCHASED, status)
        assertTrue(ShadowDialog.getLatestDialog() === dialog)
    }

    @Test
    fun cancelOffersTheCampaign() {
        val dialog = open("themes")
        press(dialog, R.id.btn_cancel)
        // Cancel opens a second, different dialog; closing that one must report AD_NOT_DISPLAYED.
        val offer = ShadowDialog.getLatestDialog()
        assertTrue(offer !== dialog && offer.isShowing)
        press(offer, R.id.btn_cancel)
        assertEquals(Status.AD_NOT_DISPLAYED, status)

        press(open("themes"), R.id.btn_cancel)
        press(ShadowDialog.getLatestDialog(), R.id.btn_earn_points)
        assertEquals(Status.APPLIED, status)
        // Taking the offer reports APPLIED and stamps the apply_4_free last display time, which,
        // read with a default of 0, must now be positive.
        assertTrue(InternalConfigs(activity).getCampaignLastDisplayTime("apply_4_free", 0) > 0)

        // Two displays reach the default limit: the campaign now replaces the dialog.
        status = null
        val replaced = open("themes")
        assertFalse(replaced.isShowing)
        // The newest dialog is the offer alone; cancelling it reports AD_NOT_DISPLAYED just as
        // before.
        press(ShadowDialog.getLatestDialog(), R.id.btn_cancel)
        assertEquals(Status.AD_NOT_DISPLAYED, status)
    }

    @Test
    fun cancelWithoutCampaignShowsTheInterstitialThenReports() {
        remote(Configs.adOnKey(), true)
        val dialog = open("themes", campaign = false)
        AdNetwork.closeNextEarly()
        press(dialog, R.id.btn_earn_points)
        // performClick without idle: status stays null until idle() runs what the cancel posted,
        // with ad_on on. The result after the early-closed rewarded ad is WATCHED.
        dialog.findViewById<View>(R.id.btn_cancel).performClick()
        assertNull(status)
        idle()
        assertEquals(Status.WATCHED, status)
    }

    @Test
    fun cancelWithoutCampaignOrAdsReportsNotDisplayed() {
        // ad_on is unset here, and Robolectric starts each test with empty preferences, so ads
        // read as off; a single cancel reports AD_NOT_DISPLAYED.
        press(open("keyboard"), R.id.btn_cancel)
        assertEquals(Status.AD_NOT_DISPLAYED, status)
    }

    @Test
    fun failedRewardedAdReportsFailed() {
        val dialog = open("EP")
        // The next load fails, so after the press and the cancel the reported status must be
        // FAILED.
        AdNetwork.failNextLoad()
        press(dialog, R.id.btn_earn_points)
        press(dialog, R.id.btn_cancel)
        assertEquals(Status.FAILED, status)
    }
}
