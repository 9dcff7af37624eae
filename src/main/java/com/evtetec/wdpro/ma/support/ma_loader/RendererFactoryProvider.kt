/*
 * Builds a single asset-type renderer factory from default parts, each given a crash helper that
 * discards whatever it receives. The drawable factory provider feeds the URL loader. The URL
 * loader, a resource loader and a Peptasia loader together form the image loader. That image
 * loader, the crash helper and a cross-fade animator then make up the renderer factory. Fields
 * initialize in declaration order, so each one must come after the fields it uses.
 */
package com.evtetec.wdpro.ma.support.ma_loader

import android.content.Context
import androidx.core.content.ContextCompat
import app.tracking.CrashHelper
import com.evtetec.wdpro.ma.support.assets.view.factory.MADefaultAssetTypeRendererFactory
import com.evtetec.wdpro.ma.support.core.graphics.MACrossFadeAnimator
import com.evtetec.wdpro.ma.support.images.MADefaultImageLoader
import com.evtetec.wdpro.ma.support.images.MAImageLoader
import com.evtetec.wdpro.ma.support.images.drawable.spec.factory.MADrawableFactoryProvider
import com.evtetec.wdpro.ma.support.images.peptasia.MAFontDrawableCropStrategyFactory
import com.evtetec.wdpro.ma.support.images.peptasia.MAImagePeptasiaLoader
import com.evtetec.wdpro.ma.support.images.resource.MAResourceLoader
import com.evtetec.wdpro.ma.support.images.url.MAImageUrlLoader
import app.tracking.ActivityTracking

/**
 * Holds instance of the default renderer for MAAssetTypes
 * @param context the context of the app
 */
class RendererFactoryProvider(context: Context) {
  // Crash helper that ignores everything reported to it
  private val dummyCrashHelper = object : CrashHelper() {
    @ActivityTracking
    override fun logHandledException(exception: Throwable) {}
    override fun recordCustomEvent(
      eventType: String,
      eventName: String?,
      eventAttributes: Map<String, *>?
    ): Boolean {
      // Reports to callers that no custom event was recorded.
      return false
    }

    fun sendBreadcrumb(crumb: String?) {}
    fun shutDown() {}
    override fun init() {}
  }
  /**
   * A fresh empty mutable map is passed in, so no entries are shared with any other provider
   * instance.
   */
  private val drawableFactoryProvider =
    MADrawableFactoryProvider(dummyCrashHelper, mutableMapOf())
  /**
   * The context is used only here, to resolve one color for the Peptasia loader. It is not kept in
   * a field.
   */
  private val imageLoader: MAImageLoader =
    MADefaultImageLoader(
      MAImageUrlLoader(drawableFactoryProvider),
      MAResourceLoader(),
      MAImagePeptasiaLoader(
          dummyCrashHelper,
          ContextCompat.getColor(context, R.color.disney_blue),
          MAFontDrawableCropStrategyFactory()
      )
    )

  /**
   * This is the only public member, so the image loader and crash helper are reachable only
   * through this factory.
   */
  val rendererFactory = MADefaultAssetTypeRendererFactory(
    imageLoader,
    dummyCrashHelper,
    MACrossFadeAnimator()
  )
}
