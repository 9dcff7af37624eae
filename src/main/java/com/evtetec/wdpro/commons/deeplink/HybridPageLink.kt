/*
 * Defines the hybrid page deep link root and the query parameter names used with it.
 */
package com.evtetec.wdpro.commons.deeplink

private const val ROOT = "hybridpage"

/**
 * Hybrid page deep link root.
 */
enum class HybridPageLink(override val link: String) : DeepLinkTarget {
    HYBRID_PAGE(ROOT),
    /**
     * The semicolon ends the entry list so the companion object can follow.
     */
    ;

    companion object {
        const val HYBRID_PAGE_REDIRECT_PARAM = "redirect"
        const val HYBRID_PAGE_TITLE_PARAM = "title"
        const val HYBRID_PAGE_URL_PARAM = "url"
        const val HYBRID_PAGE_FOUNDATION_PARAM = "foundation"
        const val HYBRID_PAGE_HIDE_TITLE_PARAM = "hideTitle"
    }
}
