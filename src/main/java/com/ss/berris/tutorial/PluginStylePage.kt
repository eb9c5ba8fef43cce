/*
 * Tutorial page that pairs a plugin preset with a color. Each of six items picks two plugin ids,
 * one per slot, and one color for the console, keyboard and buttons. colors, slot1Values,
 * slot2Values and getItems are parallel lists indexed by selectedIndex. Picking an item sets both
 * slots through PluginManager and posts color events for a live preview; reset clears both slots
 * and previews colors[0]. Index 0 goes through onLoad, while the others start a BillingManager
 * unlock flow and apply only after a purchase result.
 */
package com.ss.berris.tutorial

import android.app.Activity
import android.graphics.Color
import android.view.View
import billing.BillingManager
import com.future.launcher.hud.R
import com.ss.aris.ConsoleConfig
import com.ss.aris.ThemeConfig
import com.ss.aris.open.console.functionality.ITextureAris
import com.ss.arison.plugins.PluginIds
import com.ss.arison.plugins.PluginManager
import com.ss.arison.multiple.MultipleRefreshEvent
import com.ss.arison.events.ColorChangeEvent
import com.ss.berris.PurchaseHelper.PurchaseResult
import com.ss.berris.configs.events.ButtonColorEvent
import com.ss.berris.configs.events.KeyboardColorEvent
import com.ss.views.CodingTextView
import org.greenrobot.eventbus.EventBus

class PluginStylePage(activity: Activity, isRemoteUI : Boolean = true) : BaseTutorialDialog(activity, "${ThemePrefix.prefix()}_PL", false, isRemoteUI) {
    
    /**
     * colors[0] comes from this config's textColor, so the Default item previews and applies the
     * current text color.
     */
    private val colorConfig = ThemeConfig()

    /**
     * Read once at construction. Here and in applyColors it decides whether key text is forced to
     * white.
     */
    private val keyboardStyle = run {
        val consoleConfig = ConsoleConfig()
        configs.getKeyboardStyle(consoleConfig.keyboardStyle)
    }

    override val subtitlesRes: Int
        get() = R.array.tutorial_1
    override val spanCount: Int
        get() = 3
    override val stepCount: Int
        get() = 1

    /**
     * Handles the plugin slot writes for both picks and reset; only slots 1 and 2 are used.
     */
    private val pluginManager = PluginManager(activity)

    // Colors: Order matches getItems()
    private val colors: List<Int> = listOf(
            colorConfig.textColor,
            Color.parseColor("#04FCF2"),
            -575602916,
            Color.GREEN,
            Color.parseColor("#FFC6FFFF"),
            Color.parseColor("#FFC6FFFF")
    )

    // Slot 1 Values: Order matches getItems()
    private val slot1Id = activity.resources.getInteger(R.integer.slot1_default_id)
    /**
     * Entry 0 is the resource default id and the rest are fixed ids, one per item. With
     * selectedIndex 2, slot 1 gets 26 and slot 2 gets 2.
     */
    private val slot1Values: List<Int> = listOf(
            slot1Id,
            25, 
            26, 
            10, 
            36, 
            35  
    )

    // Slot 2 Values: Order matches getItems()
    private val slot2Id = activity.resources.getInteger(R.integer.slot2_default_id)
    /**
     * Ids may repeat across items: indexes 2 and 5 both put 2 into slot 2.
     */
    private val slot2Values: List<Int> = listOf(
            slot2Id,
            9,  
            2,  
            5,  
            37, 
            2   
    )

    /**
     * The first preview image comes from the default slot-1 id, so the Default item shows whatever
     * plugin that resource names.
     */
    private val defaultPluginId = PluginIds.getPreviewRes(slot1Id)

    public override fun getItems(): List<Int> {
        // Order must match colors and slot values
        return listOf(
                defaultPluginId, // Default
                R.drawable.plugin_irm2,
                R.drawable.plugin_agent,
                R.drawable.plugin_radar,
                R.drawable.plugin_world_map,
                R.drawable.plugin_globe
        )
    }
    
