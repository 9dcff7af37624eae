/*
 * Mirrors a nullable text flow onto the contact-info label: null hides the label, and any value
 * shows it with that text.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class ContactInfoLabelCollector(
    private val fragment: CheckoutFragment
) : FlowCollector<CharSequence?> {

    override suspend fun emit(sequence: CharSequence?) {
        fragment.binding.run {
            contactInfoLabel.visibility =
                if (sequence == null) View.GONE else View.VISIBLE
            // On null only visibility changes; the hidden label keeps its old text.
            sequence?.let {
                contactInfoLabel.text = it
            }
        }
    }
}
