package com.evtetec.wdpro.ma.support.analytics

/**
 * This class is used to construct the 'Events' postfix that adds
 * details onto the event string.  It is expected that the event string (the previously passed
 * in string) be the key in the key value pair.
 */
data class MAAnalyticsEventString(
    val events: Map<String, String>
) {

    /**
     *  Builds a string from the constructed object of valid strings
     *
     *  @return ("EVENT")
     *  EVENT -> key in event map.
     */
    override fun toString(): String {
        // Only the keys are emitted, e.g. {a=1, b=2} gives "a,b"; values are read by
        // MAAnalyticsProductString.Builder.addEvents.
        return events.keys.joinToString(EVENT_SEPARATOR)
    }

    class Builder {
        private var events: MutableMap<String, String> = mutableMapOf()

        /**
         * Add an event to be included in the final event string.
         *
         *  @param key The event name
         *  @param value The value of the event
         *  @return Builder for method chaining.
         */
        fun addEvent(key: String, value: String): Builder {
            // Adding an existing key again replaces its value but keeps its first position, since
            // mutableMapOf keeps insertion order.
            events[key] = value

            return this
        }

        internal fun build() = MAAnalyticsEventString(events)
    }

    companion object {
        private const val EVENT_SEPARATOR = ","

        /**
         * Creates a String of Events from a given Builder Lambda.
         * MAAnalyticsEventString.create {
         *      addEvent(eventString, eventValue)
         * }
         *
         * @param action the lambda that adds events to the Builder
         * @return MAAnalyticsEventString including events added during method call
         */
        @JvmStatic
        fun create(action: (MAAnalyticsEventString.Builder.() -> Unit)? = null): MAAnalyticsEventString =
            MAAnalyticsEventString.Builder().apply {
                // A null action yields an empty event string.
                action?.invoke(this)
            }.build()
    }
}
