/*
 * Creates ads from AdNetwork: false asks for an interstitial, true for a rewarded ad.
 */
package com.ss.common.ads

import adnetwork.AdNetwork

object AdProvider {

    fun createInterstitial(): Ad? = AdNetwork.createAd(false)

    fun createRewarded(): Ad? = AdNetwork.createAd(true)
}
