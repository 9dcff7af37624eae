/*
 * Draws a horizontal range slider: two circular thumbs sit on a rounded gutter that shows a
 * left-to-right gradient between them. layoutSlider derives the gutter rectangle from the view
 * size and padding, then resets the thumbs to its ends. Touch drags and hover swipes move the
 * thumbs within the gutter while keeping a minimum gap between them. Each move invalidates the
 * view and reports the thumb's [x, y] array to the SliderListener. The touch, hover, layout and
 * drawing code all share gutterDimensions, the two position arrays, and the min/max x bounds.
 */
package com.evtetec.wdpro.recommender.core.di

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.resources2.ColorResources
import kotlin.math.abs

class Slider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): View(context, attrs, defStyleAttr) {

    /**
     * Callbacks receive the slider's own position arrays, not copies: index 0 is x and index 1 is
     * y, both in view pixels.
     */
    interface SliderListener {
        fun onLeftThumbMoved(leftThumbPositionX: Array<Float>)
        fun onRightThumbMoved(rightThumbPositionX: Array<Float>)
        fun onLayoutChanged()
    }

    var sliderInterface: SliderListener? = null
    /**
     * Holds [left, top, right, bottom] of the gutter in pixels. These defaults are overwritten by
     * the layoutSlider call in init before any drawing.
     */
    var gutterDimensions: Array<Int> = arrayOf(250,100,1000,125)
    private var thumbRadius: Float = 30.0f
    private var thumbStroke: Float = 5.0f
    /**
     * This is the minimum x gap that drags and hover steps keep between the thumbs. The percent
     * setters do not apply it.
     */
    var thumbSeparationDistance: Float = 100.0f
    private var gutterCornerRadius: Float = 12.0f
    private var minXPosition: Float = 0f
    private var maxXPosition: Float = 0f
    /**
     * Both arrays stay empty until layoutSlider replaces them with two-element arrays. Because
     * that happens in init, the percent accessors can index them right away.
     */
    private var rightThumbPosition: Array<Float> = emptyArray()
    private var leftThumbPosition: Array<Float> = emptyArray()
    private var startTouchX: Float = 0f
    private var offsetX: Float = 0f
    private var isSlidingLeftThumb: Boolean = false
    private var isSlidingRightThumb: Boolean = false
    private var leftColor: Int = -1
    private var rightColor: Int = -1
    var sliderBackgroundColor: Int = -1

    private var isHoverSwiping = false
    private var isCurrentlySwiping = false
    private var startSwipeTouchY: Float = 0f
    /**
     * Divides the gutter width into hover-swipe steps: the step is (maxXPosition - minXPosition) /
     * initialMaxIncrements. For example, a 900 px range with 9 increments gives 100 px per step.
     */
    var initialMaxIncrements = 0
    private var minSwipeYDelta: Float = 5.0f

    /**
     * At construction width and height are 0, so the 0,0,1,1 call yields placeholder values.
     * paddedWidth is -1, and contentCenter is (0 + -1) / 2, which truncates to 0, giving a gutter
     * of [0, -15, -1, 15]. The real values come from onSizeChanged. sliderInterface is still null
     * here, so no callbacks fire.
     */
    init {
        layoutSlider(0, 0, 1, 1)

        leftColor = ResourcesCompat.getColor(context.resources, ColorResources.time_slider_left, null)
        rightColor = ResourcesCompat.getColor(context.resources, ColorResources.time_slider_right, null)
        sliderBackgroundColor = ResourcesCompat.getColor(context.resources, ColorResources.time_slider_background, null)
    }

