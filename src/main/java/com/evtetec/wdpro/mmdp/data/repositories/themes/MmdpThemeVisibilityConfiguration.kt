package com.evtetec.wdpro.mmdp.data.repositories.themes

/**
 * Configuration data for the themes. Manages which themes should be visible or hidden.
 */
interface MmdpThemeVisibilityConfiguration {
    /**
     * Checks if the theme ID should be visible
     */
    fun isVisible(themeId: String): Boolean

    /**
     * Refreshes the data
     */
    fun refresh()
}
