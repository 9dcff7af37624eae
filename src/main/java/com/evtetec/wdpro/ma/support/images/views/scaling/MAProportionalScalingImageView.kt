/*
 * Image view whose measured size comes from a pluggable scaling strategy. The init block reads the
 * scaleStrategy attribute, maps it to an enum and has the dependency provider set the strategy.
 * onMeasure uses that strategy whenever a drawable is present and measures normally otherwise.
 */
package com.evtetec.wdpro.ma.support.images.views.scaling

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.evtetec.wdpro.ma.support.images.R
import com.evtetec.wdpro.ma.support.images.views.scaling.MAProportionalImageSizeScalingStrategy.MASize

class MAProportionalScalingImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : AppCompatImageView(
    context,
    attrs,
    defStyleAttrs
) {

    private val imageScalingStrategy: ImageScalingStrategy

    /**
     * Reused on every measure pass so onMeasure allocates nothing, and the strategy overwrites its
     * fields each time.
     */
    private val calculatedImageSize = MASize()

    internal lateinit var imageSizeScalingStrategy: MAProportionalImageSizeScalingStrategy

    init {
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.MAProportionalScalingImageView,
            0, 0
        )

        try {
            // The attribute integer indexes the enum in declaration order, so 0 (also the default)
            // means SCALE_HEIGHT and 1 means SCALE_WIDTH. Any other value throws.
            imageScalingStrategy = ImageScalingStrategy.values()[
                attributes.getInteger(
                    R.styleable.MAProportionalScalingImageView_scaleStrategy,
                    0
                )
            ]

            MAProportionalScalingImageViewDependencyProvider(
                imageScalingStrategy
            ).inject(this)
        } finally {
            // Done in finally so the typed array is released even when the enum lookup or the
            // injection throws.
            attributes.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val drawable = getDrawable()

        if (drawable != null) {
            val measureWidth = MeasureSpec.getSize(widthMeasureSpec)
            val measureHeight = MeasureSpec.getSize(heightMeasureSpec)

            /* Strategy */
            imageSizeScalingStrategy.calculateSize(
                drawable,
                measureWidth,
                measureHeight,
                calculatedImageSize
            )

            // resolveSize reconciles the strategy's wish with each spec: EXACTLY forces the spec
            // size, and AT_MOST caps the wish at the limit.
            val finalHeight = resolveSize(calculatedImageSize.height, heightMeasureSpec)
            val finalWidth = resolveSize(calculatedImageSize.width, widthMeasureSpec)

            setMeasuredDimension(finalWidth, finalHeight)
        }
        else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    enum class ImageScalingStrategy {
        SCALE_HEIGHT,
        SCALE_WIDTH
    }
}
