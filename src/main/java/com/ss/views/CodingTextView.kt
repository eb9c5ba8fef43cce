/*
 * Types text into the view by posting one runnable on a main-looper Handler. Each run shows one
 * more character and posts itself again until the whole text is shown, then calls done.
 */
package com.ss.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.TextView

/**
 * A TextView that types its text one character at a time, then calls back.
 */
class CodingTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs) {

    /**
     * How text is typed: the pause before each character, in ms.
     */
    class Style(val charDelay: Long) {
        companion object {
            fun defaultStyle() = Style(30)
        }
    }

    private val typer = Handler(Looper.getMainLooper())

    fun typeText(text: String, done: () -> Unit) = typeText(text, Style.defaultStyle(), done)

    /**
     * Replaces any typing still under way; its callback is dropped.
     */
    fun typeText(text: String, style: Style, done: () -> Unit) {
        // Clears every pending step on this view's handler, so two typings never interleave.
        typer.removeCallbacksAndMessages(null)
        setText("")
        var typed = 0
        typer.postDelayed(object : Runnable {
            override fun run() {
                // With the default 30 ms and the text abc: a appears at 30 ms, ab at 60 and abc at
                // 90, then done runs. Empty text shows nothing and calls done after one delay.
                setText(text.take(++typed))
                if (typed < text.length) typer.postDelayed(this, style.charDelay) else done()
            }
        }, style.charDelay)
    }
}
