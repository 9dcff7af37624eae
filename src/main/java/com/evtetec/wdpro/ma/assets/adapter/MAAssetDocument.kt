/*
 * Models an asset document as two optional maps from key to asset: a general map and a vision map.
 * Each asset is one of five variants of a sealed class, each tagged with MASerializedTypeName. The
 * repeat-mode enum maps ONCE and LOOP through Gson SerializedName. The class is open, so
 * subclasses can serve as the document type for MAAssetDocumentChangeListener.
 */
package com.evtetec.wdpro.ma.assets.adapter

import com.evtetec.wdpro.ma.support.core.serialization.MASerializedTypeName

import com.google.gson.annotations.SerializedName

open class MAAssetDocument(
    val assets: Map<String, MACouchbaseAsset>?,
    val visionAssets: Map<String, MACouchbaseAsset>? = null
) {
    /**
     * Prints the vision assets first, then a comma and the assets; a null map prints as "null".
     */
    override fun toString() = "$visionAssets,$assets"

    sealed class MACouchbaseAsset {
        @MASerializedTypeName("url")
        data class MACouchbaseRemoteImage(
            val fileType: String?,
            val urlTemplate: String?
        ) : MACouchbaseAsset()

        @MASerializedTypeName("peptasia")
        data class MACouchbasePepetasiaImage(
            val characterCode: String?,
            val hexColor: String?
        ) : MACouchbaseAsset()

        @MASerializedTypeName("lottie")
        data class MACouchbaseLottieAsset(
            val lottieUrl: String?,
            val repeatMode: MACouchbaseAssetRepeatMode?
        ) : MACouchbaseAsset()

        @MASerializedTypeName("imageUrl")
        data class MACouchbaseVisionImage(
            val resolutions: Map<String, String>?
        ) : MACouchbaseAsset()

        @MASerializedTypeName("video")
        data class MACouchbaseVideoAsset(
            val videoUrl: String?,
            val repeatMode: MACouchbaseAssetRepeatMode?
        ) : MACouchbaseAsset()
    }

    enum class MACouchbaseAssetRepeatMode {
        @SerializedName("ONCE")
        ONCE,

        @SerializedName("LOOP")
        LOOP
    }
}
