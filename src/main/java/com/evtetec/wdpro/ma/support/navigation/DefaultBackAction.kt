package com.evtetec.wdpro.ma.support.navigation

/**
 * Back action that is handled by the default back navigation of the navigation delegate.
 */
object DefaultBackAction : BackAction
