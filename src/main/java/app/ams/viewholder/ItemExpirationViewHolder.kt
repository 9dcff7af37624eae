/*
 * Shows an expiry message and an optional banner for an item, based on `expirationTime`. The text
 * is rebuilt on every refresh and also becomes the item's content description. The item is then
 * marked as an accessibility heading.
 */
package app.ams.viewholder

import android.view.View
import app.documents.FileTypes
import app.messaging.BoolRes
import expiration.ItemExpirationText
import features.FeatureToggles
import java.util.concurrent.TimeUnit
import ui.messaging.AccessibilityUtils
import viewholders.BaseItemViewHolder

class ItemExpirationViewHolder(view: View) : BaseItemViewHolder(view) {
    /**
     * Counts to one day past `expirationTime`, e.g. expiry at T with now at T plus 2 hours leaves
     * 22 hours in milliseconds.
     */
    override val remainingTime: Long
        get() = expirationTime + oneDayMillis - System.currentTimeMillis()

    override fun shouldShowBanner(): Boolean {
        val requiredToUpdate = FeatureToggles.isEnabled(BoolRes.hide_expiration_banner)
        // The banner needs a file type, the hide toggle off, and `expirationTime` matching either
        // FileTypes check.
        return hasFileType() && !requiredToUpdate && (FileTypes.isFileTypeOne(expirationTime) || FileTypes.isFileTypeTwo(expirationTime))
    }

    override fun updateText() {
        val context = itemView.context
        val expirationText = ItemExpirationText.describe(context, expirationTime)
        showExpirationText(expirationText)
        setAccessibilityText(expirationText)
    }

    override fun refresh() {
        updateText()
    }

    override fun setAccessibilityText(message: String) {
        itemView.contentDescription = message
        // Mutating the description first, then flagging the same view as a heading, keeps both on
        // `itemView`.
        val itemView = itemView
        AccessibilityUtils.setAccessibilityHeading(itemView, true)
    }

    companion object {
        private val oneDayMillis = TimeUnit.DAYS.toMillis(1)
    }
}
