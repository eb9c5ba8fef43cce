/*
 * Tutorial page for choosing among six keyboard styles, with a live preview through EventBus. Each
 * pick posts a key color event and then a KeyboardStyleEvent carrying selectedIndex, so the list
 * position is the style value. The saved style and button color are read from configs, with
 * ConsoleConfig values as fallbacks, and reset previews those instead of the current pick.
 * Applying writes the style, forces white key text for style 3, saves, and reports success through
 * callback.
 */
package com.ss.berris.tutorial

import android.app.Activity
import android.graphics.Color
import com.future.launcher.hud.R
import com.ss.aris.ConsoleConfig
import com.ss.berris.configs.events.KeyboardColorEvent
import com.ss.berris.configs.events.KeyboardStyleEvent
import org.greenrobot.eventbus.EventBus

class KeyboardStylePage(activity: Activity, isRemoteUI : Boolean) : BaseTutorialDialog(activity, "${ThemePrefix.prefix()}_KB", true, isRemoteUI, false) {
    override val subtitlesRes: Int
        get() = R.array.tutorial_6
    override val spanCount: Int
        get() = 2
    override val stepCount: Int
        get() = 6

    private val consoleConfig = ConsoleConfig()
    /**
     * Read once when the page is built and reused by both reset and picks; a button color saved
     * later is not seen here.
     */
    private var buttonColor = configs.getKeyboardButtonColor(consoleConfig.keyboardButtonColor)

    public override fun getItems(): List<Int> {
        return listOf(
                R.drawable.preview_keyboard_rect,
                R.drawable.preview_keyboard_line,
                R.drawable.preview_keyboard_none,
                R.drawable.preview_keyboard_solid,
                R.drawable.preview_keyboard_rect2,
                R.drawable.preview_keyboard_oval
        )
    }

    /**
     * Reset previews the saved style, not the current selection.
     */
    public override fun onSelectionReset() {
        val oriStyle = configs.getKeyboardStyle(consoleConfig.keyboardStyle)
        // Style 3 sends white as the key color instead of buttonColor. onItemPicked uses the same
        // rule, so preview and reset stay consistent.
        if (oriStyle == 3) {
            EventBus.getDefault().post(KeyboardColorEvent(Color.WHITE))
        } else {
            EventBus.getDefault().post(KeyboardColorEvent(buttonColor))
        }
        EventBus.getDefault().post(KeyboardStyleEvent(oriStyle))
    }

    public override fun onItemPicked() {
        if (selectedIndex == 3) {
            EventBus.getDefault().post(KeyboardColorEvent(Color.WHITE))
        } else {
            EventBus.getDefault().post(KeyboardColorEvent(buttonColor))
        }
        // The color event goes out before the style event, the same order used in
        // onSelectionReset.
        EventBus.getDefault().post(KeyboardStyleEvent(selectedIndex))
    }

    public override fun onApply() {
        applyKeyboardStyle()
    }

    public override fun onPrimaryAction() {
        // Every index goes through onLoad. There is no free style here.
        onLoad()
    }

    private fun applyKeyboardStyle() {
        // Only style 3 changes the stored text color. Every other style keeps the text color that
        // was already saved.
        if (selectedIndex == 3) {
            configs.setKeyboardTextColor(Color.WHITE)
        }
        configs.setKeyboardStyle(selectedIndex)
        saveChanges()
        callback.invoke(true)
    }
}
