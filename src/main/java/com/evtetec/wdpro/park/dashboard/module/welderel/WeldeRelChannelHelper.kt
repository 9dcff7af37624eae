package com.evtetec.wdpro.park.dashboard.module.welderel

import com.evtetec.wdpro.dash.dash_secure.WeldeRelChannelMonitor

/**
 * The body is empty, so this compiles only while WeldeRelChannelMonitor declares no abstract
 * members.
 */
class WeldeRelChannelHelper : WeldeRelChannelMonitor<com.evtetec.wdpro.park.dashboard.module.welderel.WeldeRelCardDto> {
}
