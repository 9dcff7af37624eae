package com.evtetec.wdpro.facilityui.search.models

import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.commons.adapter.RecyclerViewType

/**
 * A simple abstract object cell model for search suggestions.
 */
abstract class SuggestionCellModel(val navigationEntry: NavigationEntry<*>?, val text: String?, val keywords: String?) : RecyclerViewType
