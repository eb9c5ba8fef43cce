/*
 * Converts dp to whole pixels by screen density: 3 dp at density 1.5 gives 4.5, which rounds to 5.
 */
package indi.shinado.piping.utils

import android.content.Context
import kotlin.math.roundToInt

object DisplayUtil {

    fun dip2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density).roundToInt()
}
