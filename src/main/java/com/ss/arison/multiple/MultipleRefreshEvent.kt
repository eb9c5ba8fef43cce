/*
 * An event with no data, and not a data class, so two instances never compare equal.
 */
package com.ss.arison.multiple

class MultipleRefreshEvent
