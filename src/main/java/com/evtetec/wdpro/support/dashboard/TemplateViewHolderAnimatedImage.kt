/*
 * Binds an animated image card by passing it to the item view when that view is a HeroImageView.
 * The Lottie animation plays when the view is attached and is cleared when it is recycled.
 */
package com.evtetec.wdpro.support.dashboard

import android.view.View

class TemplateViewHolderAnimatedImage(itemView: View) :
    ViewHolder<CardViewItem<AnimatedImageCardItem>>(itemView) {

    /**
     * Null when the item view is another type; setImage and the recycle cleanup are then skipped,
     * and playAnimation receives null.
     */
    private val heroImageView = itemView as? HeroImageView

    override fun bind(cardViewItem: CardViewItem<AnimatedImageCardItem>) {
        val animatedCardItem = cardViewItem.cardItem

        heroImageView?.setImage(animatedCardItem)
    }

    override fun clearLottieAnimationOnViewRecycled() {
        super.clearLottieAnimationOnViewRecycled()
        heroImageView?.lottieAnimationView()?.let { view -> clearLottieAnimationOnViewRecycled(view) }
    }

    override fun onViewAttached(cardViewItem: CardViewItem<*>) {
        playAnimation(cardViewItem, heroImageView?.lottieAnimationView())
    }
}
