// Stand-in for the ColorPickerView library: a horizontal slider whose value (0 to 1) follows a
// touch; the colour picker it is set on then reports its colour again.
package com.flask.colorpicker.slider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.flask.colorpicker.ColorPickerView

abstract class AbsCustomSlider(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    var value = 1f
        private set
    internal var picker: ColorPickerView? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        // Both slider kinds draw a plain grey bar here, whereas the library's sliders paint the
        // picker's colour across their range.
        paint.color = Color.GRAY
        canvas.drawRect(0f, height * 0.4f, width.toFloat(), height * 0.6f, paint)
        paint.color = Color.WHITE
        canvas.drawCircle(value * width, height / 2f, height / 3f, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        value = (event.x / width).coerceIn(0f, 1f)
        invalidate()
        picker?.report()
        return true
    }
}

class AlphaSlider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AbsCustomSlider(context, attrs)

class LightnessSlider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AbsCustomSlider(context, attrs)
