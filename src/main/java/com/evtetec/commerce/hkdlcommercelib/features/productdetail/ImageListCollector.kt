/*
 * Shows the product's images through the fragment's image adapter, and adds a horizontal scroll
 * indicator when there is more than one image.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import com.evtetec.hkdlcore.extensions.replaceItemDecorations
import com.evtetec.commerce.hkdlcommercelib.features.base.RecyclerViewHorizontalScrollIndicator
import kotlinx.coroutines.flow.FlowCollector

internal class ImageListCollector(
    private val fragment: ProductDetailFragment
) : FlowCollector<List<String>> {

    override suspend fun emit(value: List<String>) {
        // For example, three URLs add the indicator, while one URL does not.
        if (value.size > 1) {
            fragment.binding.rvImage.replaceItemDecorations(
                RecyclerViewHorizontalScrollIndicator(fragment.requireContext())
            )
        }
        fragment.imageAdapter.submit(value)
    }

}
