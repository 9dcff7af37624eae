/*
 * Dagger module for the manage-passes screen, built around the fragment passed to its constructor.
 * It binds interfaces to concrete types: view factory, navigation helper, image loader and banner
 * copy source. It also supplies the calling-class name used by analytics. Recycler delegates go
 * into a map named MANAGE_PASSES_DELEGATE_MAP, keyed by each adapter's VIEW_TYPE. The fragment
 * supplies the lifecycle and activity that banner messages are tied to.
 */
package com.evtetec.wdpro.mmdp.manage.di

import android.content.ActivityNotFoundException
import androidx.fragment.app.Fragment
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.ma.support.banner.datasource.BannerMessagesDataSource
import com.evtetec.wdpro.ma.support.banner.di.BannerOwnerLifecycle
import com.evtetec.wdpro.ma.support.banner.di.BannerParentActivity
import com.evtetec.wdpro.ma.support.images.MADefaultImageLoader
import com.evtetec.wdpro.ma.support.images.MAImageLoader
import com.evtetec.wdpro.mmdp.common.adapter.DividerDelegateAdapter
import com.evtetec.wdpro.mmdp.common.adapter.MmdpHyperionDelegateAdapter
import com.evtetec.wdpro.mmdp.errors.banner.MmdpErrorBannerMessagesDataSource
import com.evtetec.wdpro.mmdp.errors.banner.MmdpUiErrors
import com.evtetec.wdpro.mmdp.manage.MmdpManagePassesFragment
import com.evtetec.wdpro.mmdp.manage.adapter.GuestDigitalPassDelegateAdapter
import com.evtetec.wdpro.mmdp.manage.adapter.ManagePassesLearnMoreDelegateAdapter
import com.evtetec.wdpro.mmdp.manage.adapter.MmdpYourPassesSectionHeaderAdapter
import com.evtetec.wdpro.mmdp.manage.adapter.NoPassesDelegateAdapter
import com.evtetec.wdpro.mmdp.manage.factory.MmdpManagePassesViewFactory
import com.evtetec.wdpro.mmdp.manage.factory.MmdpManagePassesViewFactoryImpl
import com.evtetec.wdpro.mmdp.manage.navigator.MmdpManagePassesValdelioNavigationHelper
import com.evtetec.wdpro.mmdp.manage.navigator.MmdpManagePassesNavigationHelper
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntKey
import dagger.multibindings.IntoMap
import javax.inject.Named

/**
 * Needs the fragment at construction, so the subcomponent builder must receive an instance
 * explicitly.
 */
@Module
class MmdpManagePassesModule(val fragment: Fragment) {


    /**
     * Code that injects MmdpManagePassesViewFactory receives this implementation instance.
     */
    @Provides
    @JvmName("provideManagePassesViewFactory\$mmdp_lib_release")
    internal fun provideManagePassesViewFactory(factory: MmdpManagePassesViewFactoryImpl): MmdpManagePassesViewFactory =
        factory

    /**
     * Requests for MmdpManagePassesNavigationHelper resolve to the Valdelio-based helper.
     */
    @Provides
    @JvmName("provideManagePassesNavigation\$mmdp_lib_release")
    internal fun provideManagePassesNavigation(valdelioNavigationHelper: MmdpManagePassesValdelioNavigationHelper): MmdpManagePassesNavigationHelper =
        valdelioNavigationHelper

    /**
     * Yields "MmdpManagePassesFragment", which the analytics helper passes as the calling class on
     * state calls.
     */
    @Provides
    @Named(MANAGE_PASSES_CALLING_CLASS)
    @JvmName("provideManagePassesCallingClass\$mmdp_lib_release")
    internal fun provideManagePassesCallingClass(): String = MmdpManagePassesFragment::class.java.simpleName

    /**
     * Each IntoMap entry under this name adds one delegate keyed by its VIEW_TYPE. Two adapters
     * sharing a VIEW_TYPE would make Dagger reject the graph, so the keys must stay distinct.
     */
    @Provides
    @Named(MANAGE_PASSES_DELEGATE_MAP)
    @IntoMap
    @IntKey(NoPassesDelegateAdapter.VIEW_TYPE)
    @JvmName("provideGenericDelegateAdapter\$mmdp_lib_release")
    internal fun provideGenericDelegateAdapter(impl: NoPassesDelegateAdapter): ViewHolderDelegate<*, *> =
        impl

