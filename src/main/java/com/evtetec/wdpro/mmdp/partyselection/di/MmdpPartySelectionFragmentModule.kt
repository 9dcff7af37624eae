/*
 * Supplies the Dagger bindings for the party selection screen. It binds concrete classes to the
 * interfaces the screen depends on, and gives the banner code the fragment's host activity and
 * lifecycle. It also registers each list row delegate in a named map keyed by its view type. The
 * fragment and flow type are fixed when the module is constructed, so each fragment needs its own
 * module instance, and the flow type decides which analytics helper is built. The calling-class
 * string and the banner data source bound here are fed back into that analytics helper.
 */
package com.evtetec.wdpro.mmdp.partyselection.di

import android.content.ActivityNotFoundException

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.ma.support.banner.datasource.BannerMessagesDataSource
import com.evtetec.wdpro.ma.support.banner.di.BannerOwnerLifecycle
import com.evtetec.wdpro.ma.support.banner.di.BannerParentActivity
import com.evtetec.wdpro.mmdp.R
import com.evtetec.wdpro.mmdp.common.adapter.GPaySaveCtaDA
import com.evtetec.wdpro.mmdp.common.adapter.PartySelectionMessageDA
import com.evtetec.wdpro.mmdp.common.adapter.SectionTitleDA
import com.evtetec.wdpro.mmdp.common.adapter.SimpleDelegateAdapter
import com.evtetec.wdpro.mmdp.common.adapter.SpacerDA
import com.evtetec.wdpro.mmdp.common.analytics.affiliations.MmdpAnalyticsAffiliationsMapper
import com.evtetec.wdpro.mmdp.common.mapper.MmdpUiPassToAnalyticsPassMapper
import com.evtetec.wdpro.mmdp.common.model.FlowType
import com.evtetec.wdpro.mmdp.errors.banner.MmdpErrorBannerMessagesDataSource
import com.evtetec.wdpro.mmdp.errors.banner.MmdpUiErrors
import com.evtetec.wdpro.mmdp.partyselection.GPayNavigationEntryProvider
import com.evtetec.wdpro.mmdp.partyselection.GPayNavigationEntryProviderImpl
import com.evtetec.wdpro.mmdp.partyselection.MmdpPartySelectionFragment
import com.evtetec.wdpro.mmdp.partyselection.adapter.GuestSelectionRowDA
import com.evtetec.wdpro.mmdp.partyselection.adapter.MarginsSectionHeader
import com.evtetec.wdpro.mmdp.partyselection.adapter.SimpleGuestNameDelegateAdapter
import com.evtetec.wdpro.mmdp.partyselection.analytics.MmdpPartySelectionAnalyticsHelper
import com.evtetec.wdpro.mmdp.partyselection.analytics.MmdpPartySelectionEnrollmentAnalyticsHelper
import com.evtetec.wdpro.mmdp.partyselection.analytics.MmdpPartySelectionManageAnalyticsHelper
import com.evtetec.wdpro.mmdp.partyselection.factory.PartySelectionAdapterModelsFactory
import com.evtetec.wdpro.mmdp.partyselection.factory.PartySelectionAdapterModelsFactoryImpl
import com.evtetec.wdpro.mmdp.partyselection.manager.MmdpPartySelectionPassManager
import com.evtetec.wdpro.mmdp.partyselection.manager.MmdpPassManager

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntKey
import dagger.multibindings.IntoMap

import javax.inject.Named

import com.evtetec.wdpro.analytics.AnalyticsHelper

@Module
class MmdpPartySelectionFragmentModule(private val fragment: MmdpPartySelectionFragment, private val flowType: FlowType) {

    /**
     * Dagger must be able to build the implementation itself, so it needs an injectable
     * constructor or its own binding.
     */
    @Provides
    @JvmName("providePartySelectionModelFactory\$mmdp_lib_release")
    internal fun providePartySelectionModelFactory(
        impl: PartySelectionAdapterModelsFactoryImpl
    ): PartySelectionAdapterModelsFactory {
        return impl
    }

