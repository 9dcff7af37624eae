/*
 * Supplies shared Finder analytics pieces: the fixed link.category entry and the view type label.
 */
package analytics2

import com.google.common.collect.Maps

class FinderLinkCategory {

    companion object {
        @JvmStatic
        fun linkCategoryEntry(): Map.Entry<String, String> {
            return Maps.immutableEntry("link.category", "Finder")
        }

        /**
         * true maps to "List", false to "Map".
         */
        fun viewTypeName(isListView: Boolean): String {
            return if (isListView) {
                "List"
            } else {
                "Map"
            }
        }
    }
}
