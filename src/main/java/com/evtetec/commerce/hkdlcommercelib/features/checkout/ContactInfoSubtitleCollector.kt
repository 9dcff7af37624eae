/*
 * Mirrors a nullable text flow onto the contact-info subtitle: null hides it, and any value shows
 * it with that text.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class ContactInfoSubtitleCollector(
    private val fragment: CheckoutFragment
) : FlowCollector<CharSequence?> {

    override suspend fun emit(sequence: CharSequence?) {
        fragment.binding.run {
            contactInfoSubtitle.visibility =
                if (sequence == null) View.GONE else View.VISIBLE
            // On null the hidden subtitle keeps its previous text.
            sequence?.let {
                contactInfoSubtitle.text = it
            }
        }
    }
}
