/*
 * Wraps an OnboardingCardItem with mutable selection and action state, and isContentTheSame always
 * reports changed content.
 */
package com.evtetec.wdpro.support.dashboard

data class OnboardingCardViewItem(
    override val cardItem: OnboardingCardItem,
    var selectedItemId: String = "",
    var isActionDone: Boolean = false
) : CardViewItem<OnboardingCardItem>() {

    override fun isContentTheSame(other: CardViewItem<*>): Boolean = false
}
