/*
 * Wires the landing fragment's dependencies from the fragment this module is built with. The
 * fragment's lifecycle serves as both the Lottie owner and the banner owner, and its activity
 * hosts banners. Three view-holder delegates are gathered into a map keyed by view type, and that
 * map becomes the named DelegationAdapter. The module also binds the navigator, the NFC use case,
 * banner copy, the feature text color and the analytics calling class.
 */
package com.evtetec.wdpro.mmdp.landing.di

import android.content.ActivityNotFoundException
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.commons.adapter.DelegationAdapter
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.ma.support.banner.datasource.BannerMessagesDataSource
import com.evtetec.wdpro.ma.support.banner.di.BannerOwnerLifecycle
import com.evtetec.wdpro.ma.support.banner.di.BannerParentActivity
import com.evtetec.wdpro.mmdp.common.adapter.DisclaimerTextDA
import com.evtetec.wdpro.mmdp.common.adapter.MmdpCtaDA
import com.evtetec.wdpro.mmdp.common.lottie.MmdpLottieOwnerLifecycle
import com.evtetec.wdpro.mmdp.common.lottie.cache_warmer.MmdpLottieAnimationCacheWarmer
import com.evtetec.wdpro.mmdp.common.lottie.cache_warmer.task.MmdpEasterEggLottieAssetWarmerTask
import com.evtetec.wdpro.mmdp.domain.repository.MmdpDeviceNfcCharacteristics
import com.evtetec.wdpro.mmdp.domain.usecase.MmdpGetNfcStateUseCase
import com.evtetec.wdpro.mmdp.errors.banner.MmdpErrorBannerMessagesDataSource
import com.evtetec.wdpro.mmdp.errors.banner.MmdpUiErrors
import com.evtetec.wdpro.mmdp.landing.LandingNavigator
import com.evtetec.wdpro.mmdp.landing.LandingNavigatorImpl
import com.evtetec.wdpro.mmdp.landing.adapter.FeatureListDA
import com.evtetec.wdpro.mmdp.landing.ui.MmdpLandingFragment
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntKey
import dagger.multibindings.IntoMap
import dagger.multibindings.IntoSet
import javax.inject.Named

@Module
class MmdpLandingFragmentModule(private val fragment: MmdpLandingFragment) {
  companion object {
    /**
     * Public so that injection sites can request the adapter built in providesAdapter by this
     * name.
     */
    const val ADAPTER = "LANDING_FRAGMENT_FEATURE_ADAPTER"
    /**
     * Private because the delegate map is only consumed by providesAdapter inside this module.
     */
    private const val DELEGATE_ADAPTER_MAP = "LANDING_FRAGMENT_FEATURE_ADAPTER_MAP"
    const val TEMPORAL_FEATURE_LIST_TEXT_COLOR = "TEMPORAL_FEATURE_LIST_TEXT_COLOR"
    const val CALLING_CLASS = "LANDING_FRAGMENT_CALLING_CLASS"
  }

  @Provides
  @MmdpLottieOwnerLifecycle
  @JvmName("provideLottieLifecycleOwner\$mmdp_lib_release")
  internal fun provideLottieLifecycleOwner(): Lifecycle {
    // Uses the fragment's own lifecycle rather than its view lifecycle, and the banner owner does
    // the same.
    return fragment.lifecycle
  }

  @Provides
  @BannerParentActivity
  @JvmName("provideBannerParentActivity\$mmdp_lib_release")
  internal fun provideBannerParentActivity(): FragmentActivity {
    // Throws when the fragment is not attached to an activity. Anything needing the banner parent
    // activity must therefore be resolved only after attachment.
    return fragment.activity ?: throw ActivityNotFoundException()
  }

  /**
   * Contributed into a set, so this task joins the collection of warmer tasks instead of being the
   * single binding for its type.
   */
  @Provides
  @IntoSet
  @JvmName("provideEasterEggLottieAssetWarmer\$mmdp_lib_release")
  internal fun provideEasterEggLottieAssetWarmer(
    easterEggLottieAssetWarmerTask: MmdpEasterEggLottieAssetWarmerTask
  ): MmdpLottieAnimationCacheWarmer.LottieAssetWarmerTask {
    return easterEggLottieAssetWarmerTask
  }

