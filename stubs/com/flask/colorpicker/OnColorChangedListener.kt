// Stand-in for the ColorPickerView library: the listener that receives each colour picked.
package com.flask.colorpicker

fun interface OnColorChangedListener {
    fun onColorChanged(selectedColor: Int)
}
