package com.evtetec.wdpro.ma.support.images

/**
 * Specifies the strategies that can be used to transform the image that will be displayed
 *
 * NONE: The image will be displayed as it is.
 * CIRCULAR: The image will be displayed using a circular crop.
 * CENTER: The image will be displayed using aspect fill & a center crop.
 * CENTER_CIRCULAR: The image will be displayed using a circular crop and aspect fill & a center crop.
 *
 */
enum class MAImageCropStrategy {
    /**
     * CENTER_CIRCULAR is its own constant, so a loader has to handle it separately from CENTER and
     * CIRCULAR.
     */
    NONE, CIRCULAR, CENTER, CENTER_CIRCULAR
}
