/*
 * Loads an optional image into a Lottie view through ImageLoader and makes the view visible, or
 * skips loading and applies defaultVisibility when the definition is null.
 */
@file:JvmName("TemplateViewHolderVerticalModuleDashboardCardKt")

package com.evtetec.wdpro.support.dashboard.recommender

import android.content.Context
import app.media.ImageLoader
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.evtetec.wdpro.support.dashboard.ImageDefinition

fun loadImage(
    context: Context,
    view: LottieAnimationView,
    imageDefinition: ImageDefinition?,
    placeHolder: Int? = null,
    defaultVisibility: Int = View.GONE,
    fitCenterCropRight: Boolean = false,
    forceLottieLoop: Boolean = false
) {
    if (imageDefinition != null) {
        view.visibility = View.VISIBLE
        ImageLoader.loadImage(context, view, imageDefinition, placeHolder, fitCenterCropRight = fitCenterCropRight)
        // An animation plays over and over instead of once.
        if (forceLottieLoop) {
            view.repeatCount = LottieDrawable.INFINITE
        }
    } else {
        // Only the visibility changes here and the view keeps what it last displayed. The
        // visibility is GONE unless the caller passes another value.
        view.visibility = defaultVisibility
    }
}
