/*
 * Tags a source-to-target screen pair as a forward or backward move.
 */
package com.evtetec.wdpro.ma.support.navigation

data class MANavigationDirection<A, B>(
    val directionType: MANavigationDirectionType,
    val path: Pair<A, B>
)
