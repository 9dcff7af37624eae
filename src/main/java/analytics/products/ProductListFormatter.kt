/*
 * Fills a JSON template once for each product in a raw product-list string. formatProducts parses
 * the template with lenient Gson. parseProducts splits each product into fields and removes the
 * eVar field and the event field, turning them into maps. replacePlaceholders then walks the
 * template once per remaining field index, replacing each "$index" string, and a last pass puts
 * the eVar map in place. The eVar and event settings are read once, at construction.
 */
package analytics.products

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import javax.inject.Singleton

@Singleton
class ProductListFormatter(productsConfiguration: ProductsConfiguration) {

  companion object {
    /**
     * In the default template, $0 is the category, $1 the SKU, $2 the quantity and $3 the price.
     * $4 marks the key beside which event groups go, and $5 becomes the eVar map. The eVars sit at
     * field 5 and the events at field 4.
     */
    val defaultConfig = ProductsConfiguration(
      templateCustomConfiguration = TemplateCustomConfiguration(
        "productListItems",
        ",",
        ";",
        listOf(
          DynamicDataConfiguration(
            type = "key-value",
            position = 5,
            keyValueSeparator = "=",
            dataSeparator = "|"
          ),
          DynamicDataConfiguration(
            type = "event",
            position = 4,
            valueKey = "value",
            eventGroupingRange = "100",
            eventGroupingName = "event\$0to\$1",
            keyValueSeparator = "=",
            dataSeparator = "|"
          )
        )
      ),
      template = "{\"productCategories\":[{\"categoryID\":\"\$0\"}],\"SKU\":\"\$1\",\"name\":\"\",\"priceTotal\":\$3,\"quantity\":\$2,\"currencyCode\":\"USD\",\"_experience\":{\"analytics\":{\$4\"customDimensions\":{\"eVars\":\$5}}}}"
    )
  }

  private val gson: Gson = GsonBuilder().setLenient().create()
  val masterKey: String = productsConfiguration.templateCustomConfiguration.masterKey.ifEmpty { "productList" }
  private val productsSeparator: String = productsConfiguration.templateCustomConfiguration.productsSeparator
  private val dataSeparator: String = productsConfiguration.templateCustomConfiguration.dataSeparator
  private val template: String = productsConfiguration.template
  /**
   * An empty list keeps every default. Otherwise at least two entries are needed: entry 0 is read
   * as the eVar field and entry 1 as the event field, and nulls are kept as the text "null".
   */
  private val eVarAndEventMapsConfiguration: EVarAndEventMapsConfiguration = productsConfiguration.templateCustomConfiguration.dynamicDataConfiguration.let { config ->
    if (config.isEmpty()) {
      EVarAndEventMapsConfiguration()
    } else {
      EVarAndEventMapsConfiguration(
        eVarPosition = config[0].position,
        eVarType = config[0].type,
        eVarDataSeparator = config[0].dataSeparator,
        eVarKeyValueSeparator = config[0].keyValueSeparator,
        eventPosition = config[1].position,
        eventType = config[1].type,
        eventDataSeparator = config[1].dataSeparator,
        eventKeyValueSeparator = config[1].keyValueSeparator,
        eventValueKey = config[1].valueKey ?: "null",
        eventGroupingRange = config[1].eventGroupingRange ?: "null",
        eventGroupingName = config[1].eventGroupingName ?: "null"
      )
    }
  }

  private fun parseTemplate(): MutableMap<String, Any> {
    return if (template.isEmpty()) {
      mutableMapOf()
    } else {
      // Lenient parsing reads unquoted tokens such as $3 as strings, so they can be matched as
      // placeholders.
      gson.fromJson(template, MutableMap::class.java) as MutableMap<String, Any>
    }
  }

  private fun replacePlaceholders(mapBeingSearched: Map<String, Any?>, placeholder: String, finalValue: String, eVarMap: Map<String, String> = emptyMap(), eventMap: Map<String, Map<String, Map<String, Number>>> = emptyMap()): MutableMap<String, Any> {
    return mapBeingSearched.mapValues {
      replaceValue(
        mapBeingSearched,
        it.key,
        it.value,
        placeholder,
        finalValue,
        eVarMap,
        eventMap
      )
    } as MutableMap<String, Any>
  }

  private fun replaceValue(mapBeingSearched: Map<String, Any?>, key: String, value: Any?, placeholder: String, finalValue: String, eVarMap: Map<String, String>, eventMap: Map<String, Map<String, Map<String, Number>>>): Any {
    return when (value) {
      is Number -> {
        value
      }
      is String -> {
        // Only a string equal to $ plus the placeholder is replaced: by eVarMap in the eVar pass,
        // or else by finalValue. Quantity and priceTotal are converted one pass later. For
        // example, quantity "2" set in the $2 pass becomes Int 2 in the $3 pass, and priceTotal
        // "12.50" becomes Double 12.5 in the eVar pass.
        when {
          value == "\$$placeholder" && eVarMap.isNotEmpty() -> {
            eVarMap
          }
          value == "\$$placeholder" -> {
            finalValue
          }
          else -> {
            (if (key == "quantity" || key == "priceTotal") {
              // numeric fields become an Int where possible, otherwise a Double
              if (value.toDoubleOrNull() != null) value.toIntOrNull() ?: value.toDouble() else value
            } else {
              value
            })
          }
        }
      }
      is List<*> -> {
        value.mapIndexed { _: Int, item: Any? -> replaceValue(mapBeingSearched, key, item, placeholder, finalValue, eVarMap, eventMap) }
      }
      is Map<*, *> -> {
        // A key holding $ plus the event position, such as the default template's $4 before the
        // quoted customDimensions name, loses that marker and all its quotes. The product's event
        // groups are then added beside it, and on a name clash the template entry wins.
        if (value.keys.any { (it as String).contains("$${eVarAndEventMapsConfiguration.eventPosition}") }) {
          val updatedMapToSearch = value.map { (it.key as String).replace("$${eVarAndEventMapsConfiguration.eventPosition}", "").replace("\"", "") to it.value }.toMap()
          val insertableEventMap = eventMap + updatedMapToSearch
          replacePlaceholders(insertableEventMap, placeholder, finalValue, eVarMap, eventMap)
        } else {
          value.let { replacePlaceholders(it as MutableMap<String, Any>, placeholder, finalValue, eVarMap, eventMap) }
        }
      }
      else -> {
        ""
      }
    }
  }

