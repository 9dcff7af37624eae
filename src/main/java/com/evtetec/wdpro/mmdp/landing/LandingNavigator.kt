package com.evtetec.wdpro.mmdp.landing

/**
 * Where the landing screen's call to action leads: the party selection screen, next in this flow
 * or as a flow of its own.
 */
interface LandingNavigator {

    fun toPartySelectionScreenAsNext()

    fun toPartySelectionScreenAsStack()
}
