/*
 * Shows an agent message whose body may contain hyperlinks. Each non-null text update parses the
 * links, builds a colored spannable from them and installs a contextual link movement method. The
 * parsed list is kept so `updateContentDescription` can announce how many links there are. The raw
 * text is kept as the copy text unless a feature toggle selects the base class value.
 */
package app.ams.viewholder

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.messaging.BoolRes
import app.messaging.ColorRes
import app.messaging.PluralsRes
import app.messaging.StringRes
import features.FeatureToggles
import hyperlink.AgentHyperlink
import hyperlink.HyperlinkParser
import widget.text.ContextualLinkMovementMethod

/**
 * An extended [BaseContentViewHolder] that supports Agent messages which can have embedded hyperlinks
 * within the body.
 */
class AgentHyperlinkViewHolder(itemView: View) : BaseContentViewHolder(itemView) {
    /**
     * Starts empty, so the content description reports zero links until a non-null text arrives.
     */
    private var hyperlinkList: List<AgentHyperlink> = mutableListOf()
    private var textToCopy: String = ""

    override fun updateText(text: String?, enabled: Boolean) {
        super.updateText(text, enabled)
        // A null update leaves the previous link list and copy text in place.
        if (text != null) {
            textToCopy = text
            hyperlinkList = HyperlinkParser.parseHyperlinks(text)
            // Spans are built from the list just parsed from this same text, so their positions
            // match the body.
            val chatSpannableString = HyperlinkParser.buildSpannable(text, hyperlinkList, ContextCompat.getColor(bodyView.context, ColorRes.hyperlink_color))
            bodyView.setMovementMethod(ContextualLinkMovementMethod(linkBehavior))
            bodyView.setText(chatSpannableString)
            // Lets accessibility services reach and activate the clickable link spans.
            ViewCompat.enableAccessibleClickableSpanSupport(bodyView)
        }
    }

    override fun getTextToCopy(): String {
        return if (FeatureToggles.isEnabled(BoolRes.use_default_text_to_copy)) {
            super.getTextToCopy()
        } else textToCopy
    }

    override fun updateContentDescription() {
        val agentString = context.getResources().getString(StringRes.lp_accessibility_agent)
        // The size picks the plural form and also fills the format argument, e.g. 3 links selects
        // the quantity-3 string with 3 inserted.
        val linkCount = context.getResources().getQuantityString(PluralsRes.hyperlink_count, hyperlinkList.size, hyperlinkList.size)
        val linkLabel = linkLabel
        bodyView.setContentDescription(bodyView.getText().toString() + ", " + linkCount + ", " + linkLabel + " " + suffix)
        // `TextUtils.isEmpty` treats null and "" alike, so a missing nickname adds nothing between
        // the separators.
        val nickname: String = if (TextUtils.isEmpty(mAgentNickName)) "" else mAgentNickName
        setAccessibilityText(agentString + " " + nickname + " : " + bodyView.getText() + ", " + linkCount + " " + linkLabel + " " + suffix)
    }
}
