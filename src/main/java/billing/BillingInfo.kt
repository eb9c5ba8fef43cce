/*
 * Returns a fixed value; nothing here reads or stores a setting.
 */
package billing

object BillingInfo {

    /**
     * Hours that one rewarded ad unlocks a widget for: the argument of unlock_widget_watching_ad.
     */
    fun unlockWidgetArg(): Int = 24
}
