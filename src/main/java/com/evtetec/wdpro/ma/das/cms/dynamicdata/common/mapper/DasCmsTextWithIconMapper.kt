/*
 * Turns a CMS text-with-icon entry into a DasTextWithIcon. It looks up the entry's asset id in the
 * shared asset cache and pairs the found asset with the text and its accessibility text.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.common.mapper

import com.evtetec.wdpro.ma.das.cms.dynamicdata.DasCMSDocument
import com.evtetec.wdpro.ma.das.cms.dynamicdata.DasCmsTextWithIcon
import com.evtetec.wdpro.ma.das.cms.dynamicdata.common.DasTextWithIcon
import com.evtetec.wdpro.ma.support.assets.cache.MAAssetCache
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility
import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper
import javax.inject.Inject

class DasCmsTextWithIconMapper @Inject constructor(
    private val assetCache: MAAssetCache<DasCMSDocument>
) : ModelMapper<DasCmsTextWithIcon, DasTextWithIcon> {

    override fun map(input: DasCmsTextWithIcon): DasTextWithIcon? {
        // Returns null when the asset id is null or the cache lookup gives null, so text without a
        // resolvable icon produces no result.
        val asset = input.assetId?.let { assetCache.get(it) } ?: return null

        return DasTextWithIcon(
            assetType = asset,
            text = TextWithAccessibility.toAccessibilityText(
                text = input.text,
                accessibilityText = input.textAccessibility
            )
        )
    }
}
