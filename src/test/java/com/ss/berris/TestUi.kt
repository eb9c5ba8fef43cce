/*
 * Helpers that drive the UI in Robolectric tests; each input helper ends with idle(), so whatever
 * the input posted has run before the test asserts.
 */
package com.ss.berris

import android.app.Dialog
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.future.launcher.hud.R
import org.greenrobot.eventbus.Subscribe
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs what is due on the main looper, and what falls due within [ms].
 */
fun idle(ms: Long = 0) {
    // Posted work runs only when this is called; ms 0 runs just what is already due.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}

/**
 * A finger pressed at (x, y), moved to (x, toY) and lifted.
 */
fun drag(view: View, x: Float, y: Float, toY: Float = y) {
    val t = SystemClock.uptimeMillis()
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
    // The move is sent only when toY differs, so the default toY makes a plain tap: down at t, up
    // at t + 40.
    if (toY != y) view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, toY, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, toY, 0))
    idle()
}

fun tapRow(dialog: Dialog, position: Int) {
    val rv = dialog.findViewById<RecyclerView>(R.id.tutorial_rv)
    val row = rv.layoutManager!!.findViewByPosition(position)!!
    // Row bounds are relative to the RecyclerView, which is the view receiving the touch, so the
    // tap lands on the row's centre.
    drag(rv, row.left + row.width / 2f, row.top + row.height / 2f)
}

fun press(dialog: Dialog, id: Int) {
    dialog.findViewById<View>(id).performClick()
    idle()
}

fun pressBack(dialog: Dialog) {
    // Both down and up are sent, because a Dialog acts on the back key when it is released.
    dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
    dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    idle()
}

/**
 * Every event posted on the EventBus while registered.
 */
class PostedEvents {
    val all = mutableListOf<Any>()

    /**
     * Subscribing to Any collects events of every class, because EventBus by default also delivers
     * an event to subscribers of its superclasses.
     */
    @Subscribe
    fun on(event: Any) {
        all += event
    }
}
