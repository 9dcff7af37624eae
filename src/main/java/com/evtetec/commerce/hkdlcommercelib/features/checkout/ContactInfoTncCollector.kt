/*
 * Shows the contact-info terms text when a value arrives and hides it on null.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class ContactInfoTncCollector(
    private val fragment: CheckoutFragment
) : FlowCollector<CharSequence?> {

    override suspend fun emit(sequence: CharSequence?) {
        fragment.binding.run {
            contactInfoTnc.visibility =
                if (sequence == null) View.GONE else View.VISIBLE
            // Unlike the sibling collectors, the text is assigned even when null, so hiding also
            // clears the old content.
            contactInfoTnc.text = sequence
        }
    }
}
