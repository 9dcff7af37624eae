/*
 * Holds which locations, facets and facet ids are selected as key-to-Boolean maps, empty by
 * default, and stamps each instance with its creation time. The companion supplies a preferences
 * key, a Gson type token for this class and the filter reset interval.
 */
package com.evtetec.wdpro.facilityui.model.beldelin

import com.google.gson.reflect.TypeToken
import app.facility4.LiveConfigurations
import java.lang.reflect.Type

data class FilterSelections(val locationSelections: Map<String, Boolean> = HashMap(),
                            val facetSelections: Map<String, Boolean> = HashMap(),
                            val facetIdSelections: Map<String, Boolean> = HashMap()) {

    constructor(locationSelections: Map<String, Boolean>, facetSelections: Map<String, Boolean>) :
            this(locationSelections, facetSelections, HashMap())

    /**
     * Declared in the body, so equals, hashCode and toString ignore it, and copy() stamps a fresh
     * time.
     */
    val lastUpdatedTime: Long = System.currentTimeMillis()

    companion object {
        private val TYPE: Type = object : TypeToken<FilterSelections>() {

        }.type
        private val SHARED_PREFS_KEY = "SelectedFilters.Finder"
        @JvmStatic
        val finderSharedPrefsKey: String
            get() = SHARED_PREFS_KEY
        @JvmStatic
        val selectionsType: Type
            get() = TYPE

        // Falls back to 36 hours when no reset interval is configured
        @JvmStatic
        fun getFilterResetIntervalMillis(liveConfigurations: LiveConfigurations): Int {
            // For example, 24 configured hours gives 86,400,000 ms.
            return (liveConfigurations.finderConfiguration?.config?.hoursForFilterReset ?: 36) * 3600000
        }
    }

}
