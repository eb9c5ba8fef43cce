/*
 * Statuses a config flow reports; the unlock dialog tests expect APPLIED, WATCHED, FAILED,
 * PURCHASED and AD_NOT_DISPLAYED.
 */
package indi.shinado.piping.bridge

interface IConfigBridge {

    enum class Status {
        NONE,
        LOADING,
        LOADED,
        FAILED,
        CAMPAIGN_DISPLAYED,
        WATCHED,
        REWARDED,
        APPLIED,
        PURCHASED,
        AD_NOT_DISPLAYED
    }
}
