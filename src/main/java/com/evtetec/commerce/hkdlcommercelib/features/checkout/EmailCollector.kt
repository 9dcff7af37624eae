/*
 * Shows the email text field when a display model arrives and binds the model to it; null hides
 * the field.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import android.view.View
import com.evtetec.commerce.hkdlcommercelib.view.TextFieldDisplayModel
import kotlinx.coroutines.flow.FlowCollector

internal class EmailCollector(
    private val fragment: CheckoutFragment
) : FlowCollector<TextFieldDisplayModel?> {

    override suspend fun emit(model: TextFieldDisplayModel?) {
        fragment.binding.run {
            email.visibility =
                if (model == null) View.GONE else View.VISIBLE
            // On null the field is only hidden, not unbound, so it keeps whatever the last model
            // put there.
            model?.let {
                email.bind(it)
            }
        }
    }
}
