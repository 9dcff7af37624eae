package com.salesforce.android.smi.network.data.domain.prechat.choicelist

import com.squareup.moshi.JsonClass

/**
 * Picklist value details.
 *
 * [isDefaultValue] is for denoting the choiceListValue that should be considered the default.
 */
@JsonClass(generateAdapter = true)
public data class ChoiceListValue(
  val order: Int,
  val choiceListValueName: String,
  val choiceListValueId: String,
  val isDefaultValue: Boolean,
  val label: String
) {
  /** Returns the [label] as the display text of this value. */
  override fun toString(): String = label
}
