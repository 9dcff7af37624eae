/*
 * Fills a party section from a YourPartySectionViewDataModel. setupView writes the eligible header
 * and styles the change-party button. It then either passes the eligible members to their list
 * view or shows a warning in their place, colours the separator, and shows the ineligible block
 * only when that set has members. The binding is inflated once at construction, and every
 * setupView call writes into the same child views.
 */
package com.evtetec.wdpro.ma.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtetec.wdpro.ma.accessibility.MAViewAccessibilityExtensions
import com.evtetec.wdpro.ma.accessibility.model.MAAccessibleViewType
import com.evtetec.wdpro.ma.accessibility.model.updateAccessibilityConfiguration
import com.evtetec.wdpro.ma.support.assets.view.factory.MAAssetTypeRendererFactory
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility
import com.evtetec.wdpro.ma.support.core.extensions.getDp
import com.evtetec.wdpro.ma.support.core.graphics.MAColorType
import com.evtetec.wdpro.ma.support.core.result.getData
import com.evtetec.wdpro.ma.ui.R
import com.evtetec.wdpro.ma.ui.databinding.MaYourPartyViewBinding
import com.evtetec.wdpro.ma.ui.views.party.MAPartyMemberAdapter
import com.evtetec.wdpro.ma.view_commons.MATextStyleConfig
import com.evtetec.wdpro.ma.view_commons.setOnDebouncedClickListener
import com.evtetec.wdpro.ma.view_commons.views.MAWarningView

/**
 * View listing the eligible and ineligible members of the guest's party.
 */
class MAYourPartyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MAViewAccessibilityExtensions {
    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * ConstraintLayout as soon as it is constructed.
     */
    private val binding: MaYourPartyViewBinding =
        MaYourPartyViewBinding.inflate(LayoutInflater.from(context), this, true)

    @SuppressLint("SetTextI18n")
    fun setupView(
        rendererFactory: MAAssetTypeRendererFactory,
        usesAdmissionTypeIcons: Boolean,
        model: YourPartySectionViewDataModel,
        ctaListener: () -> Unit
    ) {

        with(binding) {

            model.eligiblePartyHeaderAccessibilityRole.updateAccessibilityConfiguration(
                eligiblePartyHeaderTextView
            )

            eligiblePartyHeaderTextView.text = model.eligiblePartyHeader.text
            eligiblePartyHeaderTextView.contentDescription =
                model.eligiblePartyHeader.accessibilityText

            // Reports the view to accessibility services under the Button class name, so screen
            // readers announce it as a button whatever widget the layout uses.
            changePartyButton.setAccessibilityClassName(Button::class.java)
            changePartyButton.setTextStyle(
                MATextStyleConfig(
                    model.changePartyCta,
                    R.style.ChangePartyCta
                )
            )
            // Sixteen dp on the left and right and seven dp on the top and bottom, each converted
            // to pixels by getDp.
            changePartyButton.setPadding(getDp(16), getDp(7), getDp(16), getDp(7))
            // The listener only forwards to ctaListener, so the caller decides what changing the
            // party does.
            changePartyButton.setOnDebouncedClickListener { ctaListener() }

            // When the eligible set is empty, the list view is not set up and the warning takes
            // its place; when it has members, the warning container is hidden again.
            if (model.eligiblePartyMembers.isNotEmpty()) {
                eligiblePartyListView.setupView(
                    rendererFactory,
                    usesAdmissionTypeIcons,
                    model.eligiblePartyMembers
                )
                eligiblePartyWarningViewContainer.visibility = GONE
            } else {
                eligiblePartyWarningViewContainer.visibility = VISIBLE
                // The container carries the warning message's accessibility text so the warning is
                // read as one unit.
                eligiblePartyWarningViewContainer.contentDescription =
                    model.eligiblePartyWarningConfig.message.accessibilityText
                eligiblePartyWarningView.setConfig(model.eligiblePartyWarningConfig)
            }

            // If converting horizontalLineColor yields no data, getData gives null and the
            // separator falls back to panel_gray resolved against the current theme.
            horizontalSeparatorView.setBackgroundColor(
                model.horizontalLineColor.toColorInt(context).getData()
                    ?: resources.getColor(R.color.panel_gray, context.theme)
            )

            // The whole ineligible block, including its header, list and warning, is shown or
            // hidden through a single group. Unlike the eligible header, this header gets no
            // contentDescription.
            if (model.ineligiblePartyMembers.isNotEmpty()) {
                ineligiblePartyGroup.visibility = VISIBLE
                model.ineligiblePartyHeaderAccessibilityRole.updateAccessibilityConfiguration(
                    ineligiblePartyHeaderTextView
                )
                ineligiblePartyHeaderTextView.text = model.ineligiblePartyHeader.text
                ineligiblePartyListView.setupView(
                    rendererFactory,
                    usesAdmissionTypeIcons,
                    model.ineligiblePartyMembers
                )
                ineligiblePartyWarningViewContainer.contentDescription =
                    model.ineligiblePartyWarningConfig.message.accessibilityText
                ineligiblePartyWarningView.setConfig(model.ineligiblePartyWarningConfig)
            } else {
                ineligiblePartyGroup.visibility = GONE
            }
        }
    }

    /**
     * Members are held as Sets, so guests that are equal under their model's equals appear only
     * once in each list.
     */
    data class YourPartySectionViewDataModel(
        val eligiblePartyHeader: TextWithAccessibility,
        val changePartyCta: TextWithAccessibility,
        val eligiblePartyMembers: Set<MAPartyMemberAdapter.MAPartyGuestModel>,
        val eligiblePartyWarningConfig: MAWarningView.Config,
        val ineligiblePartyHeader: TextWithAccessibility,
        val ineligiblePartyMembers: Set<MAPartyMemberAdapter.MAPartyGuestModel>,
        val ineligiblePartyWarningConfig: MAWarningView.Config,
        val horizontalLineColor: MAColorType,
        val eligiblePartyHeaderAccessibilityRole: MAAccessibleViewType,
        val ineligiblePartyHeaderAccessibilityRole: MAAccessibleViewType
    )
}
