/*
 * Renders a section title row in a RecyclerView list through a delegate. onCreateViewHolder
 * inflates the title layout into a holder, and onBindViewHolder passes each
 * MAStickySectionTitleViewType item to the holder's bind. bind applies the item's text, style,
 * background, separator, call-to-action and accessibility settings. The item data class returns
 * the view type id that links it to this delegate, and its diff methods treat any two title items
 * as the same row, which is redrawn only when their fields differ.
 */
package com.evtetec.wdpro.ma.support.list_ui.adapter.delegates

import android.graphics.Color.WHITE
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.View.GONE
import android.view.View.IMPORTANT_FOR_ACCESSIBILITY_NO
import android.view.View.IMPORTANT_FOR_ACCESSIBILITY_YES
import android.view.View.INVISIBLE
import android.view.View.TEXT_ALIGNMENT_TEXT_START
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.ma.accessibility.MAViewAccessibilityExtensions
import com.evtetec.wdpro.ma.accessibility.model.MAAccessibleViewType
import com.evtetec.wdpro.ma.accessibility.model.updateAccessibilityConfiguration
import com.evtetec.wdpro.ma.support.core.extensions.inflate
import com.evtetec.wdpro.ma.support.list_ui.R
import com.evtetec.wdpro.ma.support.list_ui.adapter.MAStickyViewType
import com.evtetec.wdpro.ma.support.list_ui.adapter.accessibility.MAAccessibilityFocusableTitleViewType
import com.evtetec.wdpro.ma.support.list_ui.adapter.config.MACtaConfig
import com.evtetec.wdpro.ma.support.list_ui.adapter.config.applyCTAConfig
import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem
import app.tracking.ActivityTracking

@ActivityTracking
class MAStickySectionTitleDelegateAdapter : ViewHolderDelegate<MAStickySectionTitleDelegateAdapter.MAStickySectionTitleViewHolder, MAStickySectionTitleDelegateAdapter.MAStickySectionTitleViewType>, MAViewAccessibilityExtensions {

    companion object {
        /**
         * getViewType on every title item returns this id, which ties those items to this
         * delegate.
         */
        val VIEW_TYPE = R.id.ma_sticky_section_title_view_type
    }

    override fun onCreateViewHolder(parent: ViewGroup): MAStickySectionTitleViewHolder = MAStickySectionTitleViewHolder(parent.inflate(R.layout.ma_sticky_section_title))

    override fun onBindViewHolder(holder: MAStickySectionTitleViewHolder, item: MAStickySectionTitleViewType) = holder.bind(item)

    inner class MAStickySectionTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val container: ConstraintLayout = itemView.findViewById(R.id.ma_section_title_container)
        private val sectionTitle: TextView = itemView.findViewById(R.id.ma_sticky_section_title_text)
        private val sectionTitleAccessibilityView: View = itemView.findViewById(R.id.stickyTitleTextAccessibilityView)
        private val ctaTextView: TextView = itemView.findViewById(R.id.ma_cta_text)
        private val ctaContainer: ViewGroup = itemView.findViewById(R.id.ctaContainer)
        private val bottomSeparator: View = itemView.findViewById(R.id.ma_sticky_section_title_separator_bottom)

        // Each call sets every view property it touches, with both branches covered, so a recycled
        // holder keeps nothing from the item it showed before.
        fun bind(item: MAStickySectionTitleViewType) {
            item.accessibilityRole.updateAccessibilityConfiguration(container)
            sectionTitleAccessibilityView.contentDescription = item.contentDescription
            sectionTitleAccessibilityView.importantForAccessibility = item.importantForAccessibility
            // The view is focusable only when the value is exactly
            // IMPORTANT_FOR_ACCESSIBILITY_YES; NO, AUTO or NO_HIDE_DESCENDANTS leave it
            // unfocusable.
            sectionTitleAccessibilityView.isFocusable = item.importantForAccessibility == IMPORTANT_FOR_ACCESSIBILITY_YES
            // A null background falls back to a new white drawable, so a recycled row never keeps
            // the previous item's background.
            container.background = item.background ?: ColorDrawable(WHITE)
            // The text appearance is applied before textSize, so item.textSize overrides any size
            // that the style sets.
            TextViewCompat.setTextAppearance(sectionTitle, item.style)
            sectionTitle.text = item.titleText
            sectionTitle.textSize = item.textSize
            sectionTitle.textAlignment = item.textAlignment
            // The title itself is skipped; accessibility goes through sectionTitleAccessibilityView
            sectionTitle.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
            // INVISIBLE rather than GONE keeps the separator's space reserved in the layout
            // whether it shows or not.
            bottomSeparator.visibility = when (item.showBottomSeparator) {
                true -> VISIBLE
                else -> INVISIBLE
            }
            // The button role description is set only when a CTA is shown, because a GONE
            // container is not announced.
            if (item.ctaConfig != null) {
                setRoleDescription(ctaContainer, itemView.context.getString(R.string.ma_button_accessibility_role))
                ctaContainer.visibility = VISIBLE
            } else ctaContainer.visibility = GONE
            ctaTextView.applyCTAConfig(ctaConfig = item.ctaConfig, container = ctaContainer)
        }
    }

    /**
     * contentDescription defaults to titleText, so screen readers read the visible title unless a
     * caller supplies other text.
     */
    data class MAStickySectionTitleViewType(
        val titleText: String,
        val textSize: Float,
        @StyleRes val style: Int,
        val isSticky: Boolean = true,
        val shouldPush: Boolean = false,
        val textAlignment: Int = TEXT_ALIGNMENT_TEXT_START,
        val contentDescription: String = titleText,
        val importantForAccessibility: Int = IMPORTANT_FOR_ACCESSIBILITY_YES,
        val showBottomSeparator: Boolean = false,
        val background: Drawable? = null,
        val ctaConfig: MACtaConfig? = null,
        override val accessibilityFocusId: Int = -1,
        val accessibilityRole: MAAccessibleViewType = MAAccessibleViewType.Standard
    ) : MADiffUtilAdapterItem, MAStickyViewType, MAAccessibilityFocusableTitleViewType {

        override fun getViewType(): Int = VIEW_TYPE
        /**
         * Any two title items count as the same row, so a title whose text changed is matched to
         * its old row, and compareContentTo then decides whether to rebind it.
         */
        override fun isTheSameAs(other: MADiffUtilAdapterItem): Boolean = other is MAStickySectionTitleViewType
        /**
         * Data class equality compares every constructor field, and Drawable compares by
         * reference. Two items built with separate ColorDrawable(WHITE) instances therefore count
         * as changed.
         */
        override fun compareContentTo(other: MADiffUtilAdapterItem): Boolean = other == this
    }
}
