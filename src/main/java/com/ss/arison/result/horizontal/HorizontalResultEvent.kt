/*
 * A data-free event; only its class carries meaning, and instances never compare equal.
 */
package com.ss.arison.result.horizontal

class HorizontalResultEvent
