/*
 * Parcelable product package settings in which every field has a default, so an instance built
 * with no arguments is valid.
 */
package com.evtetec.hkdlfulfillment.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.order.product.SelectionMode

/**
 * Only poiList is readable from outside; the other values are private and this class declares
 * nothing that reads them.
 */
@Parcelize
class ProductPackage(
    private val packageType: SelectionMode? = null,
    private val maxSelection: Int = 0,
    private val validDays: Int = 0,
    private val productInclude: String? = null,
    val poiList: List<PoiTimeslot> = emptyList(),
    private val importantDetails: List<String> = emptyList(),
    private val recommendedProductId: List<String> = emptyList(),
    private val notice: String? = null,
    private val tagline: String? = null
): Parcelable
