/*
 * Carries what GenericPopUpDialogFragment shows: a title, content lines, three button labels with
 * their accessibility descriptions, and the type it reports back on any click. A null text hides
 * its view, and being Parcelable, the model travels in the fragment's arguments.
 */
package com.evtetec.commerce.hkdlcommercelib.view.genericpopup

import android.os.Parcelable

import com.evtetec.commerce.hkdlcommercelib.features.checkout.CheckoutPopUpType

import kotlinx.parcelize.Parcelize

@Parcelize
data class GenericPopUpDialogDisplayModel(
        val type: CheckoutPopUpType,
        val title: CharSequence?,
        val contentList: List<CharSequence>?,
        val leftButtonText: String? = null,
        val confirmButtonText: String?,
        val bottomButtonText: String? = null,
        val titleContentDescription: String? = null,
        val contentListContentDescription: String? = null,
        val leftButtonContentDescription: String? = null,
        val confirmButtonContentDescription: String? = null,
        val bottomButtonContentDescription: String? = null
) : Parcelable
