/*
 * Holds one dashboard image read by Jackson: reference, type, placeholder settings, accessibility
 * text, fallback, loop count and optional bitmap data. A bitmap given to the constructor is
 * encoded at once to Base64 PNG text, and the bitmap field is then cleared, so the object carries
 * only text. imageBitmapData later decodes that text back on demand and caches the result.
 */
package com.evtetec.wdpro.support.dashboard

import android.graphics.Bitmap
import android.util.Base64
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.ByteArrayOutputStream
import java.io.Serializable

@Instrumented
data class ImageDefinition @JsonCreator constructor(
        @JsonProperty("imageRef")
        val imageRef: String? = null,
        @JsonProperty("imageType")
        val imageType: ImageType = ImageType.STATIC,
        @JsonProperty("placeHolderPeptasia")
        val placeHolderPeptasia: String? = null,
        @JsonProperty("placeHolderPeptasiaColor")
        val placeHolderPeptasiaColor: Int? = null,
        @JsonProperty("placeHolderPeptasiaColorHex")
        val placeHolderPeptasiaColorHex: String? = null,
        @JsonProperty("placeHolderPeptasiaBackgroundColorHex")
        val placeHolderPeptasiaBackgroundColorHex: String? = null,
        @JsonProperty("placeHolderDrawable")
        val placeHolderDrawable: Int? = null,
        @JsonProperty("accessibilityText")
        val accessibilityText: String? = null,
        @JsonProperty("imageFallback")
        val imageFallback: String? = null,
        @JsonProperty("loops")
        val loops: Int = 0,
        @field:JsonIgnoreProperties
        @JsonProperty("imageBitmap")
        var imageBitmap: Bitmap? = null,
        @JsonProperty("imageBitmapBase64")
        var imageBitmapBase64: String? = null
) : Serializable {

    // A bitmap passed in is stored as Base64 PNG instead of being kept in memory
    private var imageBit = imageBitmap?.let {
        val stream = ByteArrayOutputStream()
        it.compress(Bitmap.CompressFormat.PNG, 100, stream)
        val byteArray = stream.toByteArray()
        // This overwrites any imageBitmapBase64 passed in together with the bitmap.
        imageBitmapBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT)
        imageBitmap = null
    }


    /**
     * Returns the cached bitmap if there is one, otherwise decodes the Base64 text, and returns
     * null when neither is set.
     */
    fun imageBitmapData(): Bitmap? {
        return if (imageBitmap != null) {
            imageBitmap
        } else {
            imageBitmapBase64?.let {
                // Skips a data URI prefix: for "data:image/png;base64,XYZ" decoding starts after
                // the comma, and with no comma indexOf gives -1, so substring(0) keeps the whole
                // string.
                val imageDataBytes = Base64.decode(
                        it.substring(it.indexOf(",") + 1),
                        Base64.DEFAULT
                )
                // Caches the decoded result so later calls skip decoding; a null result means the
                // next call decodes again.
                imageBitmap = BitmapFactoryInstrumentation.decodeByteArray(
                        imageDataBytes,
                        0, imageDataBytes.size
                )
                imageBitmap
            }
        }
    }
}