    public override fun onSelectionReset() {
        // Disable plugins
        pluginManager.setPlugin(1, -1)
        pluginManager.setPlugin(2, -1)
        // Reset previews colors[0], the Default item's color, not a separately saved value.
        val color = colors[0]
        // With keyboard style 3, key text stays white and only the button follows the color.
        // KeyboardStylePage uses the same rule.
        if (keyboardStyle == 3) {
            EventBus.getDefault().post(ButtonColorEvent(color))
            EventBus.getDefault().post(KeyboardColorEvent(Color.WHITE))
        } else {
            EventBus.getDefault().post(KeyboardColorEvent(color))
            EventBus.getDefault().post(ButtonColorEvent(color))
        }
        // All three ColorType values get the same color, the same three that applyColors stores.
        EventBus.getDefault().post(ColorChangeEvent(ITextureAris.ColorType.BASE, color))
        EventBus.getDefault().post(ColorChangeEvent(ITextureAris.ColorType.THEME, color))
        EventBus.getDefault().post(ColorChangeEvent(ITextureAris.ColorType.PIPE, color))
        // Here the refresh follows the color events, whereas onItemPicked posts it before them.
        EventBus.getDefault().post(MultipleRefreshEvent())
    }

    public override fun onItemPicked() {
        // Update Button Text
        val button = findViewById<CodingTextView>(R.id.button_ctv)
        if (isUnlocked()) {
            button?.typeText(activity.getString(R.string.apply)) { }
        } else {
            // When locked, index 0 is labelled for an ad and the rest for purchase. This matches
            // the split in onPrimaryAction between onLoad and the billing flow.
            if (selectedIndex == 0) {
                button?.typeText(activity.getString(R.string.watch_ad_to_apply)) { }
            } else {
                button?.typeText(activity.getString(R.string.purchase)) { }
            }
        }
        
        // Apply Plugins
        configs.setShowPlugins(true)
        // Plugins are set as soon as an item is picked, not on apply; reset is what sets both
        // slots back to -1.
        val p1 = slot1Values[selectedIndex]
        val p2 = slot2Values[selectedIndex]
        
        pluginManager.setPlugin(1, p1)
        pluginManager.setPlugin(2, p2)
        EventBus.getDefault().post(MultipleRefreshEvent())

        // Apply Color
        val color = colors[selectedIndex]
        if (keyboardStyle == 3) {
            EventBus.getDefault().post(ButtonColorEvent(color))
            EventBus.getDefault().post(KeyboardColorEvent(Color.WHITE))
        } else {
            EventBus.getDefault().post(KeyboardColorEvent(color))
            EventBus.getDefault().post(ButtonColorEvent(color))
        }
        EventBus.getDefault().post(ColorChangeEvent(ITextureAris.ColorType.BASE, color))
        EventBus.getDefault().post(ColorChangeEvent(ITextureAris.ColorType.THEME, color))
        EventBus.getDefault().post(ColorChangeEvent(ITextureAris.ColorType.PIPE, color))
    }

    public override fun onApply() {
        applyColors()
    }

    public override fun onPrimaryAction() {
        if (selectedIndex == 0) {
            onLoad()
        } else {
            // Enable loading state
            val earnPointButton = findViewById<View>(R.id.btn_earn_points)
            // Disabled while the unlock runs; the result callback turns it back on whatever the
            // outcome.
            earnPointButton?.isEnabled = false
            findViewById<View>(R.id.progress_earn_point)?.setVisibility(View.VISIBLE)
            
            // Any result other than the two purchase outcomes applies nothing and leaves callback
            // uninvoked.
            BillingManager.UnlockFlow.unlock(activity, "unlockWidget") { result ->
                // Disable loading state
                findViewById<View>(R.id.btn_earn_points)?.isEnabled = true
                findViewById<View>(R.id.progress_earn_point)?.setVisibility(View.GONE)
                
                if (result == PurchaseResult.PURCHASED_SINGLE || result == PurchaseResult.PURCHASED_VIP) {
                    applyColors()
                }
            }
        }
    }

    /**
     * Unlike onItemPicked, which only posts events, this writes the color into configs for all
     * three ColorType values and for the keyboard, then saves.
     */
    private fun applyColors() {
        val color = colors[selectedIndex]
        configs.setTextColor(ITextureAris.ColorType.PIPE, color)
        configs.setTextColor(ITextureAris.ColorType.BASE, color)
        configs.setTextColor(ITextureAris.ColorType.THEME, color)
        // Both branches store the button color; only the key text color differs.
        if (keyboardStyle == 3) {
            configs.setKeyboardButtonColor(color)
            configs.setKeyboardTextColor(Color.WHITE)
        } else {
            configs.setKeyboardButtonColor(color)
            configs.setKeyboardTextColor(color)
        }
        saveChanges()
        callback.invoke(true)
    }

}
