/*
 * Shows a warning row made of a tinted icon, a message and an optional retry link. All content
 * comes from one Config passed to setConfig, which can be called again on the same view. Each call
 * overwrites every visual part and clears the previous retry state before applying the new one.
 */
package com.evtetec.wdpro.ma.view_commons.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.evtetec.wdpro.ma.accessibility.setRoleDescription
import com.evtetec.wdpro.ma.support.assets.MAAssetType
import com.evtetec.wdpro.ma.support.assets.view.MAAssetView
import com.evtetec.wdpro.ma.support.assets.view.factory.MAAssetTypeRendererFactory
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility
import com.evtetec.wdpro.ma.support.core.common.ViewMargins
import com.evtetec.wdpro.ma.support.core.extensions.px
import com.evtetec.wdpro.ma.view_commons.R
import com.evtetec.wdpro.ma.view_commons.setOnDebouncedClickListener
import com.evtetec.wdpro.ma.view_commons.databinding.MaWarningViewBinding

class MAWarningView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = MaWarningViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Gives the retry text a button role description so screen readers announce it as a button.
     */
    init {
        binding.retryText.setRoleDescription(
            resources.getString(R.string.ma_button_accessibility_role)
        )
    }

    /**
     * Returns Unit when a retry action was wired up and null when the config has none.
     */
    fun setConfig(
        config: Config
    ): Unit? {
        binding.iconContainerCardView.setCardBackgroundColor(
            ContextCompat.getColor(context, config.iconBackgroundColor)
        )
        // The renderer factory is set before drawAsset so that drawing uses this config's factory.
        binding.iconImageView.configure(MAAssetView.MAAssetViewConfig(config.rendererFactory))
        binding.iconImageView.drawAsset(config.icon)

        binding.warningTextView.text = config.message.text
        // An empty accessibility text falls back to the visible message, so the description is
        // never blank while a message is shown.
        binding.warningAccessibilityView.contentDescription =
            if (config.message.accessibilityText.isNotEmpty()) {
                config.message.accessibilityText
            } else {
                config.message.text
            }
        binding.warningAccessibilityView.importantForAccessibility = if (config.isImportantForAccessibility) {
            ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES
        } else {
            ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO
        }

        binding.warningTextView.setTextAppearance(config.messageStyle)

        // Margins are dimension resources converted through px. They are applied only when the
        // current layout params exist and are MarginLayoutParams; otherwise nothing changes.
        if (config.applyViewMargins) {
            val layoutParams = layoutParams
                ?.let { it as? ViewGroup.MarginLayoutParams }
                ?.also {
                    it.height = LayoutParams.MATCH_PARENT
                    it.width = LayoutParams.WRAP_CONTENT
                    it.setMargins(
                        resources.px(config.viewMargins.leftMargin),
                        resources.px(config.viewMargins.topMargin),
                        resources.px(config.viewMargins.rightMargin),
                        resources.px(config.viewMargins.bottomMargin)
                    )
                }
            if (layoutParams != null) {
                // Assigning the params back makes the view pick up the new size and margins.
                this.layoutParams = layoutParams
            }
        }

        // Hides the link and drops the old listener first, so a config without a retry action does
        // not keep a previous one.
        binding.retryText.visibility = View.GONE
        binding.retryText.setOnClickListener(null)
        return config.retryAction?.let { retryAction ->
            binding.retryText.visibility = View.VISIBLE
            binding.retryText.text = retryAction.retryText.text
            binding.retryText.setOnDebouncedClickListener { retryAction.retryCTA.invoke() }
        }
    }

    /**
     * With the default viewMargins, only the top margin is non-zero (margin_normal).
     */
    data class Config(
        val icon: MAAssetType,
        @ColorRes
        val iconColor: Int,
        @ColorRes
        val iconBackgroundColor: Int,
        val message: TextWithAccessibility,
        val rendererFactory: MAAssetTypeRendererFactory,
        val viewMargins: ViewMargins = ViewMargins(
            R.dimen.zero_dimen,
            R.dimen.margin_normal,
            R.dimen.zero_dimen,
            R.dimen.zero_dimen
        ),
        val applyViewMargins: Boolean = true,
        @StyleRes
        val messageStyle: Int = R.style.TWDCFont_Light_B3_Hyperion900,
        val isImportantForAccessibility: Boolean = false,
        val retryAction: RetryAction? = null
    )

    /**
     * retryCTA runs through a debounced click listener on the retry text.
     */
    data class RetryAction(val retryText: TextWithAccessibility, val retryCTA: () -> Unit)
}
