/*
 * Settings for one dynamic product field: its position, type, separators and optional event
 * grouping values.
 */
package analytics.products

data class DynamicDataConfiguration(
  val position: Int = 0,
  val type: String = "",
  val dataSeparator: String = "",
  val keyValueSeparator: String = "",
  val valueKey: String? = "",
  val eventGroupingRange: String? = "",
  val eventGroupingName: String? = ""
)
