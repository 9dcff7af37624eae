/*
 * Click handler that builds the product's detail sections from the selection arguments and the
 * view model's import details. It then opens the section detail screen with all the sections, the
 * first one preselected, and a flag that is true only for the SINGLE package type.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.selection

import android.view.View
import androidx.navigation.fragment.findNavController
import com.evtetec.commerce.hkdlcommercelib.models.ui.ProductPackageType

private class DPADetailSelectionSectionClickListener(
    val fragment: DPADetailSelectionFragment
) : (View) -> Unit {

    override fun invoke(v: View) {
        val args = fragment.args
        val product = args.selection.product
        val productDetailSection = product.productDetailSection(
            fragment.requireContext(),
            false,
            null,
            fragment.viewModel.getImportDetails()
        )

        fragment.findNavController().navigate(
            DPADetailSelectionFragmentDirections.actionDPADetailSelectionFragmentToDPASectionDetailFragment(
                productDetailSection.toTypedArray(),
                productDetailSection[0],
                args.selection.product.item.itemDetail.packageType == ProductPackageType.SINGLE
            )
        )
    }
}
