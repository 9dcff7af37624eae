package com.evtetec.wdpro.commons.deeplink

private const val ROOT = "map"

/**
 * Map deep link root and the sub sections of the root.
 */
enum class MapLink(override val link: String) : DeepLinkTarget {
    /**
     * ROOT is a compile-time constant, so entries may use it; AUDIO_TOURS becomes
     * "map/audiotours".
     */
    AUDIO_TOURS(joinPath(ROOT, "audiotours")),
    RECOMMENDER(joinPath(ROOT, "recommender")),
    EXTENDED_CATEGORIES(joinPath(ROOT, "extended-categories"));
    companion object {
        /**
         * Any map links that support an id should use this param name.
         */
        const val ID = "id"
    }
}
