/*
 * Three purchase outcomes; the tests set NOT_PURCHASED to return to unpaid.
 */
package com.ss.berris

object PurchaseHelper {

    enum class PurchaseResult {
        PURCHASED_SINGLE,
        PURCHASED_VIP,
        NOT_PURCHASED
    }
}
