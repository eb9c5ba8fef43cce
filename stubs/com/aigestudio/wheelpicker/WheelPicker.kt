// Stand-in for the WheelPicker library (not served by a reachable registry): a vertical wheel of
// items. Dragging it moves the selection by whole rows; on release the new position is reported.
package com.aigestudio.wheelpicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

class WheelPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /**
     * The offset is in px; the scroll state is 1 while dragged and 0 when idle.
     */
    interface OnWheelChangeListener {
        fun onWheelScrolled(offset: Int)

        fun onWheelScrollStateChanged(state: Int)

        fun onWheelSelected(position: Int)
    }

    var data: List<*> = emptyList<Any>()
        set(value) {
            field = value
            invalidate()
        }

    private var selected = 0
    private var offset = 0f
    private var downY = 0f
    private var listener: OnWheelChangeListener? = null
    private val rowHeight = 40 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = rowHeight / 2
    }

    fun setSelectedItemPosition(position: Int) {
        selected = position
        invalidate()
    }

    fun setOnWheelChangeListener(listener: OnWheelChangeListener?) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize((rowHeight * 5).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val baseline = height / 2f - (paint.descent() + paint.ascent()) / 2
        data.forEachIndexed { i, item ->
            paint.alpha = if (i == selected) 255 else 100
            canvas.drawText(item.toString(), width / 2f, baseline + (i - selected) * rowHeight + offset, paint)
        }
    }

    /**
     * Unlike the library, there is no fling or settling animation: the selection jumps by whole
     * rows on release, and the state goes straight from 1 to 0, never through the library's
     * scrolling state 2.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                listener?.onWheelScrollStateChanged(1)
            }
            MotionEvent.ACTION_MOVE -> {
                offset = event.y - downY
                listener?.onWheelScrolled(offset.toInt())
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Dragging up brings later rows to the middle.
                val position = (selected + ((downY - event.y) / rowHeight).roundToInt())
                    .coerceAtMost(data.size - 1).coerceAtLeast(0)
                offset = 0f
                listener?.onWheelScrollStateChanged(0)
                if (position != selected) {
                    selected = position
                    listener?.onWheelSelected(position)
                }
            }
        }
        invalidate()
        return true
    }
}
