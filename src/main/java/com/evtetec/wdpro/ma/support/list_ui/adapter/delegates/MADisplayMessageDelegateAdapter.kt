/*
 * Renders a single text message as a list row through the shared delegate contract.
 * onCreateViewHolder inflates the row, and onBindViewHolder copies each field of a
 * DisplayMessageViewType onto the holder's container and text view. MessageType decides which text
 * source is shown and which one backs accessibility. An optional Listener receives the
 * ClickableConfig id when a clickable row is tapped.
 */
package com.evtetec.wdpro.ma.support.list_ui.adapter.delegates

import android.text.SpannableString
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.ma.accessibility.MAViewAccessibilityExtensions
import com.evtetec.wdpro.ma.accessibility.model.MAAccessibleViewType
import com.evtetec.wdpro.ma.accessibility.model.updateAccessibilityConfiguration
import com.evtetec.wdpro.ma.support.core.common.ViewMargins
import com.evtetec.wdpro.ma.support.core.extensions.fromHtml
import com.evtetec.wdpro.ma.support.core.extensions.inflate
import com.evtetec.wdpro.ma.support.core.extensions.px
import com.evtetec.wdpro.ma.support.list_ui.R
import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem
import com.evtetec.wdpro.ma.view_commons.dimension.MADimensionSpec
import com.evtetec.wdpro.ma.view_commons.dimension.MADimensionToPixelTransformer
import com.evtetec.wdpro.support.views.DebouncedClickListener

class MADisplayMessageDelegateAdapter(
    private val listener: Listener? = null
) : ViewHolderDelegate<MADisplayMessageDelegateAdapter.DisplayMessageViewHolder, MADisplayMessageDelegateAdapter.DisplayMessageViewType>,
    MAViewAccessibilityExtensions {
    override fun onCreateViewHolder(parent: ViewGroup): DisplayMessageViewHolder {
        return DisplayMessageViewHolder(parent.inflate(
            R.layout.ma_item_display_text
        ))
    }

    override fun onBindViewHolder(holder: DisplayMessageViewHolder, item: DisplayMessageViewType) {
        val textViewContainer = holder.container
        val textView = holder.messageTextView
        item.accessibilityRole.updateAccessibilityConfiguration(
            textViewContainer
        )
        textViewContainer.contentDescription = getContentDescription(item)
        setPadding(textViewContainer, item.viewDimensions)
        textView.text = getMessageText(item)
        textView.textAlignment = item.textAlignment
        textView.textSize = item.textSize?.toFloat() ?: DEFAULT_TEXT_SIZE
        textView.setTextAppearance(item.style)
        // A missing spec, or a transform that yields null, falls back to 0. The same pixel value
        // then drives both the line spacing and the top padding.
        val addedLineSpacingInDp = item.addedLineSpacing?.let { MADimensionToPixelTransformer().transform(textView.context, it)?.px } ?: NO_ADDED_LINE_SPACING
        // Converting with COMPLEX_UNIT_PX returns the value unchanged. With the multiplier fixed
        // at 1.0, the result is plain extra spacing added to each line.
        textView.setLineSpacing(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, addedLineSpacingInDp.toFloat(), textView.resources.displayMetrics),
            1.0f
        )
        // The left, right and bottom padding of the text view are reset to 0 on every bind.
        textView.setPadding(0, addedLineSpacingInDp, 0, 0)

        val clickableConfig = item.clickableConfig
        // A click handler is attached only when the item has a ClickableConfig and the adapter was
        // built with a listener.
        if (clickableConfig != null && listener != null) {
            textViewContainer.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View) {
                    listener.onMessageClicked(clickableConfig.id)
                }
            })
        } else {
            // Holders are reused, so a row that was clickable in an earlier bind must be cleared
            // here. Otherwise it would keep the old handler and stay focusable as a button.
            textViewContainer.setOnClickListener(null)
            textViewContainer.isClickable = false
        }
    }

    /**
     * A non-empty explicit description always wins. Otherwise the unparsed source is used, so an
     * HTML message "<b>Hi</b>" shows bold "Hi" but is described as "<b>Hi</b>".
     */
    private fun getContentDescription(item: DisplayMessageViewType): CharSequence? {
        return if (item.contentDescription.isNotEmpty()) {
            item.contentDescription
        } else {
            when (item.stringType) {
                MessageType.SPANNABLE_STRING -> item.spannableMessage
                MessageType.HTML_STRING,
                MessageType.PLAIN_STRING -> item.message
            }
        }
    }

    /**
     * Only HTML_STRING is parsed. A SPANNABLE_STRING item with no spannableMessage shows null
     * text, even if message is set.
     */
    private fun getMessageText(item: DisplayMessageViewType): CharSequence? {
        return when (item.stringType) {
            MessageType.SPANNABLE_STRING -> item.spannableMessage
            MessageType.PLAIN_STRING -> item.message
            MessageType.HTML_STRING -> item.message.fromHtml()
        }
    }

    private fun setPadding(
        textViewContainer: ConstraintLayout,
        padding: ViewMargins?
    ) {
        // A null ViewMargins leaves the container's padding untouched, so a reused holder keeps
        // whatever the previous bind applied.
        padding?.let {
            val resource = textViewContainer.resources
                textViewContainer.setPadding(
                    resource.px(it.leftMargin),
                    resource.px(it.topMargin),
                    resource.px(it.rightMargin),
                    resource.px(it.bottomMargin)
                )
        }
    }

    class DisplayMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: ConstraintLayout = itemView.findViewById(R.id.cl_text_container)
        val messageTextView: TextView = itemView.findViewById(R.id.tv_text_to_display)
    }

    data class DisplayMessageViewType(
        val message: String = "",
        val textSize: Float? = null,
        val style: Int = R.style.DefaultDisplayMessageStyle,
        val textAlignment: Int = View.TEXT_ALIGNMENT_TEXT_START,
        val viewDimensions: ViewMargins? = null,
        val stringType: MessageType = MessageType.PLAIN_STRING,
        val contentDescription: String = "",
        val spannableMessage: SpannableString? = null,
        val clickableConfig: ClickableConfig? = null,
        val addedLineSpacing: MADimensionSpec? = null,
        val accessibilityRole: MAAccessibleViewType = MAAccessibleViewType.Standard
    ) : MADiffUtilAdapterItem {
        /**
         * Row identity depends on message alone. Spannable items left with the default empty
         * message therefore all count as the same row, and compareContentTo then decides whether
         * they need rebinding.
         */
        override fun isTheSameAs(other: MADiffUtilAdapterItem): Boolean =
            other is DisplayMessageViewType && message == other.message

        override fun compareContentTo(other: MADiffUtilAdapterItem): Boolean =
            this == other

        override fun getViewType(): Int {
            return VIEW_TYPE
        }
    }

    enum class MessageType {
        PLAIN_STRING,
        HTML_STRING,
        SPANNABLE_STRING
    }

    data class ClickableConfig(
        val id: Int
    )

    companion object {
        /**
         * A resource id doubles as the integer view type, which keeps it distinct from other row
         * kinds that use their own ids.
         */
        val VIEW_TYPE = R.id.ma_display_text_view_type
        private const val DEFAULT_TEXT_SIZE = 16f
        private const val NO_ADDED_LINE_SPACING = 0
    }

    interface Listener {
        /**
         * Receives the ClickableConfig id of the tapped row, after debouncing.
         */
        fun onMessageClicked(id:Int)
    }
}
