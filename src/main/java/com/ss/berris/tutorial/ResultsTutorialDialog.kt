/*
 * Offers four result layouts as step 5 of five, in a four-column grid. Each pick writes
 * configs.resultView straight away and posts HorizontalResultEvent for a live preview, and a reset
 * writes 0 back. The primary button goes through onLoad(), and onApply() dismisses and reports
 * true. setUp() hides the first subtitle.
 */
package com.ss.berris.tutorial

import android.app.Activity
import android.view.View
import com.ss.arison.result.horizontal.HorizontalResultEvent
import com.future.launcher.hud.R
import org.greenrobot.eventbus.EventBus

class ResultsTutorialDialog(activity: Activity, allowSkip: Boolean = true) : BaseTutorialDialog(activity, "${ThemePrefix.prefix()}_RS", true, allowSkip, true) {
    override val spanCount: Int get() = 4

    override val stepCount: Int get() = 5

    override fun onSelectionReset() {
        // The preview is saved as soon as it happens, so a reset must write the default back or
        // the last pick would stay.
        configs.resultView = 0
        EventBus.getDefault().post(HorizontalResultEvent())
    }

    override fun onItemPicked() {
        configs.resultView = selectedIndex
        EventBus.getDefault().post(HorizontalResultEvent())
    }

    override fun onPrimaryAction() {
        onLoad()
    }

    override fun onApply() {
        dismiss()
        callback(true)
    }

    override fun setUp() {
        // The subtitle is hidden after super.setUp() has filled it, so the base text never shows.
        super.setUp()

        findViewById<View>(R.id.tutorial_subtitle)?.apply {
            visibility = View.GONE
        }
    }

    override val subtitlesRes: Int get() = R.array.tutorial_5

    override fun getItems(): List<Int> =
            listOf(
                    R.drawable.results_1,
                    R.drawable.results_2,
                    R.drawable.results_3,
                    R.drawable.results_4
            )
}
