/*
 * Shows a single image sized from dimension resources and loads it with Glide, center-cropped with
 * rounded corners. It can be filled from XML attributes at inflation or later through an
 * ImageCardDisplayModel. Both paths go through bind, which sizes the image before choosing what to
 * load.
 */
package com.evtetec.hkdluilib.view.imagecard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.evtetec.hkdluilib.R
import com.evtetec.hkdluilib.databinding.ViewImageCardBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.di2.ColorIds
import app.di2.DimenIds

internal class ImageCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: ViewImageCardBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = ViewImageCardBinding.inflate(inflater, this, true)

        context.theme.obtainStyledAttributes(
            attrs, R.styleable.ImageCardView, 0, 0
        ).apply {
            try {
                // The view binds from XML only when imageSrc is set; absent size attributes give
                // -1, which bind replaces with the default size.
                getDrawable(R.styleable.ImageCardView_imageSrc)?.let {
                    bind(
                        ImageCardDisplayModel(
                            drawable = it,
                            imageWidth = this@apply.getResourceId(R.styleable.ImageCardView_imageWidth, -1),
                            imageHeight = this@apply.getResourceId(R.styleable.ImageCardView_imageHeight, -1)
                        )
                    )
                }
            } finally {
                recycle()
            }
        }
    }

    fun bind(displayModel: ImageCardDisplayModel) {
        this.contentDescription = displayModel.contentDescriptionValue

        // If the id cannot be resolved, as with -1, the lookup throws and image_card_default_size
        // is used instead.
        val mImageWidth: Int = runCatching {
            resources.getDimensionPixelSize(displayModel.imageWidth)
        }.getOrElse {
            resources.getDimensionPixelSize(R.dimen.image_card_default_size)
        }

        val mImageHeight: Int = runCatching {
            resources.getDimensionPixelSize(displayModel.imageHeight)
        }.getOrElse {
            resources.getDimensionPixelSize(R.dimen.image_card_default_size)
        }


        binding.image.layoutParams = LinearLayout.LayoutParams(
            mImageWidth, mImageHeight
        )

        // A drawable is preferred over a url; with neither, the image keeps its new size but
        // nothing is loaded.
        val source: Any = displayModel.drawable ?: displayModel.url ?: return
        // The load is center-cropped, its corners are rounded by the pMid dimension, and
        // ColorIds.white shows until it finishes.
        Glide.with(this)
            .load(source)
            .transform(CenterCrop(), RoundedCorners(resources.getDimensionPixelSize(DimenIds.pMid)))
            .placeholder(ColorIds.white)
            .into(binding.image)
    }
}
