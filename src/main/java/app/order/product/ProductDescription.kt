/*
 * Parcelable product text in which every field, including the details list, may be null.
 */
package app.order.product

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductDescription(
    val longDescription: String?,
    val additionalInformation: String?,
    val importantDetails: List<String>?,
    val tagline: String?
) : Parcelable
