/*
 * Decides interstitial loading from the remote ad_on switch alone; when nothing has been fetched,
 * the switch reads off and nothing loads.
 */
package com.ss.berris.ads

import configs.Configs

object AdPolicy {

    /**
     * Whether the interstitial of [slot] is loaded after the ad of [placement]: only while ads are on.
     */
    @Suppress("UNUSED_PARAMETER")
    fun shouldLoad(placement: String, slot: String): Boolean = Configs().isSwitchOn(Configs.adOnKey())
}
