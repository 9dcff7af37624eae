/*
 * A notice banner with an optional icon, title and description, plus a show-more/show-less button
 * that collapses and expands the description. bind styles each child from the display model and
 * wraps every resource lookup in runCatching, so an invalid id falls back to a fixed default font
 * size, font or color. The only state kept between calls is isDescriptionShown. bind resets it,
 * and the button's click listener flips it together with the button text and the description's
 * visibility. The icon is loaded through Glide, and its container gets a tinted rounded
 * background.
 */
package com.evtetec.hkdluilib.view.noticebar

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
import app.di2.ColorIds
import app.di2.DimenIds
import app.di2.DrawableIds
import app.di2.FontIds

class NoticeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {

    private val binding = ViewNoticeBarBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Changed by the show button's click; bind resets it to collapsed.
     */
    private var isDescriptionShown = false
    fun bind(
        displayModel: NoticeBarDisplayModel
    ) {
        // Resetting here matches the initial state set below, where the description starts hidden
        // whenever both toggle texts are present.
        isDescriptionShown = false
        binding.container.apply {
            contentDescription = displayModel.containerContentDescriptionValue
            // With a null backgroundColorRes the existing background is left untouched; a color id
            // that cannot be resolved paints white.
            displayModel.backgroundColorRes?.let {
                setBackgroundColor(
                    runCatching {
                        ContextCompat.getColor(
                            context,
                            displayModel.backgroundColorRes
                        )
                    }.getOrElse {
                        ContextCompat.getColor(context, ColorIds.white)
                    }
                )
            }
        }
        binding.title.apply {
            contentDescription = displayModel.titleContentDescriptionValue

            visibility = if (displayModel.title != null) View.VISIBLE else View.GONE
            displayModel.title?.let {
                text = displayModel.title
                // getDimension returns pixels, so COMPLEX_UNIT_PX keeps the size from being scaled
                // a second time.
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    runCatching {
                        resources.getDimension(displayModel.titleFontSizeRes)
                    }.getOrElse {
                        resources.getDimension(
                            DimenIds.font_size_16
                        )
                    }
                )
                setTextColor(
                    runCatching {
                        ContextCompat.getColor(
                            context,
                            displayModel.titleFontColorRes
                        )
                    }.getOrElse {
                        ContextCompat.getColor(context, ColorIds.hyperion_slate_900)
                    }
                )
                // ResourcesCompat.getFont throws for an unknown id, which is what sends this to
                // the fallback font.
                typeface = runCatching {
                    ResourcesCompat.getFont(context, displayModel.titleFontTypeRes)
                }.getOrElse {
                    ResourcesCompat.getFont(
                        context, FontIds.twdc_font_medium
                    )
                }
            }
        }

        binding.description.apply {
            // When description is null this whole block is skipped, so the view's text, style and
            // visibility stay as they were.
            displayModel.description?.let {
                contentDescription = displayModel.descriptionContentDescriptionValue

                // The description is visible from the start only when the toggle is incomplete and
                // there is text. For example, showMoreText "More", showLessText null and
                // description "Hi" give VISIBLE, while both toggle texts set give GONE until the
                // button is tapped.
                visibility = if ((displayModel.showLessText.isNullOrBlank() ||
                    displayModel.showMoreText.isNullOrBlank()) &&
                    !displayModel.description.isNullOrBlank()
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                text = displayModel.description
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    runCatching {
                        resources.getDimension(displayModel.descriptionFontSizeRes)
                    }.getOrElse {
                        resources.getDimension(
                            DimenIds.font_size_16
                        )
                    }
                )
                typeface = runCatching {
                    ResourcesCompat.getFont(context, displayModel.descriptionFontTypeRes)
                }.getOrElse {
                    ResourcesCompat.getFont(
                        context, FontIds.twdc_font_light
                    )
                }
                setTextColor(
                    runCatching {
                        ContextCompat.getColor(
                            context,
                            displayModel.descriptionFontColorRes
                        )
                    }.getOrElse {
                        ContextCompat.getColor(context, ColorIds.hyperion_slate_900)
                    }
                )
            }
        }
        binding.show.apply {
            // The button appears only when description and both toggle texts are non-null.
            visibility = if (displayModel.description != null &&
                displayModel.showMoreText != null &&
                displayModel.showLessText != null
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // Styling and the click listener are installed only when showMoreText is non-null.
            displayModel.showMoreText?.let {
                contentDescription = displayModel.showMoreContentDescriptionValue

                text = displayModel.showMoreText
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    runCatching {
                        resources.getDimension(displayModel.showTextFontSizeRes)
                    }.getOrElse {
                        resources.getDimension(
                            DimenIds.font_size_16
                        )
                    }
                )
                typeface = runCatching {
                    ResourcesCompat.getFont(context, displayModel.showTextFontTypeRes)
                }.getOrElse {
                    ResourcesCompat.getFont(
                        context, FontIds.twdc_font_heavy
                    )
                }
                setTextColor(
                    runCatching {
                        ContextCompat.getColor(
                            context,
                            displayModel.showTextFontColorRes
                        )
                    }.getOrElse {
                        ContextCompat.getColor(context, ColorIds.hyperion_blue_700)
                    }
                )

                setOnClickListener {
                    if (displayModel.description == null) {
                        return@setOnClickListener
                    }
                    // On the first tap false becomes true: the button shows showLessText with its
                    // content description, and the description turns VISIBLE. A second tap
                    // restores showMoreText and GONE.
                    isDescriptionShown = !isDescriptionShown
                    text = if (isDescriptionShown) {
                        contentDescription = displayModel.showLessContentDescriptionValue
                        displayModel.showLessText
                    } else {
                        contentDescription = displayModel.showMoreContentDescriptionValue
                        displayModel.showMoreText
                    }

                    binding.description.visibility = if (isDescriptionShown) View.VISIBLE else View.GONE
                }
            }
        }

        binding.icon.apply {
            visibility = if (displayModel.icon != null) View.VISIBLE else View.GONE

            displayModel.icon?.let {
                // Glide.with(this) ties the request to this view's lifecycle, and the placeholder
                // drawable is shown until the load completes.
                Glide.with(this)
                    .load(it)
                    .placeholder(DrawableIds.mtrl_ic_cancel)
                    .into(binding.icon)
            }
        }

        binding.iconContainer.apply {
            displayModel.iconBackgroundColorRes?.let {
                // If the tint color cannot be resolved, runCatching falls back to the same rounded
                // drawable without a tint. With a null iconBackgroundColorRes the background is
                // not touched.
                runCatching {
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.rounded_corner_12dp,
                        null
                    )?.apply {
                        setTint(
                            ResourcesCompat.getColor(resources, displayModel.iconBackgroundColorRes, null)
                        )
                    }
                }.getOrElse {
                    ResourcesCompat.getDrawable(resources, R.drawable.rounded_corner_12dp, null)
                }?.let { drawable ->
                    background = drawable
                }
            }
        }
    }
}
