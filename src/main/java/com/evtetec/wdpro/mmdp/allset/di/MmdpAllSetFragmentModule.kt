/*
 * Supplies the all-set fragment's Dagger bindings, using the fragment instance passed to the
 * constructor. Each of the three row delegates goes into a named, integer-keyed map under its own
 * VIEW_TYPE, and providesAdapter receives that map to build AllSetAdapter. The module also binds
 * the calling-class string for analytics and the error banner copy source. It binds the banner's
 * host activity and lifecycle too, both taken from the fragment.
 */
package com.evtetec.wdpro.mmdp.allset.di

import android.content.ActivityNotFoundException
import androidx.lifecycle.Lifecycle
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.ma.support.banner.datasource.BannerMessagesDataSource
import com.evtetec.wdpro.ma.support.banner.di.BannerOwnerLifecycle
import com.evtetec.wdpro.ma.support.banner.di.BannerParentActivity
import com.evtetec.wdpro.mmdp.allset.MmdpAllSetFragment
import com.evtetec.wdpro.mmdp.allset.adapter.AllSetAdapter
import com.evtetec.wdpro.mmdp.common.adapter.BulletPointItemDA
import com.evtetec.wdpro.mmdp.common.adapter.MmdpCtaDA
import com.evtetec.wdpro.mmdp.common.adapter.TitleDelegateAdapter
import com.evtetec.wdpro.mmdp.errors.banner.MmdpErrorBannerMessagesDataSource
import com.evtetec.wdpro.mmdp.errors.banner.MmdpUiErrors
import androidx.fragment.app.FragmentActivity
import javax.inject.Named
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntKey
import dagger.multibindings.IntoMap

@Module
class MmdpAllSetFragmentModule(
    private val fragment: MmdpAllSetFragment
) {

    @JvmName("providesAdapter\$mmdp_lib_release")
    @Provides
    internal fun providesAdapter(
        @Named(DELEGATE_ADAPTER_MAP) map: MutableMap<Int, ViewHolderDelegate<*, *>>
    ) = AllSetAdapter(map)

    /**
     * This qualifier is a literal that must stay equal to ALL_SET_CALLING_CLASS, the constant
     * MmdpAllSetAnalyticsHelper asks for. The provided value is the fragment's simple class name.
     */
    @Named("ALL_SET_CALLING_CLASS")
    @JvmName("provideAllSetCallingClass\$mmdp_lib_release")
    @Provides
    internal fun provideAllSetCallingClass(): String = MmdpAllSetFragment::class.java.simpleName

    /**
     * Dagger rejects a map multibinding with duplicate keys, so two delegates with the same
     * VIEW_TYPE here would fail the graph.
     */
    @Named(DELEGATE_ADAPTER_MAP)
    @IntoMap
    @IntKey(TitleDelegateAdapter.VIEW_TYPE)
    @JvmName("provideAllSetTitleDA\$mmdp_lib_release")
    @Provides
    internal fun provideAllSetTitleDA(
        mmdpTitleDelegateAdapter: TitleDelegateAdapter
    ): ViewHolderDelegate<*, *> = mmdpTitleDelegateAdapter

    @Named(DELEGATE_ADAPTER_MAP)
    @IntoMap
    @IntKey(MmdpCtaDA.VIEW_TYPE)
    @JvmName("provideCtaDA\$mmdp_lib_release")
    @Provides
    internal fun provideCtaDA(
        ctaDA: MmdpCtaDA
    ): ViewHolderDelegate<*, *> = ctaDA

    @Named(DELEGATE_ADAPTER_MAP)
    @IntoMap
    @IntKey(BulletPointItemDA.VIEW_TYPE)
    @JvmName("provideBulletPointsItemDA\$mmdp_lib_release")
    @Provides
    internal fun provideBulletPointsItemDA(
        bulletPointItemDA: BulletPointItemDA
    ): ViewHolderDelegate<*, *> = bulletPointItemDA

    @JvmName("provideBannerCopyDataSource\$mmdp_lib_release")
    @Provides
    internal fun provideBannerCopyDataSource(
        dataSource: MmdpErrorBannerMessagesDataSource
    ): BannerMessagesDataSource<MmdpUiErrors> = dataSource

    @BannerParentActivity
    @JvmName("provideBannerParentActivity\$mmdp_lib_release")
    @Provides
    internal fun provideBannerParentActivity(): FragmentActivity =
        fragment.activity ?: throw ActivityNotFoundException()

    @BannerOwnerLifecycle
    @JvmName("provideBannerLifecycleOwner\$mmdp_lib_release")
    @Provides
    internal fun provideBannerLifecycleOwner(): Lifecycle = fragment.lifecycle

    companion object {
        const val ALL_SET_CALLING_CLASS = "ALL_SET_CALLING_CLASS"

        /**
         * Qualifier naming the delegate map; every map contributor and providesAdapter must use
         * this same name.
         */
        private const val DELEGATE_ADAPTER_MAP = "ALLSET_FRAGMENT_ADAPTER_MAP"
    }
}