    /**
     * The setter maps a fraction onto the gutter. With left 20 and right 980, 0.25 becomes 20 +
     * 960 × 0.25 = 260. There is no clamping or separation check, and the listener is notified.
     * The getter inverts this, so x = 260 gives 0.25.
     */
    var leftThumbSlidePercent: Float
        set(percent) {
            var curX = (gutterDimensions[2].toFloat() - gutterDimensions[0]) * percent
            curX += gutterDimensions[0]
            leftThumbPosition[0] = curX
            invalidate()
            this.sliderInterface?.onLeftThumbMoved(leftThumbPosition)
        }
        get() {
            var curPercent = (leftThumbPosition[0] - gutterDimensions[0])
            var sliderLength = gutterDimensions[2].toFloat() - gutterDimensions[0]
            curPercent /= sliderLength
            return curPercent
        }
    /**
     * This works the same way as leftThumbSlidePercent, but for the right thumb and
     * onRightThumbMoved.
     */
    var rightThumbSlidePercent: Float
        set(percent) {
            var curX = (gutterDimensions[2].toFloat() - gutterDimensions[0]) * percent
            curX += gutterDimensions[0]
            rightThumbPosition[0] = curX
            invalidate()
            this.sliderInterface?.onRightThumbMoved(rightThumbPosition)
        }
        get() {
            var curPercent = (rightThumbPosition[0] - gutterDimensions[0])
            var sliderLength = gutterDimensions[2].toFloat() - gutterDimensions[0]
            curPercent /= sliderLength
            return curPercent
        }


    /**
     * Compares squared distance with squared radius, so no square root is needed. A point exactly
     * on the edge counts as inside: dx 18 and dy 24 give 900 <= 900.
     */
    fun isWithinThumb(point1: Array<Float>, point2: Array<Float>): Boolean {
        val dy: Float = point2[1] - point1[1]
        val dx: Float = point2[0] - point1[0]
        return dx * dx + dy * dy <= (thumbRadius * thumbRadius)
    }

    /**
     * The parameters are padding amounts, not bounds. Right and bottom padding are subtracted from
     * width and height, and left padding becomes the gutter's left edge. Example: width 1000,
     * height 200, padding 20/10/20/10 gives paddedWidth 980, contentHeight 190 and center (10 +
     * 190) / 2 = 100. That makes the gutter [20, 85, 980, 115], with thumbs at x 20 and 980 and y
     * 100. The gutter height is thumbRadius.toInt(), 30 px. Any earlier thumb positions are
     * discarded.
     */
    private fun layoutSlider(l: Int, t: Int, r: Int, b: Int) {
        val paddingRight = r
        val paddingLeft = l
        val paddingTop = t
        val paddingBottom = b
        val paddedWidth = width - paddingRight
        val contentHeight = height - paddingBottom
        val contentCenter = (paddingTop + contentHeight) / 2
        gutterDimensions[0] = paddingLeft
        gutterDimensions[1] = contentCenter - thumbRadius.toInt() / 2
        gutterDimensions[2] = paddedWidth
        gutterDimensions[3] = contentCenter + thumbRadius.toInt() / 2
        leftThumbPosition = arrayOf(0f, 0f)
        rightThumbPosition = arrayOf(0f, 0f)
        leftThumbPosition[0] = gutterDimensions[0].toFloat()
        leftThumbPosition[1] = gutterDimensions[1].toFloat() + (gutterDimensions[3] - gutterDimensions[1])/2.0f
        minXPosition = gutterDimensions[0].toFloat()
        maxXPosition = gutterDimensions[2].toFloat()
        rightThumbPosition[0] = gutterDimensions[2].toFloat()
        rightThumbPosition[1] = gutterDimensions[1].toFloat() + (gutterDimensions[3] - gutterDimensions[1])/2.0f
        sliderInterface?.onLeftThumbMoved(leftThumbPosition)
        sliderInterface?.onRightThumbMoved(rightThumbPosition)
        sliderInterface?.onLayoutChanged()
    }

    /**
     * The w and h arguments are not used. layoutSlider reads width and height, which already hold
     * the new size here.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        layoutSlider(this.paddingLeft, this.paddingTop, this.paddingRight, this.paddingBottom)
    }

    /**
     * The gutters are drawn first so the thumbs paint over them.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawGutters(canvas)
        drawThumbs(canvas)
    }

    /**
     * Both thumbs are hit-tested. If they overlap, the left thumb wins because of the else-if.
     * startTouchX was just set to touchX, so the assignment leaves x unchanged. offsetX keeps the
     * thumb's x at press time, and dragThumb adds the finger's travel to it.
     */
    private fun startThumbDrag(touchX: Float, event: MotionEvent) {
        startTouchX = touchX
        isSlidingLeftThumb = isWithinThumb(leftThumbPosition, arrayOf(event.x, event.y))
        isSlidingRightThumb = isWithinThumb(rightThumbPosition, arrayOf(event.x, event.y))
        if (isSlidingLeftThumb) {
            offsetX = leftThumbPosition[0]
            leftThumbPosition[0] = offsetX + (touchX - startTouchX)
        }else if (isSlidingRightThumb) {
            offsetX = rightThumbPosition[0]
            rightThumbPosition[0] = offsetX + (touchX - startTouchX)
        }
    }

