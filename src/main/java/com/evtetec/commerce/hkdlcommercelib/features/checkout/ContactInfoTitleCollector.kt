/*
 * Drives the contact-info title from a nullable text flow, toggling the whole title container
 * while writing text into the inner title view.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class ContactInfoTitleCollector(
    private val fragment: CheckoutFragment
) : FlowCollector<CharSequence?> {

    override suspend fun emit(sequence: CharSequence?) {
        fragment.binding.run {
            // Visibility is set on the container, so anything else inside it is hidden or shown
            // together with the title.
            contactInfoTitleContainer.visibility =
                if (sequence == null) View.GONE else View.VISIBLE
            sequence?.let {
                contactInfoTitle.text = it
            }
        }
    }
}
