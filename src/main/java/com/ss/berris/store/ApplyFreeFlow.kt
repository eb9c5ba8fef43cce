/*
 * Builds the free-apply offer as a plain Dialog on the earn-points layout, hides its premium
 * button and relabels the main button apply. The result lives in a local status that starts as
 * NONE. Every way the dialog closes passes through the dismiss listener, which hands the status
 * held at that moment to then.
 */
package com.ss.berris.store

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import billing.EventTracker
import com.future.launcher.hud.R
import com.ss.common.WrapImageLoader
import indi.shinado.piping.bridge.IConfigBridge
import indi.shinado.piping.config.InternalConfigs

/**
 * The apply-for-free campaign: a dialog of its own that offers [preview] for free. Each showing
 * counts one display of "apply_4_free". Reports APPLIED when the offer is taken, NONE when it is
 * closed.
 */
class ApplyFreeFlow(private val activity: Activity, private val from: String, private val preview: String) {

    fun start(cancelable: Boolean, then: (IConfigBridge.Status) -> Unit) {
        // Counted before the dialog is built, so every start adds one display: the first start
        // takes the count from 0 to 1.
        InternalConfigs(activity).addCampaignDisplayTime("apply_4_free")
        EventTracker.track(activity, "apply4free_${from}_show")

        var status = IConfigBridge.Status.NONE
        val dialog = Dialog(activity, R.style.MGDialog)
        dialog.setContentView(R.layout.dialog_earn_point_4_themes)
        dialog.setCancelable(cancelable)
        WrapImageLoader.getInstance().displayImage(preview, dialog.findViewById(R.id.theme_screenshot))
        dialog.findViewById<View>(R.id.btn_go_premium)?.visibility = View.GONE
        dialog.findViewById<TextView>(R.id.button_ctv)?.setText(R.string.apply)
        // status is set before dismiss because the dismiss listener reads it at that moment.
        dialog.findViewById<View>(R.id.btn_earn_points)?.setOnClickListener {
            status = IConfigBridge.Status.APPLIED
            dialog.dismiss()
        }
        dialog.findViewById<View>(R.id.btn_cancel)?.setOnClickListener { dialog.dismiss() }
        // Cancel, the earn button and a cancelable back press all end here, so then runs once per
        // dismiss.
        dialog.setOnDismissListener { then(status) }
        dialog.show()
    }
}
