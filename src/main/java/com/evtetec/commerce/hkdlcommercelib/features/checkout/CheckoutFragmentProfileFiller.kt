/*
 * Copies the user's last name, first name and email into the checkout form fields.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import com.evtetec.hkdlprofile.model.HKDLUserProfile

internal class CheckoutFragmentProfileFiller(private val fragment: CheckoutFragment) {
    /**
     * The elvis fallback also applies per field, so a profile with only a null email still fills
     * both names.
     */
    suspend fun fill(profile: HKDLUserProfile?) {
        //populate user info, empty values when there is no profile
        fragment.binding.lastName.setEditTextValue(
            profile?.lastname ?: ""
        )
        fragment.binding.firstName.setEditTextValue(
            profile?.firstname ?: ""
        )
        fragment.binding.email.setEditTextValue(
            profile?.email ?: ""
        )
    }
}
