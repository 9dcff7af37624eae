/*
 * Shows a tinted font-glyph add icon and enlarges the area that reacts to touches. Vertical
 * padding grows the view itself, and each size change widens the parent's hit rectangle sideways
 * through a TouchDelegate on the grandparent. Click listeners are moved to the parent, so the
 * parent receives both the enlarged touches and the clicks.
 */
package com.evtetec.wdpro.mmdp.manage.custom

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.util.AttributeSet
import android.view.TouchDelegate
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.evtetec.wdpro.mmdp.R
import com.evtetec.wdpro.mmdp.common.ext.setOnDebouncedClickListener
import ui.icon.IconDrawable
import kotlin.math.roundToInt

/**
 * AddPassesIconView is a custom icon view, that contains increased touch area of the Add icon.
 */
class AddPassesIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatImageView(context, attrs, defStyleAttr) {


    /**
     * Pixel amount, rounded from the dimension and reused as vertical padding and as horizontal
     * hit-area growth.
     */
    private val areaIncrease = context.resources.getDimension(
        R.dimen.mmdp_manage_passes_add_passes_hit_area_increase
    ).roundToInt()

    private val hitRect: Rect = Rect()
    private val increaseTouchArea: Rect = Rect()

    init {
        val color = ContextCompat.getColor(context, R.color.primary_button_default_bkg)
        val iconDrawable =
            IconDrawable(
                context,
                R.font.peptasia,
                R.string.mmdp_manage_passes_add_icon,
                resources.getInteger(R.integer.mmdp_add_passes_icon_size).toFloat()
            )
        iconDrawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)

        setImageDrawable(iconDrawable)
        setPadding(paddingLeft, areaIncrease, paddingRight, areaIncrease)
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        (parent as View).run {
            getHitRect(hitRect)
            increaseTouchArea[hitRect.left - areaIncrease, hitRect.top, hitRect.right + areaIncrease] =
                hitRect.bottom
            (this.parent as View).touchDelegate = TouchDelegate(increaseTouchArea, this)
        }
    }


    override fun setOnClickListener(l: OnClickListener?) {
        // Posted because the parent may not be set yet when a listener is assigned.
        post {
            (parent as View).setOnDebouncedClickListener(l)
        }
    }

}
