/*
 * Shows or hides the checkout contact-info icon from a nullable drawable resource id, and loads
 * that image into it when the id is present.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class ContactInfoIconCollector(
    private val fragment: CheckoutFragment,
    private val scope: CoroutineScope
) : FlowCollector<Int?> {

    override suspend fun emit(integer: Int?) {
        fragment.binding.run {
            contactInfoIcon.visibility =
                if (integer == null) View.GONE else View.VISIBLE

            integer?.let {
                // A failure from setImageResource is caught and dropped, so the icon stays visible
                // with its previous image.
                kotlin.runCatching {
                    contactInfoIcon.setImageResource(integer)
                }
            }
        }
    }
}
