/*
 * Tutorial page offering eleven terminal fonts, each shown as a preview image. fontFiles and
 * getItems are parallel by position: selectedIndex picks both the image and the font file name
 * that FontChangeEvent carries for a live preview. onApply stores the font if one is selected,
 * posts a ConfigSyncEvent, saves, and calls back after one second. The primary action always goes
 * through onLoad. The class is open, and TextSizePage extends it.
 */
package com.ss.berris.tutorial

import android.app.Activity
import android.os.Handler
import com.future.launcher.hud.R
import com.ss.aris.ThemeConfig
import com.ss.arison.ConfigSyncEvent
import com.ss.arison.events.FontChangeEvent
import org.greenrobot.eventbus.EventBus

open class FontStylePage(activity: Activity, isRemoteUI : Boolean) : BaseTutorialDialog(activity, "${ThemePrefix.prefix()}_TTF", true, isRemoteUI) {

    override val subtitlesRes: Int
        get() = R.array.tutorial_4
    override val spanCount: Int
        get() = 3
    override val stepCount: Int
        get() = 4

    /**
     * Parallel to getItems by position: index 2 shows font_future and loads future.ttf, so a new
     * font must be added to both lists at the same place.
     */
    private val fontFiles = arrayOf(
            "Consolas.ttf",
            "digital.ttf",
            "future.ttf",
            "future2.ttf",
            "future3.ttf",
            "future4.ttf",
            "ubuntu.ttf",
            "beb.ttf",
            "expressway.ttf",
            "word.ttf",
            "playfair.ttf"
    )

    public override fun getItems(): List<Int> {
        return listOf(
                R.drawable.font_consolas,
                R.drawable.font_digital,
                R.drawable.font_future,
                R.drawable.font_future2,
                R.drawable.font_future3,
                R.drawable.font_future4,
                R.drawable.font_ubuntu,
                R.drawable.font_beb,
                R.drawable.font_expressway,
                R.drawable.font_word,
                R.drawable.font_playfair
        )
    }

    public override fun onSelectionReset() {
        // Reset previews the typeface a fresh ThemeConfig reports, not an entry from fontFiles.
        EventBus.getDefault().post(FontChangeEvent(ThemeConfig().typeface))
    }

    public override fun onItemPicked() {
        EventBus.getDefault().post(FontChangeEvent(fontFiles[selectedIndex]))
    }

    public override fun onApply() {
        // A negative index means nothing was picked. The font config is then left alone, but the
        // sync, save and callback still run.
        if (selectedIndex >= 0) {
            configs.setTerminalTypeface(fontFiles[selectedIndex])
        }
        EventBus.getDefault().post(ConfigSyncEvent(ThemeConfig().syncValue))
        saveChanges()
        // Handler() binds to the calling thread's looper, so onApply must run on a thread that has
        // one, normally the main thread.
        Handler().postDelayed({ callback.invoke(true) }, 1000)
    }

    public override fun onPrimaryAction() {
        onLoad()
    }

}
