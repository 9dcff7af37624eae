/*
 * A button drawn as a pill outline that, on touch, fills with a circle growing from its bottom
 * centre while the text colour changes. onSizeChanged draws the pill into a mask bitmap;
 * onTouchEvent starts the animator set, whose fill animator updates fillRadius and redraws. onDraw
 * draws the border and, while animating or pressed, the circle clipped to the mask, then the text
 * on top. Once the animation has ended and the button is released, reset restores the resting
 * colour. drawFill needs the bitmaps that onSizeChanged creates for a positive size.
 */
package com.evtetec.wdpro.support.dashboard

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import app.di2.ColorIds

class PillButton : AppCompatButton {

    /**
     * Resting text colour, shown whenever no press animation is in effect; reset restores it.
     */
    private var color: Int = Color.BLACK
    /**
     * fillCanvas, maskCanvas and combineCanvas draw into the fill, mask and combine bitmaps that
     * onSizeChanged attaches.
     */
    private val fillCanvas = Canvas()
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val maskCanvas = Canvas()
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * SRC_IN, set in each constructor, keeps fill pixels only where the mask already has pixels,
     * trimming the circle to the pill.
     */
    private val combinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val combineCanvas = Canvas()
    private val fillAnimator = ValueAnimator()
    private val textAnimator = ValueAnimator()
    private val animatorSet: AnimatorSet

