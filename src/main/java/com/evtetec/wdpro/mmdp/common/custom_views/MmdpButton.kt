/*
 * A text view used as a button and configured in code. setMargins installs frame layout parameters
 * whose margins come from dimension resources, and setStyle applies the background and text colors
 * of a MmdpButtonStyle. The two calls are independent.
 */
package com.evtetec.wdpro.mmdp.common.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.evtetec.wdpro.ma.support.core.common.ViewMargins

class MmdpButton
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    // A null argument leaves the layout untouched. Otherwise the params are replaced with
    // full-width, wrap-content FrameLayout params, which drops any earlier size or margins.
    fun setMargins(viewMargins: ViewMargins?) {
        viewMargins?.let { viewMargins ->
            layoutParams =
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    // ViewMargins fields are dimension resource ids, resolved to pixels here.
                    setMargins(
                        resources.getDimensionPixelSize(viewMargins.leftMargin),
                        resources.getDimensionPixelSize(viewMargins.topMargin),
                        resources.getDimensionPixelSize(viewMargins.rightMargin),
                        resources.getDimensionPixelSize(viewMargins.bottomMargin)
                    )
                }
        }
    }

    fun setStyle(style: MmdpButtonStyle) {
        setBackgroundResource(style.backgroundResource)
        setTextColor(ContextCompat.getColorStateList(context, style.textColorStateListResource))
    }

}
