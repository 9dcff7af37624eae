/*
 * Models the rows of a mixed list as one sealed hierarchy, where each subclass passes a fixed
 * itemType to the base so a multi-type list can pick a row layout. All rows are Parcelable, so a
 * list of them can be saved in a Bundle.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.model

import android.os.Parcelable
import com.evtetec.hkdlcore.views.bases.MultiItemEntity
import kotlinx.parcelize.Parcelize

// itemType: 0 = product, 1 = section header, 2 = divider
sealed class OnePlatformSectionItem(override val itemType: Int) : MultiItemEntity, Parcelable {
  /**
   * Every field has a default, so a Product can be built empty and then filled through its var
   * fields. productTag is fixed once constructed.
   */
  @Parcelize
  data class Product(
    val productTag: String = "",
    var productId:String = "",
    var productCode:String = "",
    var title: String = "",
    var imageUrl: String? = null,
    var desc: String? = null,
    var price: String = "",
    var unit: String? = null,
  ) : OnePlatformSectionItem(0)

  @Parcelize
  data class Section(
    val productTag: String,
    val title: String,
    val sectionIndex: Int,
    val analyticsKey: String?
  ) : OnePlatformSectionItem(1)

  /**
   * Divider is not a data class and has no fields, so two dividers are equal only if they are the
   * same instance.
   */
  @Parcelize
  class Divider:OnePlatformSectionItem(2)
}
