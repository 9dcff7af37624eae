/*
 * Common base for search list items, holding their navigation target, display text, keywords and
 * id.
 */
package search.cells

import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.commons.adapter.AdapterItem

abstract class BaseSearchCell(
    val navigationEntry: NavigationEntry<*>? = null,
    val text: String?,
    val keywords: String?,
    open val id: String? = null
) : AdapterItem