    @Provides
    @BannerParentActivity
    @JvmName("provideBannerParentActivity\$mmdp_lib_release")
    internal fun provideBannerParentActivity(): FragmentActivity {
        // Fails with ActivityNotFoundException when the fragment is not attached, so injection
        // must run only after the fragment has a host activity.
        return fragment.activity ?: throw ActivityNotFoundException()
    }

    @Provides
    @BannerOwnerLifecycle
    @JvmName("provideBannerLifecycleOwner\$mmdp_lib_release")
    internal fun provideBannerLifecycleOwner(): Lifecycle = fragment.lifecycle

    /**
     * The banner code asks for the generic data source, and this provider hands it the
     * error-specific one; provideFlowTypeAnalytics below receives the same binding.
     */
    @Provides
    @JvmName("provideBannerCopyDataSource\$mmdp_lib_release")
    internal fun provideBannerCopyDataSource(
        dataSource: MmdpErrorBannerMessagesDataSource
    ): BannerMessagesDataSource<MmdpUiErrors> {
        return dataSource
    }

    /**
     * Anything that asks for this listener gets the fragment itself, so the fragment must
     * implement GPaySaveCtaDA.ActionListener and its callbacks run there.
     */
    @Provides
    @JvmName("provideGPaySaveCtaDaActionListener\$mmdp_lib_release")
    internal fun provideGPaySaveCtaDaActionListener(): GPaySaveCtaDA.ActionListener = fragment

    @Provides
    @Named(PARTY_SELECTION_CALLING_CLASS)
    @JvmName("providePartySelectionCallingClass\$mmdp_lib_release")
    internal fun providePartySelectionCallingClass(): String {
        // Evaluates to the string "MmdpPartySelectionFragment"; the named qualifier keeps it apart
        // from any other String binding and routes it to the analytics helper.
        return MmdpPartySelectionFragment::class.java.simpleName
    }

    @Provides
    @Named(DELEGATE_ADAPTER_MAP)
    @IntoMap
    @IntKey(MarginsSectionHeader.VIEW_TYPE)
    @JvmName("provideMarginSectionHeader\$mmdp_lib_release")
    internal fun provideMarginSectionHeader(
    ): ViewHolderDelegate<*, *> =
        MarginsSectionHeader(
            marginTop = R.dimen.zero_dimen,
            marginBottom = R.dimen.margin_xsmall,
            marginStart = R.dimen.margin_normal,
            marginEnd = R.dimen.margin_normal
        )

    @Provides
    @Named(DELEGATE_ADAPTER_MAP)
    @IntoMap
    @IntKey(SectionTitleDA.VIEW_TYPE)
    @JvmName("provideSectionTitleDA\$mmdp_lib_release")
    internal fun provideSectionTitleDA(sectionTitleDa: SectionTitleDA): ViewHolderDelegate<*, *> = sectionTitleDa

    @Provides
    @Named(DELEGATE_ADAPTER_MAP)
    @IntoMap
    @IntKey(GPaySaveCtaDA.VIEW_TYPE)
    @JvmName("provideGPaySaveCtaDA\$mmdp_lib_release")
    internal fun provideGPaySaveCtaDA(gPaySaveCtaDa: GPaySaveCtaDA): ViewHolderDelegate<*, *> = gPaySaveCtaDa

    @Provides
    @Named(DELEGATE_ADAPTER_MAP)
    @IntoMap
    @IntKey(SimpleGuestNameDelegateAdapter.VIEW_TYPE)
    @JvmName("provideSimpleGuestNameDelegateAdapter\$mmdp_lib_release")
    internal fun provideSimpleGuestNameDelegateAdapter(
        adapter: SimpleGuestNameDelegateAdapter
    ): ViewHolderDelegate<*, *> = adapter

