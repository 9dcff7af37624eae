/*
 * One navigation step: its target screen and how to perform it.
 */
package com.evtetec.wdpro.ma.support.navigation

import com.evtetec.wdpro.valdelio.Navigator

interface MANavigationState<ScreenType> {
    val screen: ScreenType

    fun navigate(navigator: Navigator)
    /**
     * Defaults to false, so the step's screen is pushed onto navigation history.
     */
    fun shouldExcludeFromNavHistory(): Boolean = false
}
