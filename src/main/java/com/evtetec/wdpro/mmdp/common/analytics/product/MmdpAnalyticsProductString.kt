package com.evtetec.wdpro.mmdp.common.analytics.product

/**
 * This is a product string, as defined by the SiteCatalyst team. It contains product information used to build
 * out the product string for Adobe Analytics.
 */
public data class MmdpAnalyticsProductString internal constructor(
    private val productCategory: String,
    private val productCode: String,
    private val numberOfUnits: Int,
    private val price: String,
    private val events: List<String>,
    private val conversionVars: List<String>
) {

    /**
     * Two instances are equal only when every column matches and the events and conversion vars
     * match in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MmdpAnalyticsProductString) return false

        if (productCategory != other.productCategory) return false
        if (productCode != other.productCode) return false
        if (numberOfUnits != other.numberOfUnits) return false
        if (price != other.price) return false
        if (events != other.events) return false
        if (conversionVars != other.conversionVars) return false

        return true
    }

    /**
     * This combines the same fields as equals, so equal instances give equal hashes.
     */
    override fun hashCode(): Int {
        var result = productCategory.hashCode()
        result = 31 * result + productCode.hashCode()
        result = 31 * result + numberOfUnits
        result = 31 * result + price.hashCode()
        result = 31 * result + events.hashCode()
        result = 31 * result + conversionVars.hashCode()
        return result
    }

    /**
     * This returns a new two-element list with this first, e.g. a + b gives [a, b].
     */
    public operator fun plus(otherAnalyticsProductString: MmdpAnalyticsProductString): List<MmdpAnalyticsProductString> {
        return mutableListOf(this, otherAnalyticsProductString)
    }

    public operator fun plus(
        listOfProductStrings: MutableList<MmdpAnalyticsProductString>
    ): List<MmdpAnalyticsProductString> {
        // This adds itself to the caller's own list and returns that same list, so the argument is
        // changed and this ends up last.
        listOfProductStrings += this
        return listOfProductStrings
    }

    /**
     * Columns are joined by ";". With events [e1, e2] and no conversion vars, the result is
     * "DigitalPass;X;1;0.00;;e1|e2". With neither, the string ends at the price.
     */
    public override fun toString(): String {
        val eventsString = events.joinToString(EVENT_SEPARATOR)
        val conversionVarsString =
            conversionVars.joinToString(CONVERSION_VAR_SEPARATOR)
        val productFields = mutableListOf(
            productCategory,
            productCode,
            numberOfUnits.toString(),
            price
        )
        // The events column is written even when empty if only conversion vars exist, so the vars
        // keep their column, e.g. "DigitalPass;X;1;0.00;;;v1".
        if (eventsString.isNotEmpty() || conversionVarsString.isNotEmpty()) {
            productFields += EMPTY_PLACE_HOLDER // empty column placed before the events
            productFields += eventsString
        }
        if (conversionVarsString.isNotEmpty()) {
            productFields += conversionVarsString
        }
        return productFields.joinToString(PRODUCT_STRING_COLUMN_SEPARATOR)
    }

    public class Builder internal constructor(
        private val productCategory: String,
        private val productCode: String,
        private val numberOfUnits: Int,
        private val price: String
    ) {

        private var events: MutableList<String> = mutableListOf()
        private var conversionVars: MutableList<String> = mutableListOf()

        public fun addConversionVar(conversionVar: String): Builder = apply {
            conversionVars += conversionVar
        }

        public fun addEvent(event: String): Builder = apply {
            events += event
        }

        internal fun build(): MmdpAnalyticsProductString {
            return MmdpAnalyticsProductString(
                productCategory = productCategory,
                productCode = productCode,
                numberOfUnits = numberOfUnits,
                price = price,
                events = events,
                conversionVars = conversionVars
            )
        }
    }

    public companion object {
        private const val PRODUCT_STRING_COLUMN_SEPARATOR = ";"
        private const val CONVERSION_VAR_SEPARATOR = "|"
        private const val EVENT_SEPARATOR = "|"
        private const val EMPTY_PLACE_HOLDER = ""

        /**
         * creates a product string
         *
         * @param productCategory the scREQ (SiteCatalyst Request) that defines this variable / product string column
         * @param productCode the set value defined by the scREQ.
         * @param numberOfUnits number of items for this product in the transaction
         * @param price the price for purchased item.  If the item is free defaults to "0.00".
         * @param action this function is used to add events and custom conversion vars, @see MmdpAnalyticsProductString.Builder
         */
        @JvmStatic
        public fun createProductString(
            productCategory: String,
            productCode: String,
            numberOfUnits: Int,
            price: String = "0.00",
            action: (Builder.() -> Unit)? = null
        ): MmdpAnalyticsProductString {
            // The action runs on the builder before build. A null action gives a string with no
            // events or conversion vars.
            return Builder(
                productCategory = productCategory,
                productCode = productCode,
                numberOfUnits = numberOfUnits,
                price = price
            ).apply {
                action?.invoke(this)
            }.build()
        }
    }
}