    @Provides
    @Named(DELEGATE_ADAPTER_MAP)
    @IntoMap
    @IntKey(GuestSelectionRowDA.VIEW_TYPE)
    @JvmName("provideGuestSelectionRow\$mmdp_lib_release")
    internal fun provideGuestSelectionRow(
        guestSelectionRowDA: GuestSelectionRowDA
    ): ViewHolderDelegate<*, *> = guestSelectionRowDA

    @Provides
    @Named(DELEGATE_ADAPTER_MAP)
    @IntoMap
    @IntKey(PartySelectionMessageDA.VIEW_TYPE)
    @JvmName("providePartySelectionDisclaimerDA\$mmdp_lib_release")
    internal fun providePartySelectionDisclaimerDA(
        partySelectionMessageDa: PartySelectionMessageDA
    ): ViewHolderDelegate<*, *> =
        partySelectionMessageDa

    /**
     * Built here with a fixed layout resource rather than injected, so this row type always
     * inflates the all-guests-provisioned layout.
     */
    @Provides
    @Named(DELEGATE_ADAPTER_MAP)
    @IntoMap
    @IntKey(SimpleDelegateAdapter.VIEW_TYPE)
    @JvmName("provideEmptyStateMessageDelegateAdapter\$mmdp_lib_release")
    internal fun provideEmptyStateMessageDelegateAdapter(): ViewHolderDelegate<*, *> =
        SimpleDelegateAdapter(R.layout.mmdp_item_party_selection_all_guests_provisioned)

    @Provides
    @Named(DELEGATE_ADAPTER_MAP)
    @IntoMap
    @IntKey(SpacerDA.VIEW_TYPE)
    @JvmName("provideLearnMoreSpacer\$mmdp_lib_release")
    internal fun provideLearnMoreSpacer(spacerDAMmdp: SpacerDA): ViewHolderDelegate<*, *> = spacerDAMmdp

    @Provides
    @JvmName("providesMmdpPassManager\$mmdp_lib_release")
    internal fun providesMmdpPassManager(passManager: MmdpPartySelectionPassManager): MmdpPassManager = passManager

    @Provides
    @JvmName("provideGPayNavigationEntryProvider\$mmdp_lib_release")
    internal fun provideGPayNavigationEntryProvider(
        gpayNavigationEntryProviderImpl: GPayNavigationEntryProviderImpl
    ): GPayNavigationEntryProvider =
        gpayNavigationEntryProviderImpl

    /**
     * The branch is chosen from the flowType given to the module's constructor. Both helpers
     * receive the same five dependencies in the same order. Because the when expression has no
     * else, it must cover every FlowType value, so a new flow type needs a branch here.
     */
    @Provides
    @JvmName("provideFlowTypeAnalytics\$mmdp_lib_release")
    internal fun provideFlowTypeAnalytics(
        @Named(PARTY_SELECTION_CALLING_CLASS) callingClass: String,
        mapAnalyticsAffiliations: MmdpAnalyticsAffiliationsMapper,
        bannerMessagesDataSource: BannerMessagesDataSource<@JvmSuppressWildcards MmdpUiErrors>,
        analyticsHelper: AnalyticsHelper,
        analyticsPassMapper: MmdpUiPassToAnalyticsPassMapper
    ): MmdpPartySelectionAnalyticsHelper =
        when (flowType) {
            FlowType.ENROLLMENT -> MmdpPartySelectionEnrollmentAnalyticsHelper(
                callingClass,
                mapAnalyticsAffiliations,
                bannerMessagesDataSource,
                analyticsHelper,
                analyticsPassMapper
            )
            FlowType.MANAGE -> MmdpPartySelectionManageAnalyticsHelper(
                callingClass,
                mapAnalyticsAffiliations,
                bannerMessagesDataSource,
                analyticsHelper,
                analyticsPassMapper
            )
        }

    companion object {
        const val DELEGATE_ADAPTER_MAP = "PARTY_SELECTION_FRAGMENT_ADAPTER_MAP"
        const val PARTY_SELECTION_CALLING_CLASS = "PARTY_SELECTION_CALLING_CLASS"
    }
}
