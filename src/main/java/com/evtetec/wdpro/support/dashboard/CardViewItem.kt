/*
 * Wraps each CardItem in a view item for display. Cards from the OFFER_LOB_1, OFFER_LOB_2 and
 * RESORT_RESERVATION modules get impression-tracking wrappers, TodaysInfo, ShowcaseLargeN and
 * Onboarding cards get their own wrappers, and all others get a stateless one. newInstance builds
 * a fresh wrapper, while copyInstance reuses or copies the previous wrapper when a card updates.
 */
package com.evtetec.wdpro.support.dashboard

sealed class CardViewItem<out T : CardItem> {
    abstract val cardItem: T
    /**
     * This flag is mutable per wrapper, so returning the previous wrapper keeps its value.
     */
    open var isAnimationPlayed = false
    open fun isContentTheSame(oldItem: CardViewItem<*>): Boolean {
        return cardItem == oldItem.cardItem
    }

    companion object {
        /**
         * The module checks come first, so those three modules always get a new wrapper even when
         * the card has not changed. The typed copies cast previous and will throw if it is a
         * different wrapper class.
         */
        fun <T : CardItem> copyInstance(item: T, previous: CardViewItem<*>): CardViewItem<*> {
            if (CardItem.Module.OFFER_LOB_1 == item.moduleId) {
                return ImpressionTrackCardViewItem(item)
            } else if (CardItem.Module.OFFER_LOB_2 == item.moduleId) {
                return ImpressionTrackCardViewItem(item)
            } else if (CardItem.Module.RESORT_RESERVATION == item.moduleId) {
                return ImpressionTrackCardViewItem(item)
            }
            if (item == previous.cardItem) {
                return previous
            }
            if (item is TodaysInfoCardItem) {
                return (previous as TodaysInfoCardViewItem).copy(item)
            }
            if (item is ShowcaseLargeNCardItem) {
                return (previous as ShowcaseLargeNCardViewItem).copy(item)
            }
            if (item is OnboardingCardItem) {
                return (previous as OnboardingCardViewItem).copy(item)
            }
            return StatelessCardViewItem(item)
        }

        /**
         * Here the type checks run before the module checks, which is the reverse order from
         * copyInstance. The cast to T is unchecked, so the caller must request a matching type.
         */
        fun <T : CardViewItem<*>> newInstance(item: CardItem): T {
            if (item is TodaysInfoCardItem) {
                return TodaysInfoCardViewItem(item) as T
            }
            if (item is ShowcaseLargeNCardItem) {
                return ShowcaseLargeNCardViewItem(item) as T
            }
            if (item is OnboardingCardItem) {
                return OnboardingCardViewItem(item) as T
            }
            if (CardItem.Module.OFFER_LOB_1 == item.moduleId) {
                return ImpressionTrackCardViewItem(item) as T
            } else if (CardItem.Module.OFFER_LOB_2 == item.moduleId) {
                return ImpressionTrackCardViewItem(item) as T
            } else if (CardItem.Module.RESORT_RESERVATION == item.moduleId) {
                return ImpressionTrackCardViewItem(item) as T
            }
            return StatelessCardViewItem(item) as T
        }
    }
}
