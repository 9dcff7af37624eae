/*
 * Checks dashboard cards against real inflated layouts. copyInstance keeps the card it is given
 * when a refreshed card replaces an earlier one. The showcase view holder shows the top image slot
 * when the card has an image. The today's-info view holder clears its click target when it is
 * rebound to a card with no link. The actionHandler stub records every Action that a view holder
 * passes on, so the last test can show that nothing was passed.
 */
package com.evtetec.wdpro.support.dashboard

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import app.di2.LayoutIds
import app.di2.ViewIds
import com.squareup.picasso.Picasso
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CardViewItemTest {

    /**
     * Layouts are inflated under a MaterialComponents theme, so any Material widgets in the
     * templates can be inflated.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
    private val handled = mutableListOf<Action>()
    private val actionHandler = object : ActionHandler {
        override fun handleAction(action: Action, analytics: Map<String, String>?) { handled += action }
    }

    /**
     * Inflated with no parent, so the root's layout params from XML are not applied.
     */
    private fun card(layout: Int) = LayoutInflater.from(context).inflate(layout, null)

    @Test
    fun aRefreshedShowcaseCardWhoseButtonWasTakenAwayReplacesTheCardShownBefore() {
        val shown = ShowcaseSmallCardItem(CardItem.Module.MOBILE_ORDER, title = Text("Order ahead"),
            primaryCta = CTA(Text("Order"), Action.DeepLink("hkdl://mobileorder")))
        // copy keeps the module and title and sets only the primary call to action to null.
        val refreshed = shown.copy(primaryCta = null)
        // As the dashboard's view model reuses a card's earlier view item when the refreshed card equals it.
        assertSame(refreshed, CardViewItem.copyInstance(refreshed, StatelessCardViewItem(shown)).cardItem)
    }

    @Test
    fun aShowcaseCardWithAnImageShowsItInItsPlainImageSlot() {
        // The app's start (AppStartupInitializer.initPicasso) sets the image loader before any screen.
        runCatching { Picasso.setSingletonInstance(Picasso.Builder(RuntimeEnvironment.getApplication()).build()) }
        val view = card(LayoutIds.template_showcase)
        // The top image slot should become visible when the card has an image definition.
        TemplateViewHolderShowcase<ShowcaseBaseCardItem>(view, actionHandler).bind(StatelessCardViewItem(ShowcaseBaseCardItem(
            CardItem.Module.MOBILE_ORDER, title = Text("Order ahead"), imageDefinition = ImageDefinition("https://example.com/order.png"))))
        val image = view.findViewById<ImageView>(ViewIds.tmpshowcase_imgvw_top)
        assertEquals(View.VISIBLE, image.visibility)
        // the card's placeholder, until the picture has come
        assertNotNull(image.drawable)
    }

    @Test
    fun aTodayCardRecycledForAParkWithoutALinkOpensNothingWhenTapped() {
        val view = card(LayoutIds.template_todays_info)
        val holder = TemplateViewHolderTodaysInfo(view, actionHandler)
        fun today(link: CTA?) = TodaysInfoCardViewItem(TodaysInfoCardItem(CardItem.Module.TODAYS_INFO, headerTitle = Text("Today"),
            items = listOf(TodaysInfoItem(icon = 0, primaryTitle = Text("Theme Park"), primaryHours = Text("10:00 AM to 8:00 PM"), moduleCta = link))))
        // The first bind gives the holder a Park Hours deep link. Rebinding the same view with no
        // link must clear it, so the tap below passes no action on.
        holder.bind(today(CTA(Text("Park Hours"), Action.DeepLink("hkdl://parkhours"))))
        holder.bind(today(null))
        view.performClick()
        assertEquals(emptyList<Action>(), handled)
    }
}
