/*
 * Binds a dashboard card that stacks a header (title, subtitle, optional secondary CTA) over a
 * gradient background with three Lottie background layers and a nested vertical list of
 * recommender sub-cards. Views are looked up once in init. bind then fills them from the card item
 * and picks text colors from its darkMode flag. One VerticalModuleRecommenderCardAdapter serves
 * the holder for its whole life, so each bind diffs the new sub-cards against the previous ones
 * and swaps the single item decoration for one built from those cards. The constructor's
 * ActionHandler is used for the CTA and also given to the sub-card adapter.
 */
package com.evtetec.wdpro.support.dashboard.recommender

import android.animation.LayoutTransition
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DefaultItemAnimator
import com.airbnb.lottie.LottieAnimationView
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.CardViewItem
import com.evtetec.wdpro.support.dashboard.RecommenderCardType
import com.evtetec.wdpro.support.dashboard.VerticalModuleDashboardCardItem
import com.evtetec.wdpro.support.dashboard.ViewHolder
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import app.di2.ColorIds
import app.di2.DimenIds
import app.di2.ViewIds
import app.dashboard.spacing.RecommenderItemDecoration
import app.ui.cta.setStringTextOrHide

@Instrumented
class TemplateViewHolderVerticalModuleDashboardCard(
    itemView: View,
    private val actionHandler: ActionHandler,
) : ViewHolder<CardViewItem<VerticalModuleDashboardCardItem>>(itemView) {

    companion object {
        /**
         * Appended to the CTA's content description so screen readers announce it as a button.
         */
        const val ACCESSIBILITY_BUTTON_TYPE = "Button"
    }

    private var moduleTitle: TextView
    private var moduleSubTitle: TextView
    private var moduleCTA: TextView
    private var mainContainer: ConstraintLayout
    private var topBackgroundImage: LottieAnimationView
    private var middleBackgroundImage: LottieAnimationView
    private var bottomBackgroundImage: LottieAnimationView
    private val subCardRv: RecyclerView
    private val headerSection: ConstraintLayout

    /**
     * Pixel sizes read once per holder and passed to RecommenderItemDecoration on every bind that
     * has sub-cards.
     */
    private val spaceSmall =
        itemView.context.resources.getDimension(DimenIds.margin_small).toInt()
    private val extendedBottomSpace =
        itemView.context.resources.getDimension(DimenIds.margin_xlarge).toInt()
    private val sectionCardTopSpace =
        itemView.context.resources.getDimension(DimenIds.vertical_module_section_recommended_card_top_space)
            .toInt()
    /**
     * Assigned only on binds with a non-empty card list, and a new instance replaces the old one
     * each time.
     */
    private lateinit var decorator: RecommenderItemDecoration
    /**
     * Created once in init with an empty list and kept for the holder's lifetime, so setData diffs
     * each bind's cards against the previous bind's.
     */
    private val verticalModuleSubCardAdapter: VerticalModuleRecommenderCardAdapter

    private val whiteColor: Int = ColorIds.text_white
    private val primaryColor: Int = ColorIds.vertical_module_primary_color
    private val ctaColor: Int =
        ColorIds.vertical_module_cta_color

    /**
     * Despite the name, returns a resolved color int from ContextCompat.getColor rather than a
     * resource id: white in dark mode, otherwise the module's CTA color.
     */
    private fun getCtaColorResId(darkMode: Boolean) =
        ContextCompat.getColor(itemView.context, if (darkMode) whiteColor else ctaColor)

    /**
     * Same rule as getCtaColorResId: white in dark mode, otherwise the module's primary color.
     */
    private fun getPrimaryTextColorResId(darkMode: Boolean) =
        ContextCompat.getColor(itemView.context, if (darkMode) whiteColor else primaryColor)

    init {
        moduleTitle = itemView.findViewById(ViewIds.vertical_module_card_title)
        moduleSubTitle = itemView.findViewById(ViewIds.vertical_module_card_sub_title)
        moduleCTA = itemView.findViewById(ViewIds.vertical_module_card_secondary_cta)
        mainContainer = itemView.findViewById(ViewIds.vertical_module_root_container)

        topBackgroundImage = itemView.findViewById(ViewIds.top_background_image)
        middleBackgroundImage = itemView.findViewById(ViewIds.middle_background_image)
        bottomBackgroundImage = itemView.findViewById(ViewIds.bottom_background_image)

        subCardRv = itemView.findViewById(ViewIds.sub_cards_rv)
        verticalModuleSubCardAdapter = VerticalModuleRecommenderCardAdapter(arrayListOf(), actionHandler)
        headerSection = itemView.findViewById(ViewIds.header_section)
    }

    override fun bind(cardViewItem: CardViewItem<VerticalModuleDashboardCardItem>) {
        val cardItem = cardViewItem.cardItem
        mainContainer.background =
            computeBackground(
                cardItem.backgroundGradientStart,
                cardItem.backgroundGradientEnd,
                null,
                GradientDrawable.Orientation.TOP_BOTTOM
            )
        // Enables CHANGING animations on the header, so bounds changes inside it are animated
        // instead of jumping.
        headerSection.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        moduleTitle.setStringTextOrHide(cardItem.title)
        moduleTitle.setTextColor(getPrimaryTextColorResId(cardItem.darkMode))
        setAccessibilityText(moduleTitle, cardItem.titleAccessibility)

        moduleSubTitle.setStringTextOrHide(cardItem.subTitle)
        moduleSubTitle.setTextColor(getPrimaryTextColorResId(cardItem.darkMode))
        setAccessibilityText(moduleSubTitle, cardItem.subTitleAccessibility)

        moduleCTA.setTextColor(getCtaColorResId(cardItem.darkMode))
        // With a secondary CTA, the content description is its accessibility text plus the button
        // suffix, so "Book now" becomes "Book now Button". A missing accessibility text leaves
        // just " Button". With no CTA, the view is hidden.
        cardItem.secondaryCta?.let { cta ->
            moduleCTA.visibility = View.VISIBLE
            val accessibilityText = cta.text?.accessibilityText ?: ""
            moduleCTA.contentDescription = "$accessibilityText $ACCESSIBILITY_BUTTON_TYPE"
            moduleCTA.setStringTextOrHide(cta.text?.text)
            setupAction(moduleCTA as View, cta, actionHandler)
        } ?: run {
            moduleCTA.visibility = View.GONE
        }

        // loadImage shows each layer that has a definition and hides the rest, and the sub-card
        // branch below may override these visibilities.
        loadImage(itemView.context, topBackgroundImage, cardItem.topBackgroundImage)
        loadImage(itemView.context, middleBackgroundImage, cardItem.middleBackgroundImage)
        loadImage(itemView.context, bottomBackgroundImage, cardItem.bottomBackgroundImage)

        val cards = cardItem.cards
        // A null or empty list only hides the RecyclerView. The adapter data and decoration from
        // an earlier bind are left as they were.
        if (cards.isNullOrEmpty()) {
            subCardRv.visibility = View.GONE
        } else {
            subCardRv.visibility = View.VISIBLE
            verticalModuleSubCardAdapter.setData(cards)
            subCardRv.adapter = verticalModuleSubCardAdapter
            subCardRv.itemAnimator = DefaultItemAnimator()
            subCardRv.isNestedScrollingEnabled = false
            // The adapter, animator, layout manager and decoration are reassigned on every
            // non-empty bind, not just the first.
            subCardRv.layoutManager =
                LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
            subCardRv.setHasFixedSize(false)
            decorator = RecommenderItemDecoration(
                verticalSpaceHeightBottom = spaceSmall,
                sectionCardTopSpace = sectionCardTopSpace,
                extendedVerticalSpaceHeightBottom = extendedBottomSpace,
                cards = cards
            )
            // Drop the decoration added by a previous bind before adding the new one
            try {
                // On a holder's first bind no decoration exists yet, so index 0 throws and the
                // error is only logged. Later binds remove the previous decoration so spacing is
                // not applied twice.
                subCardRv.removeItemDecorationAt(0)
            } catch (e: IndexOutOfBoundsException) {
                LogInstrumentation.e(
                    TemplateViewHolderVerticalModuleDashboardCard::class.java.simpleName,
                    e.message.toString()
                )
            }
            subCardRv.addItemDecoration(decorator)
            // A list of exactly one onboarding card hides all three background layers even when
            // definitions exist. Two cards, or one fullWidth card, fall through to showing each
            // layer that has a definition.
            if (cards.size == 1 && cards[0].cardType == RecommenderCardType.onboarding) {
                topBackgroundImage.visibility = View.GONE
                middleBackgroundImage.visibility = View.GONE
                bottomBackgroundImage.visibility = View.GONE
            } else {
                topBackgroundImage.visibility =
                    if (cardItem.topBackgroundImage != null) View.VISIBLE else View.GONE
                middleBackgroundImage.visibility =
                    if (cardItem.middleBackgroundImage != null) View.VISIBLE else View.GONE
                bottomBackgroundImage.visibility =
                    if (cardItem.bottomBackgroundImage != null) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Null or empty text clears the content description, so the view's own text is read instead.
     */
    fun setAccessibilityText(view: TextView, text: String?) {
        // Called on every bind for both title and subtitle, so a description set for a previous
        // item is always overwritten or cleared.
        if (text.isNullOrEmpty().not()) {
            view.contentDescription = text
        } else {
            view.contentDescription = null
        }
    }
}
