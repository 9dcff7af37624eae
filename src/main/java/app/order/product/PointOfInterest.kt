/*
 * Parcelable holder of a nullable point-of-interest code, generated by Parcelize.
 */
package app.order.product

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PointOfInterest(
    val poiCode: String?
) : Parcelable
