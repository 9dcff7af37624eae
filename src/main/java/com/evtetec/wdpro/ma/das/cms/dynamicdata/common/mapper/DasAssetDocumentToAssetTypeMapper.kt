/*
 * Adapts the shared default asset-document mapper to DasCMSDocument so that dependency injection
 * can build it. It turns the Guava Optional arguments into nullable values before handing
 * everything to the superclass.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.common.mapper

import app.tracking.CrashHelper
import com.evtetec.wdpro.ma.assets.adapter.MADefaultAssetDocumentToAssetTypeMapper
import com.evtetec.wdpro.ma.assets.adapter.di.MADefaultPeptasiaIconSize
import com.evtetec.wdpro.ma.assets.adapter.di.MADefaultUrlImagePlaceholder
import com.evtetec.wdpro.ma.das.cms.dynamicdata.DasCMSDocument
import com.evtetec.wdpro.ma.support.assets.MAAssetType
import com.google.common.base.Optional
import javax.inject.Inject

/**
 * An absent Optional becomes null for the superclass, and a present one is unwrapped with get().
 * Optional.absent() from the providing module therefore gives null for both the placeholder and
 * the icon size.
 */
class DasAssetDocumentToAssetTypeMapper @Inject constructor(
    crashHelper: CrashHelper,
    @MADefaultUrlImagePlaceholder placeholderImage: Optional<Int>,
    @MADefaultPeptasiaIconSize defaultPeptasiaIconSize: Optional<Float>,
    defaultVideoLoopMode: MAAssetType.MAVideoLoopMode,
    deviceDpi: String
) : MADefaultAssetDocumentToAssetTypeMapper<DasCMSDocument>(
    crashHelper = crashHelper,
    placeholderImage = if (placeholderImage.isPresent) placeholderImage.get() else null,
    defaultPeptasiaIconSize = if (defaultPeptasiaIconSize.isPresent) defaultPeptasiaIconSize.get() else null,
    defaultVideoLoopMode = defaultVideoLoopMode,
    deviceDpi = deviceDpi
)
