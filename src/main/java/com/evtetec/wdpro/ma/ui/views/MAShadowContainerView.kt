/*
 * Wraps content in a FrameLayout that adds a soft oval shadow behind it. The container reads a
 * size and three colours from styled attributes, with two grey defaults and white as fallbacks. It
 * then adds a private child view of that size, centred, before any other children. The child fills
 * its bounds with a blurred oval painted by a radial gradient running from the start colour
 * through the centre colour to the end colour. The gradient depends on the child's size, so it is
 * rebuilt both on initConfig and on every size change.
 */
package com.evtetec.wdpro.ma.ui.views

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.evtetec.wdpro.ma.support.core.graphics.MAColorType
import com.evtetec.wdpro.ma.support.core.graphics.MAColorType.MAHexColor
import com.evtetec.wdpro.ma.support.core.graphics.MAColorType.MAIntColor
import com.evtetec.wdpro.ma.support.core.result.successOr
import com.evtetec.wdpro.ma.ui.R

class MAShadowContainerView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        private const val DEFAULT_SHADOW_START_COLOR = "#7F7F7F"
        private const val DEFAULT_SHADOW_CENTER_COLOR = "#DDDDDD"
    }

    init {
        // The blurred edge spreads past the shadow child's bounds, and this keeps the container
        // from clipping it there.
        clipChildren = false
        var height: Int
        var width: Int
        var shadowStartColor: Int
        var shadowCenterColor: Int
        var shadowEndColor: Int
        // No default style attribute or style resource is given, so values come only from the XML
        // attributes and the theme. The finally block recycles the array even if reading a value
        // throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.MAShadowView, 0, 0).apply {
            try {
                // A missing size reads as 0, which gives the shadow child no area to draw in.
                height = getDimensionPixelSize(R.styleable.MAShadowView_shadowHeight, 0)
                width = getDimensionPixelSize(R.styleable.MAShadowView_shadowWidth, 0)

                shadowStartColor =
                    getColor(
                        R.styleable.MAShadowView_shadowStartColor,
                        Color.parseColor(DEFAULT_SHADOW_START_COLOR),
                    )

                shadowCenterColor =
                    getColor(
                        R.styleable.MAShadowView_shadowCenterColor,
                        Color.parseColor(DEFAULT_SHADOW_CENTER_COLOR),
                    )

                shadowEndColor =
                    getColor(
                        R.styleable.MAShadowView_shadowEndColor,
                        Color.WHITE,
                    )
            } finally {
                recycle()
            }
        }

        // The child is built with the container's own attrs and defStyleAttr. initConfig runs
        // while the child has no size, so its gradient starts out null.
        val shadowView =
            MAShadowView(
                context,
                attrs,
                defStyleAttr,
            ).apply {
                initConfig(
                    ShadowConfig(
                        shadowStartColor = MAIntColor(shadowStartColor),
                        shadowCenterColor = MAIntColor(shadowCenterColor),
                        shadowEndColor = MAIntColor(shadowEndColor),
                    ),
                )
            }

        // Only the size and gravity of the default FrameLayout params are replaced, keeping the
        // shadow centred at the attribute size.
        val params =
            generateDefaultLayoutParams().apply {
                this.width = width
                this.height = height
                gravity = Gravity.CENTER
            }

        addView(shadowView, params)
    }

    // These defaults match the initial field values in MAShadowView, so an empty config changes
    // nothing except rebuilding the filter and gradient.
    class ShadowConfig(
        val shadowStartColor: MAColorType = MAHexColor(DEFAULT_SHADOW_START_COLOR),
        val shadowCenterColor: MAColorType = MAHexColor(DEFAULT_SHADOW_CENTER_COLOR),
        val shadowEndColor: MAColorType = MAIntColor(Color.WHITE),
        val blurRadius: Float = 24f,
    )

    private class MAShadowView
        @JvmOverloads
        constructor(
            context: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0,
        ) : View(context, attrs, defStyleAttr) {
            private val paint =
                Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    style = Paint.Style.FILL
                }

            private var shadowStartColor = Color.parseColor(DEFAULT_SHADOW_START_COLOR)
            private var shadowCenterColor = Color.parseColor(DEFAULT_SHADOW_CENTER_COLOR)
            private var shadowEndColor = Color.WHITE
            private var blurRadius: Float = 24f
            private var blurMaskFilter =
                BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL)

            private var gradient: RadialGradient? = null

            // At construction the view has not been laid out yet, so this rect is empty until
            // onSizeChanged replaces it.
            private var rect = RectF(0.0f, 0.0f, width.toFloat(), height.toFloat())

            // Gradient centred on the view, reaching one and a half widths out; none until the view has a size.
            private fun getRadialGradient(): RadialGradient? =
                if (height != 0 && width != 0) {
                    // The centre uses integer division while the radius uses float division. For a
                    // 201×100 view, the centre is (100, 50) and the radius is 301.5, and the
                    // centre colour sits at 0.3 of that radius, about 90 px out.
                    RadialGradient(
                        (width / 2).toFloat(),
                        (height / 2).toFloat(),
                        width + width / 2.toFloat(),
                        intArrayOf(shadowStartColor, shadowCenterColor, shadowEndColor),
                        floatArrayOf(0.0f, .3f, 1.0f),
                        Shader.TileMode.CLAMP,
                    )
                } else {
                    null
                }

            // Each colour conversion that does not succeed keeps the colour currently held by the
            // field.
            fun initConfig(shadowConfig: ShadowConfig) {
                shadowStartColor =
                    shadowConfig.shadowStartColor.toColorInt(context).successOr(shadowStartColor)
                shadowCenterColor =
                    shadowConfig.shadowCenterColor.toColorInt(context).successOr(shadowCenterColor)
                shadowEndColor =
                    shadowConfig.shadowEndColor.toColorInt(context).successOr(shadowEndColor)
                blurRadius = shadowConfig.blurRadius
                blurMaskFilter =
                    BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL)
                // The gradient is rebuilt here and again in onSizeChanged, because either the
                // colours or the size may arrive first.
                gradient = getRadialGradient()
                invalidate()
                requestLayout()
            }

            override fun onDraw(canvas: Canvas) {
                // While a gradient is set, the shader supplies the colours and only the paint's
                // alpha still applies. With no gradient, the oval is filled with the plain start
                // colour.
                paint.color = shadowStartColor
                paint.maskFilter = blurMaskFilter
                paint.shader = gradient
                canvas.drawOval(rect, paint)
            }

            override fun onSizeChanged(
                w: Int,
                h: Int,
                oldw: Int,
                oldh: Int,
            ) {
                super.onSizeChanged(w, h, oldw, oldh)
                // By the time this runs, width and height already hold the new size, so the oval
                // and gradient both follow it.
                rect = RectF(0.0f, 0.0f, width.toFloat(), height.toFloat())
                gradient = getRadialGradient()
            }
        }
}