  private fun parseProducts(rawProducts: String): List<Triple<List<String>, Map<String, Map<String, Map<String, Number>>>, Map<String, String>>> {
    return if (productsSeparator.isEmpty()) {
      mutableListOf()
    } else {
      // For example, fields [Shoes, SKU1, 2, 12.50, event5=1|event105=3, eVar1=red] under the
      // defaults give eVars {eVar1=red} and event groups {event1to100={event5={value=1}},
      // event101to200={event105={value=3}}}, with four fields remaining.
      rawProducts.split(productsSeparator).map { product ->

        val mProductAsList: MutableList<String> = product.split(dataSeparator).toMutableList()

        // This return leaves parseProducts itself, so one product with fewer than four fields
        // discards all products, and formatProducts returns its error entry.
        if (mProductAsList.size < 4) {
          return mutableListOf()
        }
        if (mProductAsList[3].isEmpty()) {
          mProductAsList[3] = "0.00"
        }

        if (mProductAsList.size <= eVarAndEventMapsConfiguration.eVarPosition) {
          return mutableListOf()
        }

        val eVarMap: MutableMap<String, String> = mutableMapOf()
        // The eVar field is removed first, so eventPosition indexes the shortened list. It points
        // at the intended field only while it is below eVarPosition, as with the defaults 4 and 5.
        // Pairs lacking a key-value separator are skipped, and a repeated key keeps its last
        // value.
        mProductAsList.removeAt(eVarAndEventMapsConfiguration.eVarPosition)
          .split(eVarAndEventMapsConfiguration.eVarDataSeparator)
          .map { it.split(eVarAndEventMapsConfiguration.eVarKeyValueSeparator) }
          .forEach { item ->
            if (item.size >= 2) {
              eVarMap[item[0]] = item[1]
            }
          }
        val eventMaps: MutableMap<String, MutableMap<String, MutableMap<String, Number>>> = mutableMapOf()
        mProductAsList.removeAt(eVarAndEventMapsConfiguration.eventPosition)
          .split(eVarAndEventMapsConfiguration.eventDataSeparator)
          .map { it.split(eVarAndEventMapsConfiguration.eventKeyValueSeparator) }
          .forEach { item ->
            if (item[0].isNotEmpty() && item.size >= 2) {
              val eventName = item[0]
              // An event without a separator is dropped; an empty or non-numeric value throws.
              val value: Number = item[1].toIntOrNull() ?: item[1].toDouble()
              val mapName: String = formatEventName(eventName)
              val insertableValue = mutableMapOf<String, Number>("value" to value)
              // A repeated event name within one group keeps its last value.
              if (eventMaps.containsKey(mapName)) {
                eventMaps[mapName]?.put(eventName, insertableValue)
              } else {
                eventMaps[mapName] = mutableMapOf(eventName to insertableValue)
              }
            }
          }
        Triple(mProductAsList, eventMaps, eVarMap)
      }.toMutableList()
    }
  }

  private fun formatEventName(eventName: String): String {
    // A name that is not "event" plus an integer becomes its own group name.
    val dividend = try {
      eventName.replace("event", "").toInt()
    } catch (e: NumberFormatException) {
      return eventName
    }
    // events are grouped in blocks of 100; an exact multiple of 100 closes the previous block
    val range = dividend.floorDiv(100).takeIf { dividend % 100 != 0 } ?: (dividend.floorDiv(100) - 1)
    // For example, event105 gives range 1, so event$0to$1 becomes event101to200. Both event100 and
    // event5 give range 0 and become event1to100.
    val startAsString = if (range == 0) "1" else "${range}01"
    val endAsString = "${range + 1}00"
    return eVarAndEventMapsConfiguration.eventGroupingName.replace("$0", startAsString).replace("$1", endAsString)
  }

  fun formatProducts(rawProducts: String?): List<Map<String, Any?>> {
    // Null input gives an empty list. Input that cannot be parsed gives one map with an error
    // message and the raw text.
    if (rawProducts == null) return listOf()

    val strings = mutableListOf<Map<String, Any?>>()
    val products = parseTemplate()
    val parsedProducts = parseProducts(rawProducts)

    if (parsedProducts.isEmpty()) return listOf(mutableMapOf("errorMessage" to "Unable to format products", "&&products" to rawProducts))

    parsedProducts.forEach { mapValue ->
      val productList = mapValue.first
      // replacePlaceholders builds new maps, so each product starts from the parsed template
      // unchanged.
      var formattedProductReplacements = products.toMutableMap()

      productList.forEachIndexed { index, product ->
        formattedProductReplacements = replacePlaceholders(formattedProductReplacements, "$index", product, eventMap = mapValue.second)
      }
      // The string $ plus eVarPosition becomes the eVar map, or an empty string when the product
      // had no eVars.
      formattedProductReplacements = replacePlaceholders(formattedProductReplacements, "${eVarAndEventMapsConfiguration.eVarPosition}", "", eVarMap = mapValue.third).toMutableMap()
      strings.add(formattedProductReplacements)
    }

    return strings
  }
}
