/*
 * Pairs the product JSON template with its custom parsing settings.
 */
package analytics.products

data class ProductsConfiguration(
  val templateCustomConfiguration: TemplateCustomConfiguration = TemplateCustomConfiguration(),
  val template: String = ""
)
