package com.evtetec.wdpro.ma.support.analytics

/**
 * This class is a helper class for giving structure to a analytics productString.  The class also provides a
 * builder for constructing the entire product string with optional details regarding the events involved.
 *
 * Product String Format:
 * productCategory;productCode;numberOfUnits;price[;events[;conversionVars]]
 */
@Suppress("TooManyFunctions")
data class MAAnalyticsProductString(
    private val productCategory: String,
    private val productCode: String,
    private val numberOfUnits: Int,
    private val price: String,
    private val events: List<String>,
    private val conversionVars: List<String>
) {
    /**
     * Returns a new two-item list with this first.
     */
    operator fun plus(otherAnalyticsProductString: MAAnalyticsProductString): List<MAAnalyticsProductString> =
        mutableListOf(this, otherAnalyticsProductString)

    /**
     * Appends this to the end of the given list and returns that same list, so the caller's list
     * changes.
     */
    operator fun plus(listOfProductStrings: MutableList<MAAnalyticsProductString>): MutableList<MAAnalyticsProductString> =
        listOfProductStrings.apply { this.add(this@MAAnalyticsProductString) }

    /**
     *  Builds a string from the constructed object of valid strings
     *
     *  @return (CATEGORY;PRODUCT_CODE;NUMBER_OF_UNITS;PRICE), followed by the events and conversion variables when
     *  present
     */
    override fun toString(): String {
        val eventPortion = events.joinToString(separator = EVENT_SEPARATOR)
        val conversionVariablesPortion = conversionVars.joinToString(separator = CONVERSION_VAR_SEPARATOR)
        val productStringList = mutableListOf(productCategory, productCode, numberOfUnits.toString(), price)

        // The events column is written even when empty if conversion vars follow, keeping them in
        // the sixth column. E.g. no events and var "v1" gives "cat;code;1;0.00;;v1".
        if (eventPortion.isNotEmpty() || conversionVariablesPortion.isNotEmpty()) {
            productStringList.add(eventPortion)
        }
        // With neither events nor conversion vars the string ends at price, e.g.
        // "cat;code;1;0.00".
        if (conversionVariablesPortion.isNotEmpty()) {
            productStringList.add(conversionVariablesPortion)
        }

        return productStringList.joinToString(PRODUCT_STRING_COLUMN_SEPARATOR)
    }

    /**
     * Events and conversion vars keep the order they were added, and duplicates are kept.
     */
    class Builder(
        private val productCategory: String,
        private val productCode: String,
        private val numberOfUnits: Int,
        private val price: String
    ) {
        private var events: MutableList<String> = mutableListOf()
        private var conversionVars: MutableList<String> = mutableListOf()

        /**
         * Apply a conversion variable value to the ProductString
         *
         * @param conversionVar  conversion variable to add
         *
         * @return  Builder for method chaining
         */
        fun addConversionVar(conversionVar: String): MAAnalyticsProductString.Builder {
            conversionVars.add(conversionVar)
            return this
        }

        /**
         * Apply a Event to ProductString
         */
        fun addEvent(event: String): MAAnalyticsProductString.Builder {
            events.add(event)
            return this
        }

        /**
         * Adds each event of an MAAnalyticsEventString to this ProductString as key=value.
         */
        fun addEvents(eventsString: MAAnalyticsEventString) {
            eventsString.events.entries.forEach {
                // Each entry becomes key=value, e.g. {a=1, b=2} adds "a=1" and "b=2", later joined
                // as "a=1|b=2".
                events.add("${it.key}$KEY_VALUE_SEPARATOR${it.value}")
            }
        }

        internal fun build() = MAAnalyticsProductString(
            productCategory,
            productCode,
            numberOfUnits,
            price,
            events,
            conversionVars
        )
    }

    companion object {
        private const val KEY_VALUE_SEPARATOR = "="
        private const val EMPTY_PLACE_HOLDER = ""
        private const val CONVERSION_VAR_SEPARATOR = "|"
        private const val PRODUCT_STRING_COLUMN_SEPARATOR = ";"
        private const val EVENT_SEPARATOR = "|"

        /**
         * Creates a Product String from required parameters and provided builder.
         * MAAnalyticsProductString.createProductString(productCategory, productCode, numberOfUnits, price) {
         *      addEvent(event)
         * }
         *
         * @param productCategory the category of the product string
         * @param productCode the code of the product
         * @param numberOfUnits the number of units for this user interaction
         * @param price String Representation of how much this product costs.
         * @param action the lambda that adds attributes to the Builder
         * @return the built MAAnalyticsProductString
         */
        @JvmStatic
        fun createProductString(
            productCategory: String,
            productCode: String,
            numberOfUnits: Int,
            price: String = "0.00",
            action: (MAAnalyticsProductString.Builder.() -> Unit)? = null
        ): MAAnalyticsProductString = MAAnalyticsProductString.Builder(
            productCategory,
            productCode,
            numberOfUnits,
            price
        ).apply {
            action?.invoke(this)
        }.build()
    }
}
