/*
 * Builds one MADefaultAssetTypeRendererFactory whose crash reporting goes nowhere: a local
 * CrashHelper with empty methods is handed to the drawable factory provider, the peptasia loader
 * and the renderer factory. Properties initialize top to bottom, so the helper must stay above the
 * fields that use it, and imageLoader must stay above rendererFactory.
 */
package com.evtetec.ma.support.ma_loader

import android.content.Context
import androidx.core.content.ContextCompat
import com.evtetec.wdpro.ma.support.assets.view.factory.MADefaultAssetTypeRendererFactory
import com.evtetec.wdpro.ma.support.core.graphics.MACrossFadeAnimator
import com.evtetec.wdpro.ma.support.images.MADefaultImageLoader
import com.evtetec.wdpro.ma.support.images.MAImageLoader
import com.evtetec.wdpro.ma.support.images.drawable.spec.factory.MADrawableFactoryProvider
import com.evtetec.wdpro.ma.support.images.peptasia.MAFontDrawableCropStrategyFactory
import com.evtetec.wdpro.ma.support.images.peptasia.MAImagePeptasiaLoader
import com.evtetec.wdpro.ma.support.images.resource.MAResourceLoader
import com.evtetec.wdpro.ma.support.images.url.MAImageUrlLoader
import com.evtetec.wdpro.ma.support.ma_loader.R
import annotations.DeprecatedApi
import app.tracking.CrashHelper

/**
 * Helper class that builds an MADefaultAssetTypeRendererFactory backed by a no-op crash helper.
 */
class RendererFactoryProvider(context: Context) {

    /**
     * Every method discards its input, and recordCustomEvent always reports false.
     */
    private val dummyCrashHelper = object: CrashHelper {
        @DeprecatedApi
        override fun logHandledException(e: Throwable) {}

        override fun init() {}

        // Has no override, so it cannot be reached through the CrashHelper type.
        fun shutDown() {}

        override fun sendBreadcrumb(s: String) {}

        override fun recordCustomEvent(
            eventType: String,
            eventName: String,
            eventAttributes: Map<String, Any>
        ) = false
    }

    private val drawableFactoryProvider = MADrawableFactoryProvider(dummyCrashHelper, mutableMapOf())
    private val imageLoader: MAImageLoader = MADefaultImageLoader(
        MAImageUrlLoader(drawableFactoryProvider),
        MAResourceLoader(),
        MAImagePeptasiaLoader(
            dummyCrashHelper,
            ContextCompat.getColor(context, R.color.disney_blue),
            MAFontDrawableCropStrategyFactory()
        )
    )

    /**
     * Each provider instance builds its own factory and loaders.
     */
    val rendererFactory = MADefaultAssetTypeRendererFactory(
        imageLoader = imageLoader,
        crashHelper = dummyCrashHelper,
        crossFadeAnimator = MACrossFadeAnimator()
    )
}
