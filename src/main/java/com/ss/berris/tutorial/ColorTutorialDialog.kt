/*
 * Lets the user pick one colour from a colour picker and shows it live. Each colour change becomes
 * a ColorConfig with the same colour in all four slots, and applyConfig() broadcasts that config
 * over EventBus as a preview. Nothing is saved until onApply(), which writes the last previewed
 * config to InternalConfigs and reports true through the callback. Dismiss and back report false,
 * and skip-all reports nothing.
 */
package com.ss.berris.tutorial

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.TextView
import billing.BaseDialog
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.OnColorChangedListener
import com.flask.colorpicker.slider.AlphaSlider
import com.flask.colorpicker.slider.LightnessSlider
import com.future.launcher.hud.R
import com.ss.aris.ConsoleConfig
import com.ss.aris.open.console.functionality.ITextureAris
import com.ss.arison.events.ColorChangeEvent
import com.ss.berris.configs.ColorConfig
import com.ss.berris.configs.events.ButtonColorEvent
import com.ss.berris.configs.events.KeyboardColorEvent
import com.ss.views.CodingTextView
import indi.shinado.piping.config.InternalConfigs
import org.greenrobot.eventbus.EventBus

class ColorTutorialDialog(activity: Activity,
                          private val allowSkip: Boolean = true) : BaseDialog(activity, "${ThemePrefix.prefix()}_CT", true, R.style.MGDialog_Tutorial, true) {

    private val configs = InternalConfigs(activity)
    /**
     * Holds the last previewed colours. It stays null until the picker first reports a change, so
     * applying before any change saves nothing but still confirms.
     */
    private var config: ColorConfig? = null
    private var callback: (applyStyle: Boolean) -> Unit = {}

    /**
     * Read once when the dialog is built, with the default taken from a fresh ConsoleConfig.
     */
    private val style = configs.getKeyboardStyle(ConsoleConfig().keyboardStyle)

    /**
     * Sends preview events only, and onApply() repeats the same style split when it saves.
     */
    private fun applyConfig(it: ColorConfig) {
        config = it

        // keyboard style 3 keeps white key text
        if (style == 3) {
            // In style 3, keys take the picked colour while their text stays white. In the other
            // styles, key text and buttons both take the picked colour.
            EventBus.getDefault().post(ButtonColorEvent(it.keyboardColor))
            EventBus.getDefault().post(KeyboardColorEvent(Color.WHITE))
        } else {
            EventBus.getDefault().post(KeyboardColorEvent(it.keyboardColor))
            EventBus.getDefault().post(ButtonColorEvent(it.keyboardColor))
        }
        EventBus.getDefault().post(ColorChangeEvent(ITextureAris.ColorType.BASE, it.baseColor))
        EventBus.getDefault().post(ColorChangeEvent(ITextureAris.ColorType.THEME, it.themeColor))
        EventBus.getDefault().post(ColorChangeEvent(ITextureAris.ColorType.PIPE, it.pipeColor))
    }

    fun setUp() {
        setContentView(R.layout.dialog_tutorial_select_color)
        setWrapContent(true)
        val earnButton = findViewById<View>(R.id.btn_earn_points)

        findViewById<CodingTextView>(R.id.button_ctv)?.apply {
            typeText(this@ColorTutorialDialog.context.getString(R.string.apply)) {}
        }
        earnButton?.setOnClickListener {
            onApply()
        }

        findViewById<ColorPickerView>(R.id.colorPicker)?.apply {
            setAlphaSlider(this@ColorTutorialDialog.findViewById<AlphaSlider>(R.id.alpha_slider))
            setLightnessSlider(this@ColorTutorialDialog.findViewById<LightnessSlider>(R.id.lightness_slider))

            addOnColorChangedListener(OnColorChangedListener {
                // One picked colour fills base, theme, pipe and keyboard alike.
                applyConfig(ColorConfig(it, it, it, it))
            })
        }

        findViewById<View>(R.id.btn_dismiss)?.apply {
            setOnClickListener {
                dismiss()
                // Reports false after closing, so the caller sees the preview as rejected.
                callback(false)
            }
        }

        if (!allowSkip) {
            // Replaces the title text instead of hiding it as the grid tutorials do.
            findViewById<TextView>(R.id.tutorial_title)?.setText(R.string.config)
        }

        refreshStyle()
    }

    fun show(skipAll: Boolean, then: (applyStyle: Boolean) -> Unit = {}) {
        callback = then
        setUp()

        // This skip-all handler closes the dialog without calling the callback.
        if (skipAll) {
            findViewById<TextView>(R.id.btn_skip)?.apply {
                setText(R.string.skip_all)
                this.setOnClickListener {
                    dismiss()
                    ThemePrefix.logEvent(this@ColorTutorialDialog.context, "${from}_skip_all")
                }
            }
        }
    }

    override fun onBack() {
        // super.onBack() runs first, and then the caller is told nothing was applied.
        super.onBack()
        callback(false)
    }

    override fun onApply() {
        config?.apply {
            configs.setTextColor(ITextureAris.ColorType.PIPE, pipeColor)
            configs.setTextColor(ITextureAris.ColorType.BASE, baseColor)
            configs.setTextColor(ITextureAris.ColorType.THEME, themeColor)
            if (style == 3) {
                // Both branches save the same button colour and differ only in the key text
                // colour, which stays white in style 3.
                configs.setKeyboardButtonColor(keyboardColor)
                configs.setKeyboardTextColor(Color.WHITE)
            } else {
                configs.setKeyboardButtonColor(keyboardColor)
                configs.setKeyboardTextColor(keyboardColor)
            }
        }
        confirm()
    }

    private fun confirm() {
        // Dismisses before reporting true so the caller acts after the dialog closes.
        dismiss()
        callback(true)
    }
}
