/*
 * A single row with a label on the start side, content text on the end side, and a divider between
 * them; the label is an optional image plus styled text. The constructor reads XML attributes into
 * a LabelContentDisplayModel and passes it to bind, the same entry point callers use, so XML and
 * code setup share one path. bind wires the container click and adjusts the label's horizontal
 * weight through a ConstraintSet. It then hands styling to the children's own bind methods and
 * sizes the divider.
 */
package com.evtetec.hkdluilib.view.labelcontent

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.evtetec.hkdluilib.R
import com.evtetec.hkdluilib.databinding.ViewLabelContentBinding
import com.evtetec.hkdluilib.view.imagestyletextlayout.ImageStyleTextLayoutDisplayModel
import com.evtetec.hkdluilib.view.styletextview.StyleTextViewDisplayModel
import app.di2.DimenIds

class LabelContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {
    private val binding = ViewLabelContentBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.LabelAndContentView,
            0,
            0
        ).apply {
            try {
                // Absent text attributes become empty strings, while a missing labelImage stays
                // null.
                val labelText = getString(R.styleable.LabelAndContentView_labelText) ?: ""
                val contentText = getString(R.styleable.LabelAndContentView_contentText) ?: ""
                val labelImage = getDrawable(R.styleable.LabelAndContentView_labelImage)

                // Every size, style and color attribute is kept as a resource id, with -1 when
                // absent. Only the divider size gets an explicit fallback in this class; the rest
                // are passed to the child views as they are.
                val labelFontSize = getResourceId(
                    R.styleable.LabelAndContentView_labelFontSize,
                    -1
                )
                val labelFontType = getResourceId(
                    R.styleable.LabelAndContentView_labelFontStyle,
                    -1
                )
                val labelFontColor = getResourceId(
                    R.styleable.LabelAndContentView_labelFontColor,
                    -1
                )
                val labelImageWidth = getResourceId(
                    R.styleable.LabelAndContentView_labelImageWidth,
                    -1
                )
                val labelImageHeight = getResourceId(
                    R.styleable.LabelAndContentView_labelImageHeight,
                    -1
                )

                val contentFontSize = getResourceId(
                    R.styleable.LabelAndContentView_contentFontSize,
                    -1
                )
                val contentFontType = getResourceId(
                    R.styleable.LabelAndContentView_contentFontStyle,
                    -1
                )
                val contentFontColor = getResourceId(
                    R.styleable.LabelAndContentView_contentFontColor,
                    -1
                )

                val dividerSize = getResourceId(
                    R.styleable.LabelAndContentView_dividerSize,
                    -1
                )
                // Properties not named here, such as onClickContainer and labelWidthFixRatio, take
                // the display model's default values when the view is built from XML.
                bind(
                    displayModel = LabelContentDisplayModel(
                        label = labelText,
                        labelFontSizeRes = labelFontSize,
                        labelFontStyleRes = labelFontType,
                        labelFontColorRes = labelFontColor,
                        labelImage = labelImage,
                        labelImageWidthRes = labelImageWidth,
                        labelImageHeightRes = labelImageHeight,
                        content = contentText,
                        contentFontSizeRes = contentFontSize,
                        contentFontStyleRes = contentFontType,
                        contentFontColorRes = contentFontColor,
                        dividerSizeRes = dividerSize
                    )
                )
            } finally {
                recycle()
            }
        }
    }

    fun bind(
        displayModel: LabelContentDisplayModel
    ) {
        // The listener is replaced on every bind. With a null onClickContainer a tap does nothing,
        // yet setOnClickListener still makes the container clickable.
        binding.container.setOnClickListener {
            displayModel.onClickContainer?.invoke()
        }

        binding.label.apply {
            contentDescription = displayModel.labelContentDescriptionValue

            // Cloning the container's current constraints before setting the weight keeps all
            // other constraints, and applyTo writes the result back. The weight only shares out
            // space when the label is part of a horizontal chain with match-constraint width.
            ConstraintSet().apply {
                clone(binding.container)
                // The label is addressed here by its layout id R.id.label rather than through the
                // binding, so that id must stay on the label view.
                setHorizontalWeight(
                    R.id.label,
                    displayModel.labelWidthFixRatio
                )
            }.applyTo(binding.container)

            bind(
                ImageStyleTextLayoutDisplayModel(
                    image = displayModel.labelImage,
                    text = displayModel.label,
                    textGravity = Gravity.START,
                    fontSizeRes = displayModel.labelFontSizeRes,
                    fontColorRes = displayModel.labelFontColorRes,
                    fontStyleRes = displayModel.labelFontStyleRes,
                    imageWidthRes = displayModel.labelImageWidthRes,
                    imageHeightRes = displayModel.labelImageHeightRes
                )
            )
        }
        binding.content.apply {
            contentDescription = displayModel.contentContentDescriptionValue

            bind(
                StyleTextViewDisplayModel(
                    text = displayModel.content,
                    fontSizeRes = displayModel.contentFontSizeRes,
                    fontColorRes = displayModel.contentFontColorRes,
                    fontStyleRes = displayModel.contentFontStyleRes,
                    gravity = Gravity.END
                )
            )
        }
        binding.divider.apply {
            layoutParams.apply {
                // The divider's width, not its height, comes from dividerSizeRes. An invalid id,
                // such as the -1 from XML, throws and falls back to margin_normal.
                width = runCatching {
                    resources.getDimensionPixelSize(displayModel.dividerSizeRes)
                }.getOrElse {
                    resources.getDimensionPixelSize(
                        DimenIds.margin_normal
                    )
                }
                // Inside this apply, layoutParams resolves to the divider's property. This line
                // therefore reassigns the divider's own params, which makes it request a new
                // layout with the changed width.
                layoutParams = layoutParams
            }
        }
    }
}
