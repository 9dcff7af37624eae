/*
 * Converts the asset entries of a document into a map of display asset types that keeps the same
 * keys. map reads visionAssets whenever it is non-null, and otherwise reads assets. It hands each
 * entry to a private converter chosen by the entry's subtype, and drops any entry for which that
 * converter returns null. The constructor values supply the placeholder image, the icon size, the
 * fallback loop mode and the deviceDpi string, which picks or fills in image URLs. If both asset
 * fields are null, MABadDocumentException is thrown; if every entry is dropped, an empty map is
 * returned.
 */
package com.evtetec.wdpro.ma.assets.adapter

import com.evtetec.wdpro.ma.assets.adapter.MAAssetDocument.MACouchbaseAsset
import com.evtetec.wdpro.ma.assets.adapter.MAAssetDocument.MACouchbaseAssetRepeatMode
import com.evtetec.wdpro.ma.assets.adapter.MAAssetDocument.MACouchbaseAssetRepeatMode.LOOP
import com.evtetec.wdpro.ma.assets.adapter.MAAssetDocument.MACouchbaseAssetRepeatMode.ONCE
import com.evtetec.wdpro.ma.support.assets.MAAssetType
import com.evtetec.wdpro.ma.support.assets.cache.MAContentToAssetTypeMapper
import com.evtetec.wdpro.ma.support.assets.cache.MAContentToAssetTypeMapper.MABadDocumentException
import com.evtetec.wdpro.ma.support.core.graphics.MAColorType.MAHexColor
import com.evtetec.wdpro.ma.support.images.MAImageAssetType
import app.tracking.CrashHelper

/**
 * A null defaultPeptasiaIconSize makes MAPeptasiaIcon keep the size it sets itself;
 * placeholderImage is passed to every image URL as it is, null included.
 */
