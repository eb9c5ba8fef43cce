/*
 * Two plain value events; as data classes they compare equal when every field matches.
 */
package com.ss.arison

data class ConfigSyncEvent(val value: String)

data class ConsoleTextEvent(val style: Int, val text: String)
