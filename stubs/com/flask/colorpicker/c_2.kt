// Stand-in for the ColorPickerView library: the listener that receives each colour picked.
package com.flask.colorpicker

fun interface c_2 {
    fun a(color: Int)
}
