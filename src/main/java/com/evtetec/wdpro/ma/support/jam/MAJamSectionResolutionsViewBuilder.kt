/*
 * Adds, reuses and removes the resolution buttons in a section's container so they match the given
 * resolutions. Buttons carry their resolution type as their view tag, and that tag is how existing
 * buttons are found and matched. Stale buttons are removed first, then each resolution either
 * reuses the button with its tag or gets a new one, and its click handler is set to the current
 * resolution.
 */
package com.evtetec.wdpro.ma.support.jam

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import com.evtetec.wdpro.ma.support.hyperion.button.MAHyperionButton
import com.evtetec.wdpro.ma.support.jam.models.MAJamConflictResolution
import com.evtetec.wdpro.ma.support.jam.models.MAJamResolutionType
import com.evtetec.wdpro.ma.view_commons.MATextStyleConfig
import com.evtetec.wdpro.ma.view_commons.setOnDebouncedClickListener
import javax.inject.Inject

internal class MAJamSectionResolutionsViewBuilder @Inject constructor() {

    /**
     * Insert resolution buttons into Section layout, depending on resolutions list. If button was already added - it
     * would be reused; if no resolutions for specific type provided - matching button will be removed.
     */
    fun insertResolutionButtons(
        config: MAJamSectionResolutionsViewBuilderConfig,
        resolutionButtonsContainer: LinearLayout,
        resolutions: List<MAJamConflictResolution>?,
        isAllSetSection: Boolean,
        onResolutionButtonClick: (MAJamConflictResolution) -> Unit
    ) {
        // Children whose tag is not a MAJamResolutionType are ignored, so only buttons added here
        // can ever be removed.
        val resolutionButtonTags = resolutionButtonsContainer.getResolutionButtonTags()
        if (isAllSetSection) {
            resolutionButtonTags.forEach { resolutionButtonTag ->
                resolutionButtonsContainer.removeView(resolutionButtonsContainer.findViewWithTag(resolutionButtonTag))
            }
        }
        val resolutionTypes = resolutions?.map { it.type }
        // Keeps the tags with no matching resolution. For example, tags [A, B] and resolutions [B,
        // C] give [A]; B is then reused and C is created. With null resolutions every tag is
        // removed.
        val resolutionButtonTagsToBeRemoved = resolutionButtonTags.filter {
            resolutionTypes?.contains(it) == true
        }.let {
            resolutionButtonTags - it
        }
        // Remove resolution buttons that are not in the list
        resolutionButtonTagsToBeRemoved.forEach { tag ->
            resolutionButtonsContainer.removeView(resolutionButtonsContainer.findViewWithTag(tag))
        }
        resolutions?.forEach { resolution ->
            val type = resolution.type
            val existingButton = resolutionButtonsContainer.findViewWithTag<MAHyperionButton>(type)
            // Style, copy, size and margins are applied only when a button is created; a reused
            // button keeps what it was given before. If two resolutions share a type, the second
            // one reuses the first one's button.
            val button = existingButton ?: MAHyperionButton(resolutionButtonsContainer.context).apply {
                id = View.generateViewId()
                tag = type
                resolutionButtonsContainer.addView(this)
                val ctaStyle = resolution.ctaStyle
                val textStyleConfig = MATextStyleConfig(resolution.ctaCopy)
                configure(MAHyperionButton.Config(ctaStyle, textStyleConfig))
                val height =
                    resolutionButtonsContainer.resources.getDimension(R.dimen.ma_hyperion_button_height).toInt()
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    height
                )
                (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = config.topMargin
                    bottomMargin = config.bottomMargin
                }.also {
                    layoutParams = it
                }
            }
            // This runs for new and reused buttons alike, so a click passes the resolution from
            // the most recent call.
            button.setOnDebouncedClickListener {
                onResolutionButtonClick(resolution)
            }
        }
    }

    private fun LinearLayout.getResolutionButtonTags(): List<MAJamResolutionType> =
        children.map { it.tag }
            .filterIsInstance<MAJamResolutionType>()
            .toList()
}
