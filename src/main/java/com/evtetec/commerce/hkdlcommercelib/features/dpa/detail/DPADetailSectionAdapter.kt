/*
 * Binds each DPADetailSection to an expandable section layout and fills a nested list with the
 * section's items through DPADetailSectionItemAdapter. The adapter-wide isExpanded flag or the
 * model's isAlwaysExpanded picks the expanded or collapsed layout and its separator. Each text
 * view is hidden when its text is null. Content descriptions come from AutomationID constants
 * chosen by the section type.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.detail

import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID.*
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceExpandableSectionBinding
import com.evtetec.commerce.hkdlcommercelib.extensions.setDPAContentDesc
import com.evtetec.commerce.hkdlcommercelib.models.ui.DPADetailSection
import com.evtetec.commerce.hkdlcommercelib.models.ui.DPADetailSectionType.*
import com.evtetec.hkdlcore.extensions.visibleGone
import com.evtetec.hkdlcore.views.bases.HKDLBaseAdapter
import com.evtetec.wdpro.commons.b

/**
 * activity is only passed on to each nested DPADetailSectionItemAdapter created in bind.
 */
class DPADetailSectionAdapter(
    val isExpanded: Boolean,
    val activity: b? = null
) : HKDLBaseAdapter<DPADetailSection>(
    createBinding = {
        CommerceExpandableSectionBinding.inflate(this)
    },
    bind = { model, position ->
        with(binding as CommerceExpandableSectionBinding) {
            // Items
            recyclerView.adapter = DPADetailSectionItemAdapter(activity).apply { submit(model.items) }
            // Visibility
            val forceExpanded = isExpanded || model.isAlwaysExpanded
            // Exactly one layout shows, and the first row gets no separator. For example, a
            // collapsed row at position 2 shows loCollapsed and the small separator, while an
            // expanded row at position 0 shows only loExpanded.
            loCollapsed.visibleGone(!forceExpanded)
            vSeparatorSmall.visibleGone(!forceExpanded && position != 0)
            loExpanded.visibleGone(forceExpanded)
            vSeparatorLarge.visibleGone(forceExpanded && position != 0)
            // Text
            listOf(
                tvCollapsedTitle to model.title,
                tvExpandedTitle to model.title,
                tvDescription to model.content,
                tvRemarks to model.remarks
            ).forEach { (textView, text) ->
                textView.text = text
                // A null title, content or remarks hides its view, so a section without remarks
                // shows no remarks line.
                textView.visibleGone(text != null)
            }

            // This when is used as a value and has no else branch, so a new DPADetailSectionType
            // fails to compile until it gets a branch here and in the two blocks below.
            loCollapsed.setDPAContentDesc(
                when (model.type) {
                    PACKAGE_INCLUDE -> DPA_LABEL_PACKAGE_INCLUDES_TITLE
                    SHOWTIME -> DPA_BUTTON_SHOW_TIME
                    IMPORTANT_DETAIL -> DPA_BUTTON_IMPORTANT_DETAILS
                    HOW_TO_USE -> DPA_BUTTON_HOW_TO_USE
                    ADDITIONAL -> if (model.isTNC) DPA_BUTTON_TERMS_CONDITIONS else DPA_BUTTON_CANCELLATION_POLICY
                    TERMS_AND_CONDITION -> DPA_BUTTON_TERMS_CONDITIONS
                }
            )

            tvExpandedTitle.setDPAContentDesc(
                when (model.type) {
                    // PACKAGE_INCLUDE and SHOWTIME share the same expanded-title ID.
                    PACKAGE_INCLUDE -> DPA_LABEL_TITLE
                    SHOWTIME -> DPA_LABEL_TITLE
                    IMPORTANT_DETAIL -> DPA_LABEL_IMPORTANT_DETAIL_TITLE
                    HOW_TO_USE -> DPA_LABEL_HOW_TO_USE_TITLE
                    ADDITIONAL -> if (model.isTNC) DPA_LABEL_TNC_TITLE else DPA_LABEL_CANCELLATION_POLICY_TITLE
                    TERMS_AND_CONDITION -> DPA_LABEL_TNC_TITLE
                }
            )

            tvDescription.setDPAContentDesc(
                when (model.type) {
                    PACKAGE_INCLUDE -> DPA_LABEL_PACKAGE_INCLUDES_DESCRIPTION
                    SHOWTIME -> DPA_LABEL_DESCRIPTION
                    IMPORTANT_DETAIL -> DPA_LABEL_IMPORTANT_DETAIL_DESCRIPTION
                    HOW_TO_USE -> DPA_LABEL_HOW_TO_USE_DESCRIPTION
                    ADDITIONAL -> if (model.isTNC) DPA_LABEL_TNC_DESCRIPTION else DPA_LABEL_CANCELLATION_POLICY_DESCRIPTION
                    TERMS_AND_CONDITION -> DPA_LABEL_TNC_DESCRIPTION
                }
            )

            // Remarks get the same ID for every section type.
            tvRemarks.setDPAContentDesc(DPA_LABEL_TIPS)
        }
    }
)
