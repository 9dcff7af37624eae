/*
 * Plain data holder for a flow's starting screen, its starting action and its allowed screen
 * transitions.
 */
package com.evtetec.wdpro.ma.support.navigation

data class MANavigationFlowImpl<ScreenType, ScreenAction>(
    override val startingScreenType: ScreenType,
    override val startingAction: ScreenAction,
    override val path: Set<MANavigationDirection<ScreenType, ScreenType>>
) : MANavigationFlow<ScreenType, ScreenAction>
