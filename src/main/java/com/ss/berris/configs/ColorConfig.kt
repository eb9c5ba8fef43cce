/*
 * Holds the four colours of one look as a single value.
 */
package com.ss.berris.configs

data class ColorConfig(val baseColor: Int, val themeColor: Int, val pipeColor: Int, val keyboardColor: Int)
