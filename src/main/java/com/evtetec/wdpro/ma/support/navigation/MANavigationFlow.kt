package com.evtetec.wdpro.ma.support.navigation

/**
 * This class can be constructed to control the specifics of the navigation path that an MA App should
 * take within any specific flow.
 *
 * This implementation is passed into the MANavigationActivityDelegate.
 *
 * @param ScreenType a generic class to represent any screen flows supported by MA
 * @param ScreenAction a class of actions related to a given screen in an MA flow
 */
interface MANavigationFlow<ScreenType, ScreenAction> {
    /**
     * The screen this flow is expecting to start on
     */
    val startingScreenType: ScreenType

    /**
     * The action that starts this flow
     */
    val startingAction: ScreenAction

    /**
     * The set of directional paths supported by this flow
     */
    val path: Set<MANavigationDirection<ScreenType, ScreenType>>
}
