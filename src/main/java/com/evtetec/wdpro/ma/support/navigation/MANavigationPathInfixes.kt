/*
 * Base class whose protected infix helpers let subclasses write transitions as A moveTo B, giving
 * a FORWARD direction, or A backTo B, giving a BACKWARD one.
 */
package com.evtetec.wdpro.ma.support.navigation

import com.evtetec.wdpro.ma.support.navigation.MANavigationDirectionType.BACKWARD
import com.evtetec.wdpro.ma.support.navigation.MANavigationDirectionType.FORWARD

open class MANavigationPathInfixes {
    protected infix fun <A, B> A.moveTo(that: B): MANavigationDirection<A, B> =
            MANavigationDirection(FORWARD, Pair(this, that))
    protected infix fun <A, B> A.backTo(that: B): MANavigationDirection<A, B> = MANavigationDirection(BACKWARD, Pair(this, that))
}
