/*
 * Binds a card with a title, a foreground animation view, a background image and call-to-action
 * buttons. bind loads both images, sets the title and its spoken label, then hands the CTAs to
 * setCTAs. setCTAs fills the actions row and, when a module CTA exists, makes the whole card act
 * on it.
 */
package com.evtetec.wdpro.support.dashboard

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.di2.StringIds
import app.di2.ViewIds
import app.media.ImageLoader
import app.ui.cta.isSameDeepLink
import com.airbnb.lottie.LottieAnimationView

class TemplateTitleAndIcon(
    itemView: View,
    private val actionHandler: ActionHandler
) : ViewHolder<CardViewItem<TitleAndIconCardItem>>(itemView) {

    private val tmpTitleAndIconBackgroundContainer: ImageView =
        itemView.findViewById(ViewIds.tmp_title_and_icon_background_container)
    private val tmpTitleAndIconTitle: TextView = itemView.findViewById(ViewIds.tmp_title_and_icon_title)
    private val tmpTitleAndIconImage: LottieAnimationView = itemView.findViewById(ViewIds.tmp_title_and_icon_image)
    private val tmpTitleAndIconActions: ActionsView = itemView.findViewById(ViewIds.tmp_title_and_icon_actions)

    override fun bind(cardViewItem: CardViewItem<TitleAndIconCardItem>) {
        val titleAndIconCardItem = cardViewItem.cardItem

        // Each image is loaded only when its imageRef is non-null; otherwise that view is left as
        // it is.
        val imageRef = titleAndIconCardItem.imageDefinition.imageRef
        imageRef?.let {
            ImageLoader.loadPicassoImage(
                itemView.context,
                imageRef,
                tmpTitleAndIconImage
            )
        }

        val backgroundImageRef = titleAndIconCardItem.backgroundImageDefinition.imageRef
        backgroundImageRef?.let {
            ImageLoader.loadPicassoImage(
                itemView.context,
                it,
                tmpTitleAndIconBackgroundContainer
            )
        }

        titleAndIconCardItem.title.run {
            tmpTitleAndIconTitle.text = text
            // The spoken label wraps accessibilityText in the dashboard-button string resource
            // instead of reading the title text.
            tmpTitleAndIconTitle.contentDescription =
                itemView.resources.getString(StringIds.accessibility_dashboard_button, accessibilityText)
        }

        setCTAs(
            actionPrimary = titleAndIconCardItem.primaryCta,
            actionSecondary = titleAndIconCardItem.secondaryCta,
            actionModule = titleAndIconCardItem.moduleCta,
            view = itemView
        )
    }

    fun setCTAs(actionPrimary: CTA?, actionSecondary: CTA?, actionModule: CTA?, view: View) {
        // Both flags come from comparing each button's CTA with the module CTA by deep link. They
        // are passed to ActionsView along with both CTAs and the handler.
        tmpTitleAndIconActions.setActions(
            actionPrimary, actionSecondary, actionHandler,
            actionPrimary.isSameDeepLink(actionModule),
            actionSecondary.isSameDeepLink(actionModule)
        )
        // Without a module CTA, no card-wide action is set up.
        if (actionModule != null) {
            super.setupAction(view, actionModule, actionHandler)
        }
    }
}
