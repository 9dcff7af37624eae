/*
 * Puts a font-icon drawable on an ImageView: load resolves the asset's color with the view's
 * context, turns the crop setting into a font crop strategy through the injected factory, and
 * builds an MAFontDrawable from the asset's text and size. Color resolution never fails outward,
 * since a missing or failed color falls back to the injected default.
 */
package com.evtetec.wdpro.ma.support.images.peptasia

import android.content.Context
import android.widget.ImageView

import app.tracking.CrashHelper

import com.evtetec.wdpro.ma.support.core.graphics.MAColorType
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.ma.support.images.MAImageAssetType
import com.evtetec.wdpro.ma.support.images.MAImageCropStrategy
import com.evtetec.wdpro.ma.support.images.drawable.MAFontDrawable
import com.evtetec.wdpro.ma.support.images.peptasia.di.DefaultPeptasiaIconColor

import javax.inject.Inject

class MAImagePeptasiaLoader @Inject constructor(
    private val crashHelper: CrashHelper,
    @DefaultPeptasiaIconColor
    private val defaultColor: Int,
    private val fontCropStrategyFactory: MAFontDrawableCropStrategyFactory
) {

    fun load(
        imageAssetType: MAImageAssetType.MAPeptasiaIcon,
        imageView: ImageView,
        cropStrategy: MAImageCropStrategy
    ) {
        val colorType = imageAssetType.colorType
        val context = imageView.context
        val color = getIntColorFromColorType(colorType, context)

        val peptasiaText = imageAssetType.peptasiaText
        val size = imageAssetType.size

        val fontCropStrategy = fontCropStrategyFactory.createFontDrawableCropStrategy(cropStrategy)
        imageView.setImageDrawable(
            MAFontDrawable(
                context = context,
                text = peptasiaText,
                sizeInDp = size,
                color = color,
                cropStrategy = fontCropStrategy
            )
        )
    }

    private fun getIntColorFromColorType(colorType: MAColorType?, context: Context): Int {
        // colorType is nullable, so a null type gives a null result, which the null branch below
        // handles.
        val colorAsResult = colorType?.toColorInt(context)
        return when (colorAsResult) {
            is Result.Failure -> {
                // The failure is recorded as handled, and the icon still renders in the default
                // color instead of aborting the load.
                crashHelper.recordHandledException(colorAsResult.exception)
                defaultColor
            }

            is Result.Success -> colorAsResult.data
            null -> defaultColor
        }
    }
}
