/*
 * Robolectric tests drive each tutorial step dialog as a user would, by tapping rows, pressing the
 * apply, skip or dismiss buttons, and dragging the text-size wheel or the colour wheel. Each step
 * is shown through open(), which copies the step's completion callback value into reported. Each
 * test then checks three things: the events a PostedEvents subscriber collected from the default
 * EventBus, the values stored in InternalConfigs, and whether the dialog still shows. The
 * AdNetwork and BillingManager objects post their answers to the main looper, so ad and unlock
 * outcomes are asserted only after idle() or press(). The last test runs TutorialActivity to
 * follow the hand-off from one step to the next.
 */
package com.ss.berris.tutorial

import adnetwork.AdNetwork
import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.TextView
import billing.BillingManager
import com.aigestudio.wheelpicker.WheelPicker
import com.flask.colorpicker.ColorPickerView
import com.future.launcher.hud.R
import com.ss.aris.open.console.functionality.ITextureAris.ColorType
import com.ss.arison.ConfigSyncEvent
import com.ss.arison.ConsoleTextEvent
import com.ss.arison.events.ColorChangeEvent
import com.ss.arison.events.ConsoleStyleEvent
import com.ss.arison.events.FontChangeEvent
import com.ss.arison.events.TextSizeEvent
import com.ss.arison.multiple.MultipleRefreshEvent
import com.ss.arison.plugins.PluginManager
import com.ss.arison.result.horizontal.HorizontalResultEvent
import com.ss.berris.PostedEvents
import com.ss.berris.PurchaseHelper.PurchaseResult
import com.ss.berris.configs.events.ButtonColorEvent
import com.ss.berris.configs.events.KeyboardColorEvent
import com.ss.berris.configs.events.KeyboardStyleEvent
import com.ss.berris.drag
import com.ss.berris.idle
import com.ss.berris.press
import com.ss.berris.pressBack
import com.ss.berris.tapRow
import indi.shinado.piping.config.InternalConfigs
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TutorialStepsTest {

    /**
     * JUnit builds a new instance for every test, so each test gets its own activity, configs,
     * event collector and reported value.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val configs = InternalConfigs(activity)
    private val events = PostedEvents()
    /**
     * Stays null until a step calls back. The tests show true after a choice is applied, and false
     * after skip or dismiss.
     */
    private var reported: Boolean? = null

    /**
     * The default EventBus is shared by the whole process, so the collector is registered before
     * each test and removed after it. Otherwise it would keep gathering events from later tests.
     */
    @Before
    fun register() = EventBus.getDefault().register(events)

    @After
    fun unregister() {
        EventBus.getDefault().unregister(events)
        // BillingManager is a singleton, so the purchase answer set by pluginPaidItemGoesToBilling
        // would otherwise carry over into the next test.
        BillingManager.setPurchase(PurchaseResult.NOT_PURCHASED)
    }

    /**
     * Returns the step with its own type, so callers can pass it to tapRow and findViewById
     * without a cast.
     */
    private fun <T : BaseTutorialDialog> open(step: T): T {
        step.show(false) { reported = it }
        idle()
        return step
    }

    /**
     * Lets a test tell a paid row, labelled purchase, from a free one, labelled watch_ad_to_apply.
     */
    private fun buttonText(step: BaseTutorialDialog): String {
        idle(2000)
        return step.findViewById<TextView>(R.id.button_ctv).text.toString()
    }

    /**
     * Callers check these with containsAll, so only membership matters. Order and extra events are
     * ignored.
     */
    private fun colours(colour: Int) = listOf(
        ColorChangeEvent(ColorType.BASE, colour),
        ColorChangeEvent(ColorType.THEME, colour),
        ColorChangeEvent(ColorType.PIPE, colour)
    )

    /**
     * Gives three text colours, one per ColorType (the List(5) comparisons imply three), plus the
     * keyboard button and text colours. Each defaults to 0, so a colour that was never stored
     * reads as 0.
     */
    private fun storedColours() = ColorType.values().map { configs.getTextColor(it, 0) } +
        configs.getKeyboardButtonColor(0) + configs.getKeyboardTextColor(0)

    @Test
    fun pluginTapSetsTheSlotPairAndPreviewsItsColour() {
        val step = open(PluginStylePage(activity))
        tapRow(step, 2)

        // Each assertion reads the slots through a new PluginManager, so it sees what the tap
        // stored rather than any cached state.
        assertEquals(26, PluginManager(activity).getSlot(1))
        assertEquals(2, PluginManager(activity).getSlot(2))
        assertTrue(events.all.containsAll(colours(-575602916) +
            listOf(KeyboardColorEvent(-575602916), ButtonColorEvent(-575602916))))
        assertTrue(events.all.any { it is MultipleRefreshEvent })
        assertEquals(activity.getString(R.string.purchase), buttonText(step))

        // Tapping a free row after a paid one must switch the main button's label back to the ad
        // prompt.
        tapRow(step, 0)
        assertEquals(activity.getString(R.string.watch_ad_to_apply), buttonText(step))
    }

    @Test
    fun pluginFreeItemAppliesAfterTheAd() {
        val step = open(PluginStylePage(activity))
        tapRow(step, 0)
        press(step, R.id.btn_earn_points)

        // A free row is stored only after the ad. All five colours become white, the step reports
        // true and it closes.
        assertEquals(List(5) { Color.WHITE }, storedColours())
        assertEquals(true, reported)
        assertFalse(step.isShowing)
    }

    @Test
    fun pluginPaidItemGoesToBilling() {
        val step = open(PluginStylePage(activity))
        tapRow(step, 1)
        press(step, R.id.btn_earn_points)

        // With the default NOT_PURCHASED answer nothing is stored, nothing is reported, and the
        // apply button stays enabled for a second try.
        assertEquals(List(5) { 0 }, storedColours())
        assertTrue(step.findViewById<View>(R.id.btn_earn_points).isEnabled)
        assertEquals(null, reported)

        // Once billing answers PURCHASED_SINGLE, the same press applies the row and reports true.
        BillingManager.setPurchase(PurchaseResult.PURCHASED_SINGLE)
        press(step, R.id.btn_earn_points)
        assertEquals(List(5) { Color.parseColor("#04FCF2") }, storedColours())
        assertEquals(true, reported)
    }

    @Test
    fun consoleStyleAppliesAtOnceOrAfterTheAd() {
        val step = open(ConsoleStylePage(activity))
        tapRow(step, 1)
        assertEquals(1, configs.getConsoleStyle(-1))
        assertTrue(events.all.contains(ConsoleStyleEvent(1)))
        press(step, R.id.btn_earn_points)
        assertEquals(true, reported)
        assertFalse(step.isShowing)

        // The second dialog in this test must start with no report, so the earlier true is
        // cleared.
        reported = null
        val locked = open(ConsoleStylePage(activity))
        tapRow(locked, 3)
        // performClick instead of press lets the test check that nothing is reported before idle()
        // runs the posted ad callbacks.
        locked.findViewById<View>(R.id.btn_earn_points).performClick()
        assertEquals(null, reported)
        idle()
        assertEquals(3, configs.getConsoleStyle(-1))
        assertEquals(true, reported)
        assertFalse(locked.isShowing)
    }

    @Test
    fun ideStyleAppliesAtOnceOrAfterTheAd() {
        val step = open(IdeTutorialDialog(activity))
        tapRow(step, 1)
        assertTrue(events.all.any { it is ConsoleTextEvent && it.style == 1 })
        assertTrue(events.all.contains(ColorChangeEvent(ColorType.BASE, Color.WHITE)))
        step.findViewById<View>(R.id.btn_earn_points).performClick()
        // A locked IDE row only previews before the ad. The stored style stays at the -1 default
        // until idle() has run.
        assertEquals(-1, configs.getConsoleIdeStyle(-1))
        idle()
        assertEquals(1, configs.getConsoleIdeStyle(-1))
        assertTrue(configs.initText.contains("class</font>"))
        assertEquals(Color.WHITE, configs.getTextColor(ColorType.BASE, 0))

        // Row 0 needs no ad: the style, init text and report all land on the click itself, with no
        // idle().
        val free = open(IdeTutorialDialog(activity))
        tapRow(free, 0)
        free.findViewById<View>(R.id.btn_earn_points).performClick()
        assertEquals(0, configs.getConsoleIdeStyle(-1))
        assertTrue(configs.initText.startsWith("GNU/LINUX"))
        assertEquals(true, reported)
    }

    @Test
    fun fontAppliesAfterTheAdAndReportsASecondLater() {
        val step = open(FontStylePage(activity, true))
        tapRow(step, 2)
        assertTrue(events.all.contains(FontChangeEvent("future.ttf")))
        press(step, R.id.btn_earn_points)

        assertEquals("future.ttf", configs.getTerminalTypeface(""))
        assertTrue(events.all.any { it is ConfigSyncEvent && it.value.contains("future.ttf") })
        // The font is stored as soon as the ad finishes, but the report arrives only after one
        // more second of idling.
        assertEquals(null, reported)
        idle(1000)
        assertEquals(true, reported)
    }

    @Test
    fun textSizeFollowsTheWheel() {
        val step = open(TextSizePage(activity))
        val apply = step.findViewById<View>(R.id.btn_earn_points)
        // The apply button stays disabled until the wheel selects a new size.
        assertFalse(apply.isEnabled)

        // Stored size 11 is in the middle; dragging up two rows of 40 dp selects 13.
        val wheel = step.findViewById<WheelPicker>(R.id.wheelPicker)
        // This matches WheelPicker's row height, 40 dp times density.
        val row = 40 * activity.resources.displayMetrics.density
        // At density 1 a row is 40 px. Dragging from y 120 to y 40 gives (120 − 40) / 40 = 2 rows
        // on release.
        drag(wheel, 10f, 3 * row, row)
        assertTrue(apply.isEnabled)
        assertTrue(events.all.contains(TextSizeEvent(13)))

        press(step, R.id.btn_earn_points)
        assertEquals(13, configs.getTextSize(0))
    }

    @Test
    fun resultsStoreThePickAndCloseAfterTheAd() {
        val step = open(ResultsTutorialDialog(activity))
        tapRow(step, 2)
        assertEquals(2, configs.resultView)
        assertTrue(events.all.any { it is HorizontalResultEvent })
        press(step, R.id.btn_earn_points)
        assertEquals(true, reported)
        assertFalse(step.isShowing)
    }

    @Test
    fun keyboardStyleThreeKeepsWhiteKeysAndAppliesAfterTheAd() {
        val step = open(KeyboardStylePage(activity, true))
        tapRow(step, 3)
        assertTrue(events.all.containsAll(listOf(KeyboardColorEvent(Color.WHITE), KeyboardStyleEvent(3))))
        press(step, R.id.btn_earn_points)
        assertEquals(3, configs.getKeyboardStyle(0))
        assertEquals(Color.WHITE, configs.getKeyboardTextColor(0))
        assertEquals(true, reported)
    }

    @Test
    fun failedAdKeepsTheStepOpenWithNothingStored() {
        val step = open(KeyboardStylePage(activity, true))
        tapRow(step, 3)
        // The next ad load reports an error instead of loading, so the apply press has no effect.
        AdNetwork.failNextLoad()
        press(step, R.id.btn_earn_points)
        assertTrue(step.isShowing)
        assertEquals(0, configs.getKeyboardStyle(0))
        assertEquals(null, reported)
    }

    @Test
    fun colourPickerPreviewsThenAppliesOrDismisses() {
        val step = ColorTutorialDialog(activity)
        step.show(false) { reported = it }
        idle()
        val picker = step.findViewById<ColorPickerView>(R.id.colorPicker)
        // The right edge of the wheel is full red.
        drag(picker, picker.width.toFloat(), picker.height / 2f)
        // At the right edge, dx is width/2 and dy is 0. That gives hue 0 and saturation min(1, …)
        // = 1, and any sliders still sit at 1, so the picked colour is exactly Color.RED.
        assertTrue(events.all.containsAll(colours(Color.RED) + KeyboardColorEvent(Color.RED)))

        press(step, R.id.btn_earn_points)
        assertEquals(List(5) { Color.RED }, storedColours())
        assertEquals(true, reported)

        val other = ColorTutorialDialog(activity)
        other.show(false) { reported = it }
        // Dismiss works with no idle() after show and reports false rather than true.
        press(other, R.id.btn_dismiss)
        assertEquals(false, reported)
        assertFalse(other.isShowing)
    }

    @Test
    fun skipResetsThePreviewClosesAndReportsFalse() {
        val step = open(ConsoleStylePage(activity))
        tapRow(step, 2)
        // Clearing the list leaves only the events caused by skip to check.
        events.all.clear()
        press(step, R.id.btn_skip)
        // Tapping a console row stores it at once, so skip has to write back the resource default,
        // not merely close the dialog.
        assertEquals(activity.resources.getInteger(R.integer.df_consoleStyle), configs.getConsoleStyle(-1))
        assertTrue(events.all.any { it is MultipleRefreshEvent })
        assertFalse(step.isShowing)
        assertEquals(false, reported)
    }

    @Test
    fun backKeyResetsThePreviewToTheSavedStyle() {
        // A stored keyboard style of 2 lets the test see back restore it instead of the previewed
        // 3.
        configs.setKeyboardStyle(2)
        val step = open(KeyboardStylePage(activity, true))
        tapRow(step, 3)
        events.all.clear()
        pressBack(step)
        // assertEquals on the whole list requires exactly these two events, in this order: the
        // white key colour, then the saved style.
        assertEquals(listOf(KeyboardColorEvent(Color.WHITE), KeyboardStyleEvent(2)), events.all)
    }

    @Test
    fun tutorialRunsFromStepToStepAndSkipAllEndsIt() {
        Robolectric.buildActivity(TutorialActivity::class.java).setup()
        idle()
        val first = ShadowDialog.getLatestDialog() as PluginStylePage
        // Applying the free row 0 on the first step moves the tutorial on to the console step.
        tapRow(first, 0)
        press(first, R.id.btn_earn_points)
        val second = ShadowDialog.getLatestDialog()
        assertTrue(second is ConsoleStylePage && second.isShowing)
        // Skip on this step still advances, to the IDE step.
        press(second, R.id.btn_skip)
        assertTrue(ShadowDialog.getLatestDialog() is IdeTutorialDialog)

        Robolectric.buildActivity(TutorialActivity::class.java).setup()
        idle()
        val again = ShadowDialog.getLatestDialog()
        // In a fresh run, skip on the first step closes it and opens no other dialog, since the
        // latest dialog stays the same one.
        press(again, R.id.btn_skip)
        assertFalse(again.isShowing)
        assertTrue(ShadowDialog.getLatestDialog() === again)
    }
}
