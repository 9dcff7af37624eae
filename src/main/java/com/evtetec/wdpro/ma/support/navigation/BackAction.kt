package com.evtetec.wdpro.ma.support.navigation

/**
 * A graph action that the navigation delegate handles as a back press (DefaultBackAction).
 */
interface BackAction : MAGraphAction