    /**
     * Pixels of radius per millisecond: a 116.6 px target radius gives a 116 ms animation, as the
     * conversion truncates.
     */
    private val animationSpeed = 1f
    /**
     * Inset of the pill from the top and bottom edges.
     */
    private val verticalMargin: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, resources.displayMetrics)
    private val horizontalPadding: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, resources.displayMetrics).toInt()
    private var combine: Bitmap? = null
    private var fill: Bitmap? = null
    private var mask: Bitmap? = null

    /**
     * The radius of the fill.
     */
    private var fillRadius: Float = 0.toFloat()

    /**
     * Each of the three constructors runs the same setup, so a change here must be repeated in the
     * other two. The text listener calls super.setTextColor so the animation changes only the
     * shown text, leaving color, the paints and the animator's values as the override set them.
     */
    constructor(context: Context) : super(context) {
        animatorSet = AnimatorSet().apply {
            fillAnimator.addUpdateListener { fillRadius = it.getAnimatedValue(PROPERTY_RADIUS) as Float; invalidate() }
            textAnimator.addUpdateListener { super.setTextColor(it.animatedValue as Int) }

            fillAnimator.interpolator = AccelerateDecelerateInterpolator()
            textAnimator.interpolator = BinaryInterpolator()

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                // While still held the pressed colours stay, and onTouchEvent or onDraw restores
                // them after release.
                override fun onAnimationEnd(animation: Animator) {
                    if (!isPressed) {
                        reset()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })

            playTogether(fillAnimator, textAnimator)
        }
        this.setBackgroundColor(ContextCompat.getColor(context, ColorIds.transparent))
        maskPaint.color = Color.BLACK
        borderPaint.style = Paint.Style.STROKE
        // One density-independent pixel, converted to pixels.
        setBorderWidth(1)
        combinePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

        // Default text and border color
        setTextColor(0xFF3294D7.toInt())

        setPadding(this.horizontalPadding, 0, horizontalPadding, 0)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        animatorSet = AnimatorSet().apply {
            fillAnimator.addUpdateListener { fillRadius = it.getAnimatedValue(PROPERTY_RADIUS) as Float; invalidate() }
            textAnimator.addUpdateListener { super.setTextColor(it.animatedValue as Int) }

            fillAnimator.interpolator = AccelerateDecelerateInterpolator()
            textAnimator.interpolator = BinaryInterpolator()

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!isPressed) {
                        reset()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })

            playTogether(fillAnimator, textAnimator)
        }
        this.setBackgroundColor(ContextCompat.getColor(context, ColorIds.transparent))
        maskPaint.color = Color.BLACK
        borderPaint.style = Paint.Style.STROKE
        setBorderWidth(1)
        combinePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

        // Default text and border color
        setTextColor(0xFF3294D7.toInt())

        setPadding(this.horizontalPadding, 0, horizontalPadding, 0)

    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        animatorSet = AnimatorSet().apply {
            fillAnimator.addUpdateListener { fillRadius = it.getAnimatedValue(PROPERTY_RADIUS) as Float; invalidate() }
            textAnimator.addUpdateListener { super.setTextColor(it.animatedValue as Int) }

            fillAnimator.interpolator = AccelerateDecelerateInterpolator()
            textAnimator.interpolator = BinaryInterpolator()

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!isPressed) {
                        reset()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })

            playTogether(fillAnimator, textAnimator)
        }
        this.setBackgroundColor(ContextCompat.getColor(context, ColorIds.transparent))
        maskPaint.color = Color.BLACK
        borderPaint.style = Paint.Style.STROKE
        setBorderWidth(1)
        combinePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

        // Default text and border color
        setTextColor(0xFF3294D7.toInt())
        setPadding(this.horizontalPadding, 0, horizontalPadding, 0)

    }

    /**
     * Sets the resting colour, the fill and the border to one colour, and makes the press
     * animation move the text from that colour to white.
     */
    override fun setTextColor(color: Int) {
        this.color = color
        fillPaint.color = color
        borderPaint.color = color

        textAnimator.setValues(PropertyValuesHolder.ofInt(PROPERTY_TEXT_COLOR, color, Color.WHITE))

        super.setTextColor(color)
    }

    /**
     * Same as the override but with a chosen pressed text colour instead of white.
     */
    fun setTextColor(color: Int, onTouchTextColor: Int) {
        this.color = color
        fillPaint.color = color
        borderPaint.color = color

        textAnimator.setValues(PropertyValuesHolder.ofInt(PROPERTY_TEXT_COLOR, color, onTouchTextColor))

        super.setTextColor(color)
    }

    private fun drawFill(canvas: Canvas) {
        canvas.save()

        // Each frame clears both bitmaps, draws the circle centred on the bottom edge, lays the
        // mask under it and composites with SRC_IN, so only the part inside the pill reaches the
        // screen.
        fillCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        fillCanvas.drawCircle(width * 0.5f, height.toFloat(), fillRadius, fillPaint)

        combineCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        combineCanvas.drawBitmap(mask!!, 0f, 0f, null)
        combineCanvas.drawBitmap(fill!!, 0f, 0f, combinePaint)
        canvas.drawBitmap(combine!!, 0f, 0f, null)

        canvas.restore()
    }

    private fun drawRoundRect(canvas: Canvas, paint: Paint) {
        // Inset 1 px at the sides; the 1000 px corner radius is clamped to half the height, so the
        // ends come out as semicircles.
        canvas.drawRoundRect(1f, verticalMargin, width.toFloat() - 1f, height.toFloat() - verticalMargin, 1000f, 1000f, paint)
    }

    // Distance from (x, y) to the farther of the two top corners
    private fun getTargetRadius(x: Float, y: Float): Float {
        val distance = arrayOf(0.0f, 0.0f).also {
            // Called with the bottom centre, both distances are equal: width 200 and height 60
            // give sqrt(100² + 60²) ≈ 116.6.
            it[0] = Math.sqrt(Math.pow(0f + x.toDouble(), 2.0) + Math.pow(y.toDouble(), 2.0)).toFloat()
            it[1] = Math.sqrt(Math.pow(0f + x.toDouble() - width, 2.0) + Math.pow(y.toDouble(), 2.0)).toFloat()
        }
        return if (distance[0] > distance[1]) distance[0] else distance[1]
    }

    private fun reset() {
        // Uses super so color, the paints and the animator's end colour stay unchanged.
        super.setTextColor(color)
    }

    /**
     * Changes only the border; a later setTextColor overrides it.
     */
    fun setBorderColor(color: Int) {
        borderPaint.color = color
    }

    private fun setBorderWidth(width: Int) {
        borderPaint.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width.toFloat(), resources.displayMetrics)
    }

    fun setBorderFillStyle() {
        borderPaint.style = Paint.Style.FILL
    }

    fun setBorderOutlineStyle() {
        borderPaint.style = Paint.Style.STROKE
    }

    /**
     * Changes only the colour reset restores; the paints and the animation's start colour keep
     * their values.
     */
    fun setDefaultColor(color: Int) {
        this.color = color
    }

    /**
     * The next setTextColor replaces this fill colour.
     */
    fun setFillColor(color: Int) {
        fillPaint.color = color
    }

    override fun onDraw(canvas: Canvas) {
        if (animatorSet.isRunning || isPressed) {
            drawRoundRect(canvas, borderPaint)
            drawFill(canvas)
        } else {
            // While idle, reset runs on each draw so the text cannot stay in the pressed colour.
            reset()
            drawRoundRect(canvas, borderPaint)
        }
        // Text is drawn last, over the border and fill.
        super.onDraw(canvas)
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        info?.className = ""
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Bitmaps are rebuilt only for a positive size that changed; the old ones are recycled
        // first.
        if (w > 0 && h > 0 && (oldw != w || oldh != h)) {
            if (fill != null) {
                fill!!.recycle()
            }

            fill = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            fillCanvas.setBitmap(fill)


            if (mask != null) {
                mask!!.recycle()
            }
            // ALPHA_8 suffices since SRC_IN reads only the mask's alpha; the pill is drawn into it
            // once per size.
            mask = Bitmap.createBitmap(w, h, Bitmap.Config.ALPHA_8)
            maskCanvas.setBitmap(mask)
            drawRoundRect(maskCanvas, maskPaint)


            if (combine != null) {
                combine!!.recycle()
            }
            combine = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            combineCanvas.setBitmap(combine)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // super runs first so press and click handling still take place.
        val value = super.onTouchEvent(event)

        // A touch while the animation runs does not restart it, and a disabled button never
        // animates.
        if (event.action == MotionEvent.ACTION_DOWN && !animatorSet.isRunning && isEnabled) {
            // The radius is recomputed on every touch because it depends on the current size.
            val radius = getTargetRadius(width * 0.5f, height.toFloat())
            val duration = (radius / animationSpeed).toLong()

            fillAnimator.setValues(PropertyValuesHolder.ofFloat(PROPERTY_RADIUS, 0f, radius))
            fillAnimator.setDuration(duration)
            textAnimator.setDuration(duration)

            animatorSet.start()
        } else if ((event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) && !animatorSet.isRunning) {
            reset()
            invalidate()
        }

        return value
    }


    companion object {

        /**
         * Names tying each PropertyValuesHolder to its getAnimatedValue lookup; only the radius
         * name is read back.
         */
        private const val PROPERTY_RADIUS = "radius"
        private const val PROPERTY_TEXT_COLOR = "text_color"
    }
}
