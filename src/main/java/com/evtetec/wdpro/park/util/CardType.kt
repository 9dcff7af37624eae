/*
 * Closed set of two singleton card kinds, allowing exhaustive when branches.
 */
package com.evtetec.wdpro.park.util

sealed class CardType {
    object NextPlan : CardType()
    object BriteRel : CardType()
}
