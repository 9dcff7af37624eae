/*
 * Shows or hides the additional-information section by whether a title is emitted, and makes the
 * title row expand and collapse the list that AdditionalInformationListCollector fills.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

internal class AdditionalInformationTitleCollector(private val fragment: ProductDetailFragment) :
    FlowCollector<CharSequence?> {
    override suspend fun emit(value: CharSequence?) {
        with(fragment) {
            binding.additionalInformationContainer.isVisible = value != null
            binding.additionalInformationDivider.isVisible = value != null
            binding.additionalInformationTitle.text = value
            // The listener is replaced on every emission rather than added, so one tap flips the
            // fragment's shared isExpanded flag once. The arrow rotation and list visibility then
            // follow that flag.
            binding.additionalInformationTitleContainer.setOnClickListener {
                isExpanded = !isExpanded
                rotateArrow(isExpanded)
                binding.additionalInformationContentList.isVisible = isExpanded
            }
        }
    }
}
