/*
 * A tab item layout that holds one TextView, created in code and pinned to the top and both sides
 * at a fixed height. Measuring ignores the parent's specs and reports `itemWidth` by the tab item
 * height, so the owner must set `itemWidth` before layout. Selecting swaps the text appearance
 * style but restores the prior text colors. `drawTabStrip` draws a caller-supplied drawable at
 * caller-supplied bounds.
 */
package app.ui.tabs

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.TextViewCompat
import app.di2.DimenIds
import app.di2.StyleIds

class HyperionTabItemView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : ConstraintLayout(context, attrs, defStyleAttr) {
    internal val textView: TextView
    private val tabItemHeight = resources.getDimensionPixelSize(DimenIds.hyperion_tab_item_height)
    /**
     * Defaults to 0, so the view measures zero wide until the owner assigns a width.
     */
    internal var itemWidth = 0

    init {
        textView = TextView(context).apply {
            // A generated id is needed so the ConstraintSet below can address this child.
            id = generateViewId()
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            setPadding(0, 0, 0, resources.getDimensionPixelSize(DimenIds.hyperion_tab_item_bottom_padding))
            TextViewCompat.setLineHeight(this, context.resources.getDimensionPixelSize(DimenIds.hyperion_tab_item_text_line_height))
        }

        // ViewGroups skip their own drawing by default; this turns drawing back on for this view.
        setWillNotDraw(false)
        addView(textView)
        setupTextViewConstraints()
        // Replaces any layout params with full-width, wrap-height params whose bottom margin
        // equals the tab strip height.
        layoutParams = MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            bottomMargin = resources.getDimensionPixelSize(DimenIds.hyperion_tab_strip_height)
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private fun setupTextViewConstraints() {
        ConstraintSet().apply {
            // Cloning must follow `addView`, so the set already includes the new TextView before
            // connections are added.
            clone(this@HyperionTabItemView)
            // Target id 0 is ConstraintSet.PARENT_ID, so each edge connects to this layout itself.
            connect(textView.id, ConstraintSet.TOP, 0, ConstraintSet.TOP)
            connect(textView.id, ConstraintSet.LEFT, 0, ConstraintSet.LEFT)
            connect(textView.id, ConstraintSet.RIGHT, 0, ConstraintSet.RIGHT)
            // With both left and right connected, MATCH_CONSTRAINT stretches the text across the
            // full item width.
            constrainWidth(textView.id, ConstraintSet.MATCH_CONSTRAINT)
            constrainHeight(textView.id, resources.getDimensionPixelSize(DimenIds.hyperion_tab_item_height))
            applyTo(this@HyperionTabItemView)
        }
    }

    fun drawTabStrip(canvas: Canvas, tabStripDrawable: Drawable, left: Int, top: Int, right: Int, bottom: Int) {
        tabStripDrawable.setBounds(left, top, right, bottom)
        tabStripDrawable.draw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The `super` call still measures the children; only this view's own size is overridden.
        setMeasuredDimension(itemWidth, tabItemHeight)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // `setTextAppearance` can replace the text colors from the style, so they are saved first
        // and restored afterwards.
        val textColors = textView.getTextColors()
        textView.setTextAppearance(if (selected) StyleIds.HyperionTabItem_Selected else StyleIds.HyperionTabItem_Unselected)
        textView.setTextColor(textColors)
    }
}