    /**
     * The candidate x is clamped to [minXPosition, maxXPosition] first, and then the separation is
     * applied, so the gap takes priority. Example: the right thumb is at 600, the separation is
     * 100, and the left thumb is dragged to 550; it stops at 500.
     */
    private fun dragThumb(touchX: Float) {
        var curX = offsetX + (touchX - startTouchX)
        if (curX < minXPosition) {
            curX = minXPosition
        }
        if (curX > maxXPosition) {
            curX = maxXPosition
        }
        if (isSlidingLeftThumb && (curX > (rightThumbPosition[0] - thumbSeparationDistance))) {
            curX = rightThumbPosition[0] - thumbSeparationDistance
        } else if (isSlidingRightThumb && (curX < (leftThumbPosition[0] + thumbSeparationDistance))) {
            curX = leftThumbPosition[0] + thumbSeparationDistance
        }
        if (isSlidingLeftThumb) {
            leftThumbPosition[0] = curX
        } else if (isSlidingRightThumb) {
            rightThumbPosition[0] = curX
        }
    }

    /**
     * Any press that misses both thumbs returns false on ACTION_DOWN, so the framework sends this
     * view no further events of that gesture. ACTION_UP clears both flags before the check, so it
     * returns false and sends no final callback. While the right thumb is sliding, the else branch
     * reports onRightThumbMoved.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        val x = event.x
        if (event.action == MotionEvent.ACTION_DOWN) {
            startThumbDrag(x , event)
        }
        if (event.action == MotionEvent.ACTION_MOVE) {
            dragThumb(x)
        }
        if (event.action == MotionEvent.ACTION_UP) {
            isSlidingLeftThumb = false
            isSlidingRightThumb = false
        }
        if (!isSlidingLeftThumb && !isSlidingRightThumb) {
            return false
        }
        invalidate()

        sliderInterface?.let {
            if(isSlidingLeftThumb) it.onLeftThumbMoved(leftThumbPosition)
            else it.onRightThumbMoved(rightThumbPosition)
        }
        return true
    }

    /**
     * The direction comes from vertical motion: an exit y above the entry y moves the thumb right
     * by one increment, and otherwise it moves left. The result is clamped to the range and then
     * kept at least thumbSeparationDistance left of the right thumb.
     */
    private fun moveLeftThumb(event: MotionEvent, increment : Float) {
        var translation = if (event.y < startSwipeTouchY) leftThumbPosition[0] + increment else leftThumbPosition[0] - increment
        if (translation < minXPosition) {
            translation = minXPosition
        }
        if (translation > maxXPosition) {
            translation = maxXPosition
        }
        if (translation > rightThumbPosition[0] - thumbSeparationDistance) {
            translation = rightThumbPosition[0] - thumbSeparationDistance
        }
        leftThumbPosition[0] = translation
        invalidate()
        sliderInterface?.onLeftThumbMoved(leftThumbPosition)
    }

    /**
     * This mirrors moveLeftThumb, except the thumb is kept at least thumbSeparationDistance right
     * of the left thumb.
     */
    private fun moveRightThumb(event: MotionEvent, increment : Float) {
        var translation = if (event.y < startSwipeTouchY) rightThumbPosition[0] + increment else rightThumbPosition[0] - increment
        if (translation < minXPosition) {
            translation = minXPosition
        }
        if (translation > maxXPosition) {
            translation = maxXPosition
        }
        if (translation < leftThumbPosition[0] + thumbSeparationDistance) {
            translation = leftThumbPosition[0] + thumbSeparationDistance
        }

        rightThumbPosition[0] = translation
        invalidate()
        sliderInterface?.onRightThumbMoved(rightThumbPosition)
    }

