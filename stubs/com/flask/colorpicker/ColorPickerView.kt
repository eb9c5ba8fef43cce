// Stand-in for the ColorPickerView library (not served by a reachable registry): a colour wheel, hue
// around it and saturation out from its centre; the lightness and alpha sliders, when set, give the
// rest. Each touch reports the colour under it to the listeners.
package com.flask.colorpicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ComposeShader
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.flask.colorpicker.slider.AlphaSlider
import com.flask.colorpicker.slider.LightnessSlider
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.roundToInt

class ColorPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val listeners = mutableListOf<OnColorChangedListener>()
    private var alphaSlider: AlphaSlider? = null
    private var lightnessSlider: LightnessSlider? = null
    private var hue = 0f
    private var saturation = 0f
    private val wheel = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setAlphaSlider(slider: AlphaSlider?) {
        alphaSlider = slider
        slider?.picker = this
    }

    fun setLightnessSlider(slider: LightnessSlider?) {
        lightnessSlider = slider
        slider?.picker = this
    }

    fun addOnColorChangedListener(listener: OnColorChangedListener) {
        listeners += listener
    }

    internal fun report() {
        val alpha = ((alphaSlider?.value ?: 1f) * 255).roundToInt()
        val color = Color.HSVToColor(alpha, floatArrayOf(hue, saturation, lightnessSlider?.value ?: 1f))
        listeners.forEach { it.onColorChanged(color) }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        val hues = IntArray(7) { Color.HSVToColor(floatArrayOf(it * 60f, 1f, 1f)) }
        wheel.shader = ComposeShader(
            SweepGradient(w / 2f, h / 2f, hues, null),
            RadialGradient(w / 2f, h / 2f, min(w, h) / 2f + 1, Color.WHITE, Color.TRANSPARENT, Shader.TileMode.CLAMP),
            PorterDuff.Mode.SRC_OVER
        )
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawCircle(width / 2f, height / 2f, min(width, height) / 2f, wheel)
    }

    /**
     * Down, move and up all set the colour from the exact touch point. The library instead snaps
     * to the nearest of its drawn colour dots and has no smooth gradient wheel.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val dx = event.x - width / 2f
        val dy = event.y - height / 2f
        hue = (Math.toDegrees(atan2(dy, dx).toDouble()).toFloat() + 360) % 360
        saturation = min(1f, hypot(dx, dy) / (min(width, height) / 2f))
        report()
        return true
    }
}