    /**
     * Divider rows use the common adapter, registered in the same map as the screen's own
     * adapters.
     */
    @Provides
    @Named(MANAGE_PASSES_DELEGATE_MAP)
    @IntoMap
    @IntKey(DividerDelegateAdapter.VIEW_TYPE)
    @JvmName("provideDividerDelegateAdapter\$mmdp_lib_release")
    internal fun provideDividerDelegateAdapter(impl: DividerDelegateAdapter): ViewHolderDelegate<*, *> =
        impl


    /**
     * Anything in this graph asking for MAImageLoader gets the default loader.
     */
    @Provides
    @JvmName("provideImageLoader\$mmdp_lib_release")
    internal fun provideImageLoader(defaultImageLoader: MADefaultImageLoader): MAImageLoader =
        defaultImageLoader

    @Provides
    @Named(MANAGE_PASSES_DELEGATE_MAP)
    @IntoMap
    @IntKey(GuestDigitalPassDelegateAdapter.VIEW_TYPE)
    @JvmName("provideGuestDigitalPass\$mmdp_lib_release")
    internal fun provideGuestDigitalPass(impl: GuestDigitalPassDelegateAdapter): ViewHolderDelegate<*, *> =
        impl



    @Provides
    @Named(MANAGE_PASSES_DELEGATE_MAP)
    @IntoMap
    @IntKey(MmdpHyperionDelegateAdapter.VIEW_TYPE)
    @JvmName("provideHyperionButtonDelegateAdapter\$mmdp_lib_release")
    internal fun provideHyperionButtonDelegateAdapter(
        hyperionDelegateAdapter: MmdpHyperionDelegateAdapter
    ): ViewHolderDelegate<*, *> =
        hyperionDelegateAdapter



    @Provides
    @Named(MANAGE_PASSES_DELEGATE_MAP)
    @IntoMap
    @IntKey(MmdpYourPassesSectionHeaderAdapter.VIEW_TYPE)
    @JvmName("provideYourPassesSectionHeader\$mmdp_lib_release")
    internal fun provideYourPassesSectionHeader(yourPassesSectionHeaderAdapter: MmdpYourPassesSectionHeaderAdapter): ViewHolderDelegate<*, *> =
        yourPassesSectionHeaderAdapter



    @Provides
    @Named(MANAGE_PASSES_DELEGATE_MAP)
    @IntoMap
    @IntKey(ManagePassesLearnMoreDelegateAdapter.VIEW_TYPE)
    @JvmName("provideLearnMoreDelegateAdapter\$mmdp_lib_release")
    internal fun provideLearnMoreDelegateAdapter(impl: ManagePassesLearnMoreDelegateAdapter): ViewHolderDelegate<*, *> =
        impl


    // --------------------------------------
    // Banner Message Providers
    // --------------------------------------

    @Provides
    @BannerOwnerLifecycle
    @JvmName("provideBannerLifecycleOwner\$mmdp_lib_release")
    internal fun provideBannerLifecycleOwner() = fragment.lifecycle

    /**
     * fragment.activity is null before attach or after detach; providing it then throws
     * ActivityNotFoundException rather than yielding null.
     */
    @Provides
    @BannerParentActivity
    @JvmName("provideBannerParentActivity\$mmdp_lib_release")
    internal fun provideBannerParentActivity() = fragment.activity ?: throw ActivityNotFoundException()

    /**
     * The analytics helper's BannerMessagesDataSource of MmdpUiErrors resolves through this
     * binding to the error banner source.
     */
    @Provides
    @JvmName("provideBannerCopyDataSource\$mmdp_lib_release")
    internal fun provideBannerCopyDataSource(dataSource: MmdpErrorBannerMessagesDataSource): BannerMessagesDataSource<MmdpUiErrors> =
        dataSource

    companion object {
        const val MANAGE_PASSES_DELEGATE_MAP = "MANAGE_PASSES_DELEGATE_MAP"
        const val MANAGE_PASSES_CALLING_CLASS = "MANAGE_PASSES_CALLING_CLASS"
    }
}