    /**
     * A step is applied only if a hover move passed the threshold. More than one pointer moves the
     * right thumb; otherwise the left thumb moves. Example: min 20, max 980 and 4 increments give
     * a 240 px step. isHoverSwiping is cleared either way.
     */
    private fun endHoverSwipe(event: MotionEvent) {
        if (isCurrentlySwiping) {
            var increment = (maxXPosition - minXPosition) / initialMaxIncrements
            if (event.pointerCount > 1) {
                moveRightThumb(event, increment)
            }
            else {
                moveLeftThumb(event, increment)
            }
            isCurrentlySwiping = false
        }
        isHoverSwiping = false
    }

    /**
     * ACTION_HOVER_ENTER records the start y. Moves are measured against that entry y, not the
     * previous event, and count as a swipe once they exceed 5 px. ACTION_HOVER_EXIT applies at
     * most one step per hover. The event is always passed to super, so normal hover handling still
     * runs.
     */
    override fun dispatchHoverEvent(event: MotionEvent): Boolean {
        when(event.actionMasked){
            MotionEvent.ACTION_HOVER_ENTER-> {
                isHoverSwiping = true
                startSwipeTouchY = event.y
            }
            MotionEvent.ACTION_HOVER_MOVE-> {
                val deltaY = abs(event.y - startSwipeTouchY)
                if (deltaY > minSwipeYDelta) {
                    isCurrentlySwiping = true
                }
            }
            MotionEvent.ACTION_HOVER_EXIT-> {
                endHoverSwipe(event)
            }

        }
        return super.dispatchHoverEvent(event)
    }

    /**
     * The full gradient is drawn first. Solid sliderBackgroundColor rectangles then cover the
     * gutter from its left edge to the left thumb's x and from the right thumb's x to its right
     * edge, so the gradient shows only between the thumbs. New drawables are created on every
     * draw.
     */
    private fun drawGutters(canvas: Canvas) {
        var graphicDrawable: GradientDrawable = GradientDrawable()
        graphicDrawable.setShape(GradientDrawable.RECTANGLE)
        graphicDrawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
        graphicDrawable.cornerRadius = gutterCornerRadius
        graphicDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        graphicDrawable.setBounds(gutterDimensions[0], gutterDimensions[1], gutterDimensions[2], gutterDimensions[3])
        graphicDrawable.colors = intArrayOf(leftColor, rightColor)
        graphicDrawable.draw(canvas)

        graphicDrawable= GradientDrawable()
        graphicDrawable.setShape(GradientDrawable.RECTANGLE)
        graphicDrawable.cornerRadius = gutterCornerRadius
        graphicDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        graphicDrawable.setBounds(gutterDimensions[0], gutterDimensions[1], leftThumbPosition[0].toInt(), gutterDimensions[3])
        graphicDrawable.colors = intArrayOf(sliderBackgroundColor, sliderBackgroundColor)
        graphicDrawable.draw(canvas)

        graphicDrawable= GradientDrawable()
        graphicDrawable.setShape(GradientDrawable.RECTANGLE)
        graphicDrawable.cornerRadius = gutterCornerRadius
        graphicDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        graphicDrawable.setBounds(rightThumbPosition[0].toInt(), gutterDimensions[1], gutterDimensions[2], gutterDimensions[3])
        graphicDrawable.colors = intArrayOf(sliderBackgroundColor, sliderBackgroundColor)
        graphicDrawable.draw(canvas)
    }

    /**
     * Each thumb is drawn as a white fill and then a stroked ring in its side's color at the same
     * radius. The Paint stroke straddles the circle's edge, so half of thumbStroke extends outside
     * thumbRadius.
     */
    private fun drawThumbs(canvas: Canvas) {
        val paint = Paint()
        paint.style = Paint.Style.FILL
        paint.color = Color.WHITE
        canvas.drawCircle(leftThumbPosition[0], leftThumbPosition[1], thumbRadius, paint)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = thumbStroke
        paint.color = leftColor
        canvas.drawCircle(leftThumbPosition[0], leftThumbPosition[1], thumbRadius, paint)
        paint.style = Paint.Style.FILL
        paint.color = Color.WHITE
        canvas.drawCircle(rightThumbPosition[0], rightThumbPosition[1], thumbRadius, paint)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = thumbStroke
        paint.color = rightColor
        canvas.drawCircle(rightThumbPosition[0], rightThumbPosition[1], thumbRadius, paint)
    }

    companion object
}
