/*
 * Holds the steps as a list of functions, each taking skipAll and a callback, and walks that list
 * by index from onCreate.
 */
package com.ss.berris.tutorial

import android.app.Activity
import android.os.Bundle

/**
 * The start: runs the first-run tutorial, each step opened when the one before it reports. Skip all
 * on the first step ends the tutorial.
 */
class TutorialActivity : Activity() {

    /**
     * Eight steps; list order is the order they show, and each has the same shape, so showStep
     * drives them all alike.
     */
    private val steps: List<(skipAll: Boolean, then: (Boolean) -> Unit) -> Unit> = listOf(
        { skipAll, then -> PluginStylePage(this).show(skipAll, then) },
        { skipAll, then -> ConsoleStylePage(this).show(skipAll, then) },
        { skipAll, then -> IdeTutorialDialog(this).show(skipAll, then) },
        { skipAll, then -> FontStylePage(this, true).show(skipAll, then) },
        { skipAll, then -> TextSizePage(this).show(skipAll, then) },
        { skipAll, then -> ResultsTutorialDialog(this).show(skipAll, then) },
        { skipAll, then -> KeyboardStylePage(this, true).show(skipAll, then) },
        { skipAll, then -> ColorTutorialDialog(this).show(skipAll, then) }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showStep(0)
    }

    private fun showStep(index: Int) {
        // skipAll is true only for index 0. The Boolean a step passes back is not read here, so
        // any callback opens the next index. After index 7 calls back, index 8 equals steps.size
        // and nothing more opens.
        if (index < steps.size) steps[index](index == 0) { showStep(index + 1) }
    }
}
