/*
 * Variant of FontStylePage that swaps in a layout with a wheel picker of text sizes 5 through 16,
 * previewing each choice through TextSizeEvent. On apply it stores the chosen size first, then
 * runs the parent's font apply, save and delayed callback. Reset posts the parent's font event and
 * then the size read at construction.
 */
package com.ss.berris.tutorial

import android.app.Activity
import android.view.View
import com.aigestudio.wheelpicker.WheelPicker
import com.future.launcher.hud.R
import com.ss.arison.events.TextSizeEvent
import org.greenrobot.eventbus.EventBus

class TextSizePage(activity: Activity, isRemoteUI : Boolean = true) : FontStylePage(activity, isRemoteUI) {

    /**
     * Read once at construction, with 11 as the fallback; it sets the wheel's starting position
     * and the size used by reset.
     */
    private var textSize = configs.getTextSize(11)

    /**
     * Zero means the wheel was never moved, and onApply then leaves the stored size unchanged.
     */
    private var selectedTextSize = 0

    override fun onSelectionReset() {
        super.onSelectionReset()
        EventBus.getDefault().post(TextSizeEvent(textSize))
    }

    override fun setContentLayout() {
        setContentView(R.layout.dialog_tutorial_text_appearance)
        // Selectable text sizes
        val sizes = (5..16).toList()
        val button = findViewById<View>(R.id.btn_earn_points)
        findViewById<WheelPicker>(R.id.wheelPicker)?.apply {
            data = sizes
            setSelectedItemPosition(sizes.indexOf(textSize))
            setOnWheelChangeListener(object : WheelPicker.OnWheelChangeListener {
                override fun onWheelScrolled(offset: Int) {

                }

                override fun onWheelSelected(position: Int) {
                    // The button is enabled once a size is chosen on the wheel.
                    button?.isEnabled = true
                    // position indexes sizes, so position 0 is 5 and position 11 is 16.
                    selectedTextSize = sizes[position]
                    EventBus.getDefault().post(TextSizeEvent(sizes[position]))
                }

                override fun onWheelScrollStateChanged(state: Int) {

                }

            })
        }
    }

    override fun onApply() {
        if (selectedTextSize > 0) {
            configs.setTextSize(selectedTextSize)
        }
        super.onApply()
    }

}
