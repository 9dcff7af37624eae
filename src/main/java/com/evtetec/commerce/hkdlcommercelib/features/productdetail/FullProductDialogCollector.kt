/*
 * Shows a maximum-quantity dialog for each quantity collected from the view model, with localized
 * title, description and button text.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import android.content.DialogInterface
import com.evtetec.commerce.hkdlcommercelib.utilities.DialogUtils
import com.evtetec.hkdlcore.extensions.localize
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [ProductDetailViewModel.showFullProductDialog] and shows the maximum-quantity
 * popup for the emitted quantity.
 */
internal class FullProductDialogCollector(
    private val fragment: ProductDetailFragment
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        // Every {{x}} in the localized description becomes the emitted value, so 5 yields text
        // naming 5; requireContext throws if the fragment is detached, and the button only
        // dismisses the dialog.
        DialogUtils.showSimpleDialog(
            context = fragment.requireContext(),
            title = fragment.localize("select_quantity_popup_maximum_quantity_title"),
            message = fragment
                .localize("select_quantity_popup_maximum_quantity_description")
                .replace("{{x}}", value.toString()),
            buttonText = fragment.localize("select_quantity_popup_got_it"),
            callback = { dialog: DialogInterface, _ -> dialog.dismiss() }
        )
    }
}
