/*
 * Shows a basket-full alert each time the fragment's view model emits on showFullBasketDialog. The
 * emitted value is ignored; the title, message and button text come from localized keys, and the
 * single button only dismisses the dialog.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import android.content.DialogInterface
import com.evtetec.commerce.hkdlcommercelib.utilities.DialogUtils
import com.evtetec.hkdlcore.extensions.localize
import kotlinx.coroutines.CoroutineScope

/** Filename : FullBasketDialogObserver.kt */
internal class FullBasketDialogObserver(private val fragment: ProductDetailFragment) {

    suspend operator fun invoke(coScope: CoroutineScope) {
        with (fragment) {
            with (coScope) {
                // collect suspends for as long as the flow stays active, so invoke must run in its
                // own coroutine.
                viewModel.showFullBasketDialog.collect {
                        // requireContext throws if the fragment is detached when an emission
                        // arrives.
                        val context = requireContext()
                        DialogUtils.showSimpleDialog(
                            context = context,
                            title = localize("select_quantity_popup_basket_full_title"),
                            message = localize("select_quantity_popup_basket_full_description"),
                            buttonText = localize("select_quantity_popup_got_it"),
                            callback = DialogInterface.OnClickListener { dialog, _ ->
                                dialog.dismiss()
                            }
                        )
                }
            }
        }
    }
}
