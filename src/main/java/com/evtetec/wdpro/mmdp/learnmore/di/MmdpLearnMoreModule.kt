/*
 * Dagger module for the learn-more fragment's subcomponent. It keeps the fragment so it can supply
 * the banner's parent activity and lifecycle. It contributes five view-holder delegates to the
 * ADAPTER_MAP map, keyed by MmdpViewTypeIdentifiers ids. It also supplies the named spacer size,
 * feature text color and calling-class name that the view-type factory and the analytics helper
 * inject.
 */
package com.evtetec.wdpro.mmdp.learnmore.di

import android.content.ActivityNotFoundException
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.ma.support.banner.datasource.BannerMessagesDataSource
import com.evtetec.wdpro.ma.support.banner.di.BannerOwnerLifecycle
import com.evtetec.wdpro.ma.support.banner.di.BannerParentActivity
import com.evtetec.wdpro.mmdp.R
import com.evtetec.wdpro.mmdp.common.adapter.BulletPointItemDA
import com.evtetec.wdpro.mmdp.common.adapter.DisclaimerTextDA
import com.evtetec.wdpro.mmdp.common.adapter.MmdpViewTypeIdentifiers
import com.evtetec.wdpro.mmdp.common.adapter.SpacerDA
import com.evtetec.wdpro.mmdp.common.adapter.TitleDelegateAdapter
import com.evtetec.wdpro.mmdp.common.model.Size
import com.evtetec.wdpro.mmdp.errors.banner.MmdpErrorBannerMessagesDataSource
import com.evtetec.wdpro.mmdp.errors.banner.MmdpUiErrors
import com.evtetec.wdpro.mmdp.landing.adapter.FeatureListDA
import com.evtetec.wdpro.mmdp.learnmore.MmdpLearnMoreFragment
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntKey
import dagger.multibindings.IntoMap
import javax.inject.Named

@Module
class MmdpLearnMoreModule(private val fragment: MmdpLearnMoreFragment) {
    companion object {
        const val LEARN_MORE_CALLING_CLASS = "LEARN_MORE_CALLING_CLASS"
        const val TEMPORAL_FEATURE_LIST_TEXT_COLOR = "TEMPORAL_FEATURE_LIST_TEXT_COLOR"
        const val LEARN_MORE_SPACER_SIZE = "LEARN_MORE_SPACER_SIZE"
        const val ADAPTER_MAP = "LEARN_MORE_ADAPTER_MAP"
    }

    @Provides
    @Named(ADAPTER_MAP)
    @IntoMap
    @IntKey(MmdpViewTypeIdentifiers.DISCLAIMER)
    @JvmName("provideDisclaimerTextDA\$mmdp_lib_release")
    internal fun provideDisclaimerTextDA(
        disclaimerTextDA: DisclaimerTextDA
    ): ViewHolderDelegate<*, *> = disclaimerTextDA

    @Provides
    @Named(ADAPTER_MAP)
    @IntoMap
    @IntKey(MmdpViewTypeIdentifiers.TITLE)
    @JvmName("provideTitleDelegateAdapter\$mmdp_lib_release")
    internal fun provideTitleDelegateAdapter(
        delegate: TitleDelegateAdapter
    ): ViewHolderDelegate<*, *> = delegate

    /**
     * Consumed by MmdpLearnMoreViewTypeFactory and applied to every feature-list row.
     */
    @Provides
    @Named(TEMPORAL_FEATURE_LIST_TEXT_COLOR)
    @JvmName("provideFeatureListTextColor\$mmdp_lib_release")
    internal fun provideFeatureListTextColor(): Int {
        return Color.BLACK
    }

    @Provides
    @Named(ADAPTER_MAP)
    @IntoMap
    @IntKey(MmdpViewTypeIdentifiers.FEATURE_LIST)
    @JvmName("provideLandingFeatureInfoDA\$mmdp_lib_release")
    internal fun provideLandingFeatureInfoDA(
        featureListDA: FeatureListDA
    ): ViewHolderDelegate<*, *> = featureListDA

    @Provides
    @Named(ADAPTER_MAP)
    @IntoMap
    @IntKey(MmdpViewTypeIdentifiers.SPACER)
    @JvmName("provideLearnMoreSpacer\$mmdp_lib_release")
    internal fun provideLearnMoreSpacer(
        spacerDAMmdp: SpacerDA
    ): ViewHolderDelegate<*, *> = spacerDAMmdp

    /**
     * Width is ViewGroup.LayoutParams.MATCH_PARENT (-1), and height is the dimension resource in
     * whole pixels. For example, at density 2.0 a 16dp resource gives Size(-1, 32).
     */
    @Provides
    @Named(LEARN_MORE_SPACER_SIZE)
    @JvmName("provideSpacerWidthAndHeight\$mmdp_lib_release")
    internal fun provideSpacerWidthAndHeight(
        context: Context
    ): Size {
        val matchParentWidth = ViewGroup.LayoutParams.MATCH_PARENT
        val spacerHeight = context.resources.getDimensionPixelSize(R.dimen.mmdp_learn_more_spacer_size)
        return Size(matchParentWidth, spacerHeight)
    }

    @Provides
    @Named(ADAPTER_MAP)
    @IntoMap
    @IntKey(MmdpViewTypeIdentifiers.BULLET_ITEM)
    @JvmName("provideBulletPointsItemDA\$mmdp_lib_release")
    internal fun provideBulletPointsItemDA(
        bulletPointItemDA: BulletPointItemDA
    ): ViewHolderDelegate<*, *> {
        return bulletPointItemDA
    }

    @Provides
    @Named(LEARN_MORE_CALLING_CLASS)
    @JvmName("provideLearnMoreCallingClass\$mmdp_lib_release")
    internal fun provideLearnMoreCallingClass(): String {
        // Yields the fragment's simple class name, "MmdpLearnMoreFragment", which the analytics
        // helper sends as the calling class.
        return MmdpLearnMoreFragment::class.java.simpleName
    }

    @Provides
    @BannerParentActivity
    @JvmName("provideBannerParentActivity\$mmdp_lib_release")
    internal fun provideBannerParentActivity(): FragmentActivity {
        // The message lambda of checkNotNull throws, so a null activity, such as before the
        // fragment is attached, raises ActivityNotFoundException instead of IllegalStateException.
        return checkNotNull(fragment.activity) { throw ActivityNotFoundException() }
    }

    /**
     * Binds MmdpErrorBannerMessagesDataSource to the generic BannerMessagesDataSource type, so
     * banner code asking for MmdpUiErrors messages receives it.
     */
    @Provides
    @JvmName("provideBannerCopyDataSource\$mmdp_lib_release")
    internal fun provideBannerCopyDataSource(dataSource: MmdpErrorBannerMessagesDataSource):
        BannerMessagesDataSource<MmdpUiErrors> = dataSource

    @Provides
    @BannerOwnerLifecycle
    @JvmName("provideBannerLifecycleOwner\$mmdp_lib_release")
    internal fun provideBannerLifecycleOwner(): Lifecycle {
        // Banner components follow the fragment's lifecycle rather than the activity's.
        return fragment.lifecycle
    }
}
