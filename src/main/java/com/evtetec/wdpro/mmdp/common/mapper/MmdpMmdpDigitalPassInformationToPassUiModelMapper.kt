/*
 * Converts stored digital pass information into a UI pass by looking up its theme in the themes
 * cache. When the theme id is unknown, it falls back to a default-affiliation theme, and it
 * returns null when no theme can be found.
 */
package com.evtetec.wdpro.mmdp.common.mapper

import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper
import com.evtetec.wdpro.mmdp.common.model.MmdpUiPass
import com.evtetec.wdpro.mmdp.data.model.passes.MmdpDigitalPassInformation
import com.evtetec.wdpro.mmdp.data.repositories.themes.MmdpThemesCache

import javax.inject.Inject

class MmdpMmdpDigitalPassInformationToPassUiModelMapper @Inject constructor(private val themesCache: MmdpThemesCache) : ModelMapper<MmdpDigitalPassInformation, MmdpUiPass> {

    override fun map(input: MmdpDigitalPassInformation): MmdpUiPass? {
        val themeId = input.themeId
        // A pass without a theme id maps to null without consulting the cache.
        return if (themeId != null) {
            val confirmedTheme = themesCache.getThemeById(themeId = themeId)
            if (confirmedTheme != null) {
                MmdpUiPass(input.passId, input.guest, confirmedTheme, input.isActivePass)
            } else {
                // Fall back to the first theme of the first default-affiliation category
                val defaultTheme = themesCache.getCategoriesByAffiliations(setOf(DEFAULT_AFFILIATION)).firstOrNull()?.themes?.firstOrNull()
                // If there is no default category, or it has no themes, the pass maps to null as
                // well.
                defaultTheme?.let { MmdpUiPass(input.passId, input.guest, defaultTheme, input.isActivePass) }
            }
        } else null
    }

    companion object {
        private const val DEFAULT_AFFILIATION = "default"
    }
}
