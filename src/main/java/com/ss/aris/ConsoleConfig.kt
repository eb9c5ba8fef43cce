/*
 * Fixed console defaults; both are constants, not read from storage.
 */
package com.ss.aris

import android.graphics.Color

/**
 * The console's default settings.
 */
class ConsoleConfig {

    val keyboardStyle: Int = 0

    val keyboardButtonColor: Int = Color.WHITE
}
