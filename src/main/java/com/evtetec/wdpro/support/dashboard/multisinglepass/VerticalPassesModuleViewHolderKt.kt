/*
 * Loads an optional ImageDefinition into a Lottie view. With a definition, the view is made
 * visible and passed to ImageLoader with the placeholder and crop flag. Without one, it takes
 * defaultVisibility, which is GONE unless the caller sets it.
 */
@file:JvmName("VerticalPassesModuleViewHolderKt")

package com.evtetec.wdpro.support.dashboard.multisinglepass

import android.content.Context
import android.view.View

import app.media.ImageLoader

import com.airbnb.lottie.LottieAnimationView
import com.evtetec.wdpro.support.dashboard.ImageDefinition

/**
 * Load as LottieImage
 */
fun loadImage(
    context: Context,
    view: LottieAnimationView,
    imageDefinition: ImageDefinition?,
    placeHolder: Int? = null,
    defaultVisibility: Int = View.GONE,
    fitCenterCropRight: Boolean = false
) {
    imageDefinition?.let {
        view.visibility = View.VISIBLE
        ImageLoader.loadImage(context, view, it, placeHolder, fitCenterCropRight = fitCenterCropRight)
    } ?: run {
        view.visibility = defaultVisibility
    }
}
