/*
 * Flat holder for the eVar field's and the event field's settings. ProductListFormatter fills it
 * from its first two dynamic entries, or else keeps these defaults.
 */
package analytics.products

data class EVarAndEventMapsConfiguration(
  val eVarPosition: Int = 0,
  val eVarType: String = "",
  val eVarDataSeparator: String = "",
  val eVarKeyValueSeparator: String = "",
  val eventPosition: Int = 0,
  val eventType: String = "",
  val eventDataSeparator: String = "",
  val eventKeyValueSeparator: String = "",
  val eventValueKey: String = "",
  val eventGroupingRange: String = "",
  val eventGroupingName: String = ""
)
