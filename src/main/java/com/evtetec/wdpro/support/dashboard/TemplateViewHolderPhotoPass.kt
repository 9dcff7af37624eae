/*
 * Extends the showcase card binding for PhotoPass cards with a message badge and an optional
 * cropping image load. bind runs the full showcase binding first and then updates the badge.
 * loadImage replaces the hook that the showcase setImage calls for plain image views, so PhotoPass
 * images can be cropped.
 */
package com.evtetec.wdpro.support.dashboard

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.media.ImageLoader
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import android.view.View

/**
 * Handles binding of PhotoPass cards, including their message badge.
 */
class TemplateViewHolderPhotoPass(
    itemView: View,
    actionHandler: ActionHandler,
    private val photopassCropper: Transformation? // Picasso transformation to crop PhotoPass images
) : TemplateViewHolderShowcase<PhotoPassCardItem>(itemView, actionHandler) {
    override fun bind(cardViewItem: CardViewItem<PhotoPassCardItem>) {
        super.bind(cardViewItem)

        cardViewItem.cardItem.badge?.apply {
            setBadgeText(messageCount, messageTitle, shouldAnimateBadge)
            // The flag lives in the companion, so every PhotoPass holder shares it: only the first
            // bind that has a badge animates it, and later binds show the badge without the slide.
            shouldAnimateBadge = false
        }
    }

    override fun loadImage(
        context: Context,
        imageUrl: String,
        imgvw: ImageView,
        placeholder: Int?,
        peptasiaDrawable: Drawable?
    ) {
        // With a cropper, Picasso loads and crops the image, then resizes it to the screen width.
        // A height of 0 keeps the aspect ratio, and onlyScaleDown never enlarges smaller images.
        // Without a cropper, the shared ImageLoader path is used instead.
        photopassCropper?.let {
            val requestCreator = Picasso.get().load(imageUrl).transform(it)
            placeholder?.let(requestCreator::placeholder)
            requestCreator
                .resize(context.resources.displayMetrics.widthPixels, 0)
                .onlyScaleDown().into(imgvw)
        }
            ?: ImageLoader.loadPicassoImage(context, imageUrl, imgvw, placeholder, peptasiaDrawable)
    }

    companion object {
        // avoid the animation replaying whenever view is rebound
        private var shouldAnimateBadge = true
    }
}
