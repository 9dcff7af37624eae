/*
 * Binds each detail section row: every bind creates a fresh CustomDetailSectionItemAdapter for the
 * row's items, decides whether the row shows its collapsed or expanded layout, fills the title,
 * description and remarks texts, and tags views with automation content descriptions chosen by
 * section type. The adapter-wide isExpanded flag is the default state, and a section's own
 * isAlwaysExpanded can only force expansion, never force collapse. The optional activity is passed
 * down unchanged so that package item taps can navigate.
 */
package com.evtetec.commerce.hkdlcommercelib.features.custom.detail

import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceExpandableSectionBinding
import com.evtetec.commerce.hkdlcommercelib.extensions.setContentDesc
import com.evtetec.commerce.hkdlcommercelib.models.ui.DPADetailSection
import com.evtetec.commerce.hkdlcommercelib.models.ui.DPADetailSectionType
import com.evtetec.hkdlcore.extensions.visibleGone
import com.evtetec.hkdlcore.views.bases.HKDLBaseAdapter
import com.evtetec.wdpro.commons.CommonsBaseActivity

/**
 * isExpanded is fixed at construction, so changing the default state for every row needs a new
 * adapter instance.
 */
open class CustomDetailSectionAdapter(
    private val isExpanded: Boolean,
    val activity: CommonsBaseActivity? = null
) : HKDLBaseAdapter<DPADetailSection>(
    binding = { inflater, _ -> CommerceExpandableSectionBinding.inflate(inflater) },
    bind = { holder, model, i ->
        val binding = holder.binding as CommerceExpandableSectionBinding
        val internalIsExpanded = isExpanded
        with(binding) {
            // A new item adapter is built on each bind, so a recycled holder never keeps the
            // previous section's items.
            recyclerView.adapter = CustomDetailSectionItemAdapter(activity).apply {
                submit(model.items)
            }

            // For example, with isExpanded false and model.isAlwaysExpanded true this gives true,
            // so the expanded layout is used.
            val finalIsExpanded = if (model.isAlwaysExpanded) true else internalIsExpanded

            // The collapsed and expanded layouts get opposite flags, so exactly one of the two is
            // requested visible for the row.
            loCollapsed.visibleGone(!finalIsExpanded)
            // With i == 0 both separators get false, so the first row has no separator above it in
            // either state.
            vSeparatorSmall.visibleGone(!finalIsExpanded && i != 0)
            loExpanded.visibleGone(finalIsExpanded)
            vSeparatorLarge.visibleGone(finalIsExpanded && i != 0)

            // Both titles are always filled, because the collapsed and expanded layouts each have
            // their own title view.
            listOf(
                tvCollapsedTitle to model.title,
                tvExpandedTitle to model.title,
                tvDescription to model.content,
                tvRemarks to model.remarks
            ).forEach { (view, text) ->
                view.text = text

                // Only a null value hides the view; a null remarks value, for example, removes the
                // remarks line.
                view.visibleGone(text != null)
            }
            // The collapsed layout acts as the section's tap target in automation, so its id names
            // the section button.
            loCollapsed.setContentDesc(
                when (model.type) {
                    DPADetailSectionType.PACKAGE_INCLUDE -> AutomationID.DPA_LABEL_PACKAGE_INCLUDES_TITLE
                    DPADetailSectionType.SHOWTIME -> AutomationID.DPA_BUTTON_SHOW_TIME
                    DPADetailSectionType.IMPORTANT_DETAIL -> AutomationID.DPA_BUTTON_IMPORTANT_DETAILS
                    DPADetailSectionType.HOW_TO_USE -> AutomationID.DPA_BUTTON_HOW_TO_USE
                    // ADDITIONAL covers two sections, and isTNC picks terms and conditions or the
                    // cancellation policy; with isTNC true it matches TERMS_AND_CONDITION.
                    DPADetailSectionType.ADDITIONAL -> if (model.isTNC) AutomationID.DPA_BUTTON_TERMS_CONDITIONS else AutomationID.DPA_BUTTON_CANCELLATION_POLICY
                    DPADetailSectionType.TERMS_AND_CONDITION -> AutomationID.DPA_BUTTON_TERMS_CONDITIONS
                }
            )
            // PACKAGE_INCLUDE and SHOWTIME share the generic title id.
            tvExpandedTitle.setContentDesc(
                when (model.type) {
                    DPADetailSectionType.PACKAGE_INCLUDE -> AutomationID.DPA_LABEL_TITLE
                    DPADetailSectionType.SHOWTIME -> AutomationID.DPA_LABEL_TITLE
                    DPADetailSectionType.IMPORTANT_DETAIL -> AutomationID.DPA_LABEL_IMPORTANT_DETAIL_TITLE
                    DPADetailSectionType.HOW_TO_USE -> AutomationID.DPA_LABEL_HOW_TO_USE_TITLE
                    DPADetailSectionType.ADDITIONAL -> if (model.isTNC) AutomationID.DPA_LABEL_TNC_TITLE else AutomationID.DPA_LABEL_CANCELLATION_POLICY_TITLE
                    DPADetailSectionType.TERMS_AND_CONDITION -> AutomationID.DPA_LABEL_TNC_TITLE
                }
            )
            // Uses the same ADDITIONAL split on isTNC as the title and button ids above.
            tvDescription.setContentDesc(
                when (model.type) {
                    DPADetailSectionType.PACKAGE_INCLUDE -> AutomationID.DPA_LABEL_PACKAGE_INCLUDES_DESCRIPTION
                    DPADetailSectionType.SHOWTIME -> AutomationID.DPA_LABEL_DESCRIPTION
                    DPADetailSectionType.IMPORTANT_DETAIL -> AutomationID.DPA_LABEL_IMPORTANT_DETAIL_DESCRIPTION
                    DPADetailSectionType.HOW_TO_USE -> AutomationID.DPA_LABEL_HOW_TO_USE_DESCRIPTION
                    DPADetailSectionType.ADDITIONAL -> if (model.isTNC) AutomationID.DPA_LABEL_TNC_DESCRIPTION else AutomationID.DPA_LABEL_CANCELLATION_POLICY_DESCRIPTION
                    DPADetailSectionType.TERMS_AND_CONDITION -> AutomationID.DPA_LABEL_TNC_DESCRIPTION
                }
            )
            // The remarks view gets one fixed id whatever the section type.
            tvRemarks.setContentDesc(AutomationID.DPA_LABEL_TIPS)
        }
    }
)
