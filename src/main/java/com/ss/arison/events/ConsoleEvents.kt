/*
 * Events that each carry one console setting; ColorChangeEvent also names which of the three
 * colour roles changed.
 */
package com.ss.arison.events

import com.ss.aris.open.console.functionality.ITextureAris

data class ColorChangeEvent(val type: ITextureAris.ColorType, val color: Int)

data class ConsoleStyleEvent(val style: Int)

data class FontChangeEvent(val typeface: String)

data class TextSizeEvent(val size: Int)
