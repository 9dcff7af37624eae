/*
 * Decides whether a theme id is visible by checking a set of ids read from the dynamic config
 * document. The set is empty until refresh is called, so before then every id is hidden unless
 * secretConfig.overrideThemeVisibility is set. That setting makes every id visible whatever the
 * set holds.
 */
package com.evtetec.wdpro.mmdp.data.repositories.themes

import com.evtetec.wdpro.mmdp.data.common.MmdpSecretConfig
import com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicData
import com.evtetec.wdpro.mmdp.data.dynamic_data.config.MmdpConfigDocument
import javax.inject.Inject

internal class MmdpThemeVisibilityConfigurationImpl @Inject constructor(
    private val secretConfig: MmdpSecretConfig,
    private val dynamicConfigDynamicDataDAO: MmdpDynamicData<MmdpConfigDocument>
) : MmdpThemeVisibilityConfiguration {

    /**
     * Volatile, and replaced whole rather than changed in place, so threads calling isVisible see
     * the set from the latest refresh.
     */
    @Volatile
    private var visibleThemeIds = emptySet<String>()

    override fun isVisible(themeId: String): Boolean {
        return if (secretConfig.overrideThemeVisibility) {
            true
        } else {
            visibleThemeIds.contains(themeId)
        }
    }

    override fun refresh() {
        // A missing document and a missing Android id list both reset the set to empty, so a
        // refresh can hide themes that were visible before.
        visibleThemeIds = dynamicConfigDynamicDataDAO.document?.let {
            it.visibleThemeIdsAndroid?.toSet()
        } ?: emptySet()
    }
}
