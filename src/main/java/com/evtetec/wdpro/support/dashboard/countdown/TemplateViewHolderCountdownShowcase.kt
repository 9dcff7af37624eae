package com.evtetec.wdpro.support.dashboard.countdown

import android.view.View
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.CardViewItem
import com.evtetec.wdpro.support.dashboard.ShowcaseBaseCountdownCardItem
import com.evtetec.wdpro.support.dashboard.TemplateViewHolderShowcase
import com.evtetec.wdpro.support.dashboard.Text
import java.util.concurrent.TimeUnit

/**
 * The countdown showcase: until the event starts, the card shows its "before" image with the time
 * left (days, hours, minutes and seconds, labelled by the card's texts) in the mini text, ticking
 * every second while the card is on screen; from the start on, the card's "after" title, image
 * and actions.
 */
class TemplateViewHolderCountdownShowcase(itemView: View, actionHandler: ActionHandler) :
    TemplateViewHolderShowcase<ShowcaseBaseCountdownCardItem>(itemView, actionHandler) {

    private var cardItem: ShowcaseBaseCountdownCardItem? = null

    private val tick = object : Runnable {
        override fun run() {
            val item = cardItem ?: return
            val started = showCountdown(item)
            if (started) {
                bindAfter(item)
            } else {
                itemView.postDelayed(this, TimeUnit.SECONDS.toMillis(1))
            }
        }
    }

    override fun bind(cardViewItem: CardViewItem<ShowcaseBaseCountdownCardItem>) {
        super.bind(cardViewItem)
        val item = cardViewItem.cardItem
        cardItem = item
        if (millisLeft(item) > 0) {
            setImage(item.beforeImage ?: item.imageDefinition, itemView.context, item.imageOrientation)
            showCountdown(item)
        } else {
            bindAfter(item)
        }
    }

    override fun onViewAttached(cardViewItem: CardViewItem<*>) {
        super.onViewAttached(cardViewItem)
        itemView.removeCallbacks(tick)
        itemView.post(tick)
    }

    override fun onViewDetached() {
        itemView.removeCallbacks(tick)
        super.onViewDetached()
    }

    private fun bindAfter(item: ShowcaseBaseCountdownCardItem) {
        setTitle(item.afterTitle ?: item.title)
        setMiniText(item.minitext)
        setImage(item.afterImage ?: item.imageDefinition, itemView.context, item.imageOrientation)
        setCTAs(
            item.afterPrimaryCta ?: item.primaryCta,
            item.afterSecondaryCta ?: item.secondaryCta,
            item.afterModuleCta ?: item.moduleCta,
            itemView
        )
    }

    /** Writes the time left; true once the event has started. */
    private fun showCountdown(item: ShowcaseBaseCountdownCardItem): Boolean {
        val left = millisLeft(item)
        if (left <= 0) {
            return true
        }
        val parts = listOf(
            TimeUnit.MILLISECONDS.toDays(left) to item.days,
            TimeUnit.MILLISECONDS.toHours(left) % 24 to item.hours,
            TimeUnit.MILLISECONDS.toMinutes(left) % 60 to item.minutes,
            TimeUnit.MILLISECONDS.toSeconds(left) % 60 to item.seconds
        )
        val countdown = parts.joinToString(" ") { (value, label) -> "$value ${label?.text.orEmpty()}".trim() }
        setMiniText(Text(countdown))
        return false
    }

    private fun millisLeft(item: ShowcaseBaseCountdownCardItem): Long =
        (item.eventStartDate ?: 0L) - System.currentTimeMillis()
}
