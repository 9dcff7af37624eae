package com.evtetec.wdpro.support.dashboard

import org.junit.Assert.assertSame
import org.junit.Test

class CardViewItemTest {

    @Test
    fun aRefreshedShowcaseCardWhoseButtonWasTakenAwayReplacesTheCardShownBefore() {
        val shown = ShowcaseSmallCardItem(CardItem.Module.MOBILE_ORDER, title = Text("Order ahead"),
            primaryCta = CTA(Text("Order"), Action.DeepLink("hkdl://mobileorder")))
        val refreshed = shown.copy(primaryCta = null)
        // As the dashboard's view model reuses a card's earlier view item when the refreshed card equals it.
        assertSame(refreshed, CardViewItem.copyInstance(refreshed, StatelessCardViewItem(shown)).cardItem)
    }
}
