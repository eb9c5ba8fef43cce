/*
 * Opens the tutorial in Robolectric with native graphics and runs two seconds of posted work. It
 * then draws the newest dialog's window onto a black bitmap and saves it as a PNG.
 */
package com.ss.berris.tutorial

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * Not a test: the README's start command. Launches the start Activity under Robolectric and writes
 * the window that shows to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        Robolectric.buildActivity(TutorialActivity::class.java).setup()
        // Two seconds of looper time, so work posted with delays of up to that has run before the
        // capture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        val window = ShadowDialog.getLatestDialog().window!!.decorView
        // Sized from the laid-out decor view; a width or height of 0 makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Painted black first, so transparent parts of the window come out black in the file.
        canvas.drawColor(Color.BLACK)
        window.draw(canvas)
        val file = File("target/start.png")
        // PNG is lossless, so the quality value of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Start screen: ${file.absolutePath}")
    }
}
