/*
 * Checks that starting the tutorial activity shows its first step, a PluginStylePage, with six
 * rows in its list.
 */
package com.ss.berris.tutorial

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.future.launcher.hud.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TutorialActivityTest {

    @Test
    fun startShowsTheFirstStepWithSixItems() {
        Robolectric.buildActivity(TutorialActivity::class.java).setup()
        // Runs the due main-looper work before the dialog is read.
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is PluginStylePage && dialog.isShowing)
        // childCount counts only rows that are laid out, so all six must fit in the window.
        assertEquals(6, dialog.findViewById<RecyclerView>(R.id.tutorial_rv).childCount)
    }
}
