/*
 * Offers two console styles as step 3 of the tutorial. Picking a cell posts that index and its
 * text in a ConsoleTextEvent, together with a white base colour, so the console previews the
 * choice; it also relabels the apply button. The primary button applies index 0 at once and routes
 * any other index to onLoad(). Applying saves a white base colour, the style index and the
 * matching text, then dismisses and reports true.
 */
package com.ss.berris.tutorial

import android.app.Activity
import android.graphics.Color
import com.ss.aris.open.console.functionality.ITextureAris
import com.ss.arison.ConsoleTextEvent
import com.ss.arison.events.ColorChangeEvent
import com.ss.views.CodingTextView
import org.greenrobot.eventbus.EventBus
import com.future.launcher.hud.R

class IdeTutorialDialog(activity: Activity) : BaseTutorialDialog(activity, "${ThemePrefix.prefix()}_IDE", true) {

    /**
     * The backslashes keep "$v" and "$t" as literal text, not Kotlin string templates.
     */
    private val IDETEXT = "GNU/LINUX 4.15.0-26_generic x86-64\n" +
            "Aris v. \$v.8920_nightly aris abui 2020\n" +
            ">_ Command-line user interface installed on device XNJI910323NP\n" +
            "Date and time initiated: \$t\n" +
            "Initiating Protocol Aris...\n" +
            "Initialization completed.\n" +

            "\tssl_protocols TLSv1.2 TLSv1.3;\n" +
            "\tssl_ciphers ECDHE-ECDSA-AES128-GCM-SHA256:\n" +
            "\tECDHE-RSA-AES128-GCM-SHA256:\n" +
            "\tECDHE-ECDSA-AES256-GCM-SHA384:\n" +
            "\tECDHE-RSA-AES256-GCM-SHA384:\n" +
            "\tECDHE-ECDSA-CHACHA20-POLY1305:\n" +
            "\tECDHE-RSA-CHACHA20-POLY1305:\n" +
            "\tDHE-RSA-AES128-GCM-SHA256:DHE-RSA-AES256-GCM-SHA384;\n" +
            "\n" +
            "\tssl_stapling on;\n" +
            "\tssl_stapling_verify on;\n" +
            "\tresolver 1.1.1.1 1.0.0.1 8.8.8.8 8.8.4.4\n" +
            "\t208.67.222.222 208.67.220.220 valid=60s;\n" +
            "\tresolver_timeout 2s;"

    /**
     * Unlike the first text, this one carries inline font markup around most lines.
     */
    private val IDETEXT2 = "\n" +
            "<font color='#20e5e8'>class</font> <font color='#dee820'>Console</font>(QMalnWindow):\n" +
            "<font color='#98e820'>#######################################################</font>\n" +
            "<font color='#b620e8'>....A <i>thread</i> is a thread of execution in a program. The Java</font>\n" +
            "<font color='#b620e8'>....Virtual Machine allows an application to have multiple</font>\n" +
            "<font color='#b620e8'>....threads of execution running concurrently.</font>\n" +
            "<font color='#b620e8'>....Every thread has a priority. </font>\n" +
            "<font color='#b620e8'>....Threads with higher priority are</font>\n" +
            "<font color='#b620e8'>....executed in preference to threads with lower priority. </font>\n" +
            "<font color='#b620e8'>....Each thread may or may not also be marked as a daemon. </font>\n" +
            "\n" +
            "<font color='#98e820'>#######################################################</font>\n" +
            "<font color='#98e820'># SIGNALS</font>\n" +
            "<font color='#98e820'># goingDown()</font>\n" +
            "<font color='#98e820'>#######################################################</font>\n" +
            "\n" +
            "....__IDESERVICE={}\n" +
            "....__IDECONNECTIONS={}\n" +
            "....__IDETERMINAL={}\n" +
            "....__IDECONSOLE={}\n" +
            "....__IDEPROFILES={}\n" +
            "\n" +
            "<font color='#98e820'>#.... Structure: </font>\n" +
            "<font color='#98e820'>#.... {\"head\":\"ssp\",\"tail\":\"tts\", \"body\":\"kept\",</font>\n" +
            "<font color='#98e820'>#........\"params\":{\"a\",\"b\"}} </font>\n" +
            "<font color='#98e820'>#.... on notify</font>\n"

    /**
     * The position in this list is the selectedIndex, so it must stay in the same order as
     * getItems().
     */
    private val consoleTexts = listOf(
            IDETEXT,
            IDETEXT2
    )

    override val spanCount: Int get() = 2

    override val stepCount: Int get() = 3

    /**
     * Left empty, so clearing the selection does not undo the console preview.
     */
    override fun onSelectionReset() {

    }

    override fun onItemPicked() {
        // selectedIndex is already set by the tap handler before this hook runs, so the lookup
        // stays within the two entries.
        EventBus.getDefault().post(ConsoleTextEvent(selectedIndex, consoleTexts[selectedIndex]))
        EventBus.getDefault().post(ColorChangeEvent(ITextureAris.ColorType.BASE, Color.WHITE))

        findViewById<CodingTextView>(R.id.button_ctv)?.apply {
            // When isUnlocked() is true, both styles show the apply label. Otherwise only index 0
            // does, and index 1 shows the watch-ad label.
            if (isUnlocked()) {
                typeText(this@IdeTutorialDialog.context.getString(R.string.apply)) {}
            } else {
                if (selectedIndex == 0) {
                    typeText(this@IdeTutorialDialog.context.getString(R.string.apply)) {}
                } else {
                    typeText(this@IdeTutorialDialog.context.getString(R.string.watch_ad_to_apply)) {}
                }
            }
        }
    }

    /**
     * Saves the style, then dismisses and reports true.
     */
    private fun applyConsoleStyle() {
        configs.setTextColor(ITextureAris.ColorType.BASE, Color.WHITE)
        configs.setConsoleIdeStyle(selectedIndex)
        // For example, picking index 1 saves IDETEXT2 as the initial text.
        configs.initText = consoleTexts[selectedIndex]
        dismiss()
        callback(true)
    }

    override fun onPrimaryAction() {
        // Index 0 needs no extra step, and any other index goes through onLoad().
        if (selectedIndex == 0) {
            applyConsoleStyle()
        } else {
            onLoad()
        }
    }

    override fun onApply() {
        // Skips the index check and saves whichever style is selected.
        applyConsoleStyle()
    }

    override val subtitlesRes: Int get() = R.array.tutorial_3

    /**
     * The style-off image is index 0 and the style-on image is index 1, matching consoleTexts.
     */
    override fun getItems(): List<Int> =
            listOf(
                    R.drawable.ide_style_off,
                    R.drawable.ide_style_on
            )

}