abstract class MADefaultAssetDocumentToAssetTypeMapper<T : MAAssetDocument>(
    private val crashHelper: CrashHelper,
    private val placeholderImage: Int?,
    private val defaultPeptasiaIconSize: Float?,
    private val defaultVideoLoopMode: MAAssetType.MAVideoLoopMode,
    private val deviceDpi: String
) : MAContentToAssetTypeMapper<T> {

    /**
     * The returned keys keep the iteration order of the source map, because toMap on a list of
     * pairs preserves insertion order.
     */
    @Throws(MABadDocumentException::class)
    override fun map(documentWithAssets: T): Map<String, MAAssetType> {
        // If visionAssets is non-null but empty, assets is never consulted. Each entry becomes
        // either a key-to-asset pair or null, and mapNotNull removes the nulls, so one bad entry
        // loses only its own key.
        val assetsMap = (documentWithAssets.visionAssets ?: documentWithAssets.assets)?.mapNotNull {
            when (val asset = it.value) {
                is MACouchbaseAsset.MACouchbaseRemoteImage -> {
                    mapRemoteImageToImageAsset(asset)?.let { imageAsset ->
                        it.key to imageAsset
                    }
                }
                is MACouchbaseAsset.MACouchbaseVisionImage -> {
                    mapVisionImageToImageAsset(asset)?.let { imageAsset ->
                        it.key to imageAsset
                    }
                }
                is MACouchbaseAsset.MACouchbasePepetasiaImage -> {
                    mapPeptasiaImageToImageAsset(asset)?.let { imageAsset ->
                        it.key to imageAsset
                    }
                }
                is MACouchbaseAsset.MACouchbaseVideoAsset -> {
                    mapVideoAssetToVideoAssetType(asset)?.let { videoAsset ->
                        it.key to videoAsset
                    }
                }
                is MACouchbaseAsset.MACouchbaseLottieAsset -> {
                    mapLottieAssetToLottieAssetType(asset)?.let { lottieAsset ->
                        it.key to lottieAsset
                    }
                }
                else -> {
                    // An unrecognised subtype is reported as a handled exception instead of being
                    // thrown, so mapping continues with the other entries.
                    crashHelper.recordHandledException(
                            MABadDocumentException("Key: ${it.key} has no matching value."))
                    null
                }
            }
        }?.toMap()

        // Null is reached only when both asset fields were null; a map that came out empty is
        // still returned normally.
        if (assetsMap == null) {
            throw MABadDocumentException("No asset could be mapped for document $documentWithAssets")
        }

        return assetsMap
    }

    /**
     * A null or empty characterCode gives null, which removes this key from the result.
     */
    private fun mapPeptasiaImageToImageAsset(peptasiaImage: MACouchbaseAsset.MACouchbasePepetasiaImage): MAAssetType? {
        return if (!peptasiaImage.characterCode.isNullOrEmpty()) {
            // A null or empty hexColor leaves the icon with no color instead of failing.
            val peptasiaHexColor = if (!peptasiaImage.hexColor.isNullOrEmpty()) {
                MAHexColor(peptasiaImage.hexColor)
            } else null

            // The character code is the hexadecimal code point of the icon glyph
            val characterString =
                    try {
                        // For example, "e01f" parses as 57375 and becomes a one-character string.
                        // A string that is not hex throws NumberFormatException, which is recorded
                        // here.
                        peptasiaImage.characterCode.toInt(16).toChar().toString()
                    } catch (e: Exception) {
                        crashHelper.recordHandledException(e)
                        // This null goes to the elvis below, which makes the whole function return
                        // null.
                        null
                    } ?: return null

            // A configured size is passed explicitly; otherwise only the character and color are
            // given.
            val peptasiaIcon = defaultPeptasiaIconSize?.let {
                MAImageAssetType.MAPeptasiaIcon(characterString, it, peptasiaHexColor)
            } ?: MAImageAssetType.MAPeptasiaIcon(characterString, colorType = peptasiaHexColor)

            MAAssetType.MAImageAsset(peptasiaIcon)

        } else null
    }

    private fun mapRemoteImageToImageAsset(remoteImage: MACouchbaseAsset.MACouchbaseRemoteImage): MAAssetType.MAImageAsset? {
        val urlWithFileType = remoteImage.urlTemplate?.takeIf { it.isNotEmpty() }?.let {
            remoteImage.fileType?.let { file ->
                it.replace("{type}", file)
            }
        }?: return null

        // Every "{fileName}" placeholder is replaced with deviceDpi; a missing placeholder leaves
        // the URL as it was.
        return MAAssetType.MAImageAsset(MAImageAssetType.MAImageUrl(urlWithFileType.replace("{fileName}", deviceDpi), placeholderImage, null))
    }

    private fun mapVideoAssetToVideoAssetType(videoAsset: MACouchbaseAsset.MACouchbaseVideoAsset): MAAssetType? {
        return if (!videoAsset.videoUrl.isNullOrEmpty()) {
            // A null repeatMode falls back to defaultVideoLoopMode.
            MAAssetType.MAVideoAsset(videoAsset.videoUrl, mapVideoMode(videoAsset.repeatMode) ?: defaultVideoLoopMode)
        } else null
    }

    private fun mapVisionImageToImageAsset(visionImage: MACouchbaseAsset.MACouchbaseVisionImage): MAAssetType.MAImageAsset? {
        // deviceDpi is the key looked up in resolutions. A null or empty map, or a map with no
        // entry for this key, gives null and drops the asset.
        val url = visionImage.resolutions.takeIf { !it.isNullOrEmpty() }?.get(deviceDpi) ?: return null

        val type = MAImageAssetType.MAImageUrl(url, placeholderImage, null)
        return MAAssetType.MAImageAsset(type)
    }

    private fun mapLottieAssetToLottieAssetType(lottieAsset: MACouchbaseAsset.MACouchbaseLottieAsset): MAAssetType? {
        return if (!lottieAsset.lottieUrl.isNullOrEmpty()) {
            // Uses the same repeat-mode fallback as videos, so a Lottie asset with no repeatMode
            // uses defaultVideoLoopMode.
            MAAssetType.MALottieAsset.MANetworkLottieAsset(lottieAsset.lottieUrl, mapVideoMode(lottieAsset.repeatMode) ?: defaultVideoLoopMode)
        } else null
    }

    /**
     * A null input returns null so that callers can apply their default. ONCE and LOOP map to the
     * loop modes with the same names.
     */
    private fun mapVideoMode(repeatMode: MACouchbaseAssetRepeatMode?): MAAssetType.MAVideoLoopMode? {
        return repeatMode?.let { videoMode ->
            when (videoMode) {
                ONCE -> MAAssetType.MAVideoLoopMode.ONCE
                LOOP -> MAAssetType.MAVideoLoopMode.LOOP
            }
        }
    }
}
