/*
 * Binds a card made of two fixed tiles. The tile at each index shows the entry at the same index
 * of the card's cards list, and it is set to GONE when there is no such entry. View extension
 * helpers work inside one tile: they set its title, accessibility description, image with a
 * placeholder, click action and colors. On recycle, the Lottie image in each tile is cleared.
 */
package com.evtetec.wdpro.support.dashboard

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import app.di2.ColorIds
import app.di2.DrawableIds
import app.di2.ViewIds
import app.media.AccessibilityHelper
import app.media.ImageLoader

class TemplateViewHolderDoubleCard(itemView: View, private val actionHandler: ActionHandler) : ViewHolder<CardViewItem<DoubleCardCardItem>>(itemView) {

    companion object {
        const val CARDS_COUNT = 2
        val DEFAULT_BACKGROUND_COLOR_RES = ColorIds.snowball_active_blue
        val DEFAULT_TEXT_COLOR_RES = ColorIds.white
    }

    private val tmpDoubleCardTile1: View = itemView.findViewById(ViewIds.tmp_double_card_tile_1)
    private val tmpDoubleCardTile2: View = itemView.findViewById(ViewIds.tmp_double_card_tile_2)

    private fun View.loadImage(imageDefinition: ImageDefinition?) {
        val ctx = context
        val tmpDoubleCardImageImg = findViewById<LottieAnimationView>(ViewIds.item_double_card_image)
        ImageLoader.loadImage(ctx, tmpDoubleCardImageImg, imageDefinition, DrawableIds.card_placeholder)
    }

    /**
     * Both hex strings get a '#' prefix. If either one fails to parse, both colors fall back to
     * the defaults. A null hex becomes the text "#null", which also fails to parse. For example,
     * background "FF0000" with text "zz" ends up with the default blue and white.
     */
    private fun View.setColors(backgroundColorHex: String?, textColorHex: String?) {
        var backgroundColor: Int
        var textColor: Int

        try {
            backgroundColor = Color.parseColor("#$backgroundColorHex")
            textColor = Color.parseColor("#$textColorHex")
        } catch (e: IllegalArgumentException) {
            backgroundColor = ContextCompat.getColor(context, DEFAULT_BACKGROUND_COLOR_RES)
            textColor = ContextCompat.getColor(context, DEFAULT_TEXT_COLOR_RES)
        }

        // Both colors are applied to the title TextView, not to the tile itself.
        findViewById<TextView>(ViewIds.item_double_card_title)?.setBackgroundColor(backgroundColor)
        findViewById<TextView>(ViewIds.item_double_card_title)?.setTextColor(textColor)
    }
    private fun View.setTitle(title: Text?) {
        val titleView = findViewById<TextView>(ViewIds.item_double_card_title) ?: return
        titleView.text = title?.text
    }

    private fun View.setUpA11y(contentItem:Text?) {
        // Prefers a non-blank accessibilityText, then non-blank visible text, and otherwise uses
        // an empty description.
        val description = when {
            !contentItem?.accessibilityText.isNullOrBlank() -> contentItem?.accessibilityText
            !contentItem?.text.isNullOrBlank() -> contentItem?.text
            else -> ""
        }
        AccessibilityHelper.setDescription(this,description)
    }

    private fun View.setUpAction(cta: CTA?) {
        cta?.let { setupAction(this, it, actionHandler) }
    }

    override fun bind(cardViewItem: CardViewItem<DoubleCardCardItem>) {
        val cards = arrayListOf(tmpDoubleCardTile1, tmpDoubleCardTile2)
        // Only two tiles exist, so any entries after the second one are never shown.
        repeat(CARDS_COUNT) {
            cards[it].visibility = if (cardViewItem.cardItem.cards.getOrNull(it) != null) View.VISIBLE else View.GONE
            cardViewItem.cardItem.cards.getOrNull(it)?.let { cardItem ->
                cards[it].setTitle(cardItem.title)
                cards[it].setUpA11y(cardItem.title)
                cards[it].loadImage(cardItem.imageDefinition)
                cards[it].setUpAction(cardItem.moduleCta)
                cards[it].setColors(cardItem.backgroundColor, cardItem.textColor)
                // Clips the tile's children to its outline, so the image follows the tile
                // background's shape.
                cards[it].clipToOutline = true
            }
        }
    }

    override fun clearLottieAnimationOnViewRecycled() {
        super.clearLottieAnimationOnViewRecycled()
        listOf(tmpDoubleCardTile1, tmpDoubleCardTile2).forEach { tile ->
            tile.findViewById<LottieAnimationView>(ViewIds.item_double_card_image)?.let {
               clearLottieAnimationOnViewRecycled(it)
            }
        }
    }
}