  @Provides
  @JvmName("provideBannerCopyDataSource\$mmdp_lib_release")
  internal fun provideBannerCopyDataSource(dataSource: MmdpErrorBannerMessagesDataSource): BannerMessagesDataSource<MmdpUiErrors> {
    return dataSource
  }

  @Provides
  @BannerOwnerLifecycle
  @JvmName("provideBannerLifecycleOwner\$mmdp_lib_release")
  internal fun provideBannerLifecycleOwner(): Lifecycle {
    return fragment.lifecycle
  }

  /**
   * Each delegate enters the named map under its own VIEW_TYPE. Dagger rejects duplicate map keys,
   * so every delegate's VIEW_TYPE must be distinct.
   */
  @Named(DELEGATE_ADAPTER_MAP)
  @IntoMap
  @IntKey(MmdpCtaDA.VIEW_TYPE)
  @Provides
  @JvmName("provideCtaDA\$mmdp_lib_release")
  internal fun provideCtaDA(ctaDA: MmdpCtaDA): ViewHolderDelegate<*, *> {
    return ctaDA
  }

  @Named(DELEGATE_ADAPTER_MAP)
  @IntoMap
  @IntKey(FeatureListDA.VIEW_TYPE)
  @Provides
  @JvmName("provideLandingFeatureInfoDA\$mmdp_lib_release")
  internal fun provideLandingFeatureInfoDA(featureListDA: FeatureListDA): ViewHolderDelegate<*, *> {
    return featureListDA
  }

  @Named(DELEGATE_ADAPTER_MAP)
  @IntoMap
  @IntKey(DisclaimerTextDA.VIEW_TYPE)
  @Provides
  @JvmName("provideDisclaimerTextDA\$mmdp_lib_release")
  internal fun provideDisclaimerTextDA(disclaimerTextDA: DisclaimerTextDA): ViewHolderDelegate<*, *> {
    return disclaimerTextDA
  }

  /**
   * Resolved ARGB white, which is also FeatureListDA.Model's default color. Feature rows therefore
   * look the same whether or not this value is passed.
   */
  @Named(TEMPORAL_FEATURE_LIST_TEXT_COLOR)
  @Provides
  @ColorInt
  @JvmName("provideFeatureListTextColor\$mmdp_lib_release")
  internal fun provideFeatureListTextColor(): Int {
    return Color.WHITE
  }

  /**
   * The adapter is constructed from the map of the three delegates above. Only items whose view
   * type is one of those keys can be matched to a delegate.
   */
  @Named(ADAPTER)
  @Provides
  @JvmName("providesAdapter\$mmdp_lib_release")
  internal fun providesAdapter(@Named(DELEGATE_ADAPTER_MAP) map: Map<Int, @JvmSuppressWildcards ViewHolderDelegate<*, *>>): DelegationAdapter<AdapterItem> {
    return DelegationAdapter(map)
  }

  @Named(CALLING_CLASS)
  @Provides
  @JvmName("provideAnalyticsCallingClass\$mmdp_lib_release")
  internal fun provideAnalyticsCallingClass(): String {
    // Simple class name, so state events carry the fragment's name without its package.
    return MmdpLandingFragment::class.java.simpleName
  }

  @Provides
  @JvmName("provideLandingNavigator\$mmdp_lib_release")
  internal fun provideLandingNavigator(impl: LandingNavigatorImpl): LandingNavigator {
    return impl
  }

  @Provides
  @JvmName("provideGetNfcStateUseCase\$mmdp_lib_release")
  internal fun provideGetNfcStateUseCase(
    deviceNfcCharacteristics: MmdpDeviceNfcCharacteristics
  ): MmdpGetNfcStateUseCase {
    // The provider has no scope annotation, so every request gets a new use case built around the
    // device NFC characteristics.
    return MmdpGetNfcStateUseCase(deviceNfcCharacteristics)
  }
}
