/*
 * A constraint-layout view that inflates a notice bar binding into itself and fills it from a
 * display model each time bind is called. bind styles the container, title, description, show
 * toggle, icon and icon container in turn. Each resource lookup runs inside runCatching, so a
 * lookup that throws falls back to a fixed resource. The toggle's label and accessibility text
 * switch on the model's isDescriptionVisible flag. A tap only reports the model's id to the
 * caller's callback: the view keeps no expanded state of its own, so the caller must bind an
 * updated model to change what is shown.
 */
package com.evtetec.commerce.hkdlcommercelib.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.bumptech.glide.Glide
import com.evtetec.hkdluilib.R
import com.evtetec.hkdluilib.databinding.ViewNoticeBarBinding

import app.di2.ColorIds as Colors
import app.di2.DimenIds as Dimens
import app.di2.DrawableIds as Drawables
import app.di2.FontIds as Fonts

class NoticeBar2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this view
     * at construction and are reused by every bind.
     */
    private val binding: ViewNoticeBarBinding = ViewNoticeBarBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    // Each style resource from the model falls back to a default when it cannot be resolved.
    fun bind(displayModel: NoticeBarDisplayModel2, onClickShowText: (String) -> Unit) {
        binding.container.apply {
            contentDescription = displayModel.containerContentDescriptionValue
            // The background is set only when the model gives a color; a null leaves any
            // background from an earlier bind in place.
            displayModel.backgroundColorRes?.let {
                kotlin.runCatching {
                    ContextCompat.getColor(context, it)
                }.getOrElse {
                    ContextCompat.getColor(context, Colors.white)
                }.let {
                    setBackgroundColor(it)
                }
            }
        }

        binding.title.apply {
            contentDescription = displayModel.titleContentDescriptionValue
            // A blank title, such as "" or only spaces, hides the title and skips setting its text
            // and styling.
            visibility = if (displayModel.title.isNotBlank()) {
                View.VISIBLE
            } else {
                View.GONE
            }

            if (displayModel.title.isNotBlank()) {
                text = displayModel.title
                runCatching {
                    resources.getDimension(displayModel.titleFontSizeRes)
                }.getOrElse {
                    resources.getDimension(Dimens.font_size_16)
                }.let {
                    // getDimension already returns pixels, so the size is applied in px to avoid
                    // scaling it a second time.
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
                }
                runCatching {
                    ContextCompat.getColor(context, displayModel.titleFontColorRes)
                }.getOrElse {
                    ContextCompat.getColor(context, Colors.hyperion_slate_900)
                }.let {
                    setTextColor(it)
                }
                runCatching {
                    ResourcesCompat.getFont(context, displayModel.titleFontTypeRes)
                }.getOrElse {
                    // The fallback typeface differs by element: medium for the title, light for
                    // the description and heavy for the toggle.
                    ResourcesCompat.getFont(context, Fonts.twdc_font_medium)
                }.let {
                    typeface = it
                }
            }
        }

        binding.description.apply {
            // With a null description this view is not touched at all, not even its visibility, so
            // it keeps whatever state it had. A non-null description, even a blank one, is shown
            // only when isDescriptionVisible is true.
            if (displayModel.description != null) {
                contentDescription = displayModel.descriptionContentDescriptionValue
                visibility = if (displayModel.isDescriptionVisible) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                text = displayModel.description
                runCatching {
                    resources.getDimension(displayModel.descriptionFontSizeRes)
                }.getOrElse {
                    resources.getDimension(Dimens.font_size_16)
                }.let {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
                }
                runCatching {
                    ResourcesCompat.getFont(context, displayModel.descriptionFontTypeRes)
                }.getOrElse {
                    ResourcesCompat.getFont(context, Fonts.twdc_font_light)
                }.let {
                    typeface = it
                }
                runCatching {
                    ContextCompat.getColor(context, displayModel.descriptionFontColorRes)
                }.getOrElse {
                    ContextCompat.getColor(context, Colors.hyperion_slate_900)
                }.let {
                    setTextColor(it)
                }
            }
        }

        binding.show.apply {
            // The toggle shows only with a non-blank description and both labels. For example,
            // description "x" with showMoreText set and showLessText null gives GONE.
            visibility = if (!displayModel.description.isNullOrBlank()
                && displayModel.showMoreText != null && displayModel.showLessText != null
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Text, styling and the click listener are set whenever showMoreText exists, even if
            // the toggle was just hidden above. When isDescriptionVisible is true, the less label
            // and its content description are used.
            displayModel.showMoreText?.let {
                contentDescription = if (displayModel.isDescriptionVisible) {
                    displayModel.showLessContentDescriptionValue
                } else {
                    displayModel.showMoreContentDescriptionValue
                }
                text = if (displayModel.isDescriptionVisible) {
                    displayModel.showLessText
                } else {
                    displayModel.showMoreText
                }
                runCatching {
                    resources.getDimension(displayModel.showTextFontSizeRes)
                }.getOrElse {
                    resources.getDimension(Dimens.font_size_16)
                }.let {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
                }
                runCatching {
                    ResourcesCompat.getFont(context, displayModel.showTextFontTypeRes)
                }.getOrElse {
                    ResourcesCompat.getFont(context, Fonts.twdc_font_heavy)
                }.let {
                    typeface = it
                }
                runCatching {
                    ContextCompat.getColor(context, displayModel.showTextFontColorRes)
                }.getOrElse {
                    ContextCompat.getColor(context, Colors.hyperion_blue_700)
                }.let {
                    setTextColor(it)
                }
                // Only the model id is passed up; expanding or collapsing takes effect when the
                // caller binds a new model.
                setOnClickListener {
                    onClickShowText.invoke(displayModel.id)
                }
            }
        }

        binding.icon.apply {
            visibility = if (displayModel.icon == null) {
                View.GONE
            } else {
                View.VISIBLE
            }
            displayModel.icon?.let {
                // Glide loads the model's icon into the image view and shows the placeholder
                // drawable while the load is pending.
                Glide.with(this)
                    .load(it)
                    .placeholder(Drawables.mtrl_ic_cancel)
                    .into(binding.icon)
            }
        }

        binding.iconContainer.apply {
            // A given color tints the rounded drawable. If the drawable or color lookup throws, a
            // freshly loaded untinted drawable is used instead, and a null drawable leaves the
            // background unchanged.
            if (displayModel.iconBackgroundColorRes != null) {
                kotlin.runCatching {
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.rounded_corner_12dp,
                        null
                    )?.apply {
                        setTint(
                            ResourcesCompat.getColor(
                                resources,
                                displayModel.iconBackgroundColorRes,
                                null
                            )
                        )
                    }
                }.getOrElse {
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.rounded_corner_12dp,
                        null
                    )
                }.let {
                    it?.let {
                        background = it
                    }
                }
            }
            // The content description is assigned on every bind, whether or not a background color
            // was given.
            contentDescription =
                displayModel.iconContentDescriptionValue
        }
    }
}
