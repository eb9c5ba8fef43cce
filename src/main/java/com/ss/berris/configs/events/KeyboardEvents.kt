/*
 * Keyboard change events, each carrying one int: two colours and a style.
 */
package com.ss.berris.configs.events

data class ButtonColorEvent(val color: Int)

data class KeyboardColorEvent(val color: Int)

data class KeyboardStyleEvent(val style: Int)
