/*
 * Tutorial page for picking one of four console styles. Each pick writes selectedIndex to configs
 * and posts a ConsoleStyleEvent, so the change shows at once. Reset writes the resource default
 * and posts a refresh. The primary action sends only index 3 through onLoad; the other indexes
 * save at once and report success through callback.
 */
package com.ss.berris.tutorial

import android.app.Activity
import com.future.launcher.hud.R
import com.ss.arison.multiple.MultipleRefreshEvent
import com.ss.arison.events.ConsoleStyleEvent
import com.ss.views.CodingTextView
import org.greenrobot.eventbus.EventBus

class ConsoleStylePage(activity: Activity, isRemoteUI : Boolean = true) : BaseTutorialDialog(activity, "${ThemePrefix.prefix()}_CS", false, isRemoteUI) {

    override val subtitlesRes: Int
        get() = R.array.tutorial_2

    override val spanCount: Int
        get() = 2

    override val stepCount: Int
        get() = 2

    /**
     * A picked item's position is the style value stored by setConsoleStyle, so picking the fourth
     * image stores 3, and the order here must match.
     */
    public override fun getItems(): List<Int> {
        return listOf(
                R.drawable.preview_console_classic,
                R.drawable.preview_console_terminal,
                R.drawable.preview_console_none,
                R.drawable.preview_console_window
        )
    }

    public override fun onSelectionReset() {
        // Writes the resource default, not any choice saved before the page opened.
        configs.setConsoleStyle(activity.resources.getInteger(R.integer.df_consoleStyle))
        EventBus.getDefault().post(MultipleRefreshEvent())
    }

    public override fun onItemPicked() {
        val button = findViewById<CodingTextView>(R.id.button_ctv)
        
        if (isUnlocked()) {
            button?.typeText(activity.getString(R.string.apply)) { }
        } else {
            // When locked, only index 3 gets the ad label. This matches onPrimaryAction, which
            // sends that same index to onLoad.
            if (selectedIndex == 3) {
                button?.typeText(activity.getString(R.string.watch_ad_to_apply)) { }
            } else {
                button?.typeText(activity.getString(R.string.apply)) { }
            }
        }
        
        // Stored on every pick, not only on apply; onSelectionReset is what writes a value back
        // afterwards.
        configs.setConsoleStyle(selectedIndex)
        EventBus.getDefault().post(ConsoleStyleEvent(selectedIndex))
    }

    public override fun onApply() {
        applyConsoleStyle()
    }

    public override fun onPrimaryAction() {
        if (selectedIndex == 3) {
            onLoad()
        } else {
            applyConsoleStyle()
        }
    }

    /**
     * Writes the style again before saveChanges, so the saved value is the current selection even
     * after onSelectionReset has written the default.
     */
    private fun applyConsoleStyle() {
        configs.setConsoleStyle(selectedIndex)
         saveChanges()
        callback.invoke(true)
    }

}
