package com.salesforce.android.smi.network.data.domain.prechat.choicelist

import com.squareup.moshi.JsonClass

/**
 * Links a parent choice list value to a child choice list value.
 */
@JsonClass(generateAdapter = true)
public data class ChoiceListValueDependency(
  val parentChoiceListValueId: String,
  val childChoiceListValueId: String,
)
