/*
 * Builds a navigation flow from a factory for its starting action.
 */
package com.evtetec.wdpro.ma.support.navigation

interface MANavigationFlowProvider<ScreenType, ScreenAction> {
    fun flow(createFirstAction: () -> ScreenAction): MANavigationFlow<ScreenType, ScreenAction>
}
