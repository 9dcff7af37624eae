/*
 * Bundles a template's master key, two separators and its dynamic data configurations.
 */
package analytics.products

data class TemplateCustomConfiguration  (
    val masterKey: String = "",
    val productsSeparator: String = "",
    val dataSeparator: String = "",
    val dynamicDataConfiguration: List<DynamicDataConfiguration> = emptyList()
)
