/*
 * Immutable size, corner radius and starting bitmap, created only through Builder, whose setters
 * return the builder for chaining.
 */
package app.image2

import android.graphics.Bitmap

class RoundedGraphicSettings private constructor(
    val height: Int,
    val width: Int,
    val initialGraphic: Bitmap,
    val cornerRadius: Float,
) {
    class Builder {
        /**
         * Has no default; build throws IllegalArgumentException while it is still null.
         */
        private var graphic: Bitmap? = null
        /**
         * Height and width default to 56 and the radius to 5f when their setters are not called.
         */
        private var height = 56
        private var width = 56
        private var cornerRadius = 5f

        fun build(): RoundedGraphicSettings {
            return RoundedGraphicSettings(
                height,
                width,
                graphic ?: throw IllegalArgumentException("Initial graphic must be set"),
                cornerRadius
            )
        }

        fun setCornerRadius(radius: Float) = apply { cornerRadius = radius }

        fun setHeight(height: Int) = apply { this.height = height }
        fun setGraphic(initialGraphic: Bitmap) = apply { graphic = initialGraphic }

        fun setWidth(width: Int) = apply { this.width = width }
    }
}
